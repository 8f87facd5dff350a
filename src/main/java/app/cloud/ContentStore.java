package app.cloud;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.util.AsyncQueue;
import com.norvero.sixhandssocialnetwork.enums.UserRole;
import com.norvero.sixhandssocialnetwork.models.Content;

import app.social.model.ContentRef;
import app.social.model.UserProfile;

import d.h.c.l.b0.c0_2;
import d.h.c.l.b0.f0_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Reads users and content from Firestore using the collection names held in the fields below.
 */
public final class ContentStore {

    public final FirebaseFirestore firestore;

    public final String usersCollection = "users";

    public final String appsCollection = "apps";

    public final String contentCollection = "content";

    public final String followingCollection = "following";

    public final String likesCollection = "likes";

    public final String feedCollection = "feed";


    /**
     * Returns null when the user document does not exist. Any error, checked or not, propagates
     * unwrapped.
     */
    public final UserProfile getUser(String userId)  {
        try {
            d.h.c.l.f docReference = firestore.a(usersCollection).k(userId);
            Source source = Source.DEFAULT;
            // Listens to the document once and blocks until its snapshot arrives.
            TaskCompletionSource snapshotSource = new TaskCompletionSource<>();
            TaskCompletionSource registrationSource = new TaskCompletionSource<>();
            d.h.c.l.b0.p.a listenOptions = new d.h.c.l.b0.p.a();
            listenOptions.a = true;
            listenOptions.b = true;
            listenOptions.c = true;
            Executor executor = d.h.c.l.g0.l.b;
            d.h.c.l.d_2 snapshotListener = new d.h.c.l.d_2(snapshotSource, registrationSource, source);
            d.h.c.l.e documentListener = new d.h.c.l.e(docReference, snapshotListener);
            d.h.c.l.b0.k asyncListener = new d.h.c.l.b0.k<>(executor, documentListener);
            // The query targets exactly this document's path.
            Query query = Query.a(docReference.a_4.a_4);
            d.h.c.l.b0.w_2 client = docReference.b.i;
            client.b();
            f0_2 queryListener = new f0_2(query, listenOptions, asyncListener);
            AsyncQueue queue = client.c;
            d.h.c.l.b0.u_2 listenTask = new d.h.c.l.b0.u_2(client, queryListener);
            // The listen runs on the client's async queue, not on the calling thread.
            queue.a(new d.h.c.l.g0.b(listenTask));
            d.h.c.l.b0.w_2 registrationClient = docReference.b.i;
            c0_2 registration = new c0_2(registrationClient, queryListener, asyncListener);
            d.h.a.b.d.l.r.a.e(null, registration);
            // registrationSource is completed with the registration so the snapshot listener can
            // reach it.
            registrationSource.a_4.v(registration);
            // The calling thread waits here, so getUser must not run on the main thread.
            DocumentSnapshot userDoc = (DocumentSnapshot) d.h.a.b.d.l.r.a.a(snapshotSource.a_4);
            if (userDoc.a()) {
                Map<String, Object> data = userDoc.b();
                // String.valueOf turns a missing field into the text "null", not into null or an
                // empty string.
                String userId_value = String.valueOf(data.get("userId"));
                String userName_value = String.valueOf(data.get("userName"));
                String instagram_value = String.valueOf(data.get("instagram"));
                // Only bio falls back to an empty string when it is absent.
                Object bio = data.get("bio");
                String bio_value;
                if (bio == null || (bio_value = bio.toString()) == null) {
                    bio_value = "";
                }
                // The set is always empty. The document never adds entries to it.
                HashSet<String> hashSet = new HashSet<>();
                Object role = data.get("role");
                String role_value = role != null ? role.toString() : null;
                UserRole userRole = UserRole.REGULAR_USER;
                // A missing or unknown role leaves REGULAR_USER. The first constant whose value
                // matches wins.
                for (UserRole candidate : UserRole.values()) {
                    if (Intrinsics.areEqual(candidate.value, role_value)) {
                        userRole = candidate;
                        break;
                    }
                }
                return new UserProfile(userId_value, userName_value, instagram_value, bio_value,
                        hashSet, userRole);
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Parses each document into Content and keeps the last raw document as the cursor for the next
     * page.
     */
    public final ContentStore.ContentPage buildContentResult(
            d.h.c.l.u_2 result, int pageSize) {
        ArrayList<Content> localArrayList = new ArrayList<>();
        for (DocumentSnapshot doc : result.e()) {
            try {
                String id_value = doc.b.a_4.q();
                Map<String, Object> data = doc.b();
                // A document with no data counts as a failed parse and is skipped.
                if (data == null) {
                    throw new NullPointerException();
                }
                localArrayList.add(Content.languageTag(id_value, data));
            } catch (Exception e) {
                // A bad document is logged and dropped, and the rest of the page still loads.
                e.printStackTrace();
            }
        }
        // The cursor comes from the raw results, so it is still set when the last document fails
        // to parse. It stays null for an empty page.
        DocumentSnapshot obj = null;
        if (!result.e().isEmpty()) {
            List<DocumentSnapshot> documents = result.e();
            obj = documents.get(result.e().size() - 1);
        }
        // limit is pageSize as given, not the item count. For example, 10 documents with one bad
        // one give 9 items and limit 10.
        return new ContentStore.ContentPage(localArrayList, obj, pageSize);
    }

    public ContentStore() {
        FirebaseFirestore firestore = FirebaseFirestore.b();
        this.firestore = firestore;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds a page of feed references with its cursor and limit. equals and hashCode cover all
     * three fields.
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
            // Null fields hash as 0, combined with the usual multiplier 31.
            int n2 = (arrayList != null ? arrayList.hashCode() : 0) * 31;
            DocumentSnapshot documentSnapshot = this.lastDocumentSnapshot;
            return (n2 + (documentSnapshot != null ? documentSnapshot.hashCode() : 0)) * 31 + this.limit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ContentStore.FeedPage) {
                    FeedPage other = (FeedPage) obj;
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
     * Holds a page of content with its cursor and limit. equals and hashCode cover all three
     * fields.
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
            // Null fields hash as 0, combined with the usual multiplier 31.
            int n2 = (arrayList != null ? arrayList.hashCode() : 0) * 31;
            DocumentSnapshot documentSnapshot = this.lastDocumentSnapshot;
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
