/*
 * Single callback signalling that a refresh of profile tab data was requested.
 */
package app.profile.tabs.pager;

public interface ProfileTabFragmentListener {

    void onRefreshRequested();
}
