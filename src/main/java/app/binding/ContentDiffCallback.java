/*
 * Lets DiffUtil compare two Content lists. It takes the sizes from the lists, matches items by
 * content id and compares their contents with Content.equals. DiffUtil only checks contents for
 * pairs that already count as the same item. The two lists are stored as given, so they must not
 * change while a diff is running.
 */
package app.binding;

import androidx.recyclerview.widget.DiffUtil;

import com.norvero.sixhandssocialnetwork.models.Content;

import java.util.List;
import java.util.Objects;

/**
 * Compares two content lists for DiffUtil: the same item is the same content id, the same contents
 * are equal Content objects.
 */
public final class ContentDiffCallback extends DiffUtil.Callback {
    public final List<Content> oldList;
    public final List<Content> newList;

    public ContentDiffCallback(List<Content> oldList, List<Content> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals accepts null ids: two null ids match, and a null id never matches a
        // non-null one.
        return Objects.equals(oldList.get(oldItemPosition).getContentId(), newList.get(newItemPosition).getContentId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Same id but unequal objects is reported as a change to that item, not as a removal and
        // an insertion.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
