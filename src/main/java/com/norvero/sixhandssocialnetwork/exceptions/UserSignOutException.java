/*
 * Checked exception for a user who has signed out, with a fixed message.
 */
package com.norvero.sixhandssocialnetwork.exceptions;

public final class UserSignOutException extends Exception {
    public UserSignOutException() {
        super("User sign out");
    }
}
