// Stand-in for Cloud Firestore's model mapping (firebase-firestore is not served here), used by the
// other stand-in classes only: turns model objects into the plain field maps the in-memory store
// (FirebaseFirestore) keeps and back, orders and compares field values for queries, and fills
// @ServerTimestamp fields at commit.
// A model object's properties are its public getters (getX/isX) and public fields; reading one back
// uses its no-argument constructor and its setters, or its fields where there is no setter. Only the
// value types of the app's Firestore models are handled (String, boolean, Date, null); any other
// value is written as a map of its properties.
package com.google.firebase.firestore;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

final class DocumentMapper {
    /** Stands for the commit time in a write until the store resolves it. */
    static final Object SERVER_TIMESTAMP = new Object();
    /** What fieldValue returns for a field the document does not have. */
    static final Object MISSING = new Object();

    private DocumentMapper() {
    }

    /** The fields of data, a model object, as the store keeps them. */
    static Map<String, Object> toDocument(Object data) {
        if (data == null) throw new NullPointerException("Provided data must not be null.");
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + data.getClass().getName());
        }
        @SuppressWarnings("unchecked") Map<String, Object> fields = (Map<String, Object>) encoded;
        return fields;
    }

    static Object encode(Object value) {
        // Unlike Firestore's own mapper, which writes numbers as numbers and lists as arrays, this
        // stub passes only null, String and Boolean through as they are and copies a Date. Every
        // other value, numbers and lists included, is turned into a map of its getters and public
        // fields.
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Date) return new Date(((Date) value).getTime());
        return encodeObject(value);
    }

    private static Map<String, Object> encodeObject(Object object) {
        Class<?> type = object.getClass();
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Method getter : type.getMethods()) {
                String property = propertyOfGetter(getter);
                if (property == null) continue;
                Object value = getter.invoke(object);
                map.put(property, value == null && isServerTimestamp(type, getter, property) ? SERVER_TIMESTAMP : encode(value));
            }
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) continue;
                Object value = field.get(object);
                map.put(field.getName(), value == null && field.isAnnotationPresent(ServerTimestamp.class) ? SERVER_TIMESTAMP : encode(value));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of type " + type.getName(), e);
        }
        return map;
    }

    private static String propertyOfGetter(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
            return null;
        }
        String name = method.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static boolean isServerTimestamp(Class<?> type, Method getter, String property) {
        if (getter.isAnnotationPresent(ServerTimestamp.class)) return true;
        Field field = findField(type, property);
        return field != null && field.isAnnotationPresent(ServerTimestamp.class);
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) return field;
            }
        }
        return null;
    }

    /** A read-only copy of fields with every SERVER_TIMESTAMP replaced by serverTime. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> resolveServerTimestamps(Map<String, Object> fields, Date serverTime) {
        return (Map<String, Object>) resolve(fields, serverTime);
    }

    private static Object resolve(Object value, Date serverTime) {
        if (value == SERVER_TIMESTAMP) return new Date(serverTime.getTime());
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), resolve(entry.getValue(), serverTime));
            }
            return Collections.unmodifiableMap(map);
        }
        return value;
    }

    /** The stored fields read back as valueType, a model class with a no-argument constructor. */
    @SuppressWarnings("unchecked")
    static <T> T toObject(Map<String, Object> fields, Class<T> valueType) {
        return (T) convert(fields, valueType, "");
    }

    /**
     * Firestore's mapper converts between numeric types and from Timestamp to Date. Here a value
     * converts only to its own type, or from a map to a concrete model class. Anything else
     * throws.
     */
    private static Object convert(Object value, Class<?> raw, String path) {
        if (value == null) return null;
        if (raw == String.class && value instanceof String) return value;
        if ((raw == boolean.class || raw == Boolean.class) && value instanceof Boolean) return value;
        if (raw == Date.class && value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof Map && !raw.isPrimitive() && !raw.isInterface() && !raw.isArray()
                && !Modifier.isAbstract(raw.getModifiers())) {
            @SuppressWarnings("unchecked") Map<String, Object> fields = (Map<String, Object>) value;
            return toModel(fields, raw, path);
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + raw.getSimpleName() + " (found in field '" + path + "')");
    }

    private static Object toModel(Map<String, Object> fields, Class<?> type, String path) {
        Object object;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Failed to create " + type.getName(), e);
        }
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            String property = entry.getKey();
            String fieldPath = child(path, property);
            try {
                Method setter = findSetter(type, property);
                if (setter != null) {
                    Object converted = convert(entry.getValue(), setter.getParameterTypes()[0], fieldPath);
                    if (converted != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(object, converted);
                    continue;
                }
                Field field = findField(type, property);
                if (field != null) {
                    Object converted = convert(entry.getValue(), field.getType(), fieldPath);
                    if (converted != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(object, converted);
                    }
                    continue;
                }
                Log.w("Firestore", "No setter/field for " + property + " found on class " + type.getName());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not deserialize object. Failed to set " + fieldPath + " on " + type.getName(), e);
            }
        }
        return object;
    }

    private static Method findSetter(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static String child(String path, String name) {
        return path.isEmpty() ? name : path + "." + name;
    }

    /** The value at a dotted field path, or MISSING. */
    static Object fieldValue(Map<String, Object> fields, String fieldPath) {
        Object current = fields;
        for (String segment : fieldPath.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) return MISSING;
            current = ((Map<?, ?>) current).get(segment);
        }
        return current;
    }

    /**
     * Firestore's order of values: null, booleans, dates, strings; within a kind, the natural order.
     */
    static int compare(Object a, Object b) {
        int kind = Integer.compare(kind(a), kind(b));
        if (kind != 0) return kind;
        if (a == null) return 0;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Date) return ((Date) a).compareTo((Date) b);
        return ((String) a).compareTo((String) b);
    }

    private static int kind(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Date) return 2;
        if (value instanceof String) return 3;
        return 4;
    }
}
