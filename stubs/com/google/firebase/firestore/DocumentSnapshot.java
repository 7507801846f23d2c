/*
 * Part of the in-memory Firestore replacement (see FirebaseFirestore): a document's fields as read.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** Builds cls with its no-argument constructor and sets the fields stored under its names. */
    public <T> T toObject(Class<T> cls) {
        if (fields == null) return null;
        try {
            T object = cls.getDeclaredConstructor().newInstance();
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!fields.containsKey(field.getName())) continue;
                    field.setAccessible(true);
                    // Writes the stored value straight into each declared field, private or
                    // inherited ones included, where Firestore's own mapper goes through setters
                    // or public fields.
                    field.set(object, convert(fields.get(field.getName()), field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + cls.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) return number.intValue();
        if (type == long.class || type == Long.class) return number.longValue();
        if (type == double.class || type == Double.class) return number.doubleValue();
        return value;
    }
}
