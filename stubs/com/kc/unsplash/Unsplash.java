// Stand-in for com.kc.unsplash.Unsplash (Unsplash client library, not served by any registry): pages and
// searches a photo catalogue. No outside address is called: the catalogue is the JSON array file named by
// the system property "unsplash.catalogue" (photos in the API's shape: id, width, height, likes, created_at,
// description, urls{full,regular,small}, user{username,name}). Work runs off the main thread; the listeners
// are called on it, with onError when there is no catalogue or it cannot be read.
package com.kc.unsplash;

import android.os.Handler;
import android.os.Looper;

import com.kc.unsplash.api.Order;
import com.kc.unsplash.models.Photo;
import com.kc.unsplash.models.SearchResults;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Unsplash {

    public static final String CATALOGUE_PROPERTY = "unsplash.catalogue";

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private final String clientId;

    public Unsplash(String clientId) {
        // clientId is only quoted in the error message here; the real client sends it to Unsplash
        // to authorise each request.
        this.clientId = clientId;
    }

    public void getPhotos(Integer page, Integer perPage, Order order, OnPhotosLoadedListener listener) {
        EXECUTOR.execute(() -> {
            try {
                List<JSONObject> sorted = catalogue();
                Comparator<JSONObject> byDate = Comparator.comparing(json -> json.optString("created_at"));
                if (order == Order.OLDEST) {
                    sorted.sort(byDate);
                } else if (order == Order.POPULAR) {
                    sorted.sort(Comparator.comparingInt((JSONObject json) -> json.optInt("likes")).reversed());
                } else {
                    sorted.sort(byDate.reversed());
                }
                // A null page or perPage fails here on unboxing and reaches onError; the real
                // client leaves a null out of the request, so the API's defaults apply.
                List<Photo> photos = page(sorted, page, perPage);
                main.post(() -> listener.onComplete(photos));
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        });
    }

    /** The photos whose description holds every word of query, a page of them. */
    public void searchPhotos(String query, Integer page, Integer perPage, OnSearchCompleteListener listener) {
        EXECUTOR.execute(() -> {
            try {
                String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
                List<JSONObject> matches = new ArrayList<>();
                for (JSONObject json : catalogue()) {
                    String description = json.optString("description").toLowerCase(Locale.ROOT);
                    boolean all = true;
                    for (String word : words) {
                        all &= description.contains(word);
                    }
                    if (all) {
                        matches.add(json);
                    }
                }
                SearchResults results = new SearchResults(page(matches, page, perPage));
                main.post(() -> listener.onComplete(results));
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        });
    }

    private List<JSONObject> catalogue() throws Exception {
        String path = System.getProperty(CATALOGUE_PROPERTY);
        if (path == null) {
            throw new IllegalStateException("no photo catalogue for client " + clientId + ": set " + CATALOGUE_PROPERTY);
        }
        JSONArray array = new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        List<JSONObject> photos = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            photos.add(array.getJSONObject(i));
        }
        return photos;
    }

    /** Page page (from 1) of perPage photos of list. */
    private static List<Photo> page(List<JSONObject> list, int page, int perPage) {
        int from = Math.min(list.size(), Math.max(0, page - 1) * perPage);
        int to = Math.min(list.size(), from + perPage);
        List<Photo> photos = new ArrayList<>();
        for (JSONObject json : list.subList(from, to)) {
            photos.add(new Photo(json));
        }
        return photos;
    }

    public interface OnPhotosLoadedListener {
        void onComplete(List<Photo> photos);

        void onError(String error);
    }

    public interface OnSearchCompleteListener {
        void onComplete(SearchResults results);

        void onError(String error);
    }
}
