package app.status.scan;

import braledor.add.status.saver.R;

import app.ads.listener.AdPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion listener for the config fetch task. It publishes the config flags and then marks the
 * fetch as done.
 */
public final class RemoteConfigFetchListener<TResult> implements OnCompleteListener<Boolean> {

    public final StatusRepository repository;

    @Override
    public final void onComplete(Task<Boolean> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        StatusRepository repository = this.repository;
        MutableLiveData<Pair<Boolean, Boolean>> serviceStatusLive = repository.serviceStatusLive;
        if (serviceStatusLive != null) {
            FirebaseRemoteConfig remoteConfig = repository.remoteConfig;
            // Each flag stays null when there is no config.
            Boolean isServiceEnabled = remoteConfig != null ? Boolean.valueOf(remoteConfig.getBoolean("wa_ss_is_service_enabled")) : null;
            FirebaseRemoteConfig remoteConfig1 = this.repository.remoteConfig;
            Boolean isAutoSaveEnabled = remoteConfig1 != null ? Boolean.valueOf(remoteConfig1.getBoolean("wa_ss_is_auto_save_enabled")) : null;
            serviceStatusLive.postValue(new Pair<>(isServiceEnabled, isAutoSaveEnabled));
        }
        MutableLiveData<Boolean> fetchDoneLive = this.repository.fetchDoneLive;
        if (fetchDoneLive != null) {
            fetchDoneLive.postValue(Boolean.TRUE);
        }
        // A stored choice wins. The remote flag only supplies the value when the key was never
        // set, and the result is written back.
        String key = this.repository.context.getString(R.string.pref_list_style_key);
        Intrinsics.checkNotNullExpressionValue(key, "context.getString(R.string.pref_list_style_key)");
        StatusRepository repository1 = this.repository;
        AdPreferences prefs = repository1.prefs;
        prefs.putBoolean2(key, prefs.getBoolean(key, repository1.remoteConfig.getBoolean("wa_ss_is_styled_list_enabled")));
    }

    public RemoteConfigFetchListener(StatusRepository repository) {
        this.repository = repository;
    }
}
