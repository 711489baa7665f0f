/*
 * Wraps a LiveStatusFragment as a one-argument Kotlin function that takes a View and hands it to
 * the fragment.
 */
package app.ui.liveStatus.support;

import android.view.View;

import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a clicked view to the fragment's openWhatsApp method (its empty-list action).
 */
public final class OpenRelevantActionFunction
extends FunctionReferenceImpl
implements Function1 {
    @Override
    public Object invoke(Object object) {
        View view = (View)object;
        // A null view fails here, before the fragment is called.
        Intrinsics.checkNotNullParameter(view, "p1");
        ((LiveStatusFragment)this.receiver).openWhatsApp(view);
        return kotlin.Unit.INSTANCE;
    }

    public OpenRelevantActionFunction(LiveStatusFragment liveStatusFragment) {
        // Arity 1 with the fragment as receiver. The name and signature strings only describe the
        // reference; the call in invoke does not read them.
        super(1, liveStatusFragment, LiveStatusFragment.class, "openRelevantAction", "openRelevantAction(Landroid/view/View;)V",
                0);
    }
}
