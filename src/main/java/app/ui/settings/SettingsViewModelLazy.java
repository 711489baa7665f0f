package app.ui.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.qualifier.Qualifier;

/**
 * Each call passes storeOwner and the SettingsViewModel class to Koin's getViewModel, with two null extra
 * arguments.
 */
public final class SettingsViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner storeOwner;

    @Override
    public Object invoke() {
        return ViewModelCompat.getViewModel(storeOwner, SettingsViewModel.class, null, null);
    }

    public SettingsViewModelLazy(ViewModelStoreOwner storeOwner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
