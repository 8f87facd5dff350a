/*
 * Loads the discover items through the shared DiscoverRepository once the first view attaches, and
 * only when the network is connected. Results come back through callback into onItemsLoaded, which
 * keeps the full list and builds one app chip per distinct app name and one author chip per
 * distinct author. A tap on a chip runs select and then filter. filter rebuilds shown from
 * allItems and the selected chips, and pushes the chips and the content to the view. onIconLoaded
 * finds rows by their position in shown, so it depends on shown matching the view's content list.
 * onDestroy disposes the pending load and detaches the callback.
 */
package com.norvero.movee.ui.discoverScreen;

import com.norvero.movee.App;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.data.DiscoverRepository;
import app.db.discover.CachedContent;
import app.discover.view.DiscoverView;
import app.ui.textlist.TextItem;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import moxy.MvpPresenter;

/**
 * The DISCOVER screen: the showcase items made with the maker's apps (DiscoverRepository, cached
 * in Room), with the apps and authors as chips; a selected chip shows only its items.
 */
public class DiscoverPresenter extends MvpPresenter<DiscoverView> {

    /**
     * Adds the two result methods to the repository's listener type, so the repository can hand
     * results back through one object.
     */
    public interface RepositoryCallback extends DiscoverRepository.DiscoverListener {
        void onItemsLoaded(List<CachedContent> items);

        void onIconLoaded(String id);
    }

    /** What the repository reports to. */
    public final RepositoryCallback callback = new RepositoryCallback() {
        @Override
        public void onItemsLoaded(List<CachedContent> items) {
            DiscoverPresenter.this.onItemsLoaded(items);
        }

        @Override
        public void onIconLoaded(String id) {
            DiscoverPresenter.this.onIconLoaded(id);
        }
    };
    /**
     * One repository taken from the editor component; load sets its listener and subscription
     * fields, and onDestroy clears them.
     */
    public final DiscoverRepository repository = App.editorComponent.getDiscoverRepository();
    /**
     * Replaced as a whole in onItemsLoaded, never edited in place; filter reads it as the source
     * of every visible list.
     */
    public List<CachedContent> allItems = new ArrayList<>();
    /**
     * Its order is the order of the view's content rows, so an index here is a row position in the
     * view.
     */
    public List<CachedContent> shown = new ArrayList<>();
    /**
     * Chip lists that keep their identity: onItemsLoaded refills them in place, and the selection
     * of each chip lives in TextItem.selected.
     */
    public final List<TextItem> apps = new ArrayList<>();
    public final List<TextItem> users = new ArrayList<>();

    @Override
    protected void onFirstViewAttach() {
        getViewState().setShowAppNames(true);
        load();
    }

    public void load() {
        // Cleared first so that a retry after the connection comes back hides the earlier warning.
        getViewState().setCheckConnectionVisible(false);
        if (!App.component.getProjectSettings().isNetworkConnected()) {
            getViewState().setCheckConnectionVisible(true);
            return;
        }
        getViewState().setLoadingVisible(true);
        // Set before subscribing so the results of this load reach this presenter.
        repository.listener = callback;
        // Runs loadItems as the body of a Completable on the io scheduler and observes on the main
        // thread. repository.onStart runs when the chain is subscribed, and errors go to
        // repository.onError. Completion itself does nothing, because the items arrive through the
        // listener.
        repository.subscription = Completable.create(repository::loadItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> repository.onStart())
                .subscribe(() -> { }, repository::onError);
    }

    public void onItemsLoaded(List<CachedContent> items) {
        getViewState().setLoadingVisible(false);
        // Copied, so later changes to the caller's list do not change what filter reads.
        allItems = new ArrayList<>(items);
        // LinkedHashSet drops duplicates and keeps first-seen order; for items with app names A,
        // B, A the chips are A then B.
        Set<String> appNames = new LinkedHashSet<>();
        Set<String> authors = new LinkedHashSet<>();
        for (CachedContent item : items) {
            appNames.add(item.appName);
            authors.add(item.author);
        }
        // Rebuilds the chips from scratch each time, so chips of apps that no longer appear
        // disappear.
        apps.clear();
        for (String name : appNames) {
            apps.add(new TextItem(name));
        }
        users.clear();
        for (String author : authors) {
            users.add(new TextItem(author));
        }
        getViewState().setApps(apps);
        getViewState().setUsers(users);
        // Recomputes shown for the new items and the current chip selection.
        filter();
    }

    public void onIconLoaded(String id) {
        // Checks every shown item, so each row whose id matches is refreshed. Items hidden by the
        // filter get no refresh.
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).id.equals(id)) {
                getViewState().refreshContentItem(i);
            }
        }
    }

    public void onAppSelected(int index) {
        select(apps, index);
        filter();
    }

    public void onUserSelected(int index) {
        select(users, index);
        filter();
    }

    /** Selects the chip at index alone, or unselects it when it is selected. */
    private void select(List<TextItem> chips, int index) {
        // Read before the loop clears all flags. Tapping an unselected chip selects it alone.
        // Tapping the selected chip leaves none selected.
        boolean selected = !chips.get(index).selected;
        for (TextItem chip : chips) {
            chip.selected = false;
        }
        chips.get(index).selected = selected;
    }

    /**
     * Returns the text of the first selected chip, or null when none is selected; select keeps at
     * most one selected per list.
     */
    private static String selected(List<TextItem> chips) {
        for (TextItem chip : chips) {
            if (chip.selected) {
                return chip.text;
            }
        }
        return null;
    }

    /** Shows the items of the selected app and author (all when none is). */
    private void filter() {
        String app = selected(apps);
        String user = selected(users);
        // A new list is built each time. For example, with app chip X selected and no author chip,
        // it keeps every item whose appName is X, whatever its author.
        shown = new ArrayList<>();
        for (CachedContent item : allItems) {
            if ((app == null || app.equals(item.appName)) && (user == null || user.equals(item.author))) {
                shown.add(item);
            }
        }
        // Chips are sent again so the view shows the new selection state.
        getViewState().setApps(apps);
        getViewState().setUsers(users);
        getViewState().setContent(shown);
    }

    @Override
    public void onDestroy() {
        // Stops a load still in progress. The null check covers a presenter that never reached the
        // subscribe in load.
        if (repository.subscription != null) {
            repository.subscription.dispose();
        }
        // Detaches the callback that load attached.
        repository.listener = null;
    }
}
