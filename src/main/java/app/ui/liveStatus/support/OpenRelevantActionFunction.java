package app.ui.liveStatus.support;

import android.view.View;

import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;

/**
 * Forwards a clicked view to the fragment's openWhatsApp method (its empty-list action).
 */
public final class OpenRelevantActionFunction
extends t.p.b.i
implements t.p.a.l {
    @Override
    public Object e(Object object) {
        View view = (View)object;
        t.p.b.j.e((Object)view, (String)"p1");
        ((LiveStatusFragment)this.c).openWhatsApp(view);
        return kotlin.Unit.INSTANCE;
    }

    public OpenRelevantActionFunction(LiveStatusFragment liveStatusFragment) {
        // Arity 1, the fragment as receiver, and the target method's name and JVM signature.
        super(1, liveStatusFragment, LiveStatusFragment.class, "openRelevantAction", "openRelevantAction(Landroid/view/View;)V",
                0);
    }
}
