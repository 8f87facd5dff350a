/*
 * Callbacks a discover cell fires when its author or app label is tapped.
 */
package app.discover.list;

import app.model.Asset;

public interface DiscoverItemListener
{
    void onAuthorClick(String author);
    void onAppClick(Asset sizeInfo);
}
