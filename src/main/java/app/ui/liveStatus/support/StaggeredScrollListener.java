/*
 * A scroll listener that asks a staggered grid to recompute which column each item sits in
 * whenever the scroll state changes.
 */
package app.ui.liveStatus.support;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class StaggeredScrollListener
extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Lists using any other layout manager, such as a plain grid, are left untouched.
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager)(!(layoutManager instanceof StaggeredGridLayoutManager)
                ? null : layoutManager);
        if (manager != null) {
            manager.invalidateSpanAssignments();
        }
    }
}
