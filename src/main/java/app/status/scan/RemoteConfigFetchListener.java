/*
 * Runs when the repository's remote-config fetch task completes, whether it succeeded or failed,
 * and pushes the results into the repository's live data. It posts the service and auto-save flags
 * as one pair, then signals that the fetch is done. Last, it seeds the list-style preference,
 * using the remote flag as the default for that key.
 */
package app.status.scan;

import braledor.add.status.saver.R;

import app.ads.listener.AdPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    public final StatusRepository repository;

    @Override
    public final void onComplete(Task<Boolean> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        StatusRepository repository = this.repository;
        MutableLiveData<Pair<Boolean, Boolean>> serviceStatusLive = repository.serviceStatusLive;
        if (serviceStatusLive != null) {
            FirebaseRemoteConfig remoteConfig = repository.remoteConfig;
            // Flags are read only when remoteConfig exists; otherwise the posted pair carries
            // nulls.
            Boolean isServiceEnabled = remoteConfig != null ? Boolean.valueOf(remoteConfig.getBoolean("wa_ss_is_service_enabled")) : null;
            Boolean isAutoSaveEnabled = remoteConfig != null ? Boolean.valueOf(remoteConfig.getBoolean("wa_ss_is_auto_save_enabled")) : null;
            serviceStatusLive.postValue(new Pair<>(isServiceEnabled, isAutoSaveEnabled));
        }
        MutableLiveData<Boolean> fetchDoneLive = repository.fetchDoneLive;
        if (fetchDoneLive != null) {
            fetchDoneLive.postValue(Boolean.TRUE);
        }
        String key = repository.context.getString(R.string.pref_list_style_key);
        Intrinsics.checkNotNullExpressionValue(key, "context.getString(R.string.pref_list_style_key)");
        AdPreferences prefs = repository.prefs;
        // The stored list-style value is kept if present, the remote flag serves only as the read
        // default, and the result is written back under the same key.
        prefs.putBoolean2(key, prefs.getBoolean(key, repository.remoteConfig.getBoolean("wa_ss_is_styled_list_enabled")));
    }

    public RemoteConfigFetchListener(StatusRepository repository) {
        this.repository = repository;
    }
}
