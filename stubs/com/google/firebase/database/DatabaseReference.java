// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database.DatabaseReference):
// addValueEventListener (called by the app) and setValue (so a test or demo can put a value); not the real
// library. The real one is backed by a remote service that can't be reached here; this one holds the value in
// memory (see FirebaseDatabase).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A location in the in-memory database. Listeners get snapshots on the main thread, posted (never called
 * inline), like the real service's asynchronous callbacks.
 */
public class DatabaseReference {

    /** The value and listeners of one path, shared by every reference to it. */
    static final class Node {
        Object value;
        final List<ValueEventListener> listeners = new CopyOnWriteArrayList<>();
    }

    private final String path;
    private final Node node;

    DatabaseReference(String path, Node node) {
        this.path = path;
        this.node = node;
    }

    /**
     * Attaches the listener for good: it gets a snapshot of the current value (whose getValue returns null when
     * nothing is stored), then one on every {@link #setValue(Object)} at this path. Returns the listener.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object current;
        synchronized (node) {
            node.listeners.add(listener);
            current = node.value;
        }
        deliver(listener, new DataSnapshot(key(), current));
        return listener;
    }

    /** Stores the value (null clears it) and sends a snapshot of it to every listener of this path. */
    public void setValue(Object value) {
        // Returns nothing, where Firebase's setValue returns a Task; the value is stored as given,
        // not converted.
        List<ValueEventListener> targets;
        synchronized (node) {
            node.value = value;
            targets = List.copyOf(node.listeners);
        }
        DataSnapshot snapshot = new DataSnapshot(key(), value);
        for (ValueEventListener listener : targets) {
            deliver(listener, snapshot);
        }
    }

    private String key() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    private static void deliver(ValueEventListener listener, DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
