/*
 * Loads drawables by resource id through the stored Context, resolved against that Context's
 * current theme.
 */
package app.storage;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableProvider {
    public Context context;

    public DrawableProvider(Context context) {
        this.context = context;
    }

    public final Drawable loadDrawable(int id) {
        return context.getDrawable(id);
    }
}
