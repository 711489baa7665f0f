package app.ui.liveStatus.support;

import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each new path emitted restarts directory watching on it through the view model.
 */
public final class PathObserver<T>
implements Observer {
    public final LiveStatusFragment fragment;

    public PathObserver(LiveStatusFragment liveStatusFragment) {
        this.fragment = liveStatusFragment;
    }

    @Override
    public void onChanged(Object object) {
        String path = (String)object;
        LiveStatusFragment liveStatusFragment = this.fragment;
        int initialPosition = LiveStatusFragment.INITIAL_POSITION;
        LiveStatusViewModel viewModel = liveStatusFragment.getStatusViewModel();
        Intrinsics.checkNotNullExpressionValue(path, "it");
        // This also stops the observer of the previous path.
        viewModel.observePath(path);
    }
}
