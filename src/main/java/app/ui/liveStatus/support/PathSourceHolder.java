package app.ui.liveStatus.support;

import androidx.arch.core.util.Function;

import braledor.add.status.saver.app.ui.liveStatus.Status;

import java.util.List;

/**
 * Carries the view model into the mapper built in its constructor: a path maps to the statuses
 * that the repository lists there.
 */
public final class PathSourceHolder<I, O> implements Function<String, List<Status>> {
    public final LiveStatusViewModel source;

    public PathSourceHolder(LiveStatusViewModel liveStatusViewModel) {
        this.source = liveStatusViewModel;
    }

    @Override
    public List<Status> apply(String path) {
        return source.repo.listStatuses(path);
    }
}
