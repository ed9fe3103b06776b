package unnamed;

public final class LoadTask4 extends Task4 {
    public final YoWindowApp client;
    public final String name;
    public final int priority;
    public final NoArgAction listener;
    public String statusMessage;
    public boolean started;
    /** Set for a capture that shows no progress to the user (the screenshot share); nothing in the tree reads it yet. */
    public boolean silent;

    public LoadTask4(YoWindowApp client, String name, int priority, NoArgAction listener) {
        this.client = client;
        this.name = name;
        this.priority = priority;
        this.listener = listener;
    }

    @Override
    public final void doStart() {
        CallbackScheduler glThreadController = this.client.getGlThreadController();
        TaskInvoker taskInvoker = new TaskInvoker(this, 5);
        ((DelayedCallbackQueue) glThreadController).cancelPost(taskInvoker);
    }
}
