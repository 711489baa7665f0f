package app.media.delete;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.qualifier.Qualifier;

/**
 * Each call passes storeOwner and the DetailViewModel class to Koin's getViewModel, with two null extra
 * arguments.
 */
public final class DetailViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner storeOwner;

    @Override
    public Object invoke() {
        return ViewModelCompat.getViewModel(storeOwner, DetailViewModel.class, null, null);
    }

    public DetailViewModelLazy(ViewModelStoreOwner storeOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
