/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which no registry here serves. Here an error only carries the message of what went wrong while
 * the database JSON was read.
 */
package com.google.firebase.database;

/**
 * Why a listener was cancelled: the message of the failure.
 */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
