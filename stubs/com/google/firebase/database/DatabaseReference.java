// Replacement for Firebase's Realtime Database, a server that can't be had here: addresses a node of
// the in-memory tree by its path; values are stored as Gson turns their public fields into JSON.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

public class DatabaseReference {
    private final JsonObject root;
    private final String[] names;

    DatabaseReference(JsonObject root, String[] names) {
        this.root = root;
        this.names = names;
    }

    public DatabaseReference child(String name) {
        String[] path = Arrays.copyOf(names, names.length + 1);
        path[names.length] = name;
        return new DatabaseReference(root, path);
    }

    public void setValue(Object value) {
        JsonObject node = root;
        for (int i = 0; i < names.length - 1; i++) {
            if (!(node.get(names[i]) instanceof JsonObject)) {
                node.add(names[i], new JsonObject());
            }
            node = node.getAsJsonObject(names[i]);
        }
        node.add(names[names.length - 1], new Gson().toJsonTree(value));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = root;
        for (String name : names) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(name) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
