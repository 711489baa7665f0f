// Stand-in for an unserved library or service; listed in README.md.
package o.b.c.a;

/** Stand-in for the in-app billing library (minified name), whose internals the code calls: there is no billing service here, so it answers unpaid. c is the billing service. */
public interface c {
}
