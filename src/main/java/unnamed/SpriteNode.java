/*
 * Wraps a sprite tree (SpriteBinding) as a node that can be parented to a DisplayObjectGroup and
 * queried for named child sprites. Most lookups and colour changes go through tree and do nothing
 * or return null when it is unset. requireChild fails on a missing child, and getDisplay and
 * loadSprite throw when the tree's display or spriteTree is unset. setParent keeps the group's
 * namedValues list in step with the parent field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class SpriteNode extends BaseNode {
	public SpriteBinding tree;
	public StateHolder4 textureCache;
	public DisplayObjectGroup parent;
	public boolean visible;
	/**
	 * Whether the bone takes part in the armature's update, and the content attached to it (the
	 * armature drops it on reset).
	 */
	public boolean enabled;
	public Object content;

	/** Switches the bone in or out of the armature's update (enabled). */
	public final void setActive(boolean active) {
		this.enabled = active;
	}

	public final void attachTo(DisplayObjectGroup armature) {
		setParent(armature);
	}
	
	@Override
	public final void setParent(DisplayObjectGroup value) {
		// Nothing changes when the new parent equals the current one. The old group's list is left
		// alone while that group is dirty. The new group's list gains this node only if it is
		// absent, so repeated attaches add no duplicates.
		if (!Checks.equalsNullSafe(parent, value)) {
			DisplayObjectGroup old = parent;
			if (old != null && !old.dirty) {
				old.namedValues.remove(this);
			}
			parent = value;
			if (value != null) {
				ArrayList<BaseNode> list = value.namedValues;
				if (list.indexOf(this) == -1) {
					list.add(this);
				}
			}
		}
	}
	
	@Override
	public final void setVisible(boolean value) {
		// The tree is notified only on an actual change, and only when a tree is bound.
		if (visible != value) {
			visible = value;
			SpriteBinding tree = this.tree;
			if (tree != null) {
				tree.updateVisibility(visible);
			}
		}
	}
	
	public final GroupActor findChild(GroupActor display, String name) {
		// A null display falls back to this node's own display.
		if (display == null) {
			display = (GroupActor)this.getDisplay();
		}
		SpriteBinding tree = this.tree;
		return tree != null ? tree.findSpriteIn(display, name) : null;
	}
	
	public final GroupActor requireChild(String name) {
		GroupActor child = this.getChild(name);
		if (child != null) {
			return child;
		}
		ThrowHelpers.fail("Required value was null.");
		return null;
	}
	
	public final GroupActor getChild(String name) {
		SpriteBinding tree = this.tree;
		return tree != null ? tree.getSprite(name) : null;
	}
	
	public final DisplayObject loadSprite(String name) {
		SpriteBinding tree = this.tree;
		if (tree == null) {
			return null;
		}
		GroupActor displayObject = (GroupActor)tree.root;
		// The name is looked up in the root's lazily built map of sprite sources. An unknown name
		// returns null before anything is built.
		TextureSource spritesMap = (TextureSource)((HashMap)((SpriteState)(displayObject.data)).lazyNodes.getValue()).get(name);
		if (spritesMap == null) {
			return null;
		}
		SpriteTree spriteTree = tree.spriteTree;
		if (spriteTree == null) {
			Checks.throwUninitializedPropertyAccessException("spriteTree");
		}

		// The built sprite is added under the root and given a SpriteState that wraps the source
		// it was built from.
		GroupActor info = spriteTree.buildSprite(spritesMap);
		((GroupActor) tree.root).addChild(info);
		info.data = new SpriteState(spritesMap);
		return info;
	}
	
	public final DisplayObject setChildColor(int color, String childName) {
		SpriteBinding tree = this.tree;
		DisplayObject infoo = tree != null
				? tree.getSprite(childName)
				:null;
		if (infoo != null) {
			infoo.setColor(color);
		}
		return infoo;
	}
	
	public final DisplayObject addColoredChild(GroupActor display, String name, int color) {
		DisplayObject result = null;
		SpriteBinding tree = this.tree;
		if (tree != null) {
			// Unlike setChildColor, this searches within the given display rather than the whole
			// tree. It returns null when the tree is unset or the name is not found.
			result = tree.findSpriteIn(display, name);
			if (result != null) {
				result.setColor(color);
				return result;
			}
		}
		return result;
	}
	
	public final void setChildColorLight(int color, String childName) {
		SpriteBinding tree = this.tree;
		if (tree != null) {
			DisplayObject child = tree.getSprite(childName);
			if (child != null) {
				child.setColorLight(color);
			}
		}
	}
	
	public final void setChildColorLightOn(GroupActor display, String childName, int color) {
		SpriteBinding tree = this.tree;
		if (tree != null) {
			DisplayObject child = tree.findSpriteIn(display, childName);
			if (child != null) {
				child.setColorLight(color);
			}
		}
	}
	
	public final Object getDisplay() {
		SpriteBinding tree = this.tree;
		if (tree != null) {
			Object display = tree.display;
			// A bound tree whose display has not been set throws, while an unbound tree yields
			// null.
			if (display == null) {
				Checks.throwUninitializedPropertyAccessException("_display");
			}
			return display;
		}
		return null;
	}
}
