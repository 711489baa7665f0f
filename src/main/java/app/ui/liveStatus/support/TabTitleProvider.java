/*
 * A Kotlin one-argument function over a pager position that returns the fragment's localized tab
 * title.
 */
package app.ui.liveStatus.support;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Supplies the tab title for a view pager position. */
public final class TabTitleProvider
extends Lambda
implements Function1 {
    public final LiveStatusFragment fragment;

    @Override
    public Object invoke(Object object) {
        int position = ((Number)object).intValue();
        Object title = "";
        switch (position) {
            // Positions other than 0 and 1 return an empty string, not null.
            default: {
                return title;
            }
            case 1: {
                // Position 1 is the videos tab.
                String videosTitle = this.fragment.getString(R.string.title_vides);
                Intrinsics.checkNotNullExpressionValue(videosTitle, "getString(R.string.title_vides)");
                return videosTitle;
            }
            // Position 0 falls out of the switch and takes the images title below.
            case 0: 
        }
        title = this.fragment.getString(R.string.title_images);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_images)");
        return title;
    }

    public TabTitleProvider(LiveStatusFragment liveStatusFragment) {
        // The Lambda arity of 1 matches Function1.
        super(1);
        this.fragment = liveStatusFragment;
    }
}
