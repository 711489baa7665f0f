/*
 * Handles the three buttons of the media viewer, with the kind passed at construction choosing
 * repost, share or save for the status shown in the pager. Each click looks up the status at the
 * pager's current position in the host activity's status list, acts on it through StatusUtils, and
 * logs a button event with the status type. Saving may also show an interstitial from the view
 * model's repository. When remotely enabled, saving also counts saves in default shared
 * preferences and raises a rating dialog at regular intervals.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.Status;
import braledor.add.status.saver.app.ui.media.MediaActivity;

import app.ads.AdsHelper;
import app.status.scan.StatusRepository;
import app.statussaver.util.StatusUtils;

import com.bogdwellers.pinchtozoom.view.ImageViewPager;
import com.dev.streams.adsmanager.InterAdPair;

import java.io.File;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class MediaActionClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 reposts, 1 shares, 2 saves; any other value makes onClick throw a
     * NullPointerException.
     */
    public final int kind;
    public final Object host;

    public MediaActionClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Status status;
        switch (this.kind) {
            case 0: {
                // getOrNull returns null when the pager index is outside the list, for example
                // while the list is empty, and the click then does nothing.
                status = CollectionsKt.getOrNull(((MediaActivity)this.host).getStatusList(),
                        ((ImageViewPager)((MediaActivity)host).findViewById(R.id.vp_status)).getCurrentItem());
                if (status != null) {

                    // The fourth argument true marks this as a repost rather than the plain share
                    // of kind 1; the remote flag decides whether a link is added.
                    StatusUtils.shareImage((MediaActivity)host, status.getPath(),
                            status.getType(), true, AdsHelper.isEnabledRemotely("wa_ss_is_add_link_on_repost"));
                    AdsHelper.logEvent((MediaActivity)this.host, "btn_repost", status.getType().name() + " ");
                }

                return;
            }
            case 1: {
                status = CollectionsKt.getOrNull(((MediaActivity)this.host).getStatusList(),
                        ((ImageViewPager)((MediaActivity)host).findViewById(R.id.vp_status)).getCurrentItem());
                if (status != null) {


                    StatusUtils.shareImage((MediaActivity)host, status.getPath(),
                            status.getType(), false, AdsHelper.isEnabledRemotely("wa_ss_is_add_link_on_share"));

                    AdsHelper.logEvent((MediaActivity)this.host, "btn_share", status.getType().name() + " ");
                }

                return;
            }

            case 2: {
                status = CollectionsKt.getOrNull(((MediaActivity)this.host).getStatusList(),
                        ((ImageViewPager)((MediaActivity)host).findViewById(R.id.vp_status)).getCurrentItem());
                // The interstitial path runs only when the copy reports success, while the save
                // event and the rating count below run for any resolved status.
                if (status != null && StatusUtils.copyFile((MediaActivity)this.host, new File(status.getPath()))) {
                    StatusRepository repository = ((MediaActivity)host).getViewModel().repo;
                    InterAdPair firstInterAd = repository.firstInterAd;
                    Timber.d("isLoaded ActionInter " + firstInterAd.isLoaded());
                    boolean shown;
                    // Checking isLoaded first means an unloaded ad counts as not shown, so no
                    // impression is logged.
                    if (firstInterAd.isLoaded()) {
                        shown = firstInterAd.showAd(repository.context, true);
                    } else {
                        shown = false;
                    }

                    if (shown) {
                        AdsHelper.logEvent((MediaActivity)host, "on_action_inter_impr");
                    }
                }

                if (status != null) {
                    AdsHelper.logEvent((MediaActivity)this.host, "btn_save", status.getType().name() + " ");
                    if (AdsHelper.isEnabledRemotely("wa_ss_is_media_save_rate")) {
                        MediaActivity activity = (MediaActivity)this.host;
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        String key = "save_clicks_count";

                        // read the count, then store it incremented
                        int clickCount = preferences.getInt(key, 1);
                        preferences.edit().putInt(key, clickCount + 1).apply();

                        // show rate on every n-th save
                        Number rate = StatusUtils.getIntRemotely("wa_ss_media_save_clicks_rate");
                        if (rate != null) {
                            final int n = rate.intValue();
                            Number dueCount = Integer.valueOf(clickCount);
                            // With a remote rate of 3 the reads go 1, 2, 3, so the dialog appears
                            // on the third save and again on the sixth; a rate of zero or less
                            // never shows it.
                            if (!(n > 0 && dueCount.intValue() % n == 0)) {
                                dueCount = null;
                            }

                            if (dueCount != null) {
                                StatusUtils.showExitRatingDialog((MediaActivity)host, false, 0, null, null, 15);
                            }
                        }
                    }
                }
                return;
            }
            default:
                throw null;
        }
    }
}
