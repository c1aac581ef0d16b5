/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which no registry here serves. It reads the whole database as one JSON tree from the URL in the
 * system property "firebase.database.url" (file:, or http: on this machine) each time a listener
 * is added; without the property the database is empty. addChildEventListener then hands every
 * child of the node to onChildAdded, in Firebase's key order, on the main thread; if the URL
 * can't be read or parsed, it calls onCancelled instead. Later changes are never reported, and a
 * listener taken out with removeEventListener gets none of the calls still pending for it.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A path in the stand-in database ("" is the root); child() makes longer paths.
 */
public class DatabaseReference {
    /** The system property holding the URL of the database JSON. */
    public static final String URL_PROPERTY = "firebase.database.url";

    /**
     * Firebase's order of child keys: keys that are 32-bit integers first, by value, then all
     * other keys as strings.
     */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a);
            Integer y = asInt(b);
            if (x != null && y != null && !x.equals(y)) {
                return x.compareTo(y);
            }
            if (x != null && y == null) {
                return -1;
            }
            if (x == null && y != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    /** The listeners added and not yet removed, which alone are called. */
    private static final Set<ChildEventListener> LISTENERS =
            Collections.newSetFromMap(new IdentityHashMap<ChildEventListener, Boolean>());

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** The reference to the child called name (which may itself be a path like "a/b"). */
    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    /**
     * Reads the database now and posts one onChildAdded per child of this node to the main
     * thread, so none runs before this returns. A missing node or one that holds a plain value
     * gives no calls.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        LISTENERS.add(listener);
        Handler handler = new Handler(Looper.getMainLooper());
        Object node;
        try {
            node = readDatabase();
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError(
                    e.getMessage() != null ? e.getMessage() : e.toString());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (LISTENERS.contains(listener)) {
                        listener.onCancelled(error);
                    }
                }
            });
            return listener;
        }
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                node = children(node).get(name);
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> child : children(node).entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(child.getValue());
            final String previousChildName = previous;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (LISTENERS.contains(listener)) {
                        listener.onChildAdded(snapshot, previousChildName);
                    }
                }
            });
            previous = child.getKey();
        }
        return listener;
    }

    /** Stops all calls to the listener, those still pending included. */
    public void removeEventListener(ChildEventListener listener) {
        LISTENERS.remove(listener);
    }

    /** The parsed JSON at the configured URL, or null when no URL is set. */
    private static Object readDatabase() throws IOException, JSONException {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new URL(url).openStream();
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        return new JSONTokener(bytes.toString("UTF-8")).nextValue();
    }

    /**
     * The children of a JSON node in key order. Like Firebase, an array counts as an object keyed
     * by index, and null values are no children. Anything else has no children.
     */
    private static Map<String, Object> children(Object node) {
        Map<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!object.isNull(key)) {
                    children.put(key, object.opt(key));
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    children.put(String.valueOf(i), array.opt(i));
                }
            }
        }
        return children;
    }

    /** The key's value if it is a 32-bit integer written in decimal, else null. */
    private static Integer asInt(String key) {
        if (!key.matches("-?\\d{1,10}")) {
            return null;
        }
        long value = Long.parseLong(key);
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            return null;
        }
        return Integer.valueOf((int) value);
    }
}
