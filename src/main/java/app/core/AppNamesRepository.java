/*
 * Keeps a table from app name to Asset and uses it to build MediaItem lists from Firestore. The
 * constructor fills appsByName from filesDir/cache/appNames.list, whose lines have the form
 * name;uri. If that file gives no entries, it reads the bundled default_app_list resource instead
 * and writes those entries to the file. fetchDiscoverEntries reads the discover collection and
 * resolves each entry's app through appsByName. Names it cannot resolve wait in pendingApps until
 * the apps collection fills them in, before the list is returned.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.R;

import app.model.Asset;
import app.model.MediaItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class AppNamesRepository {
    public Context context;
    public FirebaseFirestore firestore;
    /**
     * Resolved apps by name; it grows as fetchDiscoverEntries resolves new names from the apps
     * collection.
     */
    public Map<String, Asset> appsByName = new HashMap<>();
    /**
     * Placeholders for names seen during one fetchDiscoverEntries call but not yet in appsByName;
     * cleared at the end of that call.
     */
    public Map<String, Asset> pendingApps = new HashMap<>();

    public AppNamesRepository() {
        this.firestore = FirebaseFirestore.getInstance();
        this.context = this.firestore.getApp().getApplicationContext();
        File file = new File(new File(this.context.getFilesDir(), "cache"), "appNames.list");
        List<Asset> arrayList = new ArrayList<>();
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Only the first two fields are used: Foo;com.foo;x gives Asset("Foo",
                    // "com.foo"). A line without a semicolon makes split[1] throw, and the catch
                    // below then ends reading while keeping the lines already read.
                    String[] split = readLine.split(";");
                    arrayList.add(new Asset(split[0], split[1]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Nothing cached yet: load the bundled list and append it to the cache file.
        if (arrayList.isEmpty()) {
            arrayList = new ArrayList<>();
            BufferedReader bufferedReader2 = null;
            try {
                // Same name;uri line format as the cache file.
                bufferedReader2 = new BufferedReader(new InputStreamReader(this.context.getResources().openRawResource(R.raw.default_app_list)));
                while (true) {
                    String readLine = bufferedReader2.readLine();
                    if (readLine == null) {
                        break;
                    }
                    String[] split = readLine.split(";");
                    arrayList.add(new Asset(split[0], split[1]));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader2 != null) {
                    try {
                        bufferedReader2.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            File file2 = new File(this.context.getFilesDir(), "cache");
            if (!file2.exists()) {
                // The cache directory may not exist on first run; without it the FileOutputStream
                // below fails with FileNotFoundException and nothing is cached.
                file2.mkdirs();
            }
            File appNames = new File(file2, "appNames.list");
            OutputStreamWriter outputStreamWriter = null;
            try {
                // Append mode keeps whatever the file already holds; this branch runs only when
                // that content produced no assets.
                outputStreamWriter = new OutputStreamWriter(new FileOutputStream(appNames, true));
                for (Asset asset : arrayList) {
                    outputStreamWriter.append(asset.name).append(";").append(asset.uri).append("\n");
                }
                outputStreamWriter.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStreamWriter != null) {
                    try {
                        outputStreamWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // A later line with the same name replaces an earlier one.
        for (Asset asset : arrayList) {
            this.appsByName.put(asset.name, asset);
        }
    }

    /**
     * Blocks on up to two Firestore queries through Tasks.await, so it must run off the main
     * thread; a failed query surfaces as ExecutionException.
     */
    public List<MediaItem> fetchDiscoverEntries() throws ExecutionException, InterruptedException {
        Iterator<DocumentSnapshot> it = Tasks.await(this.firestore.collection("discover").get()).getDocuments().iterator();
        List<MediaItem> arrayList = new ArrayList<>();
        while (it.hasNext()) {
            DocumentSnapshot documentSnapshot = it.next();
            String appName = documentSnapshot.get("app", String.class);
            float floatValue;
            try {
                Number number = documentSnapshot.get("ar", Number.class);
                // A missing ar field leaves a null Double, and floatValue() then throws, sending
                // control to the fallback below just as a non-numeric stored value does.
                floatValue = (number != null ? Double.valueOf(number.doubleValue()) : null).floatValue();
            } catch (Exception e) {
                // The aspect ratio may be stored as text, or be missing (then square).
                String text = documentSnapshot.get("ar", String.class);
                floatValue = text != null ? Float.parseFloat(text) : 1f;
            }
            Asset asset = this.appsByName.get(appName);
            if (asset == null) {
                // Entries that name the same unknown app share one placeholder Asset, so a single
                // uri update later reaches all of their MediaItems.
                if (!this.pendingApps.containsKey(appName)) {
                    asset = new Asset(appName, "");
                    this.pendingApps.put(appName, asset);
                } else {
                    asset = this.pendingApps.get(appName);
                }
            }
            MediaItem mediaItem = new MediaItem(documentSnapshot.getId(), documentSnapshot.get("author", String.class), asset, documentSnapshot.get("content", String.class), floatValue);
            arrayList.add(mediaItem);
        }
        // The apps collection is queried only when some name was unresolved. A pending name absent
        // from it keeps an empty uri and is not added to appsByName, so the next call looks it up
        // again.
        if (!this.pendingApps.isEmpty()) {
            Iterator<DocumentSnapshot> it2 = Tasks.await(this.firestore.collection("apps").get()).getDocuments().iterator();
            while (it2.hasNext()) {
                DocumentSnapshot documentSnapshot2 = it2.next();
                String name = documentSnapshot2.get("name", String.class);
                String packageName = documentSnapshot2.get("packageName", String.class);
                if (this.pendingApps.containsKey(name)) {
                    // The Asset is updated in place because the MediaItems built above already
                    // hold this object.
                    this.pendingApps.get(name).uri = packageName;
                    this.appsByName.put(name, this.pendingApps.get(name));
                }
            }
            this.pendingApps.clear();
        }
        return arrayList;
    }
}
