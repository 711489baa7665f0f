package app.di.modules;

import app.status.scan.StatusRepository;
import app.media.delete.DetailViewModel;

import t.p.a.p_2;
import t.p.b.k;
import t.p.b.m;

/**
 * Despite its name, this builds a DetailViewModel from the scope's StatusRepository.
 * AppDependencies registers it as Factory.
 */
public final class MediaUseCaseDefinition extends k implements p_2 {
    public static final MediaUseCaseDefinition instance = new MediaUseCaseDefinition();

    public MediaUseCaseDefinition() {
        super(2);
    }

    // t.p.a.p_2
    @Override
    public final Object d(Object receiver, Object parameters) {
        w.b.c.m.b scope = (w.b.c.m.b) receiver;
        return new DetailViewModel((StatusRepository) scope.a(m.a(StatusRepository.class), null, null));
    }
}
