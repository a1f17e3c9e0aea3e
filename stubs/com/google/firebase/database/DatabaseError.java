// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database.DatabaseError): a plain
// class with a message; not the real library (which is backed by a remote service that can't be reached here).
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
