// Part of the Firebase Functions stand-in (Firebase is not served): the server functions the app
// calls, each computing its answer from the Firestore stand-in and the signed-in user of the Auth
// stand-in. Results are {successful, reason} maps with the app's Reason codes, except where noted.
// It also runs the storage trigger the Storage stand-in calls when an upload lands.
package com.google.firebase.functions;

import app.binding.SubscriptionConfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dispatches each callable by name to a method; a name with no case, such as "users-changeBio", is
 * retried with the text after its first dash, reaching changeBio, and a name still unknown throws.
 * The user functions read the signed-in uid first, so without a user they throw before writing
 * anything. Each store call passes through await, which throws on a task that is not yet
 * successful, so the whole call runs on the caller's thread.
 */
public final class Server {
    private static final int UNKNOWN = -1;
    private static final int NONE = 0;
    private static final int USER_NAME_EXISTS = 1;
    private static final int USER_DOESNT_OWN_CONTENT = 2;
    private static final int ALREADY_FOLLOW = 8;
    private static final int ALREADY_UNFOLLOW = 9;
    private static final int INSTAGRAM_NAME_EXISTS = 10;

    private Server() {
    }

    /**
     * The storage trigger: a file stored under socialNetwork/users/{uid}/{appId}/ becomes a video
     * content document of that user, named by the file and pointing at it (aspect ratio 1: no video
     * dimensions are read here, and there is no separate thumbnail).
     */
    public static void onObjectFinalized(String path) {
        Matcher upload = Pattern.compile("/?(socialNetwork/users/([^/]+)/([^/]+)/([^/]+))").matcher(path);
        if (!upload.matches()) {
            return;
        }
        Map<String, Object> content = new HashMap<>();
        content.put("appId", upload.group(3));
        content.put("ar", 1.0);
        content.put("likes", 0);
        content.put("path", upload.group(1));
        content.put("thumbPath", upload.group(1));
        content.put("time", Timestamp.now());
        content.put("userId", upload.group(2));
        content.put("type", "video");
        db().collection("content").document(upload.group(4)).set(content);
    }

    /** Runs the named function; a group prefix ("users-", "purchases-") before a plain name is accepted too. */
    static Object call(String name, Object data) throws Exception {
        Map<?, ?> args = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        Object result = run(name, args);
        if (result == null && name.indexOf('-') > 0) {
            result = run(name.substring(name.indexOf('-') + 1), args);
        }
        if (result == null) {
            throw new IllegalArgumentException("NOT_FOUND: no function named " + name);
        }
        return result;
    }

    private static Object run(String name, Map<?, ?> args) throws Exception {
        switch (name) {
            case "createUser": return createUser(args);
            case "changeUserName": return changeUserName(string(args, "userName"));
            case "changeBio": return changeBio(string(args, "bio"));
            case "changeInstagramName": return changeInstagramName(string(args, "instagramName"));
            case "users-follow": return follow(string(args, "followUserId"));
            case "users-unfollow": return unfollow(string(args, "unfollowUserId"));
            case "content-deleteContent": return deleteContent(string(args, "contentId"));
            case "content-likeContent": return like(string(args, "contentId"), true);
            case "content-dislikeContent": return like(string(args, "contentId"), false);
            case "users-isUserCompleteRegistration": return isUserCompleteRegistration(string(args, "userId"));
            case "isPaidUser": return isPaidUser();
            case "verifyPurchases": return verifyPurchases(args.get("purchases"));
            default: return null;
        }
    }

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    private static CollectionReference users() {
        return db().collection("users");
    }

