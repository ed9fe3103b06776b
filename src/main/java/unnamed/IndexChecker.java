package unnamed;

import rs.core.MpLoggerKt;

/**
 * Helpers of the tree's copy of Compose UI for modifier nodes: the layout node and the owner of a
 * node, the node stack of a chain search, and index checks.
 */
public final class IndexChecker {
    /**
     * The layout node whose chain holds the node; the node must be attached.
     */
    public static LayoutHostNode requireLayoutNode(LayoutTransform node) {
        LayoutHostNode layoutNode = ((ItemKey) node).node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }

    /**
     * The coordinator to use for a node of the given kind (a Compose NodeKind mask; Compose's
     * DelegatableNode.requireCoordinator): the node's own coordinator, unless the node is that
     * coordinator's tail and the kind is a layout-aware one (mask 128: the coordinator counts its
     * own measuring node for that kind), in which case the coordinator it wraps. The node must be
     * attached.
     */
    public static NodeCoordinates requireCoordinator(LayoutTransform node, int kind) {
        ItemKey self = (ItemKey) node;
        NodeCoordinates coordinator = self.node.coordinator;
        if (coordinator == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        if (coordinator.tail != self) {
            return coordinator;
        }
        if ((kind & 128) == 0) {
            return coordinator;
        }
        NodeCoordinates wrapped = coordinator.wrapped;
        if (wrapped == null) {
            throw new NullPointerException();
        }
        return wrapped;
    }

    /**
     * The view that owns the node's layout tree; the node must be attached.
     */
    public static Object requireOwner(LayoutTransform node) {
        Object owner = requireLayoutNode(node).owner;
        if (owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return owner;
    }

    /**
     * Pushes the head node of each child layout node's chain onto the stack, last child first, so
     * that a depth-first walk popping from the stack visits the children in order (Compose's
     * addLayoutNodeChildren).
     */
    public static void addChildren(MutableVector stack, ItemKey node) {
        MutableVector children = requireLayoutNode(node).getChildren();
        for (int i = children.size - 1; i >= 0; i--) {
            stack.add(((LayoutHostNode) children.get(i)).nodes.head);
        }
    }

    /**
     * Takes the last node off the stack, or null when there is none.
     */
    public static ItemKey popNode(MutableVector stack) {
        if (stack == null || stack.isEmpty()) {
            return null;
        }
        return (ItemKey) stack.removeAt(stack.size - 1);
    }

    /**
     * The engine's GL check at a named point of the frame (shader, framebuffer and sprite code call
     * it with the place's name): every pending GL error is read and logged with that name.
     */
    public static void checkGlError(String section) {
        int error;
        while ((error = android.opengl.GLES20.glGetError()) != 0) {
            rs.core.MpLoggerKt.severe(section + ": GL error 0x" + Integer.toHexString(error));
        }
    }

    /**
     * Fails for a negative index or location.
     */
    public static void check(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("index: " + index);
        }
    }

    /**
     * The nearest focus target below the node that is focused or holds focus, searching the node's
     * chain and then the chains of its child layout nodes (Compose's activeChild); null when none.
     */
    public static StateValue findNearestChildNode(StateValue node) {
        if (!node.node.attached) {
            return null;
        }
        MutableVector branches = new MutableVector(new ItemKey[16]);
        ItemKey child = node.node.child;
        if (child == null) {
            addChildChains(branches, node);
        } else {
            branches.add(child);
        }
        while (branches.isNotEmpty()) {
            ItemKey branch = (ItemKey) branches.removeAt(branches.size - 1);
            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                addChildChains(branches, branch);
                continue;
            }
            for (ItemKey current = branch; current != null; current = current.child) {
                if ((current.kindSet & 0x400) != 0) {
                    if (current instanceof StateValue && current.attached && ((StateValue) current).getFocusState() != FocusStatus.Inactive) {
                        return (StateValue) current;
                    }
                    break;
                }
            }
        }
        return null;
    }

    private static void addChildChains(MutableVector branches, ItemKey node) {
        MutableVector children = requireLayoutNode(node).getChildren();
        for (int i = children.size - 1; i >= 0; i--) {
            branches.add(((LayoutHostNode) children.content[i]).nodes.head);
        }
    }

    /**
     * A deep copy of path data, every segment copied (AndroidX PathParser.deepCopyNodes); null
     * for null.
     */
    public static PathSegment[] copyPathData(PathSegment[] source) {
        if (source == null) {
            return null;
        }
        PathSegment[] copy = new PathSegment[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathSegment(source[i]);
        }
        return copy;
    }

    /**
     * Whether two path data have the same shape - as many segments, each of the same type with
     * as many parameters - so that one can take the other's values in place (AndroidX
     * PathParser.canMorph); false when either is null.
     */
    public static boolean isSamePathData(PathSegment[] from, PathSegment[] to) {
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            if (from[i].type != to[i].type || from[i].params.length != to[i].params.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * A copy of the first length values of source (java.util.Arrays.copyOf: zero-padded when
     * length is longer).
     */
    public static float[] copyOf(int length, float[] source) {
        return java.util.Arrays.copyOf(source, length);
    }

    /**
     * Sets a 4x4 matrix (16 floats, Compose's Matrix layout: element (row, column) at
     * row * 4 + column) to the identity (Compose's Matrix.reset).
     */
    public static void identity(float[] matrix) {
        for (int i = 0; i < 16; i++) {
            matrix[i] = i % 5 == 0 ? 1.0f : 0.0f;
        }
    }

    /** Pre-translates the 4x4 matrix by (x, y) (Compose's Matrix.translate with z = 0). */
    public static void translate(float[] matrix, float x, float y) {
        float t0 = matrix[0] * x + matrix[4] * y + matrix[12];
        float t1 = matrix[1] * x + matrix[5] * y + matrix[13];
        float t2 = matrix[2] * x + matrix[6] * y + matrix[14];
        float t3 = matrix[3] * x + matrix[7] * y + matrix[15];
        matrix[12] = t0;
        matrix[13] = t1;
        matrix[14] = t2;
        matrix[15] = t3;
    }
}
