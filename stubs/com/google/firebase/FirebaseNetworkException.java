// Stand-in for com.google.firebase.FirebaseNetworkException (Firebase is not served): the error a
// Firebase call fails with when the network is down.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
