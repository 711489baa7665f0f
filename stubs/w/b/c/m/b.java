// Alias (minified name) of a served library, handing on to it; listed in README.md.
package w.b.c.m;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin's Scope under its minified name. Koin's Scope is final, so this holds the real scope that
 * Koin hands to a definition and hands each lookup on to it.
 */
public final class b {
    public final Scope scope;

    public b(Scope scope) {
        this.scope = scope;
    }

    public <T> T a(KClass<T> type, Qualifier qualifier, Function0 parameters) {
        return (T) scope.get(type, qualifier, parameters);
    }

    public <T> T b(Qualifier qualifier, KClass<T> type, Function0 parameters) {
        return a(type, qualifier, parameters);
    }
}
