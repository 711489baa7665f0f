/*
 * Holds the StatusRepository it is given; a null repository throws at construction through the
 * Kotlin null check.
 */
package app.ui.settings;

import app.status.scan.StatusRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    public final StatusRepository repo;

    public SettingsViewModel(StatusRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
    }
}
