/*
 * Static name-keyed factory table, filled at class initialization with readers for
 * "FbTextureAtlas", "FbDisplayObject" and "FbArmature", in that insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class TypeRegistry {
    public static final LinkedHashMap factories = new LinkedHashMap<>();

    static {
        factories.put("FbTextureAtlas", new TableReaderFactory(0));
        factories.put("FbDisplayObject", new TableReaderFactory(1));
        factories.put("FbArmature", new ArmatureBufferParser());
    }
}
