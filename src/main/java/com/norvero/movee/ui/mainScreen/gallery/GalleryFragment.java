/*
 * Shows a two-column staggered grid whose first cell adds an image and whose other cells are
 * history entries read from the repository on an io thread. Tapping a history cell reopens that
 * entry. Tapping the add cell posts an OpenImageEvent carrying onImagePicked as its callback. A
 * picked image has only its bounds decoded to get its size. It then goes through open, like a
 * tapped entry: open stores a new history entry and asks the project settings object to load the
 * image.
 */
package com.norvero.movee.ui.mainScreen.gallery;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvero.movee.App;
import com.norvero.movee.R;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.binding2.FragmentGalleryBinding;
import app.data.GalleryHistoryRepository;
import app.db.history.HistoryEntry;
import app.gallery.adapter.AddImageItem;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.adapter.GalleryItem;
import app.gallery.adapter.ImageItem;
import app.items.view.ItemsView;
import app.main.view.SpacingItemDecoration;
import app.model2.OpenImageEvent;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen's Gallery page: the add-image cell, then the images opened before that can
 * still be read, newest first. Add picks an image through the host (OpenImageEvent); a picked or
 * tapped image is stored in the history and opened in the editor. The items reach the list through
 * its ItemsView.
 */
public class GalleryFragment extends Fragment implements ItemsView {
    public final GalleryHistoryRepository repository = App.editorComponent.getGalleryHistoryRepository();
    public FragmentGalleryBinding binding;
    public GalleryAdapter adapter;
    /**
     * Subscription for the history read, disposed in onDestroyView.
     */
    public Disposable query;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGalleryBinding.inflate(inflater);
        // Two vertical columns; the decoration takes its side spacing and between-item spacing
        // from dimension resources.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.imageItemSideSpace),
                getResources().getDimensionPixelSize(R.dimen.imageItemSpace)));
        // Any item that is not an ImageItem is treated as the add cell.
        adapter = new GalleryAdapter((item, position) -> {
            if (item instanceof ImageItem) {
                open(((ImageItem) item).image);
            } else {
                // Whoever handles OpenImageEvent reports the picked image back through
                // onImagePicked.
                EventBus.getDefault().post(new OpenImageEvent(this::onImagePicked));
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The read runs on the io scheduler so the database stays off the main thread, and results
        // are observed on the main thread because showEntries touches the adapter.
        query = Single.create(repository::queryAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showEntries, error -> GalleryHistoryRepository.emptyOnError(this::showEntries, error));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing drops a pending read, so showEntries is not called after the view and adapter
        // are gone; query is set in onCreateView, which must have run.
        query.dispose();
        super.onDestroyView();
    }

    /**
     * The add cell is always first, so with no entries the grid holds just that one cell; entries
     * keep the order the repository returned.
     */
    public void showEntries(List<HistoryEntry> entries) {
        List<GalleryItem> items = new ArrayList<>();
        items.add(new AddImageItem());
        for (HistoryEntry entry : entries) {
            items.add(new ImageItem(entry));
        }
        setItems(items);
    }

    @Override
    public void addItems(List<GalleryItem> items) {
        adapter.addItems(items);
    }

    @Override
    public void setItems(List<GalleryItem> items) {
        // Clearing and notifying first makes the list drop the old cells before the new ones are
        // added.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        adapter.addItems(items);
    }

    /** A picked image (null when the picker was cancelled): measured, stored and opened. */
    public void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: outWidth and outHeight are filled without allocating the bitmap.
        options.inJustDecodeBounds = true;
        try (InputStream in = App.editorComponent.getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // A stream that cannot be opened or read ends the pick quietly; nothing is stored or
            // opened.
            return;
        }
        open(new HistoryEntry(uri.toString(), options.outWidth, options.outHeight));
    }

    public void open(HistoryEntry entry) {
        // The insert is asynchronous, so loadImage runs without waiting for the history write to
        // finish.
        repository.insertAsync(new HistoryEntry(entry.imagePath, entry.width, entry.height));
        App.component.getProjectSettings().loadImage(entry.imagePath, entry.width, entry.height);
    }
}
