package app.ui.liveStatus.support;

import braledor.add.status.saver.app.ui.liveStatus.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

/**
 * Holds the activity and the page list it was built with.
 */
public final class NavItemSelectedListener
implements BottomNavigationView.b {
    public final MainActivity $this_setupViewPager;
    public final ArrayList $list;

    public NavItemSelectedListener(MainActivity mainActivity, ArrayList arrayList) {
        this.$this_setupViewPager = mainActivity;
        this.$list = arrayList;
    }
}
