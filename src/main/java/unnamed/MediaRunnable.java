/*
 * Runs one of two deferred jobs, chosen by the kind passed at construction, with payload and host
 * cast to suit that job. Kind 0 shows a loaded Facebook native ad in the listener's container and
 * logs an impression. Kind 1 copies the statuses that the service's live repository lists for a
 * string key.
 */
package unnamed;

import android.view.View;

import braledor.add.status.saver.app.services.NotifyStatusService;
import braledor.add.status.saver.app.ui.liveStatus.Status;

import app.ads.AdsHelper;
import app.ads.listener.FacebookNativeListener;
import app.ads.listener.NativeAdHelper;
import app.status.scan.StatusRepository;
import app.statussaver.util.StatusUtils;
import app.util.CommonUtils;

import com.facebook.ads.NativeAdLayout;

import java.io.File;

public final class MediaRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object host;

    public MediaRunnable(int kind, Object payload, Object host) {
        this.kind = kind;
        this.payload = payload;
        this.host = host;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((FacebookNativeListener)this.host).container.removeAllViews();
                NativeAdHelper.populateNativeAdLayout(((FacebookNativeListener)this.host).nativeAd,
                        (NativeAdLayout)this.payload);
                ((FacebookNativeListener)this.host).container.addView((NativeAdLayout)this.payload);
                ((FacebookNativeListener)this.host).container.setVisibility(View.VISIBLE);
                AdsHelper.logEvent(((FacebookNativeListener)this.host).context, "ad_impr_native_FB");
                break;
            }
            case 1: {
                // copies every status listed for the payload; failures are only reported
                try {
                    // If the repository is not yet set, or the listing is null, the job ends
                    // without copying anything.
                    StatusRepository repository = ((NotifyStatusService)this.host).repositoryLive.getValue();
                    if (repository == null) {
                        return;
                    }
                    Iterable<Status> statuses = repository.listStatuses((String)this.payload);
                    if (statuses == null) {
                        return;
                    }

                    // The catch surrounds the whole loop, so a copy that throws skips the statuses
                    // after it; copyFile's result is not checked.
                    for (Status status : statuses) {
                        StatusUtils.copyFile((NotifyStatusService)this.host, new File(status.getPath()));
                    }
                } catch (Throwable error) {
                    CommonUtils.createFailure(error);
                }
                break;
            }
            default: {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        }
    }
}
