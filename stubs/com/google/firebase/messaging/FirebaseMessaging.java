// Stand-in for the app-messaging SDK's entry point: an instance getter and a call that does nothing.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static FirebaseMessaging getInstance() {
        // Returns a new object on each call, unlike Firebase's getInstance, which returns one
        // shared instance.
        return new FirebaseMessaging();
    }

    public void g() {
    }
}
