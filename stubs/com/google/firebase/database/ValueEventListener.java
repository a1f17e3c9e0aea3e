// Stand-in for Firebase Realtime Database's ValueEventListener
// (com.google.firebase.database.ValueEventListener): the two callbacks this app implements; not the real
// library (which is backed by a remote service that can't be reached here).
package com.google.firebase.database;

public interface ValueEventListener {

    /** A snapshot of the location's value, at attach time and after each change. */
    void onDataChange(DataSnapshot snapshot);

    /** The listener was refused; the in-memory stand-in never calls this. */
    void onCancelled(DatabaseError error);
}
