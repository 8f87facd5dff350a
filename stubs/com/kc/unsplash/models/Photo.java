// Stand-in for com.kc.unsplash.models.Photo (Unsplash client library, not served by any registry): one photo
// of the catalogue, read from its JSON object.
package com.kc.unsplash.models;

import org.json.JSONObject;

public class Photo {

    private final String id;
    private final int width;
    private final int height;
    private final Urls urls;
    private final User user;

    public Photo(JSONObject json) {
        id = json.optString("id", null);
        width = json.optInt("width");
        height = json.optInt("height");
        urls = new Urls(json.optJSONObject("urls") == null ? new JSONObject() : json.optJSONObject("urls"));
        user = new User(json.optJSONObject("user") == null ? new JSONObject() : json.optJSONObject("user"));
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Urls getUrls() {
        return urls;
    }

    public User getUser() {
        return user;
    }
}
