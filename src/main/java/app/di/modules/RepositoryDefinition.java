package app.di.modules;

import android.content.Context;

import app.ads.listener.AdPreferences;
import app.status.scan.StatusRepository;

import o.i.c.y.g;

import t.p.a.p_2;
import t.p.b.k;
import t.p.b.m;

/**
 * Builds StatusRepository from the Context, AdPreferences and g in the receiver scope.
 * AdPreferences and g are registered before it in AppDependencies.
 */
public final class RepositoryDefinition extends k implements p_2 {
    public static final RepositoryDefinition instance = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    // t.p.a.p_2
    @Override
    public final Object d(Object receiver, Object parameters) {
        w.b.c.m.b scope = (w.b.c.m.b) receiver;
        return new StatusRepository((Context) scope.a(m.a(Context.class), null, null), (AdPreferences) scope.a(m.a(AdPreferences.class), null, null), (g) scope.a(m.a(g.class), null, null));
    }
}
