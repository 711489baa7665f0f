package w.b.c.m;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Defers a call: the fields captured at construction are passed unchanged to the scope's get
 * each time it runs.
 */
public final class a extends Lambda<Object> implements Function0<Object> {

    public final Scope scope;
    public final Qualifier qualifier;
    public final KClass type;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return this.scope.get(this.type, this.qualifier, this.parameters);
    }

    public a(Scope scope, Qualifier qualifier, KClass type, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.type = type;
        this.parameters = parameters;
    }
}
