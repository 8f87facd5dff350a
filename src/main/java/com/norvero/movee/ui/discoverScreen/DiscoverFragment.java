/*
 * onCreateView builds the discover screen: a two-column staggered feed and two horizontal chip
 * rows, one for apps and one for authors. It then attaches its DiscoverPresenter, which drives the
 * screen through the DiscoverView methods. Chip taps go to the presenter. Feed taps come back
 * through DiscoverItemListener and open ACTION_VIEW intents. The back button and handleBackPressed
 * switch the screen host to MAIN through App.component, so that component must be set while this
 * screen is shown.
 */
package com.norvero.movee.ui.discoverScreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.norvero.movee.ui.PresentersFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvero.movee.R;
import com.norvero.movee.ui.enums.ScreenName;

import java.util.List;

import app.db.discover.CachedContent;
import app.discover.list.DiscoverAdapter;
import app.discover.list.DiscoverItemListener;
import app.discover.list.GridSpacingDecoration;
import app.discover.view.DiscoverView;
import app.model.Asset;
import app.ui.textlist.TextItem;
import app.ui.textlist.TextItemAdapter;
import app.ui.textlist.TextItemSpacingDecoration;
import d.a.c.messages.base.Message;

/**
 * The DISCOVER screen in ScreenHostFragment's screen container: the app and author chips over the
 * staggered feed; an author opens their Instagram page, an app its store page; back returns to
 * MAIN.
 */
public class DiscoverFragment extends PresentersFragment implements DiscoverView, DiscoverItemListener {
    /**
     * Created with the fragment, so it survives view rebuilds. PresentersFragment detaches it in
     * onDestroyView and destroys it in onDestroy.
     */
    public final DiscoverPresenter presenter = new DiscoverPresenter();
    public DiscoverAdapter adapter;
    public TextItemAdapter appsAdapter;
    public TextItemAdapter usersAdapter;
    public RecyclerView content;
    public View loading;
    public View checkConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discover, container, false);
        content = root.findViewById(R.id.discoverContent);
        loading = root.findViewById(R.id.discoverLoading);
        checkConnection = root.findViewById(R.id.discoverCheckConnection);
        adapter = new DiscoverAdapter(this);
        // Two vertical columns, with item heights free to differ.
        content.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        content.addItemDecoration(new GridSpacingDecoration());
        content.setAdapter(adapter);
        // Each chip row reports taps to its own presenter method: apps to onAppSelected, authors
        // to onUserSelected.
        appsAdapter = chips(root.findViewById(R.id.discoverApps), presenter::onAppSelected);
        usersAdapter = chips(root.findViewById(R.id.discoverUsers), presenter::onUserSelected);
        root.findViewById(R.id.discoverBack).setOnClickListener(v -> handleBackPressed());
        // The retry button asks the presenter to load again; that button sits in the view shown by
        // setCheckConnectionVisible.
        root.findViewById(R.id.discoverRetry).setOnClickListener(v -> presenter.load());
        // Attaching hands this view to the presenter, which then calls the setters below. Those
        // setters use the adapters and views, so this must stay after all of them are assigned.
        attach(presenter);
        return root;
    }

    private TextItemAdapter chips(RecyclerView list, d.a.c.f0.videolist.ItemClickListener listener) {
        // The same item layout is used with a selected and an unselected background for the chips.
        TextItemAdapter chipAdapter = new TextItemAdapter(listener, R.layout.discover_text_item,
                R.drawable.discover_text_item_selected, R.drawable.discover_text_item);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.addItemDecoration(new TextItemSpacingDecoration());
        list.setAdapter(chipAdapter);
        return chipAdapter;
    }

    private static <M> void replace(TextItemAdapter chipAdapter, List<M> items) {
        // The adapter is told about the cleared list before addItems appends the new items, so the
        // RecyclerView never holds rows for items that are gone.
        chipAdapter.items.clear();
        chipAdapter.notifyDataSetChanged();
        chipAdapter.addItems(items);
    }

    @Override
    public void setDescription(String title, String subtitle, String footer) {
    }

    @Override
    public void refreshContentItem(int index) {
        // index is a feed position the presenter already knows; only that row is rebound.
        adapter.notifyItemChanged(index);
    }

    @Override
    public void refreshContent() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCheckConnectionVisible(boolean visible) {
        // GONE also frees the space the view took in the layout.
        checkConnection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setContent(List<CachedContent> cachedContents) {
        // The feed is replaced the same way as the chip rows: clear, notify, then append.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        adapter.addItems(cachedContents);
    }

    @Override
    public void setUsers(List<TextItem> users) {
        replace(usersAdapter, users);
    }

    @Override
    public void setApps(List<TextItem> apps) {
        replace(appsAdapter, apps);
    }

    @Override
    public void setShowAppNames(boolean isShow) {
        // The flag is stored in the adapter's autoPlay field, and a full rebind applies it to
        // every visible row.
        adapter.autoPlay = isShow;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAppItem(int index) {
        // Rebinds a single app chip, for example after the presenter changes which chip is
        // selected.
        appsAdapter.notifyItemChanged(index);
    }

    @Override
    public void refreshUserItem(int index) {
        usersAdapter.notifyItemChanged(index);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleBackPressed() {
        // Goes through the static App.component; this shows MAIN in the screen container rather
        // than popping a back stack.
        com.norvero.movee.App.component.getProjectSettings().screenHost.showScreen(ScreenName.MAIN);
    }

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public void onAuthorClick(String author) {
        // The author name is appended to the profile address as given. startActivity throws
        // ActivityNotFoundException if no app can handle the VIEW intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + author)));
    }

    @Override
    public void onAppClick(Asset app) {
        // The asset's uri is used as the package id of the store page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.uri)));
    }
}
