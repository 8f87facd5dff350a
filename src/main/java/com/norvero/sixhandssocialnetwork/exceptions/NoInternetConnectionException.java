/*
 * Checked exception for a missing internet connection, with a fixed message.
 */
package com.norvero.sixhandssocialnetwork.exceptions;

public final class NoInternetConnectionException extends Exception {
    public NoInternetConnectionException() {
        super("No internet connection");
    }
}
