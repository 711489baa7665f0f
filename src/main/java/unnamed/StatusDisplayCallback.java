/*
 * Turns a clicked Status into a call to openStatusMedia, passing the adapter's full status list
 * and the clicked item. For kind 0 the list comes from getStatuses() on a StatusMonetizedAdapter,
 * and for kind 1 from the items field after a cast to GenericAdapter.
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
import app.ui.liveStatus.support.LayoutSetupObserver;

/**
 * Like StatusClickCallback, but the fragment comes from the LayoutSetupObserver. Kind 0 needs a
 * StatusMonetizedAdapter and kind 1 a StatusAdapter, and any other kind throws. styled is stored
 * but never read here.
 */
public final class StatusDisplayCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object adapter;
    /**
     * The observer's fragment field is read on each call, not when the callback is built, so it
     * must be set before the first click.
     */
    public final Object observer;
    public final Object styled;

    public StatusDisplayCallback(int kind, Object adapter, Object observer, Object styled) {
        super(1);
        this.kind = kind;
        this.adapter = adapter;
        this.observer = observer;
        this.styled = styled;
    }

    @Override
    public final Object invoke(Object value) {
        Status status;
        switch (kind) {
            case 0:
                status = (Status) value;
                // A null status throws here, before the observer or the fragment is read.
                Intrinsics.checkNotNullParameter(status, "it");
                ((LayoutSetupObserver) observer).fragment.openStatusMedia(((StatusMonetizedAdapter) adapter).getStatuses(), status);
                break;
            case 1:
                status = (Status) value;
                Intrinsics.checkNotNullParameter(status, "it");
                ((LayoutSetupObserver) observer).fragment.openStatusMedia(((GenericAdapter<Status, ?>) adapter).items, status);
                break;

            default:
                throw null;
        }

        return Unit.INSTANCE;
    }
}
