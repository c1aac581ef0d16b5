/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which no registry here serves. A snapshot holds one child's JSON value and turns it into an
 * object of the app's class by filling the fields named like its keys.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/**
 * The JSON value of one database child, as delivered to a ChildEventListener.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * For a JSON object: a new valueType made through its no-argument constructor, with each
     * declared field whose name is a key set from that key's value (String, int, long, double,
     * boolean; values of another type are skipped). A plain value is returned if it already is a
     * valueType, else null.
     */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            return valueType.isInstance(value) ? valueType.cast(value) : null;
        }
        JSONObject json = (JSONObject) value;
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Class<?> type = valueType; type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    Object fieldValue = convert(json.opt(field.getName()), field.getType());
                    if (fieldValue != null) {
                        field.setAccessible(true);
                        field.set(object, fieldValue);
                    }
                }
            }
            return object;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                | InvocationTargetException e) {
            throw new IllegalStateException("Can't make a " + valueType.getName() + " from " + json, e);
        }
    }

    /** The JSON value as a value for a field of the given type, or null if it doesn't fit. */
    private static Object convert(Object json, Class<?> type) {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        if (type == boolean.class && json instanceof Boolean) {
            return json;
        }
        return type.isInstance(json) ? json : null;
    }
}
