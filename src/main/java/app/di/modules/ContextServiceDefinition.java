package app.di.modules;

import android.content.Context;

import t.p.a.p_2;
import t.p.b.k;
import t.p.b.m;

/**
 * Builds AdPreferences from the Context held by the receiver scope. The receiver must be a
 * w.b.c.m.b, or the cast throws.
 */
public final class ContextServiceDefinition extends k implements p_2 {
    public static final ContextServiceDefinition instance = new ContextServiceDefinition();

    public ContextServiceDefinition() {
        super(2);
    }

    // t.p.a.p_2
    @Override
    public final Object d(Object receiver, Object parameters) {
        w.b.c.m.b scope = (w.b.c.m.b) receiver;
        return new app.ads.listener.AdPreferences((Context) scope.a(m.a(Context.class), null, null));
    }
}
