package app.di.modules;

import app.ads.listener.AdPreferences;
import app.status.scan.StatusRepository;
import app.media.delete.DetailViewModel;
import app.ui.liveStatus.support.LiveStatusViewModel;
import app.ui.settings.SettingsViewModel;
import app.ui.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import o.i.c.y.g;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

import t.p.a.l;
import t.p.a.p_2;
import t.p.b.k;
import t.p.b.m;

/**
 * Declares the module's seven definitions. AdPreferences, g and StatusRepository use Single, and
 * the four view models use Factory. Each type key appears once, so no type is registered twice
 * here.
 */
public final class AppDependencies extends k implements l {
    public static final AppDependencies instance = new AppDependencies();

    public AppDependencies() {
        super(1);
    }

    // t.p.a.l
    @Override
    public Object e(Object receiver) {
        Module module = (Module) receiver;
        single(module, AdPreferences.class, ContextServiceDefinition.instance);
        single(module, g.class, RemoteConfigDefinition.instance);
        // This definition asks the scope for AdPreferences and g, so both are registered in this
        // same module above it.
        single(module, StatusRepository.class, RepositoryDefinition.instance);
        viewModel(module, LiveStatusViewModel.class, SplashUseCaseDefinition.instance);
        viewModel(module, SettingsViewModel.class, ListUseCaseDefinition.instance);
        viewModel(module, DetailViewModel.class, MediaUseCaseDefinition.instance);
        viewModel(module, SplashViewModel.class, ExitUseCaseDefinition.instance);
        return Unit.INSTANCE;
    }

    private static BeanDefinition<?> define(Module module, Class<?> type, p_2 definition, Kind kind) {
        // Koin hands each definition its scope; the definitions read it as w.b.c.m.b.
        BeanDefinition<?> bean = new BeanDefinition<>(module.getRootScope(), m.a(type), null,
                (scope, parameters) -> definition.d(new w.b.c.m.b(scope), parameters), kind,
                CollectionsKt.emptyList(), module.makeOptions(false, false), new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), bean);
        return bean;
    }

    private static void single(Module module, Class<?> type, p_2 definition) {
        define(module, type, definition, Kind.Single);
    }

    private static void viewModel(Module module, Class<?> type, p_2 definition) {
        ModuleExtKt.setIsViewModel(define(module, type, definition, Kind.Factory));
    }
}
