/*
 * Koin calls invoke with the requesting Scope. Nothing is read from the parameters argument, so
 * values passed at injection are dropped.
 */
package app.di.modules;

import app.status.scan.StatusRepository;
import app.ui.splash.SplashViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Builds a SplashViewModel from the scope's StatusRepository.
 * AppDependencies registers it as Factory.
 */
public final class SplashViewModelDefinition extends Lambda implements Function2 {
    public static final SplashViewModelDefinition instance = new SplashViewModelDefinition();

    public SplashViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // If no StatusRepository definition is found, this lookup fails, so the view model is
        // never built without one.
        return new SplashViewModel((StatusRepository) scope.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
    }
}
