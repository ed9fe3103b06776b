package unnamed;

/**
 * PhotoSource that wraps a uri string, compares and hashes by that uri, and prints as
 * External(uri=...).
 */
public final class WizardParams extends PhotoSource {

    public final String uri;

    public WizardParams(String uri) {
        super();
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof WizardParams) && Checks.equalsNullSafe(this.uri, ((WizardParams) obj).uri)) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Needs a non-null uri, even though equals accepts a null one.
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return StringJoin.join3("External(uri=", this.uri, ")");
    }
}
