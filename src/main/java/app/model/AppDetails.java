/*
 * Mutable holder of four public strings that all start as null.
 */
package app.model;

public class AppDetails {
    public String label;
    public String value;
    public String type;
    public String source;
}
