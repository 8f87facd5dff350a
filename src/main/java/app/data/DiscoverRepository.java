/*
 * Loads the discover entries, merges them with the rows cached in a Room database, stores the new
 * ones, and hands a shuffled list to the listener on the main thread. It then downloads each
 * missing icon into app storage and updates the row. loadItems makes blocking database and network
 * calls, so it has to run on a background thread. onStart and onError keep the loading and failed
 * flags.
 */
package app.data;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.core.content.FileProvider;

import androidx.room.Room;

import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

import com.norvero.movee.App;
import com.norvero.movee.db.cachedVideosDB.CachedDiscoverContentDB;
import com.norvero.movee.ui.discoverScreen.DiscoverPresenter;

import app.core.AppNamesRepository;
import app.db.discover.CachedContent;
import app.db.discover.ContentDaoImpl;
import app.model.Asset;
import app.model.MediaItem;


import app.util.NetworkErrors;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;


public class DiscoverRepository {

    public AppNamesRepository settings;
    public CachedDiscoverContentDB db;
    public Context context;
    public Handler handler;

    public List<CachedContent> items;
    public List<MediaItem> localItems;
    /**
     * One Asset per distinct appName; the first entry seen for a name wins and is never replaced.
     */
    public Map<String, Asset> cacheMap;
    /**
     * Makes settings supply local entries only once per repository instance.
     */
    public boolean loaded;

    /**
     * The Handler is bound to the main looper, so callbacks posted through it run on the UI thread
     * whatever thread loadItems runs on.
     */
    public DiscoverRepository(Context context) {
        this.settings = App.component.getProjectSettings().touchHolder;
        this.items = new ArrayList<>();
        this.localItems = new ArrayList<>();
        this.cacheMap = new HashMap<>();
        this.loaded = false;
        this.context = context;
        handler = new Handler(context.getMainLooper());
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // fetchContent passes a full @Url, so this base only serves relative URLs.
        retrofitBuilder.baseUrl("http://content-host.example/");
        retrofitBuilder.callFactory(Objects.requireNonNull(client, "client == null"));
        this.api = retrofitBuilder.build().create(DiscoverApi.class);
        this.db = Room.databaseBuilder(context, CachedDiscoverContentDB.class, "cachedDiscoverContent").build();
    }

    public void loadItems(CompletableEmitter emitter) throws Exception {
        if (!loaded) {
            localItems = settings.fetchDiscoverEntries();
            loaded = true;
        }

        List<CachedContent> cachedItems = ((ContentDaoImpl) db.contentDao()).getAll();
        Map<String, CachedContent> cachedMap = new HashMap<>();
        // cachedMap is keyed by id so that local entries already stored can be recognised below.
        for (CachedContent item : cachedItems) {
            cachedMap.put(item.id, item);
            if (!cacheMap.containsKey(item.appName)) {
                cacheMap.put(item.appName, new Asset(item.appName, item.packageName));
            }
        }

        List<CachedContent> cachedContents = new ArrayList<>();
        for (MediaItem local : localItems) {
            // A local entry is skipped when its displayName already appears as a cached id. If
            // "a.mp4" is cached, a local item named "a.mp4" is not inserted again.
            if (cachedMap.containsKey(local.displayName)) continue;

            CachedContent content = new CachedContent(
                    local.displayName,
                    local.path,
                    "",
                    local.title,
                    local.asset.name,
                    local.asset.uri,
                    (double) local.durationSeconds,
                    local.isVideo
            );
            if (!cacheMap.containsKey(content.appName)) {
                cacheMap.put(content.appName, new Asset(content.appName, content.packageName));
            }
            cachedMap.put(content.id, content);
            cachedContents.add(content);
        }

        // Skips the database write when every local entry was already cached.
        if (!cachedContents.isEmpty()) {
            ((ContentDaoImpl) db.contentDao()).insertAll(cachedContents);
        }

        items = new ArrayList<>(cachedMap.values());
        Collections.shuffle(items);
        if (listener != null) {
            // The lambda reads the items field when it runs, not when it is posted, so a later
            // loadItems can replace the list first.
            handler.post(() -> ((DiscoverPresenter.RepositoryCallback) listener).onItemsLoaded(items));
        }

        // Download icons that are not stored locally yet
        for (CachedContent content : items) {
            // Only entries with an empty localPath are fetched; a successful download stores a
            // content URI and updates the row, so the next load skips it.
            if (content.localPath.isEmpty()) {
                retrofit2.Call<ResponseBody> call = api.fetchContent(content.globalPath);
                // Blocks until the response arrives; Retrofit returns a null body for unsuccessful
                // responses, and those entries are skipped and retried on a later load.
                ResponseBody body = call.execute().body();
                if (body == null) continue;
                File root = new File(context.getFilesDir(), "icons");
                root.mkdirs();
                // A random name per download, so a repeated download writes a new file and never
                // overwrites an old one.
                File file = new File(root, UUID.randomUUID().toString());
                // The authority has to match a FileProvider this app declares, or getUriForFile
                // throws.
                Uri uri = FileProvider.getUriForFile(context, "com.norvero.movee.fileprovider", file);
                try {
                    OutputStream stream = context.getContentResolver().openOutputStream(uri);
                    NetworkErrors.INSTANCE.copy(body.byteStream(), stream);
                    content.localPath = uri.toString();
                    ((ContentDaoImpl) db.contentDao()).update(content);
                    if (listener != null) {
                        handler.post(() -> ((DiscoverPresenter.RepositoryCallback) listener).onIconLoaded(content.id));
                    }
                } catch (FileNotFoundException e) {
                    // On this failure localPath stays empty, so the icon is attempted again next
                    // time.
                    e.printStackTrace();
                }
            }
        }
    }

    public Disposable subscription;
    public DiscoverListener listener;
    public boolean loading = false;
    public boolean failed = false;

    public interface DiscoverListener {
    }

    /**
     * Clears the failed flag and the subscription, marks loading, and then throws
     * NullPointerException when no listener is set.
     */
    public void onStart() throws Exception {
        loading = true;
        failed = false;
        subscription = null;
        if (listener == null) {
            throw new NullPointerException();
        }
    }

    public void onError(Throwable error) throws Exception {
        failed = true;
        loading = false;
        subscription = null;
        if (listener != null) {
            error.printStackTrace();
        }
    }

    public interface DiscoverApi {
        @GET
        retrofit2.Call<ResponseBody> fetchContent(@Url String url);
    }

    public DiscoverApi api;
}
