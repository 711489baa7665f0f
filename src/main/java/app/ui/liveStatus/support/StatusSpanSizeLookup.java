/*
 * A span lookup that asks the wrapped adapter for each position's view type on every call.
 */
package app.ui.liveStatus.support;

import androidx.recyclerview.widget.GridLayoutManager;

import braledor.add.status.saver.app.ui.adapter.StatusMonetizedAdapter;

public final class StatusSpanSizeLookup
extends GridLayoutManager.SpanSizeLookup {
    public final StatusMonetizedAdapter adapter;

    public StatusSpanSizeLookup(StatusMonetizedAdapter adapter) {
        this.adapter = adapter;
    }

    /* Items of view type 2 take two spans, all others one. */
    @Override
    public int getSpanSize(int position) {
        // A grid with fewer than two spans cannot fit an item of size 2.
        return this.adapter.getItemViewType(position) != 2 ? 1 : 2;
    }
}
