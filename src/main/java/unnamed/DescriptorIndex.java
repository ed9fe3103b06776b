/*
 * Keeps descriptors in a tree of Nodes hung from a root. Each Node lists its children in insertion
 * order and exposes them by index, while each Descriptor records its name and owning Descriptor
 * apart from the tree.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A tree of named descriptors; SwitchTask kind 6 maps the top-level ones (no owner) by name.
 */
public final class DescriptorIndex {
    /**
     * The root holds a null descriptor, so only its children and their descendants carry real
     * ones.
     */
    public final Node root = new Node(null);

    public static final class Node {
        public final Descriptor descriptor;
        public final ArrayList<Node> children = new ArrayList<>();

        public Node(Descriptor descriptor) {
            this.descriptor = descriptor;
        }

        public final int childCount() {
            return children.size();
        }

        /**
         * Any index outside 0 to childCount()-1 throws IndexOutOfBoundsException from the list.
         */
        public final Node childAt(int index) {
            return children.get(index);
        }
    }

    public static final class Descriptor {
        public final String name;
        public final Descriptor owner;

        public Descriptor(String name, Descriptor owner) {
            this.name = name;
            this.owner = owner;
        }

        public final Descriptor getOwner() {
            return owner;
        }
    }
}
