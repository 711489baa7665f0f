/*
 * Each request runs invoke once and yields a fresh SettingsViewModel. The StatusRepository inside
 * it is the module's single shared instance.
 */
package app.di.modules;

import app.status.scan.StatusRepository;
import app.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Builds a SettingsViewModel from the scope's StatusRepository.
 * AppDependencies registers it as Factory.
 */
public final class SettingsViewModelDefinition extends Lambda implements Function2 {
    public static final SettingsViewModelDefinition instance = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // The lookup uses no qualifier, so it resolves the one unnamed StatusRepository
        // definition. The parameters argument is unused.
        return new SettingsViewModel((StatusRepository) scope.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
    }
}
