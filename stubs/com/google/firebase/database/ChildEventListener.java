/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which no registry here serves. The stand-in only ever calls onChildAdded (once per existing
 * child) and onCancelled (when the database can't be read); the other calls keep the real
 * interface's shape.
 */
package com.google.firebase.database;

/**
 * Receives the children of a database node, as DatabaseReference.addChildEventListener delivers
 * them.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
