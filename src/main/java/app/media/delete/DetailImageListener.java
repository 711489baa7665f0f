/*
 * Carries the context and image view that ImageRequestListener.onResourceReady reads, by casting,
 * to attach pinch-to-zoom once the image loads.
 */
package app.media.delete;

import android.content.Context;
import android.widget.ImageView;

import braledor.add.status.saver.app.ui.liveStatus.Status;

public final class DetailImageListener extends ImageRequestListener {
    public final Context context;
    public final ImageView imageView;

    public DetailImageListener(Context context, Status status, DetailFragment detailFragment, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }
}
