// Alias (minified name) of a served library, handing on to it; listed in README.md.
package w.b.c.k;

import org.koin.core.qualifier.Qualifier;

/** Alias (minified name) of Koin's Qualifier. */
public interface a extends Qualifier {
}
