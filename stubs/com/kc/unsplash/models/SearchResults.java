// Stand-in for com.kc.unsplash.models.SearchResults (Unsplash client library, not served by any registry): one
// page of a search.
package com.kc.unsplash.models;

import java.util.List;

public class SearchResults {

    private final List<Photo> results;

    public SearchResults(List<Photo> results) {
        this.results = results;
    }

    public List<Photo> getResults() {
        return results;
    }
}
