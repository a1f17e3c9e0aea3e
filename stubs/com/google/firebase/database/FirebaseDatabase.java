// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase.database.FirebaseDatabase):
// only the members this app calls, written from how the app calls them; not the real library. The real one
// talks to a remote Firebase service that can't be reached here; this one keeps the values in memory, in one
// process-wide instance, with no persistence and no network.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, DatabaseReference.Node> nodes = new HashMap<>();

    private FirebaseDatabase() {
    }

    /** The one in-memory database of this process. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The location {@code path} (leading/trailing '/' ignored); references to the same path share one value. */
    public DatabaseReference getReference(String path) {
        // Any characters pass here; Firebase throws on paths holding '.', '#', '$', '[' or ']'.
        String key = normalize(path);
        synchronized (nodes) {
            DatabaseReference.Node node = nodes.get(key);
            if (node == null) {
                node = new DatabaseReference.Node();
                nodes.put(key, node);
            }
            return new DatabaseReference(key, node);
        }
    }

    private static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
