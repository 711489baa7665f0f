// Alias (minified name) of a served library, handing on to it; listed in README.md.
package n.o;

import androidx.lifecycle.Observer;

/** Alias (minified name) of androidx Observer: a is onChanged. */
public interface r_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
