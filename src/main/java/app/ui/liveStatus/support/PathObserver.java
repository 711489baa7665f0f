/*
 * Forwards each path emitted by the observed LiveData to the fragment's view model, which re-lists
 * the path and restarts the directory watch.
 */
package app.ui.liveStatus.support;

import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PathObserver<T>
implements Observer {
    public final LiveStatusFragment fragment;

    public PathObserver(LiveStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        String path = (String)value;
        LiveStatusViewModel viewModel = this.fragment.getStatusViewModel();
        // A null path fails here, after the view model has already been fetched.
        Intrinsics.checkNotNullExpressionValue(path, "it");
        viewModel.observePath(path);
    }
}
