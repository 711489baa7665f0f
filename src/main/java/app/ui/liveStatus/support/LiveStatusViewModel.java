package app.ui.liveStatus.support;

import android.os.FileObserver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import braledor.add.status.saver.app.ui.liveStatus.Status;
import braledor.add.status.saver.app.utils.DirectoryObserver;
import app.status.scan.StatusRepository;

import java.io.File;
import java.util.List;

import n.o.q_2;
import n.o.y_2;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter((Object)statusRepository, (String)"repo");
        this.repo = statusRepository;
        this.pathInput = new q_2<>();
        new q_2<>();
        // The media list follows the path: each path emitted is listed through the repository.
        this.files = Transformations.map(this.pathInput, new PathSourceHolder(this));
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
        Intrinsics.checkNotNullParameter((Object)path, (String)"path");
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
