/*
 * Fills the Koin module that AppModules builds. Koin calls invoke with that Module, and every
 * registration goes through define. define wraps a definition lambda in a BeanDefinition on the
 * module's root scope and adds it to the module. No object is built here. The definition lambdas
 * run only later, when a type is first requested from a scope.
 */
package app.di.modules;

import app.ads.listener.AdPreferences;
import app.status.scan.StatusRepository;
import app.media.delete.DetailViewModel;
import app.ui.liveStatus.support.LiveStatusViewModel;
import app.ui.settings.SettingsViewModel;
import app.ui.splash.SplashViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Declares the module's seven definitions. AdPreferences, FirebaseRemoteConfig and StatusRepository
 * use Single, and the four view models use Factory. Each type key appears once, so no type is
 * registered twice here.
 */
public final class AppDependencies extends Lambda implements Function1 {
    /**
     * Shared instance that AppModules passes to the module builder.
     */
    public static final AppDependencies instance = new AppDependencies();

    public AppDependencies() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        // Koin's module builder supplies the Module being filled, and any other receiver makes
        // this cast throw.
        Module module = (Module) receiver;
        single(module, AdPreferences.class, AdPreferencesDefinition.instance);
        single(module, FirebaseRemoteConfig.class, RemoteConfigDefinition.instance);
        // This definition asks the scope for AdPreferences and FirebaseRemoteConfig, so both are
        // registered in this same module above it.
        single(module, StatusRepository.class, RepositoryDefinition.instance);
        viewModel(module, LiveStatusViewModel.class, LiveStatusViewModelDefinition.instance);
        viewModel(module, SettingsViewModel.class, SettingsViewModelDefinition.instance);
        viewModel(module, DetailViewModel.class, DetailViewModelDefinition.instance);
        viewModel(module, SplashViewModel.class, SplashViewModelDefinition.instance);
        // The module is filled in place, so the Kotlin function contract is met by returning Unit.
        return Unit.INSTANCE;
    }

    /**
     * Keys each bean by the Kotlin class of type with a null qualifier, no secondary types and
     * both option flags false. The Java lambda only forwards the scope and parameters to the
     * Function2. The bean is returned so viewModel can flag it after it has been added.
     */
    private static BeanDefinition<?> define(Module module, Class<?> type, Function2 definition, Kind kind) {
        BeanDefinition<?> bean = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(type), null,
                (scope, parameters) -> definition.invoke(scope, parameters), kind,
                CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), bean);
        return bean;
    }

    private static void single(Module module, Class<?> type, Function2 definition) {
        // Single means Koin builds the object on first request and returns that same object
        // afterwards.
        define(module, type, definition, Kind.Single);
    }

    private static void viewModel(Module module, Class<?> type, Function2 definition) {
        // Factory builds a new object for each request, and the view-model flag lets Koin's
        // androidx integration hand it out as a ViewModel.
        ModuleExtKt.setIsViewModel(define(module, type, definition, Kind.Factory));
    }
}
