/*
 * Robolectric tests that open the social network destination inside MainActivity and check tab
 * switching, back handling, feed paging and refresh, the offline state, likes, the per-app feed
 * and sharing, against Firestore and Storage data seeded by each test. The static helpers walk the
 * fragment tree from SnMainFragment.current through the feed nav host to SnFeedFragment, then to
 * its pager's TabFragments and their FeedAdapters; tab 1 is the for-you feed shown first, and tab
 * 0 is the following feed reached with mLeftButton. Tests seed and sign in before calling
 * openSocial, then poll with waitFor until the asynchronous loads settle. tearDown resets the
 * state that tests change, which is the signed-in user and SubscriptionConfig.defaultLimit, while
 * lastTime keeps counting across tests.
 */
package com.norvero.sixhandssocialnetwork.ui;

import static com.norvero.movee.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvero.movee.MainActivity;
import com.norvero.movee.R;
import com.norvero.movee.StartTest;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.google.firebase.auth.FirebaseUser;

import android.widget.TextView;
import android.content.Intent;
import android.net.Uri;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;
import java.io.InputStream;
import com.norvero.sixhandssocialnetwork.enums.Status;
import com.norvero.sixhandssocialnetwork.ui.fragments.appFeed.AppFeedFragment;
import app.ui.contentlist.ContentAdapter;
import static org.robolectric.Shadows.shadowOf;
import app.ui.content.holder.ContentViewHolder;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.SnFeedFragment;
import com.norvero.sixhandssocialnetwork.ui.fragments.feed.tabs.TabFragment;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SubscriptionConfig;
import app.feed.ContentHelper;
import d.a.a.b.b.feed.adapter.FeedAdapter;
import d.a.a.b.b.feed.adapter.FeedPagerAdapter;

import java.util.Date;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The social network's main destination, reached from MainActivity's host graph. */
@RunWith(RobolectricTestRunner.class)
public class SocialShellTest {

