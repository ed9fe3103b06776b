/*
 * A no-argument action that calls one of two static helpers of the Firebase sessions
 * ProcessDataManagerImpl on the stored manager. Selector 0 calls b, and every other selector calls
 * a.
 */
package unnamed;

import com.google.firebase.sessions.ProcessDataManagerImpl;

public final class ProcessDataInvoker implements NoArgAction {
    public final int selector;
    public final ProcessDataManagerImpl manager;

    public ProcessDataInvoker(ProcessDataManagerImpl manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        ProcessDataManagerImpl manager = this.manager;
        switch (selector) {
            case 0:
                return ProcessDataManagerImpl.b(manager);
            default:
                return ProcessDataManagerImpl.a(manager);
        }
    }
}
