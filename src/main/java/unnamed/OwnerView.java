package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * The view that owns a layout tree (Compose's AndroidComposeView, HostView) as its layers read it:
 * the layers waiting to be redrawn, kept apart while it draws, and the report of layer changes.
 */
public abstract class OwnerView extends HostView {
    /**
     * Whether layer changes are reported (a tracing switch); off in the copy.
     */
    public static boolean reportLayerChanges;

    public final List dirtyLayers = new ArrayList();
    /**
     * Layers that became dirty while the view drew, added after the draw; null until needed.
     */
    public List postponedDirtyLayers;
    public boolean isDrawing;
    /**
     * The window insets kept for the rulers of the view's layout nodes.
     */
    public final WindowInsetsState insetsListener = new WindowInsetsState();

    public OwnerView(Context context) {
        super(context);
    }

    public final WindowInsetsState getInsetsListener() {
        return this.insetsListener;
    }

    public static boolean shouldReportLayerChange() {
        return reportLayerChanges;
    }

    /**
     * Reports that a layer changed, with a code for the kind of change.
     */
    public abstract void reportLayerChange(float change);

    /** Lays the composition out (as its accessibility and content capture checks ask first). */
    public abstract void measureAndLayout(boolean sendPointerUpdate);

    /** The composition's semantics tree. */
    public abstract SemanticsTree getSemanticsOwner();

    /** An owner's semantics tree: getRootNode() is its root node. */
    public interface SemanticsTree {
        Object getRootNode();
    }
}
