package unnamed;

import braledor.add.status.saver.app.ui.adapter.StatusMonetizedAdapter;
import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;
import braledor.add.status.saver.app.ui.liveStatus.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import shared.status.saver.app.core.ui.adapter.GenericAdapter;
import app.ui.liveStatus.support.LayoutSetupObserver;

/**
 * Like StatusClickCallback, but the fragment comes from the LayoutSetupObserver dataSource. Kind 0
 * needs a StatusMonetizedAdapter and kind 1 a StatusAdapter, and any other kind throws. viewHolder
 * is stored but never read here.
 */
public final class StatusDisplayCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object adapter;
    public final Object dataSource;
    public final Object viewHolder;

    public StatusDisplayCallback(int id, Object a1, Object dts, Object holder) {
        super(1);
        this.kind = id;
        this.adapter = a1;
        this.dataSource = dts;
        this.viewHolder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        Unit sched = Unit.INSTANCE;
        Status it;
        switch (kind) {
            case 0:
                it = (Status) value;
                Intrinsics.checkNotNullParameter(it, "it");
                ((LayoutSetupObserver) dataSource).fragment.openStatusMedia(((StatusMonetizedAdapter) adapter).getStatuses(), it);
                break;
            case 1:
                it = (Status) value;
                Intrinsics.checkNotNullParameter(it, "it");
                ((LayoutSetupObserver) dataSource).fragment.openStatusMedia(((GenericAdapter<Status, ?>) adapter).items, it);
                break;

            default:
                throw null;
        }

        return sched;
    }
}
