package app.di.modules;

import app.status.scan.StatusRepository;
import app.ui.splash.SplashViewModel;

import t.p.a.p_2;
import t.p.b.k;
import t.p.b.m;

/**
 * Despite its name, this builds a SplashViewModel from the scope's StatusRepository.
 * AppDependencies registers it as Factory.
 */
public final class ExitUseCaseDefinition extends k implements p_2 {
    public static final ExitUseCaseDefinition instance = new ExitUseCaseDefinition();

    public ExitUseCaseDefinition() {
        super(2);
    }

    // t.p.a.p_2
    @Override
    public final Object d(Object receiver, Object parameters) {
        w.b.c.m.b scope = (w.b.c.m.b) receiver;
        return new SplashViewModel((StatusRepository) scope.a(m.a(StatusRepository.class), null, null));
    }
}
