/*
 * A LinearLayoutManager that lays out extra space beyond the visible area, so items are prepared
 * before they scroll into view.
 */
package com.norvero.sixhandssocialnetwork.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PreCachingLinearLayoutManager extends LinearLayoutManager {
    public final int DEFAULT_EXTRA_SPACE = 600;

    public PreCachingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public int extraSpaceOverride = -1;

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        int space = extraSpaceOverride;
        // An override of zero or less, including the default -1, falls back to 600 pixels; an
        // override of 1200 is used as given.
        return space <= 0 ? DEFAULT_EXTRA_SPACE : space;
    }
}
