/*
 * Runs when the splash native ad has loaded: logs a splash_native event with the remaining splash
 * time divided by 1000, then stops the skip timer and restarts it only when
 * SplashViewModel.isAccepted reports true.
 */
package app.ui.splash;

import app.ads.AdsHelper;

import braledor.add.status.saver.app.ui.splash.SplashActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdCallback extends Lambda implements Function1 {
    public final SplashActivity activity;

    // Called when the splash native ad has loaded.
    @Override
    public Object invoke(Object ad) {
        Intrinsics.checkNotNullParameter((UnifiedNativeAd) ad, "it");
        AdsHelper.logEvent(this.activity, "splash_native", " Loaded " + this.activity.getMillisRemaining() / 1000);
        // Cancelling first means the timer stays stopped whenever isAccepted is false.
        this.activity.getSkipTimer().cancel();
        if (this.activity.getViewModel().isAccepted()) {
            this.activity.getSkipTimer().start();
        }
        return Unit.INSTANCE;
    }

    public SplashAdCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }
}
