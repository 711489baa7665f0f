package app.ui.splash;

import app.ads.AdsHelper;

import braledor.add.status.saver.app.ui.splash.SplashActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdCallback extends Lambda implements Function1 {
    public final SplashActivity outer;

    // Called when the splash native ad has loaded.
    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((UnifiedNativeAd) obj, "it");
        AdsHelper.logEvent(this.outer, "splash_native", " Loaded " + this.outer.getMillisRemaining() / 1000);
        // The skip timer is always cancelled here and started again only when the view model
        // reports isAccepted(); otherwise it stays stopped.
        this.outer.getSkipTimer().cancel();
        if (this.outer.getViewModel().isAccepted()) {
            this.outer.getSkipTimer().start();
        }
        return Unit.INSTANCE;
    }

    public SplashAdCallback(SplashActivity outer) {
        super(1);
        this.outer = outer;
    }
}
