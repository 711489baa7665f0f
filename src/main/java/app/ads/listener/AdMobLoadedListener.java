package app.ads.listener;

import android.content.Context;
import android.widget.FrameLayout;

import o.i.b.b.a.s.j;
import o.i.b.b.a.s.k;

import kotlin.jvm.functions.Function1;
import unnamed.NativeAdDisplayTask;

/**
 * Listener for natives ads loaded by AdMob
 *
 * @param context Context of calling activity
 * @param index expected index of the native ad
 * @param container container of ad to place this ad in
 * @param listener Callback to execute when ad is loaded
 */
public final class AdMobLoadedListener implements j.a {

  public final Context context;
  public final int index;
  public final FrameLayout container;
  public final Function1 listener;

  public AdMobLoadedListener(
          final Context context,
          final int index,
          final FrameLayout container,
          final Function1 listener) {
    this.context = context;
    this.index = index;
    this.container = container;
    this.listener = listener;
  }

  @Override
  public final void a(final j ad) {
    // Show the ad.
    final k nativeAdView = NativeAdHelper.inflateUnifiedAdLayout(context, index);
    if (nativeAdView != null && container != null) {
      // Display is posted to the container's queue instead of run inline. It is skipped if
      // inflation returns null or there is no container.
      container.post(new NativeAdDisplayTask(2, nativeAdView, this, ad));
    }
    // listener gets the ad even when it could not be displayed.
    if (listener != null) {
      listener.invoke(ad);
    }
  }
}
