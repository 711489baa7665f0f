// Alias (minified name) of a served library, handing on to it; listed in README.md.
package t.p.b;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Alias (minified name) of Kotlin's kotlin.jvm.internal.FunctionReferenceImpl; c is the bound receiver. */
public abstract class i extends FunctionReferenceImpl {
    public final Object c;

    public i(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.c = receiver;
    }
}
