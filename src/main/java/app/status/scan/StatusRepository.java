/*
 * Holds shared services and live data for the status screens, and lists status media files from a
 * directory. Construction starts the remote-config fetch. That fetch's completion listener reads
 * remoteConfig, prefs and context from this object and posts into serviceStatusLive and
 * fetchDoneLive. The constructor also records the locale's language and the local time as
 * analytics user properties. listStatuses sorts a directory's entries oldest first and maps jpg
 * files to images and mp4 files to videos, skipping all others.
 */
package app.status.scan;

import android.content.Context;

import braledor.add.status.saver.app.ui.liveStatus.Status;
import braledor.add.status.saver.app.ui.liveStatus.StatusType;

import app.ads.AdsHelper;
import app.ads.listener.AdPreferences;
import app.log.AppLog;

import com.dev.streams.adsmanager.InterAdPair;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.notifications.firebase.services.MessagingService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.lifecycle.MutableLiveData;

import o.c.a.a.a.e;

import kotlin.Pair;
import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class StatusRepository {

    public final AdPreferences prefs;
    public final Context context;
    /**
     * May be null; then no fetch is started and the flags listener is never registered.
     */
    public final FirebaseRemoteConfig remoteConfig;
    public e ads;

    /**
     * Three interstitial slots; the constructor sets each to a pair of two nulls, so readers see
     * null members until the fields are reassigned.
     */
    public InterAdPair firstInterAd;
    public InterAdPair secondInterAd;
    public InterAdPair thirdInterAd;

    /**
     * Posted by the fetch listener as the pair (service enabled, auto-save enabled) read from
     * remote config.
     */
    public final MutableLiveData<Pair<Boolean, Boolean>> serviceStatusLive;
    /**
     * Set to true after each completed fetch, whether it succeeded or failed, so observers can
     * stop waiting.
     */
    public final MutableLiveData<Boolean> fetchDoneLive;
    public final MutableLiveData<Boolean> loadingLive;
    public final MutableLiveData<String> messageLive;
    /** The list style chosen in settings (true: styled), pushed to the lists. */
    public final MutableLiveData<Boolean> styled = new MutableLiveData<>();
    /** The save folder chosen in settings, pushed to the Saved page. */
    public final MutableLiveData<String> selectedPath = new MutableLiveData<>();

    public StatusRepository(Context context, AdPreferences prefs, FirebaseRemoteConfig remoteConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.firstInterAd = new InterAdPair(null, null);
        this.secondInterAd = new InterAdPair(null, null);
        this.thirdInterAd = new InterAdPair(null, null);
        this.context = context;
        this.remoteConfig = remoteConfig;

        MessagingService.initialize(context);
        if (remoteConfig != null) {
            // Fetch with the stored minimum interval (none in developer mode), activate, then publish the flags
            ConfigFetchHandler fetchHandler = remoteConfig.f;
            // The stored minimum fetch interval in seconds, or the library default when none has
            // been saved.
            long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // Developer mode forces an interval of 0, so cached values count as stale at every
            // fetch.
            long fetchInterval = fetchHandler.g.a.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumFetchInterval;
            // The fetch runs on the handler's executor once its earlier task completes; the later
            // success steps run only if the fetch step succeeds.
            Task fetchTask = fetchHandler.e.get()
                    .continueWithTask(fetchHandler.c, new o.i.c.y.s.j(fetchHandler, fetchInterval))
                    .onSuccessTask(o.i.c.y.e.a_3)
                    .onSuccessTask(remoteConfig.b, new o.i.c.y.c(remoteConfig));
            // The listener runs on the main thread and null-checks the live data, because those
            // fields are assigned only at the end of this constructor, after the fetch has
            // started.
            fetchTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new RemoteConfigFetchListener(this));
        }

        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        // Only the language code is recorded, such as en, not the country.
        String userProperty = locale.getLanguage();
        AdsHelper.setUserProperty(context, new Pair<>("user_locale", userProperty));

        // Day of month plus a 12-hour clock with an AM/PM marker, e.g. 07 03:15:42 PM; hh gives 12
        // for noon and midnight.
        SimpleDateFormat format = new SimpleDateFormat("dd hh:mm:ss a", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
        userProperty = format.format(calendar.getTime());
        AdsHelper.setUserProperty(context, new Pair<>("local_lime", userProperty));

        this.serviceStatusLive = new MutableLiveData();
        this.fetchDoneLive = new MutableLiveData();
        this.loadingLive = new MutableLiveData();
        this.messageLive = new MutableLiveData();
    }

    /**
     * Returns null when the directory cannot be listed, such as when it is missing or not a
     * directory, and an empty list when no file matches.
     */
    public final List<Status> listStatuses(String dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        File file = new File(dir);
        if (file.listFiles() != null) {
            // The directory is listed a second time, so the result is null-checked again in case
            // it changed in between.
            File[] fileArray = file.listFiles();
            List<File> fileList;
            if (fileArray != null) {
                Intrinsics.checkNotNullParameter(fileArray, "$this$toMutableList");
                Intrinsics.checkNotNullParameter(fileArray, "$this$asCollection");
                fileList = new ArrayList<>(java.util.Arrays.asList(fileArray));
            } else {
                fileList = null;
            }

            try {
                if (fileList != null && fileList.size() > 1) {
                    LastModifiedComparator comparator = new LastModifiedComparator<>();
                    Intrinsics.checkNotNullParameter(fileList, "$this$sortWith");
                    Intrinsics.checkNotNullParameter(comparator, "comparator");
                    if (fileList.size() > 1) {
                        Collections.sort(fileList, comparator);
                    }
                }
            } catch (Throwable e) {
                // A failed sort is only logged, and the files then stay in listing order.
                AppLog.logThrowable(e);
            }

            ArrayList<Status> statuses = new ArrayList();
            if (fileList != null) {
                Iterator iterator = fileList != null ? fileList.iterator() : null;
                if (iterator != null) {
                    while(iterator.hasNext()) {
                        File statusFile = (File) iterator.next();
                        Status status = null;
                        StatusType type;
                        String extension = FilesKt.getExtension(statusFile);
                        // The hash code narrows the match and equals confirms it; matching is
                        // case-sensitive, so a.JPG or a file without an extension is skipped.
                        switch(extension.hashCode()) {
                            case 105441:
                                if (extension.equals("jpg")) {
                                    type = StatusType.IMAGE;
                                } else {
                                    type = null;
                                }
                                break;
                            case 108273:
                                if (extension.equals("mp4")) {
                                    type = StatusType.VIDEO;
                                } else {
                                    type = null;
                                }
                                break;
                            default:
                                type = null;
                        }

                        if (type != null) {
                            String absolutePath = statusFile.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                            status = new Status(absolutePath, type, false);
                        }

                        if (status != null) {
                            statuses.add(status);
                        }
                    }
                }
            }

            // The list keeps the sorted order, so the newest status comes last.
            return statuses;
        } else {
            Timber.d("Failing list files");
            return null;
        }
    }

    /** The splash interstitial has loaded: the event is logged. */
    public final void onSplashInterAdFetched() {
        AdsHelper.logEvent(context, "splash_inter", "loaded");
    }
}
