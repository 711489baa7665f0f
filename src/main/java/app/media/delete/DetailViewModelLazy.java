package app.media.delete;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

/**
 * Each call passes storeOwner and the DetailViewModel class to o.k.a.a.j, with two null extra
 * arguments.
 */
public final class DetailViewModelLazy extends Lambda implements Function0 {
    public final ViewModelStoreOwner storeOwner;

    @Override // Function0
    public Object invoke() {
        return o.k.a.a.j(storeOwner, Reflection.getOrCreateKotlinClass(DetailViewModel.class), null, null);
    }

    public DetailViewModelLazy(ViewModelStoreOwner storeOwner, w.b.c.k.a qualifier, Function0 parameters) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
