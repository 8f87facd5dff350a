/*
 * Callback that receives the adapter position of a clicked content item.
 */
package app.profile.tabs.content;

public interface ContentClickListener {

    void onContentClicked(int position);
}
