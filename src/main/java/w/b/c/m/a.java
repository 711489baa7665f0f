package w.b.c.m;

import t.p.b.k;

/**
 * Defers a call: the fields captured at construction are passed unchanged to c.b each time a()
 * runs.
 */
public final class a extends k<Object> implements t.p.a.a<Object> {

    public final b c;
    public final w.b.c.k.a d;
    public final t.r.b e;
    public final t.p.a.a f;

    @Override
    public final Object a() {
        return this.c.b(this.d, this.e, this.f);
    }

    public a(b c, w.b.c.k.a d, t.r.b e, t.p.a.a f) {
        super(0);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
