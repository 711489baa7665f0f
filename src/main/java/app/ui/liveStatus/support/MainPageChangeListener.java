/*
 * Mirrors view pager swipes onto the bottom navigation bar. On each selected page it rebuilds the
 * activity's options menu and selects the menu item at the page's index, so page order and menu
 * order must match.
 */
package app.ui.liveStatus.support;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

/* Keeps the bottom navigation selection in sync with the view pager. */
public final class MainPageChangeListener
implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Asks the activity to rebuild its options menu, so the menu can follow the new page.
        this.activity.invalidateOptionsMenu();
        BottomNavigationView navView = this.activity.findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(navView, "nav_view");
        BottomNavigationView bottomNavigationView = this.activity.findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "nav_view");
        // The page position is used as a menu index, and the item's id, not the position, is what
        // setSelectedItemId takes.
        MenuItem item = bottomNavigationView.getMenu().getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "nav_view.menu.getItem(position)");
        navView.setSelectedItemId(item.getItemId());
    }

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
