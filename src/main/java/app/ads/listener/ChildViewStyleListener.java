package app.ads.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import timber.log.Timber;

/**
 * Styles image views added to a view group: they keep their
 * aspect ratio and are center-cropped. Each added child is logged.
 */
public final class ChildViewStyleListener implements ViewGroup.OnHierarchyChangeListener {

  @Override
  public void onChildViewAdded(final View parent, final View child) {
    // Only ImageView children are styled, but every added child of any type is logged.
    if (child instanceof ImageView) {
      final ImageView imageView = (ImageView) child;
      imageView.setAdjustViewBounds(true);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    // A null parent or child is logged as null instead of failing.
    Timber.i("parent " + (parent != null ? parent.getClass() : null) +
            " child " + (child != null ? child.getClass() : null));
  }

  @Override
  public void onChildViewRemoved(final View parent, final View child) {
  }
}
