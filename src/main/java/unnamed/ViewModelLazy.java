package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.liveStatus.support.LiveStatusViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public final class ViewModelLazy extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object qualifier;
    public final Object extras;

    /**
     * owner must be a ViewModelStoreOwner. qualifier and extras are stored but never read.
     */
    public ViewModelLazy(int kind, Object owner, Object qualifier, Object extras) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.qualifier = qualifier;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        // Both kinds resolve the live status view model for the owner
        switch (kind) {
            // Kinds 0 and 1 make the same call, and any other kind throws.
            case 0:
                return ViewModelCompat.getViewModel((ViewModelStoreOwner) owner, LiveStatusViewModel.class, null, null);
            case 1:
                return ViewModelCompat.getViewModel((ViewModelStoreOwner) owner, LiveStatusViewModel.class, null, null);

            default:
                throw null;
        }
    }
}
