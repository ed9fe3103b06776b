package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Groups layout widgets that form a chain so they can be merged with other chains and measured
 * together through a SolverSystem. collectWidgets merges this group into the chain named by
 * lastId, and removes the group from the list when it has no widgets. mergeInto moves the widgets
 * over and stamps them with the target's chainIndex. measureChain loads the parent and widgets
 * into the solver, solves, and returns the parent's span along one axis.
 */
public final class ConstraintChain {
   public ArrayList chainMembers;
   public ArrayList widgets;
   public int chainStyle;
   public int chainIndex;
   /**
    * collectWidgets merges only when this is not -1; mergeInto sets it to the target's chainIndex.
    */
   public int lastId;
   public static int idCounter;

   public final void collectWidgets(ArrayList allChains) {
      int newSize = this.widgets.size();
      int targetId = this.lastId;
      // Every chain in the list whose chainIndex equals lastId receives this chain's widgets, with
      // chainStyle used as the orientation.
      if (targetId != -1 && newSize > 0) {
         for (int i = 0; i < allChains.size(); ++i) {
            ConstraintChain other = (ConstraintChain) allChains.get(i);
            if (targetId == other.chainIndex) {
               this.mergeInto(this.chainStyle, other);
            }
         }
      }

      // A chain with no widgets is removed; a chain that merged keeps its widgets and stays in the
      // list.
      if (newSize == 0) {
         allChains.remove(this);
      }

   }

   public final int measureChain(SolverSystem container, int orientation) {
      ArrayList chainList = this.widgets;
      int count = chainList.size();
      if (count == 0) {
         return 0;
      } else {
         WidgetContainer out = ((LayoutWidget) chainList.get(0)).parent;
         container.reset();
         out.addToSolver(container, false);

         int i;
         for (i = 0; i < count; ++i) {
            ((LayoutWidget) chainList.get(i)).addToSolver(container, false);
         }

         // Chain constraints are applied only for the requested orientation, and only when the
         // parent has chains on that axis.
         if (orientation == 0 && out.horizontalChainCount > 0) {
            InputStreamSource.applyChainConstraints(out, container, chainList, 0);
         }

         if (orientation == 1 && out.verticalChainCount > 0) {
            InputStreamSource.applyChainConstraints(out, container, chainList, 1);
         }

         // A failed minimize is only printed, and the anchor values are read anyway.
         try {
            container.minimize();
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.chainMembers = new ArrayList();

         // chainMembers is replaced with one TileProcessor per widget, in list order.
         for (i = 0; i < count; ++i) {
            LayoutWidget widget = (LayoutWidget) chainList.get(i);
            TileProcessor member = new TileProcessor(8);
            new WeakReference(widget);
            SolverSystem.getValue(widget.leftAnchor);
            SolverSystem.getValue(widget.topAnchor);
            SolverSystem.getValue(widget.rightAnchor);
            SolverSystem.getValue(widget.bottomAnchor);
            SolverSystem.getValue(widget.baselineAnchor);
            this.chainMembers.add(member);
         }

         // The result is the parent's end anchor minus its start anchor; for example, left 0 and
         // right 320 give 320. The solver is reset before returning.
         int start;
         int end;
         if (orientation == 0) {
            start = SolverSystem.getValue(out.leftAnchor);
            end = SolverSystem.getValue(out.rightAnchor);
            container.reset();
         } else {
            start = SolverSystem.getValue(out.topAnchor);
            end = SolverSystem.getValue(out.bottomAnchor);
            container.reset();
         }

         return end - start;
      }
   }

   public final void mergeInto(int orientation, ConstraintChain into) {
      int newChainId = into.chainIndex;
      Iterator iterator = this.widgets.iterator();

      while (iterator.hasNext()) {
         LayoutWidget widget = (LayoutWidget) iterator.next();
         ArrayList targetWidgets = into.widgets;
         if (!targetWidgets.contains(widget)) {
            targetWidgets.add(widget);
         }

         // Orientation 0 writes the horizontal group id; any other value writes the vertical one.
         if (orientation == 0) {
            widget.horizontalGroupId = newChainId;
         } else {
            widget.verticalGroupId = newChainId;
         }
      }

      this.lastId = newChainId;
   }

   @Override
   public String toString() {
      String text;
      int style = this.chainStyle;
      if (style == 0) {
         text = "Horizontal";
      } else if (style == 1) {
         text = "Vertical";
      } else if (style == 2) {
         text = "Both";
      } else {
         text = "Unknown";
      }

      text = text + " [" + this.chainIndex + "] <";

      for (Iterator iterator = this.widgets.iterator(); iterator.hasNext(); ) {
         LayoutWidget widget = (LayoutWidget) iterator.next();
         text = text + " " + widget.debugName;
      }

      return text.concat(" >");
   }
}
