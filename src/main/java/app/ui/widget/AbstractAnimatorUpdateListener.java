/*
 * Abstract base that adds nothing to ValueAnimator's update listener interface.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

public abstract class AbstractAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
}
