package app.ui.liveStatus.support;

import android.os.FileObserver;

import androidx.lifecycle.LiveData;

import braledor.add.status.saver.app.ui.liveStatus.Status;
import braledor.add.status.saver.app.utils.DirectoryObserver;
import app.status.scan.StatusRepository;

import java.io.File;
import java.util.List;

import n.o.o_2;
import n.o.q_2;
import n.o.x_2;
import n.o.y_2;

/**
 * Holds the watched path, the media list mapped from it, and the repository's styled and
 * selected-directory values.
 */
public final class LiveStatusViewModel
extends y_2 {
    public DirectoryObserver directoryObserver;
    public final StatusRepository repo;
    public final q_2<String> pathInput;
    public final LiveData<List<Status>> files;
    public final q_2<Boolean> styledFlag;
    public final q_2<String> selectedDirectory;

    public LiveStatusViewModel(StatusRepository statusRepository) {
        super();
        t.p.b.j.e((Object)statusRepository, (String)"repo");
        this.repo = statusRepository;
        this.pathInput = new q_2<>();
        new q_2<>();
        PathSourceHolder pathSourceHolder = new PathSourceHolder<>(this);
        o_2 mediator = new o_2<>();
        x_2 mapper = new x_2(mediator, pathSourceHolder);
        // Registers the path input as a source of the mediator, like Transformations.map does.
        n.o.n_2 source = new n.o.n_2<>(this.pathInput, mapper);
        n.o.n_2 existing = (n.o.n_2)mediator.k.k(this.pathInput, source);
        // Adding this input again with another mapper is rejected; with the same mapper the
        // existing source is kept.
        if (existing != null && existing.b != mapper) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing == null && (mediator.c > 0 ? 1 : 0) != 0) {
            source.b();
        }
        t.p.b.j.d((Object)mediator, (String)"Transformations.map(_path) { repo.getMedia(it) }");
        this.files = mediator;
        this.styledFlag = statusRepository.styled;
        this.selectedDirectory = statusRepository.selectedPath;
    }

    @Override
    public void a() {
        FileObserver observer = this.directoryObserver;
        if (observer != null) {
            observer.stopWatching();
        }
        // Cleared so a later observePath has no old observer to stop.
        this.directoryObserver = null;
    }

    public final void observePath(String path) {
        t.p.b.j.e((Object)path, (String)"path");
        // The path is published before watching starts, so the list loads even if watching fails.
        this.pathInput.h(path);
        // Only one directory is watched at a time.
        FileObserver previousObserver = this.directoryObserver;
        if (previousObserver != null) {
            previousObserver.stopWatching();
        }
        File directory = new File(path);
        if (!directory.exists()) {
            // Created when missing so the observer has a directory to watch.
            directory.mkdirs();
        }
        // 4095 is FileObserver.ALL_EVENTS; DirectoryEventHandler picks out create, delete and move
        // events.
        DirectoryObserver observer = new DirectoryObserver(path, 4095, new DirectoryEventHandler(this));
        observer.startWatching();
        this.directoryObserver = observer;
    }
}
