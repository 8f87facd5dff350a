// Stand-in for com.google.firebase.functions.FirebaseFunctionsException (Firebase is not served):
// the error a callable function's task fails with.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    public enum Code {
        INTERNAL
    }

    FirebaseFunctionsException(String message, Code code, Object details, Throwable cause) {
        // Code and details are dropped, unlike Firebase's class, which keeps them.
        super(message, cause);
    }
}
