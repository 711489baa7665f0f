package app.ui.liveStatus.support;

import android.os.FileObserver;

import androidx.lifecycle.MutableLiveData;

import app.log.AppLog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Three-argument directory callback that refreshes the media list on file changes.
 */
public final class DirectoryEventHandler
extends Lambda
implements Function3 {
    public final LiveStatusViewModel viewModel;

    public DirectoryEventHandler(LiveStatusViewModel liveStatusViewModel) {
        super(3);
        this.viewModel = liveStatusViewModel;
    }

    /* Re-emits the current path when a file is created, deleted or moved in the watched directory. */
    @Override
    public Object invoke(Object eventObject, Object pathObject, Object thirdObject) {
        int events = ((Number)eventObject).intValue();
        String path = (String)pathObject;
        Intrinsics.checkNotNullParameter((String)thirdObject, "<anonymous parameter 2>");
        // Masking with ALL_EVENTS drops higher flag bits, so events on subdirectories still match.
        int event = events & FileObserver.ALL_EVENTS;
        if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO || event == FileObserver.MOVED_FROM
                || event == FileObserver.DELETE) {
            MutableLiveData pathInput = this.viewModel.pathInput;
            // Setting the path to its own value makes the mapped files list recompute.
            pathInput.postValue(pathInput.getValue());
            AppLog.log("filtered events are " + event + " " + path);
        }
        return kotlin.Unit.INSTANCE;
    }
}
