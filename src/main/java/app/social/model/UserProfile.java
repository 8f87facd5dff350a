/*
 * Holds a user's profile fields and the set of ids they follow, with value equality over six
 * fields. The avatar storage reference is looked up once at construction from the app component
 * for userId. It is left out of equality, hashing and toString, so two profiles with the same data
 * compare equal regardless of it.
 */
package app.social.model;

import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.enums.UserRole;

import d.a.a.di.AppComponent;

import com.google.firebase.storage.StorageReference;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {

    public final String userId;

    /**
     * userName, instagram and bio are mutable and feed hashCode, so changing them while the
     * profile sits in a hashed collection leaves it under a stale hash.
     */
    public String userName;

    public String instagram;

    public String bio;

    /**
     * Stored as passed in, so later changes by the caller to this set show here and alter
     * equality.
     */
    public final HashSet<String> following;

    public final UserRole userRole;

    public final StorageReference userRef;

    @Override
    public String toString() {
        return new StringBuilder("User(userId=").append(userId).append(", userName=").append(userName)
            .append(", instagram=").append(instagram).append(", bio=").append(bio).append(", following=")
            .append(following).append(", userRole=").append(userRole).append(")").toString();
    }

    @Override
    public int hashCode() {
        int result = (this.userId != null ? this.userId.hashCode() : 0) * 31;
        result = (result + (this.userName != null ? this.userName.hashCode() : 0)) * 31;
        result = (result + (this.instagram != null ? this.instagram.hashCode() : 0)) * 31;
        result = (result + (this.bio != null ? this.bio.hashCode() : 0)) * 31;
        result = (result + (this.following != null ? this.following.hashCode() : 0)) * 31;
        return result + (this.userRole != null ? this.userRole.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserProfile) {
                UserProfile it = (UserProfile)obj;
                if (Intrinsics.areEqual(this.userId, it.userId) &&
                    Intrinsics.areEqual(this.userName, it.userName) &&
                    Intrinsics.areEqual(this.instagram, it.instagram) &&
                    Intrinsics.areEqual(this.bio, it.bio) &&
                    Intrinsics.areEqual(this.following, it.following) &&
                    Intrinsics.areEqual(this.userRole, it.userRole)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Only userName is checked for null; userId, instagram, bio, following and userRole may be
     * null, which equals and hashCode tolerate.
     */
    public UserProfile(String userId, String userName,
                String instagram, String bio,
                HashSet<String> following, UserRole userRole) {
        if (userName == null) {
            Intrinsics.checkNotNullParameter(null, "userName");
            throw null;
        }
        this.userId = userId;
        this.userName = userName;
        this.instagram = instagram;
        this.bio = bio;
        this.following = following;
        this.userRole = userRole;
        // Requires the app component to be ready whenever a profile is built.
        this.userRef = ((AppComponent)SnAppBase.getAppComponent()).getFStorage()
            .getAvatarRef(this.userId);
    }
}
