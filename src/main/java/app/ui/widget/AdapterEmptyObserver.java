package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import braledor.add.status.saver.app.widgets.EmptyRecyclerView;

/**
 * Each overridden callback re-checks the host view's visibility. The position and count passed to
 * onItemRangeInserted are not used.
 */
public final class AdapterEmptyObserver extends RecyclerView.AdapterDataObserver {

    public final EmptyRecyclerView recyclerView;

    public AdapterEmptyObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        recyclerView.updateVisibility();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.updateVisibility();
    }
}
