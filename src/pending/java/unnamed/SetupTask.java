package unnamed;

import java.util.Map;

public final class SetupTask extends LabeledNode {
    public SetupTask(String name) {
        super(name);
    }

    @Override
    public final void doInit() {
        // The child task copies this node's params, owner, context and host before being added, so
        // it runs with the same setup.
        ByteArrayResponseCallback portalDownloadTask = new ByteArrayResponseCallback(this, this.url);
        Map params = this.params;
        // Throws NullPointerException if params is null, before anything is assigned.
        params.getClass();
        portalDownloadTask.params = params;
        portalDownloadTask.owner = this.owner;
        portalDownloadTask.context = this.context;
        portalDownloadTask.host = this.host;
        add(portalDownloadTask);
    }
}
