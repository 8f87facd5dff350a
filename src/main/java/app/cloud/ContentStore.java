/*
 * Reads users and pages of content from Cloud Firestore. getUser blocks on a single user document
 * and maps its fields into a UserProfile. loadUserContents and loadContentPage each build a query
 * sorted by time, newest first, and return a MutableLiveData that starts as LOADING; listeners
 * attached to the query deliver the result later. buildContentResult turns a query snapshot into a
 * ContentPage whose last document is the cursor for the next call. FeedPage and ContentPage are
 * value holders that compare all three of their fields.
 */
package app.cloud;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.enums.UserRole;
import com.norvero.sixhandssocialnetwork.models.Content;

import androidx.lifecycle.MutableLiveData;

import app.binding.Event;
import app.social.model.ContentRef;
import app.social.model.UserProfile;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ContentStore {

    public final FirebaseFirestore firestore;

    /**
     * The collection getUser reads, with one document per user id.
     */
    public final String usersCollection = "users";

    public final String appsCollection = "apps";

    /**
     * Both page loaders query this collection, filtering on its userId and appId fields and
     * sorting on time.
     */
    public final String contentCollection = "content";

    public final String followingCollection = "following";

    public final String likesCollection = "likes";

    public final String feedCollection = "feed";


    public final UserProfile getUser(String userId)  {
        try {
            // Tasks.await blocks the calling thread and throws when called on the main thread, so
            // getUser must run on a background thread.
            DocumentSnapshot userDoc = Tasks.await(firestore.collection(usersCollection).document(userId).get());
            if (userDoc.exists()) {
                Map<String, Object> data = userDoc.getData();
                // String.valueOf turns a missing field into the text "null", not a null reference.
                String userId_value = String.valueOf(data.get("userId"));
                String userName_value = String.valueOf(data.get("userName"));
                String instagram_value = String.valueOf(data.get("instagram"));
                Object bio = data.get("bio");
                String bio_value;
                // Unlike the fields above, a missing bio becomes an empty string.
                if (bio == null || (bio_value = bio.toString()) == null) {
                    bio_value = "";
                }
                // This set is always returned empty; nothing from the document fills it.
                HashSet<String> hashSet = new HashSet<>();
                Object role = data.get("role");
                String role_value = role != null ? role.toString() : null;
                // The role falls back to REGULAR_USER when the field is missing or matches no
                // UserRole value. When several match, the first in declaration order wins.
                UserRole userRole = UserRole.REGULAR_USER;
                for (UserRole candidate : UserRole.values()) {
                    if (Intrinsics.areEqual(candidate.value, role_value)) {
                        userRole = candidate;
                        break;
                    }
                }
                return new UserProfile(userId_value, userName_value, instagram_value, bio_value,
                        hashSet, userRole);
            }
            // A user id with no document yields null rather than an exception.
            return null;
        } catch (Throwable t) {
            // Errors from the awaited task, such as ExecutionException or InterruptedException,
            // leave unchecked through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Starts loading a page of the user's contents, newest first, after the given cursor. The
     * page arrives on the returned LiveData, which starts as LOADING.
     */
    public final MutableLiveData<Event<ContentPage>> loadUserContents(
            DocumentSnapshot lastDocumentSnapshot, int limit, String userId) {
        MutableLiveData<Event<ContentPage>> liveData = new MutableLiveData<>(new Event<>(Status.LOADING, null, null));
        Query query = firestore.collection(contentCollection).whereEqualTo("userId", userId)
                .orderBy("time", Query.Direction.DESCENDING);
        // The cursor is the lastDocumentSnapshot of the previous ContentPage; null starts from the
        // newest content.
        if (lastDocumentSnapshot != null) {
            query = query.startAfter(lastDocumentSnapshot);
        }
        query.limit(limit).get()
                .addOnSuccessListener(new LoadPageSuccessListener<>(this, liveData, limit))
                .addOnFailureListener(new LoadPageFailureListener(liveData));
        return liveData;
    }

    /**
     * Starts loading a page of the contents made with one app (and, when userId is not empty, by
     * that user), newest first, after the given cursor, like loadUserContents.
     */
    public final MutableLiveData<Event<ContentPage>> loadContentPage(
            DocumentSnapshot lastDocumentSnapshot, int limit, String userId, String appId) {
        MutableLiveData<Event<ContentPage>> liveData = new MutableLiveData<>(new Event<>(Status.LOADING, null, null));
        Query query = firestore.collection(contentCollection).whereEqualTo("appId", appId);
        // An empty userId adds no user filter, so the page covers every user of that app.
        if (!userId.isEmpty()) {
            query = query.whereEqualTo("userId", userId);
        }
        query = query.orderBy("time", Query.Direction.DESCENDING);
        if (lastDocumentSnapshot != null) {
            query = query.startAfter(lastDocumentSnapshot);
        }
        query.limit(limit).get()
                .addOnSuccessListener(new LoadPageSuccessListener<>(this, liveData, limit))
                .addOnFailureListener(new LoadPageFailureListener(liveData));
        return liveData;
    }

    /**
     * Documents that fail Content.fromMap are logged and skipped, but the cursor comes from the
     * raw document list. With 10 documents of which one fails, the page holds 9 contents and the
     * cursor is the 10th document, so the next query does not fetch the bad one again. An empty
     * snapshot gives an empty list and a null cursor.
     */
    public final ContentStore.ContentPage buildContentResult(
            QuerySnapshot result, int pageSize) {
        ArrayList<Content> localArrayList = new ArrayList<>();
        for (DocumentSnapshot doc : result.getDocuments()) {
            try {
                String id_value = doc.getId();
                Map<String, Object> data = doc.getData();
                // A document without data is turned into an exception, so it is skipped like any
                // other parse failure.
                if (data == null) {
                    throw new NullPointerException();
                }
                localArrayList.add(Content.fromMap(id_value, data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DocumentSnapshot obj = null;
        if (!result.getDocuments().isEmpty()) {
            List<DocumentSnapshot> documents = result.getDocuments();
            obj = documents.get(result.getDocuments().size() - 1);
        }
        // The query was run with this same limit, so a snapshot holding fewer documents than limit
        // means no more remain.
        return new ContentStore.ContentPage(localArrayList, obj, pageSize);
    }

    /**
     * Uses the Firestore instance of the default Firebase app.
     */
    public ContentStore() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        this.firestore = firestore;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds a page of feed references together with its cursor and limit; toString, hashCode and
     * equals all use all three fields.
     */
    public static final class FeedPage {
        public final ArrayList<ContentRef> feed;
        public final DocumentSnapshot lastDocumentSnapshot;
        public final int limit;

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            return stringBuilder.append("GetFeedResult(feed=").append(this.feed).append(", lastDocumentSnapshot=").append(this.lastDocumentSnapshot).append(", limit=").append(this.limit).append(")").toString();
        }

        @Override
        public int hashCode() {
            ArrayList<ContentRef> arrayList = this.feed;
            int n2 = (arrayList != null ? arrayList.hashCode() : 0) * 31;
            DocumentSnapshot documentSnapshot = this.lastDocumentSnapshot;
            // Nulls count as 0. For an empty feed (hash 1), a null cursor and a limit of 20, the
            // result is (1 * 31 + 0) * 31 + 20 = 981.
            return (n2 + (documentSnapshot != null ? documentSnapshot.hashCode() : 0)) * 31 + this.limit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ContentStore.FeedPage) {
                    FeedPage other = (FeedPage) obj;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                    // pages with equal lists, equal cursors and the same limit match.
                    if (Intrinsics.areEqual(this.feed, other.feed) && Intrinsics.areEqual(this.lastDocumentSnapshot, other.lastDocumentSnapshot) && this.limit == other.limit) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public FeedPage(ArrayList<ContentRef> feed, DocumentSnapshot lastDocumentSnapshot, int limit) {
            this.feed = feed;
            this.lastDocumentSnapshot = lastDocumentSnapshot;
            this.limit = limit;
        }
    }

    /**
     * A page of parsed Content built by buildContentResult, with the snapshot of the last fetched
     * document as its cursor and the requested limit.
     */
    public static final class ContentPage {
        public final ArrayList<Content> content;
        public final DocumentSnapshot lastDocumentSnapshot;
        public final int limit;

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            return stringBuilder.append("GetContentResult(content=").append(this.content).append(", lastDocumentSnapshot=").append(this.lastDocumentSnapshot).append(", limit=").append(this.limit).append(")").toString();
        }

        @Override
        public int hashCode() {
            ArrayList<Content> arrayList = this.content;
            int n2 = (arrayList != null ? arrayList.hashCode() : 0) * 31;
            DocumentSnapshot documentSnapshot = this.lastDocumentSnapshot;
            // Same formula as FeedPage: nulls count as 0, and each field is folded in with a
            // factor of 31.
            return (n2 + (documentSnapshot != null ? documentSnapshot.hashCode() : 0)) * 31 + this.limit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ContentStore.ContentPage) {
                    ContentPage other = (ContentPage) obj;
                    if (Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.lastDocumentSnapshot, other.lastDocumentSnapshot) && this.limit == other.limit) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public ContentPage(ArrayList<Content> contents, DocumentSnapshot lastDocumentSnapshot, int limit) {
            this.content = contents;
            this.lastDocumentSnapshot = lastDocumentSnapshot;
            this.limit = limit;
        }
    }
}
