package app.ui.splash;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.qualifier.Qualifier;

/**
 * Each call passes storeOwner and the SplashViewModel class to Koin's getViewModel, with two null extra
 * arguments.
 */
public final class SplashViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner storeOwner;

    @Override
    public Object invoke() {
        return ViewModelCompat.getViewModel(storeOwner, SplashViewModel.class, null, null);
    }

    public SplashViewModelLazy(ViewModelStoreOwner storeOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
