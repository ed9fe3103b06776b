/*
 * Pairs a DocumentFile with a string key; the getClass calls make the constructor throw
 * NullPointerException when either argument is null.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

public final class ResourceKey3 {
    public final DocumentFile resource;

    public final String key;

    public ResourceKey3(DocumentFile resource, String key) {
        resource.getClass();
        key.getClass();
        this.resource = resource;
        this.key = key;
    }
}
