package app.ui.splash;

import n.o.d0;

import t.p.b.k;
import t.p.b.m;

/**
 * Each call passes storeOwner and the SplashViewModel class to o.k.a.a.j, with two null extra
 * arguments.
 */
public final class SplashViewModelLazy extends k implements t.p.a.a {
    public final d0 storeOwner;

    @Override // t.p.a.a
    public Object a() {
        return o.k.a.a.j(storeOwner, m.a(SplashViewModel.class), null, null);
    }

    public SplashViewModelLazy(d0 storeOwner, w.b.c.k.a qualifier, t.p.a.a parameters) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
