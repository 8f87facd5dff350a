// Stand-in for com.google.firebase.firestore.Query (Firebase is not served): filters, orders,
// pages and limits the documents of one collection in the in-memory store; offline, the answer is
// marked as from the cache.
package com.google.firebase.firestore;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private interface Filter {
        boolean matches(DocumentSnapshot doc);
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final DocumentSnapshot startAfter;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), null, -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders,
                  DocumentSnapshot startAfter, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.startAfter = startAfter;
        this.limit = limit;
    }

    private Query withFilter(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, collectionPath, more, orders, startAfter, limit);
    }

    public Query whereEqualTo(final String field, Object value) {
        final Object wanted = FirebaseFirestore.normalize(value);
        return withFilter(doc -> {
            Object actual = doc.get(field);
            return actual != null ? sameValue(actual, wanted) : (wanted == null && doc.getData().containsKey(field));
        });
    }

    /**
     * An empty list simply matches nothing here, where Firestore throws IllegalArgumentException
     * for an empty in list.
     */
    public Query whereIn(final String field, List<? extends Object> values) {
        final List<Object> wanted = new ArrayList<>();
        for (Object value : values) {
            wanted.add(FirebaseFirestore.normalize(value));
        }
        return withFilter(doc -> {
            Object actual = doc.get(field);
            if (actual == null) {
                return false;
            }
            for (Object value : wanted) {
                if (sameValue(actual, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction));
        return new Query(firestore, collectionPath, filters, more, startAfter, limit);
    }

    /**
     * Any snapshot is taken, even one of a missing document, where Firestore throws
     * IllegalArgumentException for it.
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, collectionPath, filters, orders, snapshot, limit);
    }

    /**
     * Zero gives an empty page and a negative value no limit here, where Firestore throws
     * IllegalArgumentException for a limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orders, startAfter, limit);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    public Task<QuerySnapshot> get(Source source) {
        List<DocumentSnapshot> matched = new ArrayList<>();
        for (DocumentSnapshot doc : firestore.readAll(collectionPath)) {
            if (matchesFilters(doc) && hasOrderFields(doc)) {
                matched.add(doc);
            }
        }
        Comparator<DocumentSnapshot> order = comparator();
        Collections.sort(matched, order);
        List<DocumentSnapshot> page = new ArrayList<>();
        for (DocumentSnapshot doc : matched) {
            if (startAfter != null && order.compare(doc, startAfter) <= 0) {
                continue;
            }
            if (limit >= 0 && page.size() >= limit) {
                break;
            }
            page.add(doc);
        }
        // Offline, even Source.SERVER answers from the store, marked as from the cache, where
        // Firestore fails that task as unavailable.
        return Tasks.forResult(new QuerySnapshot(page, source == Source.CACHE || offline()));
    }

    /** With no active network the client answers from the documents it holds, marked as from the cache. */
    private static boolean offline() {
        NetworkInfo network = FirebaseApp.getInstance().getApplicationContext()
                .getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    private boolean matchesFilters(DocumentSnapshot doc) {
        for (Filter filter : filters) {
            if (!filter.matches(doc)) {
                return false;
            }
        }
        return true;
    }

    /** As in Firestore, a document without an ordered field is left out of the result. */
    private boolean hasOrderFields(DocumentSnapshot doc) {
        for (Order order : orders) {
            // A field set to null is dropped too, unlike Firestore, which keeps it and sorts null
            // first.
            if (doc.get(order.field) == null) {
                return false;
            }
        }
        return true;
    }

    /** The given orders, then the document id in the direction of the last order. */
    private Comparator<DocumentSnapshot> comparator() {
        return (a, b) -> {
            Direction last = Direction.ASCENDING;
            for (Order order : orders) {
                int byField = compareValues(a.get(order.field), b.get(order.field));
                if (byField != 0) {
                    return order.direction == Direction.DESCENDING ? -byField : byField;
                }
                last = order.direction;
            }
            int byId = a.getId().compareTo(b.getId());
            return last == Direction.DESCENDING ? -byId : byId;
        };
    }

    static boolean sameValue(Object a, Object b) {
        return b != null && typeRank(a) == typeRank(b) && compareValues(a, b) == 0;
    }

    private static int typeRank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        int rankA = typeRank(a);
        int rankB = typeRank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 0:
                return 0;
            case 2:
                if ((a instanceof Long) && (b instanceof Long)) {
                    return Long.compare((Long) a, (Long) b);
                }
                // Double.compare puts NaN above every number, where Firestore orders NaN below all
                // others.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 1:
            case 3:
            case 4:
                return ((Comparable) a).compareTo(b);
            default:
                return a.equals(b) ? 0 : a.toString().compareTo(b.toString());
        }
    }
}
