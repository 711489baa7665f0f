package app.ui.settings;

import app.status.scan.StatusRepository;

import n.o.y_2;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends y_2 {
    public final StatusRepository repo;

    /**
     * The repository is fixed at construction and the field never changes.
     */
    public SettingsViewModel(StatusRepository repo2) {
        Intrinsics.checkNotNullParameter(repo2, "repo");
        this.repo = repo2;
    }
}
