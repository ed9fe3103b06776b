/*
 * Routes Android drag events through a node tree rooted at rootNode. On drag start, a traversal
 * records whether any node is interested, and that answer becomes the return value. Enter,
 * location and exit each make one call on the root node. A drop reports rootNode.containsLeft(),
 * and drag end runs a second traversal and then empties dragTargets.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import android.view.DragEvent;
import android.view.View;

public final class DragEventHandler implements View.OnDragListener, DragCallbacks {
  public final ItemValue rootNode;
  public final ArraySet dragTargets;

  public final SourceKey dragListener;

  public DragEventHandler() {
    rootNode = new ItemValue();
    rootNode.setTime(0);
    dragTargets = new ArraySet(0);
    this.dragListener = new SourceKey(this);
  }

  @Override
  public boolean onDrag(View v, DragEvent dragEvent) {
    // Both traversals in this call share one wrapper around the same event.
    final Cache predicate = new Cache(dragEvent, 9);
    final int evAction = dragEvent.getAction();
    final TraverseDescendantsAction continueTraversal = TraverseDescendantsAction.ContinueTraversal;
    final ArraySet dragTargets = this.dragTargets;
    final ItemValue rootNode = this.rootNode;

    switch (evAction) {
      case DragEvent.ACTION_DRAG_STARTED -> {
        final BooleanRef anyInterestedTargets = new BooleanRef();

        final TaskLambda startAction = new TaskLambda(predicate, rootNode, anyInterestedTargets);
        // The action runs on the root itself first, and descendants are visited only when it asks
        // to continue.
        if (startAction.invoke(rootNode) == continueTraversal) {
          WeatherUtils.visitSubtreeByModifier(rootNode, startAction);
        }

        boolean value = anyInterestedTargets.value;

        // Every item held in dragTargets gets releaseFirst before the start result is returned.
        CollectionIterator iterator = new CollectionIterator(dragTargets);
        while (iterator.hasNext()) {
          ((ItemValue) iterator.next()).releaseFirst();
        }
        return value;
      }
      case DragEvent.ACTION_DRAG_ENTERED -> {
        rootNode.deactivate();
        return false;
      }
      case DragEvent.ACTION_DRAG_LOCATION -> {
        rootNode.activate(predicate);
        return false;
      }
      case DragEvent.ACTION_DRAG_EXITED -> {
        rootNode.deactivateAll();
        return false;
      }
      case DragEvent.ACTION_DROP -> {
        return rootNode.containsLeft();
      }
      case DragEvent.ACTION_DRAG_ENDED -> {
        final TaskLambda endAction = new TaskLambda(predicate, 10);
        if (endAction.invoke(rootNode) == continueTraversal) {
          WeatherUtils.visitSubtreeByModifier(rootNode, endAction);
        }

        // Emptying the set at drag end means the next drag starts with no targets held over.
        dragTargets.clear();
        return false;
      }
    }

    // Any other action code is reported as not handled.
    return false;
  }
}
