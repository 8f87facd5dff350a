// Stand-in for com.kc.unsplash.models.Urls (Unsplash client library, not served by any registry): the
// addresses of a photo's sizes.
package com.kc.unsplash.models;

import org.json.JSONObject;

public class Urls {

    private final String full;
    private final String regular;
    private final String small;

    Urls(JSONObject json) {
        full = json.optString("full", null);
        regular = json.optString("regular", null);
        small = json.optString("small", null);
    }

    public String getFull() {
        return full;
    }

    public String getRegular() {
        return regular;
    }

    public String getSmall() {
        return small;
    }
}
