package unnamed;

import java.util.Map;

public final class SetupTask extends LabeledNode {
    public SetupTask(String name) {
        super(name);
    }

    @Override
    public final void doInit() {
        // The child task copies this node's params, requestKind, requestSource and host before being added, so
        // it runs with the same setup.
        ByteArrayResponseCallback portalDownloadTask = new ByteArrayResponseCallback(this, this.url);
        Map params = this.params;
        // Throws NullPointerException if params is null, before anything is assigned.
        params.getClass();
        portalDownloadTask.params = params;
        portalDownloadTask.requestKind = this.requestKind;
        portalDownloadTask.requestSource = this.requestSource;
        portalDownloadTask.host = this.host;
        add(portalDownloadTask);
    }
}
