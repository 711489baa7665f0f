package app.ui.liveStatus.support;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Only acts on staggered grids; other layout managers are ignored when the scroll state changes.
 */
public final class StaggeredScrollListener
extends RecyclerView.q_2 {
    @Override
    public void a(RecyclerView recyclerView, int newState) {
        t.p.b.j.e(recyclerView, "rv");
        RecyclerView.m layoutManager = recyclerView.getLayoutManager();
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager)(!(layoutManager instanceof StaggeredGridLayoutManager)
                ? null : layoutManager);
        if (manager != null) {
            manager.D.a();
            manager.L0();
        }
    }
}
