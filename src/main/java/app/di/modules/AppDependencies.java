package app.di.modules;

import app.ads.listener.AdPreferences;
import app.status.scan.StatusRepository;
import app.media.delete.DetailViewModel;
import app.ui.liveStatus.support.LiveStatusViewModel;
import app.ui.settings.SettingsViewModel;
import app.ui.splash.SplashViewModel;

import o.i.c.y.g;

import t.p.a.l;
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
        w.b.c.i.a module = (w.b.c.i.a) receiver;
        ContextServiceDefinition contextServiceDefinition = ContextServiceDefinition.instance;
        w.b.c.m.c scopeDefinition = module.a;
        // Every definition gets its own options object from module.a(false, false), so none is
        // shared between registrations.
        w.b.c.e.e options = module.a(false, false);
        t.o.d emptyList = t.o.d.b;
        w.b.c.m.c.a(scopeDefinition, new w.b.c.e.b<>(scopeDefinition, m.a(AdPreferences.class), null, contextServiceDefinition, w.b.c.e.d.Single, emptyList, options, null, null, 384), false, 2);
        RemoteConfigDefinition remoteConfigDefinition = RemoteConfigDefinition.instance;
        w.b.c.m.c scopeDefinition2 = module.a;
        w.b.c.e.e options2 = module.a(false, false);
        w.b.c.m.c.a(scopeDefinition2, new w.b.c.e.b<>(scopeDefinition2, m.a(g.class), null, remoteConfigDefinition, w.b.c.e.d.Single, emptyList, options2, null, null, 384), false, 2);
        RepositoryDefinition repositoryDefinition = RepositoryDefinition.instance;
        w.b.c.m.c scopeDefinition3 = module.a;
        w.b.c.e.e options3 = module.a(false, false);
        // This definition asks the scope for AdPreferences and g, so both are registered in this
        // same module above it.
        w.b.c.m.c.a(scopeDefinition3, new w.b.c.e.b<>(scopeDefinition3, m.a(StatusRepository.class), null, repositoryDefinition, w.b.c.e.d.Single, emptyList, options3, null, null, 384), false, 2);
        SplashUseCaseDefinition splashUseCaseDefinition = SplashUseCaseDefinition.instance;
        w.b.c.m.c scopeDefinition4 = module.a;
        w.b.c.e.e options4 = module.a(false, false);
        // View model definitions are kept in local variables because each one is also passed to
        // o.k.a.a.w after it is registered.
        w.b.c.e.b definition4 = new w.b.c.e.b<>(scopeDefinition4, m.a(LiveStatusViewModel.class), null, splashUseCaseDefinition, w.b.c.e.d.Factory, emptyList, options4, null, null, 384);
        w.b.c.m.c.a(scopeDefinition4, definition4, false, 2);
        // Only the Factory definitions go through o.k.a.a.w. The three Single definitions above do
        // not.
        o.k.a.a.w(definition4);
        ListUseCaseDefinition listUseCaseDefinition = ListUseCaseDefinition.instance;
        w.b.c.m.c scopeDefinition5 = module.a;
        w.b.c.e.e options5 = module.a(false, false);
        w.b.c.e.b definition5 = new w.b.c.e.b<>(scopeDefinition5, m.a(SettingsViewModel.class), null, listUseCaseDefinition, w.b.c.e.d.Factory, emptyList, options5, null, null, 384);
        w.b.c.m.c.a(scopeDefinition5, definition5, false, 2);
        o.k.a.a.w(definition5);
        MediaUseCaseDefinition mediaUseCaseDefinition = MediaUseCaseDefinition.instance;
        w.b.c.m.c scopeDefinition6 = module.a;
        w.b.c.e.e options6 = module.a(false, false);
        w.b.c.e.b definition6 = new w.b.c.e.b<>(scopeDefinition6, m.a(DetailViewModel.class), null, mediaUseCaseDefinition, w.b.c.e.d.Factory, emptyList, options6, null, null, 384);
        w.b.c.m.c.a(scopeDefinition6, definition6, false, 2);
        o.k.a.a.w(definition6);
        ExitUseCaseDefinition exitUseCaseDefinition = ExitUseCaseDefinition.instance;
        w.b.c.m.c scopeDefinition7 = module.a;
        w.b.c.e.e options7 = module.a(false, false);
        w.b.c.e.b definition7 = new w.b.c.e.b<>(scopeDefinition7, m.a(SplashViewModel.class), null, exitUseCaseDefinition, w.b.c.e.d.Factory, emptyList, options7, null, null, 384);
        w.b.c.m.c.a(scopeDefinition7, definition7, false, 2);
        o.k.a.a.w(definition7);
        return t.m.a;
    }
}
