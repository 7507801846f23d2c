/*
 * Stand-in for Firebase Authentication, a sign-in service that is not served here. Nobody is
 * signed in unless the system property firebase.auth.uid names the signed-in user's uid.
 */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        String uid = System.getProperty("firebase.auth.uid");
        return uid == null ? null : new FirebaseUser(uid);
    }
}
