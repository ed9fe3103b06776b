/*
 * A ListQuery that loads from a ResponseCache using the boxed layerId and key. It passes the scope
 * initializer on to the cache, and toString shows it as scope:label.
 */
package unnamed;

public final class KeyedFetchTask extends ListQuery {
    public final int layerId;
    public final ResponseCache source;
    public final String scope;
    public final String label;
    public final String key;

    public KeyedFetchTask(final int layerId, final String[] array, final ResponseCache source, final String scope, final String label, final String key, final ScopeInitializer scopeInitializer) {
        super(scopeInitializer);
        // A null source throws NullPointerException before any field is assigned.
        if (source == null) {
            throw null;
        }
        this.layerId = layerId;
        this.source = source;
        this.scope = scope;
        this.label = label;
        this.key = key;
    }

    @Override
    public final ValueHolder8 execute(final ScopeInitializer scopeInitializer) {
    	// Autoboxing turns layerId into the Integer key that getOrLoad takes, and the string key
    	// goes in as the second argument.
    	final Integer key = this.layerId;
        return this.source.getOrLoad(key, this.key, scopeInitializer, 0, null);
    }

    @Override
	public final String toString() {
        // Scope "a" and label "b" give "a:b". A null scope throws in the StringBuilder
        // constructor, while a null label is written as "null".
        return new StringBuilder(this.scope).append(':').append(this.label).toString();
    }
}
