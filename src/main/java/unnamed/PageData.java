/*
 * A mutable holder for a name, a count, PermissionType items and a layout visitor.
 */
package unnamed;

public final class PageData {
    public String name;
    public int count;
    public PermissionType[] items;
    public IntArrayVisitor layout;
}
