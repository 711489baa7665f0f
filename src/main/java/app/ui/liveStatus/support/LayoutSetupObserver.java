/*
 * Rebuilds both status lists whenever the observed styled flag changes. Each change gets fresh
 * layout managers, staggered when the flag is true and grid when it is false, plus fresh click
 * callbacks that carry the flag. It then reattaches the fragment's images adapter and video
 * adapter. The fragment's factory methods create the managers, and the root view must contain both
 * erv_images and erv_videos.
 */
package app.ui.liveStatus.support;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.adapter.StatusMonetizedAdapter;
import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;
import braledor.add.status.saver.app.widgets.EmptyRecyclerView;

import java.util.Objects;

import androidx.lifecycle.Observer;
import shared.status.saver.app.core.ui.adapter.GenericAdapter;
import unnamed.StatusDisplayCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutSetupObserver<T>
implements Observer {
    public final LiveStatusFragment fragment;
    public final View rootView;

    public LayoutSetupObserver(LiveStatusFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    /* Applies a staggered or grid layout to both lists, depending on the styled flag. */
    @Override
    public void onChanged(Object value) {
        Boolean styled = (Boolean)value;
        RecyclerView imagesRecyclerView = ((EmptyRecyclerView)this.rootView.findViewById(R.id.erv_images)).getRecyclerView();
        // A null flag stops the update here, before any layout manager has been set.
        Intrinsics.checkNotNullExpressionValue(styled, "isStyled");
        RecyclerView.LayoutManager layoutManager;
        if (styled) {
            layoutManager = this.fragment.createStaggeredLayoutManager();
        } else {
            GridLayoutManager gridLayoutManager = this.fragment.createGridLayoutManager();
            layoutManager = gridLayoutManager;
            StatusMonetizedAdapter adapter = this.fragment.monetizedAdapter;
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            // Only the images grid gets a span lookup, so wide items can cover several columns;
            // the videos grid keeps one span per item.
            gridLayoutManager.setSpanSizeLookup(new StatusSpanSizeLookup(adapter));
        }
        imagesRecyclerView.setLayoutManager(layoutManager);
        StatusMonetizedAdapter imagesAdapter = this.fragment.monetizedAdapter;
        // The callback gets 0 for the images list and 1 for the videos list, plus the adapter and
        // the flag from this change.
        StatusDisplayCallback imagesCallback = new StatusDisplayCallback(0, imagesAdapter, this, styled);
        Objects.requireNonNull(imagesAdapter);
        Intrinsics.checkNotNullParameter(imagesCallback, "listener");
        imagesAdapter.setStatusClickListener(imagesCallback);
        imagesRecyclerView.setAdapter(imagesAdapter);
        RecyclerView videosRecyclerView = ((EmptyRecyclerView)this.rootView.findViewById(R.id.erv_videos)).getRecyclerView();
        // A separate manager instance is made for the videos list because a RecyclerView rejects a
        // layout manager already attached to another one.
        videosRecyclerView.setLayoutManager(styled.booleanValue() ? this.fragment.createStaggeredLayoutManager() : this.fragment.createGridLayoutManager());
        GenericAdapter videosAdapter = this.fragment.videoAdapter;
        StatusDisplayCallback videosCallback = new StatusDisplayCallback(1, videosAdapter, this, styled);
        Objects.requireNonNull(videosAdapter);
        Intrinsics.checkNotNullParameter(videosCallback, "listener");
        // The video adapter takes its listener through a field, while the images adapter uses a
        // setter.
        videosAdapter.itemClickListener = videosCallback;
        videosRecyclerView.setAdapter(videosAdapter);
    }
}
