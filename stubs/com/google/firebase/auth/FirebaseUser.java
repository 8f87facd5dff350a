// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase is not served): the signed-in user
// of the sign-in stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final String uid;
    private final String providerId;

    FirebaseUser(String uid, String providerId) {
        this.uid = uid;
        this.providerId = providerId;
    }

    public String getUid() {
        return uid;
    }

    /** A fresh token for this user while it is the signed-in one; otherwise the call fails. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (FirebaseAuth.getInstance().getCurrentUser() != this) {
            return Tasks.forException(new IllegalStateException("The user is signed out."));
        }
        // Always a new token; Firebase reuses an unexpired one.
        return Tasks.forResult(new GetTokenResult(uid + "." + UUID.randomUUID()));
    }
}
