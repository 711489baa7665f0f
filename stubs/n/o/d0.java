// Alias (minified name) of a served library, handing on to it; listed in README.md.
package n.o;

import androidx.lifecycle.ViewModelStoreOwner;

/** Alias (minified name) of androidx ViewModelStoreOwner. */
public interface d0 extends ViewModelStoreOwner {
}
