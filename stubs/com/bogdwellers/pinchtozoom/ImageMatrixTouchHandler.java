// Small working replacement for an unserved library; listed in README.md.
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Small working replacement for an unserved pinch-to-zoom library's ImageMatrixTouchHandler: a
 * touch handler that zooms the touched image between 1x and 4x around the pinch point.
 */
public class ImageMatrixTouchHandler implements View.OnTouchListener {
    public static final float MAX_SCALE = 4f;

    private final Context context;
    private ScaleGestureDetector detector;
    private ImageView imageView;
    public float scale = 1f;

    public ImageMatrixTouchHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof ImageView)) {
            return false;
        }
        if (detector == null) {
            detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector gesture) {
                    zoom(gesture.getScaleFactor(), gesture.getFocusX(), gesture.getFocusY());
                    return true;
                }
            });
        }
        imageView = (ImageView) view;
        detector.onTouchEvent(event);
        return true;
    }

    /** Scales the image by factor around (x, y), keeping the total scale within 1x..4x. */
    public void zoom(float factor, float x, float y) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            Matrix start = new Matrix(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.setImageMatrix(start);
        }
        Matrix matrix = new Matrix(imageView.getImageMatrix());
        matrix.postScale(target / scale, target / scale, x, y);
        imageView.setImageMatrix(matrix);
        scale = target;
    }
}
