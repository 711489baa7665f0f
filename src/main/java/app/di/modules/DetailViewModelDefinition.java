/*
 * Koin invokes this with the resolving Scope as receiver. The parameters argument is ignored, so
 * parameters given at injection have no effect.
 */
package app.di.modules;

import app.status.scan.StatusRepository;
import app.media.delete.DetailViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Builds a DetailViewModel from the scope's StatusRepository.
 * AppDependencies registers it as Factory.
 */
public final class DetailViewModelDefinition extends Lambda implements Function2 {
    public static final DetailViewModelDefinition instance = new DetailViewModelDefinition();

    public DetailViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // StatusRepository is registered as Single, so every new DetailViewModel shares the same
        // repository object.
        return new DetailViewModel((StatusRepository) scope.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
    }
}
