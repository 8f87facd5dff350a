/*
 * User roles, each paired with a lowercase string in value, such as "user" for REGULAR_USER.
 */
package com.norvero.sixhandssocialnetwork.enums;

public enum UserRole {
    REGULAR_USER("user"),
    MODERATOR("moderator"),
    ADMIN("admin"),;

    public final String value;

    UserRole(String value) {
        this.value = value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
