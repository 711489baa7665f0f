package app.ui.widget;

import android.view.View;

import t.p.a.l;

public final class ClickCallbackListener implements View.OnClickListener {
    public final l callback;

    public ClickCallbackListener(l callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Every click goes to the callback, with the clicked view as the argument.
        callback.e(v);
    }
}
