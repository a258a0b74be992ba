// Replacement for Firebase (not served by the registry): the in-memory database in
// com.google.firebase.database needs no app set up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return instance;
    }
}
