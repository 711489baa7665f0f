package app.media.delete;

import android.content.Context;
import android.widget.ImageView;

import t.p.b.j;

public abstract class ImageRequestListener {

    /**
     * Casts this to DetailImageListener, so any other subclass throws ClassCastException here; the
     * touch handler gets the application context rather than the listener's own context.
     */
    public boolean onResourceReady(Object resource, Object model, o.e.a.w.j.g target, o.e.a.s.a dataSource, boolean isFirstResource) {
        // Only DetailImageListener extends this class.
        DetailImageListener listener = (DetailImageListener) this;
        ImageView imageView = listener.imageView;
        Context it = listener.context;
        j.d(it, "it");
        Context applicationContext = it.getApplicationContext();
        // Attach the touch handler once the image has loaded.
        imageView.setOnTouchListener(new o.d.a.d(applicationContext));
        return false;
    }
}
