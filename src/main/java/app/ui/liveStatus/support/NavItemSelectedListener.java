/*
 * Maps a tapped bottom navigation item to a view pager page by searching the page list for a
 * matching page id and moving the pager to that index.
 */
package app.ui.liveStatus.support;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

/**
 * Holds the activity and the page list it was built with; a selected item shows the page of the
 * same id.
 */
public final class NavItemSelectedListener
implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public final ArrayList pages;

    public NavItemSelectedListener(MainActivity activity, ArrayList pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        for (int position = 0; position < this.pages.size(); position++) {
            // The list is raw, so each entry must be a PageInfoModel or the cast fails; with
            // duplicate ids the first match wins.
            if (((PageInfoModel) this.pages.get(position)).pageId == item.getItemId()) {
                ((ViewPager) this.activity.findViewById(R.id.vp_main)).setCurrentItem(position);
                return true;
            }
        }
        // With no match the pager stays where it is, and returning false tells the bar not to mark
        // the item selected.
        return false;
    }
}
