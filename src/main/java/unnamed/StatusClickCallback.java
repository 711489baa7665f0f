package unnamed;

import braledor.add.status.saver.app.ui.adapter.StatusMonetizedAdapter;
import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;
import braledor.add.status.saver.app.ui.liveStatus.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import shared.status.saver.app.core.ui.adapter.GenericAdapter;

/**
 * Opens the clicked status from a live status list. Kind 0 needs a StatusMonetizedAdapter and kind
 * 1 a StatusAdapter, and any other kind throws. isFirst is stored but never read here.
 */
public final class StatusClickCallback extends Lambda implements Function1 {

    public final int kind;
    public final Object adapter;
    public final Object fragment;
    public final boolean isFirst;

    public StatusClickCallback(int id, Object a1, Object f, boolean b) {
        super(1);
        this.kind = id;
        this.adapter = a1;
        this.fragment = f;
        this.isFirst = b;
    }

    @Override
    public final Object invoke(Object value) {
        Unit sched = Unit.INSTANCE;
        Status it;
        switch (kind) {
            case 0:
                it = (Status) value;
                Intrinsics.checkNotNullParameter(it, "it");
                // The adapter's whole list is passed along with the clicked item, not just the
                // item itself.
                ((LiveStatusFragment) fragment).openStatusMedia(((StatusMonetizedAdapter) adapter).getStatuses(), it);
                break;
            case 1:
                it = (Status) value;
                Intrinsics.checkNotNullParameter(it, "it");
                ((LiveStatusFragment) fragment).openStatusMedia(((GenericAdapter<Status, ?>) adapter).items, it);
                break;

            default:
                throw null;
        }

        return sched;
    }
}
