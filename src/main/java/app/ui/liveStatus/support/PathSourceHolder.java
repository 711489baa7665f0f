package app.ui.liveStatus.support;

/**
 * Carries the view model into the mapper built in its constructor.
 */
public final class PathSourceHolder<I, O> {
    public final LiveStatusViewModel source;

    public PathSourceHolder(LiveStatusViewModel liveStatusViewModel) {
        this.source = liveStatusViewModel;
    }
}
