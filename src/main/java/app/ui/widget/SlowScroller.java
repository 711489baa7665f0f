package app.ui.widget;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * A scroller with slower pace.
 */
public final class SlowScroller extends Scroller {

    public SlowScroller(Context context) {
        // DecelerateInterpolator starts fast and eases out as it nears the target.
        super(context, new DecelerateInterpolator());
    }

    /**
     * Scroll slower.
     *
     * @param startX   The starting horizontal scroll offset
     * @param startY   The starting vertical scroll offset
     * @param dx       The distance to drift horizontally
     * @param dy       The distance to drift vertically
     * @param duration Ignored; a fixed duration is used instead
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is always replaced by 350 ms, so short and long scrolls take the
        // same time.
        super.startScroll(startX, startY, dx, dy, 350);
    }

}
