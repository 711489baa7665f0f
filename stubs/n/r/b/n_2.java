// Alias (minified name) of a served library, handing on to it; listed in README.md.
package n.r.b;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Alias (minified name) of androidx DefaultItemAnimator. */
public class n_2 extends DefaultItemAnimator {
}
