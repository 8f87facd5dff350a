package app.profile.tabs;

/**
 * Callbacks the profile tabs screen raises to its host.
 */
public interface ProfileTabsListener {

    void onRefresh();

    void onEmpty();

    void setRefreshing(boolean refreshing);

    void onTabChanged(int position);
}
