// Small working replacement for an unserved library; listed in README.md.
package com.bogdwellers.pinchtozoom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Small replacement for an unserved pinch-to-zoom library's pager of images: a plain ViewPager. */
public class ImageViewPager extends ViewPager {
    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
