// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.p.b;

/** Alias (minified name) of Kotlin's kotlin.jvm.internal.Lambda. */
public abstract class k<R> extends kotlin.jvm.internal.Lambda<R> {
    public k(int arity) {
        super(arity);
    }
}
