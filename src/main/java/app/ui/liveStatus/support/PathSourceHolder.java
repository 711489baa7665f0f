package app.ui.liveStatus.support;

import androidx.arch.core.util.Function;

import braledor.add.status.saver.app.ui.liveStatus.Status;

import java.util.List;

/**
 * Carries the view model into the mapper built in its constructor: a path maps to the statuses
 * that the repository lists there.
 */
public final class PathSourceHolder<I, O> implements Function<String, List<Status>> {
    public final LiveStatusViewModel viewModel;

    public PathSourceHolder(LiveStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<Status> apply(String path) {
        return viewModel.repo.listStatuses(path);
    }
}
