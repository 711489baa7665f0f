/*
 * Opens status media for a clicked item by passing the adapter's whole list and the clicked status
 * to a LiveStatusFragment. Kind 0 takes the list from a StatusMonetizedAdapter's getStatuses(),
 * and kind 1 from a GenericAdapter's items field.
 */
package unnamed;

import braledor.add.status.saver.app.ui.adapter.StatusMonetizedAdapter;
import braledor.add.status.saver.app.ui.liveStatus.LiveStatusFragment;
import braledor.add.status.saver.app.ui.liveStatus.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import shared.status.saver.app.core.ui.adapter.GenericAdapter;

public final class StatusClickCallback extends Lambda implements Function1 {

    public final int kind;
    public final Object adapter;
    public final Object fragment;
    public final boolean isFirst;

    public StatusClickCallback(int kind, Object adapter, Object fragment, boolean isFirst) {
        super(1);
        this.kind = kind;
        this.adapter = adapter;
        this.fragment = fragment;
        this.isFirst = isFirst;
    }

    @Override
    public final Object invoke(Object value) {
        Status status;
        switch (kind) {
            case 0:
                status = (Status) value;
                // A null status throws here, before the fragment is called.
                Intrinsics.checkNotNullParameter(status, "it");
                ((LiveStatusFragment) fragment).openStatusMedia(((StatusMonetizedAdapter) adapter).getStatuses(), status);
                break;
            case 1:
                status = (Status) value;
                Intrinsics.checkNotNullParameter(status, "it");
                ((LiveStatusFragment) fragment).openStatusMedia(((GenericAdapter<Status, ?>) adapter).items, status);
                break;

            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }

        return Unit.INSTANCE;
    }
}
