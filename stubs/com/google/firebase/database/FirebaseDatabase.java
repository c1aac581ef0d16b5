/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which no registry here serves. It keeps only what the app calls: the instance hands out a
 * reference to the root of a database that is read, as one JSON tree, from the URL in the system
 * property "firebase.database.url" (see DatabaseReference).
 */
package com.google.firebase.database;

/**
 * Entry point to the stand-in database: one shared instance whose root reference is the start of
 * every path.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
