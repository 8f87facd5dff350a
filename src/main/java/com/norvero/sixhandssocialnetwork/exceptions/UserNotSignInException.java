/*
 * Checked exception for a user who is not signed in, with a fixed message.
 */
package com.norvero.sixhandssocialnetwork.exceptions;

public final class UserNotSignInException extends Exception {
    public UserNotSignInException() {
        super("User not sign in");
    }
}
