package unnamed;

/** A named corner kind (CornerKinds): holds the name it is made with. */
public final class BaseHolder {
    public final String name;

    public BaseHolder(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
