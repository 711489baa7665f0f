package app.ui.splash;

import braledor.add.status.saver.app.ui.splash.SplashActivity;

import o.i.b.b.a.s.j;

import t.m;
import t.p.a.l;
import t.p.b.k;

public final class SplashAdCallback extends k implements l {
    public final SplashActivity.MillisUntilFinishedCalled outer;

    // Called when the splash native ad has loaded.
    @Override // t.p.a.l
    public Object e(Object obj) {
        t.p.b.j.e((j) obj, "it");
        o.g.a.a.k(this.outer.this$0, "splash_native", o.b.b.a.a.n(" Loaded ").append(this.outer.this$0.millisRemaining / 1000).toString());
        // The skip timer is always cancelled here and started again only when the view model
        // reports isAccepted(); otherwise it stays stopped.
        this.outer.this$0.skipTimer.cancel();
        if (this.outer.this$0.getViewModel().isAccepted()) {
            this.outer.this$0.skipTimer.start();
        }
        return m.a;
    }

    public SplashAdCallback(SplashActivity.MillisUntilFinishedCalled outer) {
        super(1);
        this.outer = outer;
    }
}
