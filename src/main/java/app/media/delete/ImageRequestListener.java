package app.media.delete;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageRequestListener implements RequestListener<Drawable> {

    /** A failed load is left to Glide, which shows nothing in the view. */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    /**
     * Casts this to DetailImageListener, so any other subclass throws ClassCastException here; the
     * touch handler gets the application context rather than the listener's own context.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Only DetailImageListener extends this class.
        DetailImageListener listener = (DetailImageListener) this;
        ImageView imageView = listener.imageView;
        Context context = listener.context;
        Intrinsics.checkNotNullExpressionValue(context, "it");
        Context applicationContext = context.getApplicationContext();
        // Attach the touch handler once the image has loaded.
        imageView.setOnTouchListener(new ImageMatrixTouchHandler(applicationContext));
        return false;
    }
}
