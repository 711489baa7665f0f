package app.media.delete;

import app.status.scan.StatusRepository;

import n.o.y_2;

import kotlin.jvm.internal.Intrinsics;

public final class DetailViewModel extends y_2 {
    public final StatusRepository repo;

    /**
     * The repository is fixed at construction and the field never changes.
     */
    public DetailViewModel(StatusRepository repo2) {
        Intrinsics.checkNotNullParameter(repo2, "repo");
        this.repo = repo2;
    }
}
