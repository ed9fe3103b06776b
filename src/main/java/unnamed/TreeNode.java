/*
 * Tree node that adds itself to its parent's children when created; a null parent makes a root.
 */
package unnamed;

import java.util.ArrayList;

public final class TreeNode {
	public final TreeNode parent;
	public final ArrayList<TreeNode> children;
	public Area attachment;
	public float offsetX;
	public float offsetY;

	public TreeNode(TreeNode parent) {
		this.parent = parent;
		children = new ArrayList<>();
		if (parent != null && parent.children != null) {
			parent.children.add(this);
		}
	}
}
