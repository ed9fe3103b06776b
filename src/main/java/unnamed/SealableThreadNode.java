/*
 * A tree of nodes that can be sealed against changes and tied to the thread of an engine
 * controller. Sealing, thread protection and the modifying flag all spread from a parent to its
 * children. Mutators are expected to call assertSeal and assertThread, and modifySealed opens a
 * sealed tree for the length of one action.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SealableThreadNode {
    /**
     * Seal and protection changes are passed down to every node in this list.
     */
    private final List<SealableThreadNode> children = new ArrayList();
    private boolean isModifyingSealed;
    private boolean isSealed;
    private boolean isThreadProtected = true;
    private ThreadBoundObject threadController;

    public SealableThreadNode() {
        // Binds to the current thread's engine, or to the main one when the current thread has
        // none.
        ThreadBoundObject threadController = EngineLocator.current();
        if (threadController == null) {
            threadController = EngineLocator.main();
        }
        this.threadController = threadController;
    }

    public final void assertSeal() {
        // Throws only when sealed outside a modifySealed block.
        if (this.isSealed && !this.isModifyingSealed) {
            ThrowHelpers.throwIllegalState("sealed");
        }
    }

    public final void assertThread() {
        // Thread checks stop once the node is sealed, and they run only when the current thread
        // has an engine.
        if (this.isThreadProtected && this.threadController != null && !this.isSealed && EngineLocator.current() != null) {
            this.threadController.checkThread();
        }
    }

    public final ThreadBoundObject getThreadController() {
        return this.threadController;
    }

    public final boolean isSealed() {
        return this.isSealed;
    }

    public final boolean isThreadProtected() {
        return this.isThreadProtected;
    }

    public final void seal() {
        // Children are sealed first, depth first, before this node.
        for (SealableThreadNode seal : this.children) {
            seal.seal();
        }
        this.isSealed = true;
    }

    public final void setModifyingSealed(boolean isModifyingSealed) {
        this.isModifyingSealed = isModifyingSealed;
        // The thread check runs at each level on the way down the tree.
        assertThread();
        for (SealableThreadNode modifyingSealed : this.children) {
            modifyingSealed.setModifyingSealed(isModifyingSealed);
        }
    }

    public final void setThreadProtected(boolean isThreadProtected) {
        this.isThreadProtected = isThreadProtected;
        for (SealableThreadNode threadProtected : this.children) {
            threadProtected.setThreadProtected(isThreadProtected);
        }
    }

    public final void setThreadController(ThreadBoundObject threadController) {
        this.threadController = threadController;
    }

    public SealableThreadNode(ThreadBoundObject threadController) {
        this.threadController = threadController;
    }

    public final void addInterThreadChild(SealableThreadNode sealableThreadNode) {
        // A newly added child inherits the parent's protection, seal and modifying state, so the
        // whole tree stays consistent.
        sealableThreadNode.setThreadProtected(this.isThreadProtected);
        sealableThreadNode.isSealed = this.isSealed;
        sealableThreadNode.setModifyingSealed(this.isModifyingSealed);
        this.children.add(sealableThreadNode);
    }

    public final void modifySealed(NoArgAction noArgAction) {
        // The flag is cleared again after the action, so assertSeal starts throwing again on a
        // sealed node.
        setModifyingSealed(true);
        noArgAction.invoke();
        setModifyingSealed(false);
    }

    public final void removeInterThreadChild(SealableThreadNode sealableThreadNode) {
        // Removing a child that was never added throws an illegal state error.
        if (this.children.remove(sealableThreadNode)) {
            return;
        }
        ThrowHelpers.throwIllegalState("Check failed.");
    }
}
