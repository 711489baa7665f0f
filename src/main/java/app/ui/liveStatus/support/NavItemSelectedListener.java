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
    public final MainActivity $this_setupViewPager;
    public final ArrayList $list;

    public NavItemSelectedListener(MainActivity mainActivity, ArrayList arrayList) {
        this.$this_setupViewPager = mainActivity;
        this.$list = arrayList;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        for (int position = 0; position < this.$list.size(); position++) {
            if (((PageInfoModel) this.$list.get(position)).pageId == item.getItemId()) {
                ((ViewPager) this.$this_setupViewPager.findViewById(R.id.vp_main)).setCurrentItem(position);
                return true;
            }
        }
        return false;
    }
}
