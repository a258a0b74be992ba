// Replacement for Firebase's Realtime Database, a server that can't be had here: a failed read,
// which the in-memory tree never reports.
package com.google.firebase.database;

public abstract class DatabaseError {
    public abstract String getMessage();
}
