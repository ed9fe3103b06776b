/*
 * Plain mutable record of a name, a string value and a long timestamp, with no behavior.
 */
package unnamed;

public final class Metadata {
    public String name;
    public String value;
    public long timestamp;
}
