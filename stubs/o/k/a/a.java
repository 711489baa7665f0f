// Alias (minified name) of a served library, handing on to it; listed in README.md.
package o.k.a;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.dsl.ModuleKt;

/**
 * Minified name that stands for several library helpers: j gets a Koin view model, t builds a Koin
 * module, c and p are Kotlin's collection-size helpers. Each hands on to the real one.
 */
public final class a {
    private a() {
    }

    public static <T extends ViewModel> T j(ViewModelStoreOwner owner, KClass<T> type, Qualifier qualifier, Function0 parameters) {
        return (T) ViewModelCompat.getViewModel(owner, JvmClassMappingKt.getJavaClass(type), qualifier, parameters);
    }

    public static Module t(boolean createdAtStart, boolean override, Function1 declaration, int defaultMask) {
        return ModuleKt.module(createdAtStart, override, declaration);
    }

    public static int c(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int p(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
