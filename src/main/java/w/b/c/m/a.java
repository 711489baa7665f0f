package w.b.c.m;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Defers a call: the fields captured at construction are passed unchanged to c.b each time a()
 * runs.
 */
public final class a extends Lambda<Object> implements Function0<Object> {

    public final b c;
    public final w.b.c.k.a d;
    public final KClass e;
    public final Function0 f;

    @Override
    public final Object invoke() {
        return this.c.b(this.d, this.e, this.f);
    }

    public a(b c, w.b.c.k.a d, KClass e, Function0 f) {
        super(0);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