    /**
     * Set by openSocial; tests that never open the activity leave it null, so tearDown closes it
     * only when present.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Signing out here means the next test starts as a guest unless it signs in itself.
        FirebaseAuth.getInstance().signOut();
        if (controller != null) {
            controller.close();
        }
        // Restores the page size that the paging tests lower to 2.
        SubscriptionConfig.defaultLimit = 10;
    }

    /**
     * Returns the feed nav host's primary navigation fragment cast to SnFeedFragment, or null
     * while that host has none yet, which is why callers wait on feed() != null.
     */
    static SnFeedFragment feed() {
        Fragment host = SnMainFragment.current.getChildFragmentManager().findFragmentById(R.id.feedNavHostFragment);
        return (SnFeedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Position indexes the pager adapter's tabFragments list: 0 is the following tab and 1 is the
     * for-you tab.
     */
    static TabFragment tab(int position) {
        return ((FeedPagerAdapter) feed().binding.mViewPager.getAdapter()).tabFragments.get(position);
    }

    /**
     * Needs the tab's binding to exist, so callers check getBinding() != null first inside their
     * waitFor conditions.
     */
    static FeedAdapter feedAdapter(int position) {
        return (FeedAdapter) tab(position).getBinding().contentRV.getAdapter();
    }

    /**
     * Casts the adapter item to Content, so it throws if the item at that position is some other
     * view type.
     */
    static String contentId(FeedAdapter adapter, int position) {
        return ((Content) adapter.items.get(position)).getContentId();
    }

    /**
     * Builds and resumes MainActivity, navigates the host graph to snMainFragment, and waits until
     * the fragment has published itself and created its profile nav controller. The host
     * controller is returned so that tests can check where back navigation and the overlay lead.
     */
    private NavController openSocial() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavController host = Navigation.findNavController(controller.get(), R.id.navHostFragment);
        host.navigate(R.id.snMainFragment);
        waitFor(() -> SnMainFragment.current != null && SnMainFragment.current.profileNavController != null);
        return host;
    }

    /**
     * Fires the same listener a swipe gesture would by reading SwipeRefreshLayout's private
     * mListener field through reflection; this throws NoSuchFieldException if the library has no
     * such field.
     */
    static void pullToRefresh(TabFragment tab) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.getBinding().swipeToRefresh)).onRefresh();
    }

    /** The store outlives each test: every seeded document is newer than all seeded before it. */
    private static long lastTime = 4_000_000_000_000L;

    /**
     * Pre-increments, so the first call returns 4_000_000_000_001 and each later call returns one
     * millisecond more; content seeded in call order therefore lists last-seeded first.
     */
    static long newest() {
        return ++lastTime;
    }

    /** Seeds one content document; time orders the feed (newest first). */
    static void seedContent(String id, String appId, long time, boolean global) {
        // Every seeded item starts with likes 3, which the like test reads back as "3", and the
        // author is "author-" plus the id.
        HashMap<String, Object> content = new HashMap<>();
        content.put("appId", appId);
        content.put("ar", 1.0);
        content.put("likes", 3);
        // The path content/<id>.jpg is where the share test uploads the image bytes.
        content.put("path", "content/" + id + ".jpg");
        content.put("thumbPath", "content/" + id + "_thumb.jpg");
        content.put("time", new Timestamp(new Date(time)));
        content.put("userId", "author-" + id);
        content.put("type", "image");
        content.put("showInGlobalFeed", global);
        // The write is not awaited, so tests rely on later waitFor calls to see the document.
        FirebaseFirestore.getInstance().collection("content").document(id).set(content);
    }

    @Test
    public void theTabsSwitchAndTheOverlayReturnsToTheHost() {
        NavController host = openSocial();
        SnMainFragment main = SnMainFragment.current;
        // The feed wrapper starts visible and the profile wrapper invisible; each icon click swaps
        // them and moves activeNavController to the matching controller.
        assertEquals(View.VISIBLE, main.binding.feedWrapper.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.profileWrapper.getVisibility());

        main.binding.profileIcon.performClick();
        assertEquals(View.VISIBLE, main.binding.profileWrapper.getVisibility());
        assertEquals(View.INVISIBLE, main.binding.feedWrapper.getVisibility());
        assertEquals(main.profileNavController, main.activeNavController);

        main.binding.feedIcon.performClick();
        assertEquals(View.VISIBLE, main.binding.feedWrapper.getVisibility());
        assertEquals(main.feedNavController, main.activeNavController);

        // Clicking the overlay leaves the social network and puts the host graph back on
        // appFragment.
        main.binding.overlay.performClick();
        assertEquals(R.id.appFragment, host.getCurrentDestination().getId());
    }

    @Test
    public void systemBackClosesAFullscreenScreenThenLeavesTheSocialNetworkAtTheTabsRoot() {
        NavController host = openSocial();
        // Records the destination below snMainFragment so that the second back press can be
        // checked against it.
        int before = host.getPreviousBackStackEntry().getDestination().getId();
        NavController fullscreen = SnMainFragment.current.fullscreenNavController;
        fullscreen.navigate(R.id.snShopFragment);

        // The first back press only pops the fullscreen graph back to its empty start, and the
        // host stays on snMainFragment.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.empty, fullscreen.getCurrentDestination().getId());
        assertEquals(R.id.snMainFragment, host.getCurrentDestination().getId());

        // With the fullscreen graph empty, the next back press pops the host itself.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(before, host.getCurrentDestination().getId());
    }

    @Test
    public void forYouPagesAndRefreshesAndFollowingShowsItsEmptyState() throws Exception {
        // With a page size of 2 and three items, the first page holds n5-c and n5-b, and reaching
        // the list's end loads n5-a; a size of at least 3 therefore proves a second page was
        // fetched.
        SubscriptionConfig.defaultLimit = 2;
        seedContent("n5-a", "filterly", newest(), true);
        seedContent("n5-b", "filterly", newest(), true);
        seedContent("n5-c", "filterly", newest(), true);
        // This user follows nobody, so the following tab must end on its noSubscriptions state.
        StartTest.signInRegistered("n5-token", "nobody-followed");
        openSocial();

        // FOR YOU is the first tab shown; its second page comes when the list's end is reached
        waitFor(() -> tab(1).getBinding() != null && feedAdapter(1).items.size() >= 3);
        FeedAdapter forYou = feedAdapter(1);
        assertEquals("n5-c", contentId(forYou, 0));
        assertEquals("n5-b", contentId(forYou, 1));
        assertEquals("n5-a", contentId(forYou, 2));

        seedContent("n5-d", "filterly", newest(), true);
        pullToRefresh(tab(1));
        // A refresh reloads from the top, so the newer n5-d must come first.
        waitFor(() -> forYou.items.size() >= 2 && contentId(forYou, 0).equals("n5-d"));

        feed().binding.mLeftButton.performClick();
        waitFor(() -> tab(0).getBinding() != null
                && tab(0).getBinding().noSubscriptions.getVisibility() == View.VISIBLE);
        assertEquals(0, feedAdapter(0).getItemCount());
    }

    @Test
    public void theFollowingFeedEndingOnAFullPageIsNotLoadedAgain() {
        // With a page size of 2 and exactly two followed items, the first page is full, so a
        // further page is requested and comes back empty.
        SubscriptionConfig.defaultLimit = 2;
        FirebaseUser user = StartTest.signInRegistered("n5-follow-token", "follower");
        for (String id : new String[] {"n5-f1", "n5-f2"}) {
            long time = newest();
            seedContent(id, "filterly", time, false);
            // Copies the id into a contentId field of the content document as well.
            FirebaseFirestore.getInstance().collection("content").document(id).update("contentId", id);
            HashMap<String, Object> ref = new HashMap<>();
            ref.put("contentId", id);
            ref.put("userId", "author-" + id);
            ref.put("time", new Timestamp(new Date(time)));
            // Feed references live at users/<uid>/feed/<contentId> and carry the same time as the
            // content they point to.
            FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                    .collection("feed").document(id).set(ref);
        }
        openSocial();
        waitFor(() -> feed() != null);
        feed().binding.mLeftButton.performClick();
        waitFor(() -> tab(0).getBinding() != null && feedAdapter(0).items.size() == 2);

        // the list's end asks for the next page, which is empty, and later once more
        ContentHelper helper = SnAppBase.getAppComponent().getAppData().getContentHelper();
        helper.nextFeedPage();
        waitFor(() -> helper.getFeedResult().getValue().status == Status.SUCCESS
                && helper.getFeedResult().getValue().data.isEmpty());
        // A second request after an empty page; after the main looper is idled, the count must
        // still be 2, so nothing was loaded again.
        helper.nextFeedPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, helper.getForYouContent().size());
    }

    @Test
    public void anOfflineRefreshShowsTheNoInternetState() throws Exception {
        seedContent("n5-offline", "filterly", newest(), true);
        openSocial();
        waitFor(() -> tab(1).getBinding() != null && feedAdapter(1).getItemCount() > 0);
        // Clearing the active network info makes ConnectivityManager report no connection, so the
        // refresh empties the list and shows noInternetConnection.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pullToRefresh(tab(1));
        waitFor(() -> tab(1).getBinding().noInternetConnection.getVisibility() == View.VISIBLE);
        assertEquals(0, feedAdapter(1).getItemCount());
    }

    @Test
    public void theFeedsSettingsButtonOpensSettingsInTheFullscreenHost() {
        openSocial();
        // Waits until a click listener is attached, because clicking earlier would do nothing.
        waitFor(() -> feed() != null && feed().binding.menuButton.hasOnClickListeners());
        feed().binding.menuButton.performClick();
        assertEquals(R.id.snSettingsFragment, SnMainFragment.current.fullscreenNavController.getCurrentDestination().getId());
    }

    @Test
    public void likingACardRaisesItsCountAndRecordsTheLikeAndAGuestIsSentToLogin() {
        seedContent("n6-like", "filterly", newest(), true);
        FirebaseUser user = StartTest.signInRegistered("n6-token", "liker");
        openSocial();
        // The active user must be set before the click; after the signOut below, the same click
        // opens login instead.
        waitFor(() -> SnAppBase.getAppComponent().getAppData().activeUser != null
                && tab(1).getBinding() != null && feedAdapter(1).getItemCount() > 0
                && tab(1).getBinding().contentRV.findViewHolderForAdapterPosition(0) != null);
        assertEquals("n6-like", contentId(feedAdapter(1), 0));
        ContentViewHolder card = (ContentViewHolder) tab(1).getBinding().contentRV.findViewHolderForAdapterPosition(0);
        TextView count = card.binding.likeCount;
        assertEquals("3", count.getText().toString());

        card.binding.likeBtn.performClick();
        // The count rises to 4 as soon as the button is clicked, before the store write finishes,
        // and it must still read 4 once the liked flag is set.
        assertEquals("4", count.getText().toString());
        waitFor(() -> ContentViewHolder.getContent(card).getLiked());
        assertEquals("4", count.getText().toString());
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // The like is recorded as users/<uid>/likes/<contentId>, and the content's likes field
        // goes from 3 to 4.
        assertTrue(store.collection("users").document(user.getUid()).collection("likes").document("n6-like")
                .get().getResult().exists());
        assertEquals(4L, ((Number) store.collection("content").document("n6-like").get().getResult().get("likes")).longValue());

        SnAppBase.getAppComponent().getAppData().signOut();
        card.binding.likeBtn.performClick();
        assertEquals(R.id.snFullscreenLoginFragment, SnMainFragment.current.fullscreenNavController.getCurrentDestination().getId());
    }

    @Test
    public void theAppFeedListsOnlyThatAppsContentAndLinksToTheStore() {
        // The packageName here is what the store link built at the end of the test is made from.
        HashMap<String, Object> app = new HashMap<>();
        app.put("appId", "n7app");
        app.put("name", "Seven");
        app.put("packageName", "com.example.seven");
        app.put("url", "https://example.invalid/seven");
        FirebaseFirestore.getInstance().collection("apps").document("n7app").set(app);
        // Seeding order makes n7-a the newest, so it comes first; the app feed must hold n7-a and
        // n7-b but not n7-other, giving a count of 2.
        seedContent("n7-b", "n7app", newest(), false);
        seedContent("n7-other", "n7other", newest(), false);
        seedContent("n7-a", "n7app", newest(), true);
        openSocial();
        // The apps list must have loaded successfully before the app button is clicked.
        waitFor(() -> SnAppBase.getAppComponent().getAppData().getAppsLiveData().getValue() != null
                && SnAppBase.getAppComponent().getAppData().getAppsLiveData().getValue().status == Status.SUCCESS
                && tab(1).getBinding() != null && feedAdapter(1).getItemCount() > 0
                && tab(1).getBinding().contentRV.findViewHolderForAdapterPosition(0) != null);
        assertEquals("n7-a", contentId(feedAdapter(1), 0));

        ContentViewHolder card = (ContentViewHolder) tab(1).getBinding().contentRV.findViewHolderForAdapterPosition(0);
        card.binding.appBtn.performClick();
        NavController fullscreen = SnMainFragment.current.fullscreenNavController;
        assertEquals(R.id.appFeedFragment, fullscreen.getCurrentDestination().getId());
        // The app feed opens in the fullscreen nav host, so its fragment is looked up there and
        // not in the feed host.
        Fragment host = SnMainFragment.current.getChildFragmentManager().findFragmentById(R.id.fullscreenNavHostFragment);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AppFeedFragment
                && ((AppFeedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.contentRV.getAdapter().getItemCount() == 2);
        AppFeedFragment appFeed = (AppFeedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ContentAdapter adapter = (ContentAdapter) appFeed.binding.contentRV.getAdapter();
        assertEquals("n7-a", ((Content) adapter.items.get(0)).getContentId());
        assertEquals("n7-b", ((Content) adapter.items.get(1)).getContentId());
        assertEquals("Seven", appFeed.binding.appName.getText().toString());

        assertEquals(View.VISIBLE, appFeed.binding.getItOnGPBtn.getVisibility());
        appFeed.binding.getItOnGPBtn.performClick();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        // The link is the Play Store details URL with the app's packageName as id.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.seven", store.getDataString());
    }

    @Test
    public void shareProducesAChooserWithTheDownloadedFile() throws Exception {
        HashMap<String, Object> app = new HashMap<>();
        app.put("appId", "n6share");
        app.put("name", "Sharer");
        app.put("packageName", "com.example.sharer");
        app.put("url", "https://example.invalid/sharer");
        FirebaseFirestore.getInstance().collection("apps").document("n6share").set(app);
        // Uploads to the same path that seedContent writes for n6-share, so sharing downloads
        // exactly these bytes.
        byte[] bytes = "n6 image bytes".getBytes("UTF-8");
        UploadTask upload = FirebaseStorage.getInstance().getReference().child("content/n6-share.jpg").putBytes(bytes);
        // The upload has to finish before the card can fetch the file.
        waitFor(upload::isComplete);
        seedContent("n6-share", "n6share", newest(), true);
        openSocial();
        waitFor(() -> SnAppBase.getAppComponent().getAppData().getAppsLiveData().getValue() != null
                && SnAppBase.getAppComponent().getAppData().getAppsLiveData().getValue().status == Status.SUCCESS
                && tab(1).getBinding() != null && feedAdapter(1).getItemCount() > 0
                && tab(1).getBinding().contentRV.findViewHolderForAdapterPosition(0) != null);
        assertEquals("n6-share", contentId(feedAdapter(1), 0));

        ContentViewHolder card = (ContentViewHolder) tab(1).getBinding().contentRV.findViewHolderForAdapterPosition(0);
        card.binding.shareBtn.performClick();
        // A one-element array lets the waitFor lambda store the intent it captures.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(controller.get()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The text is "Made with " followed by the app's name, a newline, and the app's url.
        assertEquals("Made with Sharer\nhttps://example.invalid/sharer", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is served through the app's FileProvider authority; reading it back proves
        // the shared file holds the uploaded bytes.
        assertEquals("com.norvero.movee.fileprovider", uri.getAuthority());
        try (InputStream in = controller.get().getContentResolver().openInputStream(uri)) {
            assertEquals("n6 image bytes", new String(in.readAllBytes(), "UTF-8"));
        }
    }
}
