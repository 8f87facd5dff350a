// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firebase is not served): an
// in-memory document store. Documents live in memory for the process; queries are answered from them.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** collection path ("users", "users/u1/likes") -> document id -> fields */
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public FirebaseApp getApp() {
        return FirebaseApp.getInstance();
    }

    /**
     * Any path is taken here, where Firestore throws IllegalArgumentException for a collection
     * path with an even number of segments.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    // ---- the store, used by the references and queries of this package ----

    synchronized Map<String, Object> read(String collectionPath, String id) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        Map<String, Object> data = docs != null ? docs.get(id) : null;
        return data != null ? copyMap(data) : null;
    }

    synchronized List<DocumentSnapshot> readAll(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> entry : docs.entrySet()) {
                DocumentReference ref = new DocumentReference(this, collectionPath, entry.getKey());
                result.add(new DocumentSnapshot(ref, copyMap(entry.getValue())));
            }
        }
        return result;
    }

    synchronized void write(String collectionPath, String id, Map<String, Object> data, boolean merge) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(collectionPath, docs);
        }
        Map<String, Object> current = docs.get(id);
        if (merge && current != null) {
            current.putAll(copyMap(data));
        } else {
            docs.put(id, copyMap(data));
        }
    }

    synchronized boolean remove(String collectionPath, String id) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        return docs != null && docs.remove(id) != null;
    }

    /** Paths of every collection whose last segment is the given id ("feed" gives users/a/feed, users/b/feed). */
    synchronized List<String> collectionPathsNamed(String collectionId) {
        List<String> result = new ArrayList<>();
        for (String path : collections.keySet()) {
            if (path.equals(collectionId) || path.endsWith("/" + collectionId)) {
                result.add(path);
            }
        }
        return result;
    }

    /** Stores values the way Firestore types them: integers as Long, floats as Double, dates as Timestamp. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(normalize(item));
            }
            return copy;
        }
        // Any other object is stored as given, where Firestore converts plain Java objects to maps
        // and rejects arrays and characters.
        return value;
    }

    static Map<String, Object> copyMap(Map<String, Object> data) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            copy.put(entry.getKey(), normalize(entry.getValue()));
        }
        return copy;
    }
}
