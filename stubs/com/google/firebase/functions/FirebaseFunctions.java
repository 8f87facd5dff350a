// Stand-in for com.google.firebase.functions.FirebaseFunctions (Firebase is not served): the
// callable functions run in process, against the Firestore and Auth stand-ins (see Server).
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
