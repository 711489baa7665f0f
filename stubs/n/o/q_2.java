// Alias (minified name) of a served library, handing on to it; listed in README.md.
package n.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** Alias (minified name) of androidx MutableLiveData: h is setValue, i is postValue, d is observe. */
public class q_2<T> extends MutableLiveData<T> {
    public void h(T value) {
        setValue(value);
    }

    public void i(T value) {
        postValue(value);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
