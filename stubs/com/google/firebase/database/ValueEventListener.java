// Replacement for Firebase's Realtime Database, a server that can't be had here: told what a node
// holds.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
