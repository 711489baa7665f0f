package app.ui.splash;

import app.status.scan.StatusRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModel extends ViewModel {
    public final StatusRepository repo;

    public SplashViewModel(StatusRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }

    /**
     * Reads "is_accepted_key" from repo.prefs; SplashAdCallback restarts the
     * skip timer only when this is true.
     */
    public final boolean isAccepted() {
        return this.repo.prefs.getBoolean("is_accepted_key", false);
    }
}
