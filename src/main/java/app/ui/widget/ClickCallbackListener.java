/*
 * Adapts a Kotlin one-argument function into a click listener; each click passes the clicked view
 * to the function and discards its result.
 */
package app.ui.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickCallbackListener implements View.OnClickListener {
    public final Function1 callback;

    public ClickCallbackListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(view);
    }
}
