/*
 * Checked exception raised when a user has not finished registration, with a fixed message.
 */
package com.norvero.sixhandssocialnetwork.exceptions;

public final class UserHasNotCompletedRegistrationException extends Exception {
    public UserHasNotCompletedRegistrationException(){
        super("User has not completed registration");
    }
}
