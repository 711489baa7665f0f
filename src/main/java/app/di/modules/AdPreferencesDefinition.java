package app.di.modules;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Builds AdPreferences from the Context held by the receiver scope. The receiver must be a
 * Koin Scope, or the cast throws.
 */
public final class AdPreferencesDefinition extends Lambda implements Function2 {
    public static final AdPreferencesDefinition instance = new AdPreferencesDefinition();

    public AdPreferencesDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        return new app.ads.listener.AdPreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
