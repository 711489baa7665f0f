/*
 * Ties the status list to a watched directory. observePath stores the path in pathInput, and files
 * re-lists that path through the repository each time pathInput emits. A FileObserver on the same
 * directory posts the current path again when files change, so the list refreshes without a new
 * path. Only one observer is kept: observePath swaps it and onCleared stops it.
 */
package app.ui.liveStatus.support;

import android.os.FileObserver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import braledor.add.status.saver.app.ui.liveStatus.Status;
import braledor.add.status.saver.app.utils.DirectoryObserver;
import app.status.scan.StatusRepository;

import java.io.File;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LiveStatusViewModel
extends ViewModel {
    /**
     * Null until the first observePath call, and null again after onCleared.
     */
    public DirectoryObserver directoryObserver;
    public final StatusRepository repo;
    public final MutableLiveData<String> pathInput;
    public final LiveData<List<Status>> files;
    public final MutableLiveData<Boolean> styledFlag;
    public final MutableLiveData<String> selectedDirectory;

    public LiveStatusViewModel(StatusRepository statusRepository) {
        super();
        Intrinsics.checkNotNullParameter(statusRepository, "repo");
        this.repo = statusRepository;
        this.pathInput = new MutableLiveData<>();
        new MutableLiveData<>();
        // The media list follows the path: each path emitted is listed through the repository.
        this.files = Transformations.map(this.pathInput, new PathSourceHolder(this));
        // The styled flag and selected directory are the repository's own LiveData instances,
        // shared by reference.
        this.styledFlag = statusRepository.styled;
        this.selectedDirectory = statusRepository.selectedPath;
    }

    @Override
    protected void onCleared() {
        FileObserver observer = this.directoryObserver;
        if (observer != null) {
            observer.stopWatching();
        }
        this.directoryObserver = null;
    }

    public final void observePath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // setValue must run on the main thread; file events arrive on their own thread and re-post
        // the path with postValue.
        this.pathInput.setValue(path);
        FileObserver previousObserver = this.directoryObserver;
        if (previousObserver != null) {
            // Stopping the old watch first keeps events from an earlier directory from re-posting
            // the new path.
            previousObserver.stopWatching();
        }
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // DirectoryEventHandler picks out create, delete and move events.
        DirectoryObserver observer = new DirectoryObserver(path, FileObserver.ALL_EVENTS, new DirectoryEventHandler(this));
        observer.startWatching();
        this.directoryObserver = observer;
    }
}
