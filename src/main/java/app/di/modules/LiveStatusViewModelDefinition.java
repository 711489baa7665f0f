/*
 * Stateless definition lambda: the static instance is reused for every request. Each invoke casts
 * its receiver to Scope and fails if Koin passes anything else.
 */
package app.di.modules;

import app.status.scan.StatusRepository;
import app.ui.liveStatus.support.LiveStatusViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Builds a LiveStatusViewModel from the scope's StatusRepository.
 * AppDependencies registers it as Factory.
 */
public final class LiveStatusViewModelDefinition extends Lambda implements Function2 {
    public static final LiveStatusViewModelDefinition instance = new LiveStatusViewModelDefinition();

    public LiveStatusViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // Only StatusRepository is looked up, by type and with no qualifier, and parameters passed
        // at injection are ignored.
        return new LiveStatusViewModel((StatusRepository) scope.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
    }
}
