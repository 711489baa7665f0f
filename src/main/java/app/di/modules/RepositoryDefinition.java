/*
 * Runs once per Koin container, because AppDependencies registers it as Single. The repository it
 * returns is then shared by all four view-model definitions.
 */
package app.di.modules;

import android.content.Context;

import app.ads.listener.AdPreferences;
import app.status.scan.StatusRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Builds StatusRepository from the Context, AdPreferences and FirebaseRemoteConfig in the receiver
 * scope. AdPreferences and FirebaseRemoteConfig are registered before it in AppDependencies.
 */
public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition instance = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // Java evaluates the three lookups left to right, so Context is resolved first. Context is
        // not declared in this module, so it must come from another module in the same container.
        // The AdPreferences definition reads its Context through that same kind of lookup.
        return new StatusRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AdPreferences) scope.get(Reflection.getOrCreateKotlinClass(AdPreferences.class), null, null), (FirebaseRemoteConfig) scope.get(Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, null));
    }
}
