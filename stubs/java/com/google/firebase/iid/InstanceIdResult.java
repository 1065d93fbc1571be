// Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid), which needs Google Play services:
// the install's push token.
package com.google.firebase.iid;

public final class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
