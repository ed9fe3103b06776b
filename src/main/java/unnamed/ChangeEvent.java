/*
 * Carries one named string value as an event of type "change".
 */
package unnamed;

public final class ChangeEvent extends EventWrapper {
    public final String name;
    public final String value;

    public ChangeEvent(String name, String value) {
        super("change");
        this.name = name;
        this.value = value;
    }
}
