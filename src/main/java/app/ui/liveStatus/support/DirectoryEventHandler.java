package app.ui.liveStatus.support;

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
        // Masking with 0xfff drops higher flag bits, so events on subdirectories still match.
        int event = events & 0xfff;
        if (event == 256 || event == 128 || event == 64 || event == 512) {
            MutableLiveData pathInput = this.viewModel.pathInput;
            // Setting the path to its own value makes the mapped files list recompute.
            pathInput.postValue(pathInput.getValue());
            AppLog.log("filtered events are " + event + " " + path);
        }
        return kotlin.Unit.INSTANCE;
    }
}
