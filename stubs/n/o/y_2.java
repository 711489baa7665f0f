// Alias (minified name) of a served library, handing on to it; listed in README.md.
package n.o;

import androidx.lifecycle.ViewModel;

/** Alias (minified name) of androidx ViewModel: a is onCleared. */
public abstract class y_2 extends ViewModel {
    public void a() {
    }

    @Override
    protected void onCleared() {
        a();
    }
}
