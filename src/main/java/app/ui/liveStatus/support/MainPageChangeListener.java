package app.ui.liveStatus.support;

import android.view.MenuItem;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

/* Keeps the bottom navigation selection in sync with the view pager. */
public final class MainPageChangeListener
implements n.w.a.f.c {
    public final MainActivity $this_setupViewPager;

    @Override
    public void b(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void c(int position) {
        // Rebuilds the options menu for the new page.
        this.$this_setupViewPager.invalidateOptionsMenu();
        BottomNavigationView navView = (BottomNavigationView)this.$this_setupViewPager.findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(navView, "nav_view");
        BottomNavigationView bottomNavigationView = (BottomNavigationView)this.$this_setupViewPager.findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "nav_view");
        // Nav menu items must follow pager order, and the position must be a valid menu index.
        MenuItem item = bottomNavigationView.getMenu().getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "nav_view.menu.getItem(position)");
        // Sets the selection by item id, matching the pager page at the same index.
        navView.setSelectedItemId(item.getItemId());
    }

    public MainPageChangeListener(MainActivity mainActivity) {
        this.$this_setupViewPager = mainActivity;
    }
}
