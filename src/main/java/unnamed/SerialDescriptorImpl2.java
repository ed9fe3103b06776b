/*
 * Holds the descriptor that kotlinx's buildSerialDescriptor builds. The constructor copies the
 * registry's four parallel lists (names, descriptors, annotations and optional flags) into arrays
 * by position, and builds a name-to-index map beside them. Each per-element getter reads the same
 * position in those arrays, so one index names one element across all four. getElementIndex turns
 * a name back into that index.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * The descriptor that buildSerialDescriptor makes (kotlinx SerialDescriptorImpl): a serial name, a
 * kind and the elements that the builder registered, in order, with their descriptors, annotations
 * and optionality.
 */
public final class SerialDescriptorImpl2 implements TypeDescriptor {
    public final String serialName;
    public final AppContainer kind;
    public final int elementsCount;
    public final List typeParameters;
    private final String[] elementNames;
    private final TypeDescriptor[] elementDescriptors;
    private final List[] elementAnnotations;
    private final boolean[] elementOptionality;
    private final HashMap<String, Integer> name2Index = new HashMap<>();

    /**
     * The registry's lists are read at the same position i, so each must be at least as long as
     * orderedNames. A null flag fails when it is unboxed to boolean.
     */
    public SerialDescriptorImpl2(String serialName, AppContainer kind, int elementsCount, List typeParameters, NamedElementRegistry registry) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        int count = registry.orderedNames.size();
        this.elementNames = new String[count];
        this.elementDescriptors = new TypeDescriptor[count];
        this.elementAnnotations = new List[count];
        this.elementOptionality = new boolean[count];
        for (int i = 0; i < count; i++) {
            this.elementNames[i] = (String) registry.orderedNames.get(i);
            this.elementDescriptors[i] = (TypeDescriptor) registry.elements.get(i);
            this.elementAnnotations[i] = (List) registry.elementDefaults.get(i);
            this.elementOptionality[i] = (Boolean) registry.elementFlags.get(i);
            // With a repeated name, the later index replaces the earlier one in the map.
            this.name2Index.put(this.elementNames[i], i);
        }
    }

    @Override
    public final String getName() {
        return this.serialName;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    /**
     * The index of the element of that name; -3 (kotlinx UNKNOWN_NAME) when there is none.
     */
    @Override
    public final int getElementIndex(String name) {
        // For names ["type", "value"], "value" gives 1 and any other name gives -3.
        Integer index = this.name2Index.get(name);
        return index != null ? index : -3;
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public final String getElementName(int index) {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException, and so do the other
        // per-element getters.
        return this.elementNames[index];
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.elementAnnotations[index];
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final AppContainer getKind() {
        return this.kind;
    }

    @Override
    public final TypeDescriptor getElementType(int index) {
        return this.elementDescriptors[index];
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptionality[index];
    }

    @Override
    public final boolean isInline() {
        return false;
    }
}
