package t.p.b;

/** Alias (minified name) of Kotlin's kotlin.jvm.internal.Lambda. */
public abstract class k<R> extends kotlin.jvm.internal.Lambda<R> {
    public k(int arity) {
        super(arity);
    }
}
