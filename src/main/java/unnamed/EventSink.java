package unnamed;

/**
 * Routes the changes of watched objects to the channels that wait on them: channels are added and
 * removed through a queue that flushPending applies under lock, and getOrCreateCallback gives the
 * read callback that registers a channel for what it reads.
 */
public abstract class EventSink {
    public final Object lock = new Object();

    public abstract void enqueueAdd(EventId flag);

    public abstract void flushPending();

    public abstract void clearAll();

    public abstract Callback2 getOrCreateCallback(EventId flag);

    public abstract void removeAndFlush(AsyncResult key);
}
