// Stand-in for com.google.firebase.functions.HttpsCallableReference (Firebase is not served).
package com.google.firebase.functions;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.net.UnknownHostException;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        // As the real client's request does with no network: the host lookup fails, and the call
        // fails with that as its cause.
        NetworkInfo network = FirebaseApp.getInstance().getApplicationContext()
                .getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return Tasks.forException(new FirebaseFunctionsException(FirebaseFunctionsException.Code.INTERNAL.name(),
                    FirebaseFunctionsException.Code.INTERNAL, null, new UnknownHostException("Unable to resolve host: no network")));
        }
        try {
            return Tasks.forResult(new HttpsCallableResult(Server.call(name, data)));
        } catch (Exception e) {
            // Function errors fail as thrown, not wrapped as FirebaseFunctionsException as in
            // Firebase.
            return Tasks.forException(e);
        }
    }
}
