// Stand-in for com.google.firebase.auth.AuthCredential (Firebase is not served): the provider and
// the token a sign-in is made with.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
