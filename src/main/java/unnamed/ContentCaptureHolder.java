package unnamed;

import java.util.ArrayList;

/**
 * The content capture manager of a composition's owner view, as its posted change check
 * (TaskRunner kind 4) runs it: ids in storage (the previous pass) that are no longer current go
 * out as disappear events, then the appear events of the semantics tree, then the current ids
 * are scheduled and the events flushed. The manager's own tracking is not in the tree.
 */
public abstract class ContentCaptureHolder {
    public OwnerView view;
    public final androidx.collection.MutableIntSet storage = new androidx.collection.MutableIntSet(6);
    public final ArrayList<ContentCaptureEvent> pendingEvents = new ArrayList<>();
    public long sessionId;
    public Object sessionStart;
    public final Signal eventChannel = new Signal(false);
    public boolean scheduled;

    public abstract boolean isEnabled();

    public abstract androidx.collection.IntSet getCurrentIds();

    public abstract void sendAppearEvents(Object rootNode, Object sessionStart);

    public abstract void scheduleEvents(androidx.collection.IntSet currentIds);

    public abstract void flush();
}
