// Stand-in for com.kc.unsplash.models.User (Unsplash client library, not served by any registry): a photo's
// author, as the attribution shows it.
package com.kc.unsplash.models;

import org.json.JSONObject;

public class User {

    private final String username;
    private final String name;

    User(JSONObject json) {
        username = json.optString("username", null);
        name = json.optString("name", null);
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }
}
