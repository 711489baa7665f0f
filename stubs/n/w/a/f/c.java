// Alias (minified name) of a served library, handing on to it; listed in README.md.
package n.w.a.f;

import androidx.viewpager.widget.ViewPager;

/**
 * Alias (minified name) of androidx ViewPager.OnPageChangeListener: a is onPageScrolled, b is
 * onPageScrollStateChanged, c is onPageSelected.
 */
public interface c extends ViewPager.OnPageChangeListener {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int state);

    void c(int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }

    @Override
    default void onPageSelected(int position) {
        c(position);
    }
}
