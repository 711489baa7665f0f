package app.ui.liveStatus.support;

import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;

import n.o.r_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each new path emitted restarts directory watching on it through the view model.
 */
public final class PathObserver<T>
implements r_2 {
    public final LiveStatusFragment fragment;

    public PathObserver(LiveStatusFragment liveStatusFragment) {
        this.fragment = liveStatusFragment;
    }

    @Override
    public void a(Object object) {
        String path = (String)object;
        LiveStatusFragment liveStatusFragment = this.fragment;
        int initialPosition = LiveStatusFragment.INITIAL_POSITION;
        LiveStatusViewModel viewModel = liveStatusFragment.getStatusViewModel();
        Intrinsics.checkNotNullExpressionValue(path, "it");
        // This also stops the observer of the previous path.
        viewModel.observePath(path);
    }
}