    private static String uid() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw new IllegalStateException("UNAUTHENTICATED: no signed-in user");
        }
        return user.getUid();
    }

    private static String string(Map<?, ?> args, String key) {
        Object value = args.get(key);
        return value != null ? value.toString() : null;
    }

    /** The Firestore stand-in's tasks are complete when returned, so this reads them on any thread. */
    private static <T> T await(Task<T> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException() != null ? task.getException() : new IllegalStateException("task not complete");
        }
        return task.getResult();
    }

    private static Map<String, Object> result(boolean successful, int reason) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("successful", successful);
        map.put("reason", reason);
        return map;
    }

    /** True when a user other than uid already holds this value in the field. */
    private static boolean takenByOther(String field, String value, String uid) throws Exception {
        for (DocumentSnapshot doc : await(users().whereEqualTo(field, value).get()).getDocuments()) {
            if (!doc.getId().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> createUser(Map<?, ?> args) throws Exception {
        String uid = uid();
        String userName = string(args, "userName");
        // the server's rule for a name, the one length the app's username screens check too
        if (userName == null || userName.trim().length() < SubscriptionConfig.minUserNameLength) {
            return result(false, UNKNOWN);
        }
        if (takenByOther("userName", userName, uid)) {
            return result(false, USER_NAME_EXISTS);
        }
        String instagram = string(args, "instagram");
        Map<String, Object> user = new HashMap<>();
        user.put("userId", uid);
        user.put("userName", userName);
        user.put("instagram", instagram != null ? instagram : "");
        user.put("bio", "");
        await(users().document(uid).set(user));
        return result(true, NONE);
    }

    private static Map<String, Object> changeUserName(String userName) throws Exception {
        String uid = uid();
        if (userName == null || userName.trim().length() < SubscriptionConfig.minUserNameLength
                || !await(users().document(uid).get()).exists()) {
            return result(false, UNKNOWN);
        }
        if (takenByOther("userName", userName, uid)) {
            return result(false, USER_NAME_EXISTS);
        }
        await(users().document(uid).update("userName", userName));
        return result(true, NONE);
    }

    private static Map<String, Object> changeBio(String bio) throws Exception {
        String uid = uid();
        if (!await(users().document(uid).get()).exists()) {
            return result(false, UNKNOWN);
        }
        await(users().document(uid).update("bio", bio != null ? bio : ""));
        return result(true, NONE);
    }

    private static Map<String, Object> changeInstagramName(String instagramName) throws Exception {
        String uid = uid();
        if (!await(users().document(uid).get()).exists()) {
            return result(false, UNKNOWN);
        }
        String name = instagramName != null ? instagramName : "";
        if (!name.isEmpty() && takenByOther("instagram", name, uid)) {
            return result(false, INSTAGRAM_NAME_EXISTS);
        }
        await(users().document(uid).update("instagram", name));
        return result(true, NONE);
    }

    private static Map<String, Object> follow(String followUserId) throws Exception {
        String uid = uid();
        if (followUserId == null || followUserId.equals(uid)) {
            return result(false, UNKNOWN);
        }
        if (!following(uid, followUserId).isEmpty()) {
            return result(false, ALREADY_FOLLOW);
        }
        Map<String, Object> link = new HashMap<>();
        link.put("subFromUserId", uid);
        link.put("subToUserId", followUserId);
        link.put("time", Timestamp.now());
        await(db().collection("following").document(uid + "_" + followUserId).set(link));
        // The follower's feed gets the followed user's contents.
        CollectionReference feed = users().document(uid).collection("feed");
        for (DocumentSnapshot content : await(db().collection("content").whereEqualTo("userId", followUserId).get()).getDocuments()) {
            Map<String, Object> ref = new HashMap<>();
            ref.put("contentId", content.getId());
            ref.put("userId", followUserId);
            ref.put("time", content.get("time"));
            await(feed.document(content.getId()).set(ref));
        }
        return result(true, NONE);
    }

    private static Map<String, Object> unfollow(String unfollowUserId) throws Exception {
        String uid = uid();
        List<DocumentSnapshot> links = following(uid, unfollowUserId);
        if (links.isEmpty()) {
            return result(false, ALREADY_UNFOLLOW);
        }
        for (DocumentSnapshot link : links) {
            await(link.getReference().delete());
        }
        CollectionReference feed = users().document(uid).collection("feed");
        for (DocumentSnapshot ref : await(feed.whereEqualTo("userId", unfollowUserId).get()).getDocuments()) {
            await(ref.getReference().delete());
        }
        return result(true, NONE);
    }

    private static List<DocumentSnapshot> following(String from, String to) throws Exception {
        QuerySnapshot links = await(db().collection("following")
                .whereEqualTo("subFromUserId", from).whereEqualTo("subToUserId", to).get());
        return links.getDocuments();
    }

    private static Map<String, Object> deleteContent(String contentId) throws Exception {
        String uid = uid();
        DocumentSnapshot content = contentId != null ? await(db().collection("content").document(contentId).get()) : null;
        if (content == null || !content.exists() || !uid.equals(content.get("userId"))) {
            return result(false, USER_DOESNT_OWN_CONTENT);
        }
        await(content.getReference().delete());
        // Feed entries and likes of every user that point at it go with it.
        for (DocumentSnapshot user : await(users().get()).getDocuments()) {
            for (String sub : new String[] {"feed", "likes"}) {
                CollectionReference refs = user.getReference().collection(sub);
                for (DocumentSnapshot ref : await(refs.whereEqualTo("contentId", contentId).get()).getDocuments()) {
                    await(ref.getReference().delete());
                }
            }
        }
        return result(true, NONE);
    }

    /**
     * Records (or removes) users/{uid}/likes/{contentId} {contentId, time} and moves content/{id}.likes by one;
     * a like that is already there (or a missing one) changes nothing.
     */
    private static Map<String, Object> like(String contentId, boolean like) throws Exception {
        String uid = uid();
        DocumentSnapshot content = await(db().collection("content").document(contentId).get());
        DocumentSnapshot liked = await(users().document(uid).collection("likes").document(contentId).get());
        if (!content.exists() || liked.exists() == like) {
            return result(false, UNKNOWN);
        }
        if (like) {
            HashMap<String, Object> record = new HashMap<>();
            record.put("contentId", contentId);
            record.put("time", Timestamp.now());
            await(liked.getReference().set(record));
        } else {
            await(liked.getReference().delete());
        }
        Object likes = content.get("likes");
        long count = likes instanceof Number ? ((Number) likes).longValue() : 0L;
        HashMap<String, Object> update = new HashMap<>();
        update.put("likes", count + (like ? 1 : -1));
        await(content.getReference().update(update));
        return result(true, NONE);
    }

    /** {res}: the user's profile exists with a user name. */
    private static Map<String, Object> isUserCompleteRegistration(String userId) throws Exception {
        boolean complete = false;
        if (userId != null) {
            DocumentSnapshot user = await(users().document(userId).get());
            Object userName = user.get("userName");
            complete = user.exists() && userName != null && !userName.toString().isEmpty();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("res", complete);
        return map;
    }

    /** {isPaid, single, skuId}: no purchase is known to this server, so the user is unpaid. */
    private static Map<String, Object> isPaidUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isPaid", false);
        map.put("single", false);
        map.put("skuId", "");
        return map;
    }

    /** purchase token -> verified: no purchase verifies here, so every token answers false. */
    private static Map<String, Object> verifyPurchases(Object purchases) {
        HashMap<String, Object> map = new HashMap<>();
        if (purchases instanceof List) {
            for (Object purchase : (List<?>) purchases) {
                Object token = purchase instanceof Map ? ((Map<?, ?>) purchase).get("purchaseToken") : purchase;
                map.put(String.valueOf(token), false);
            }
        }
        return map;
    }
}
