/*
 * Loads a sprite tree from disk in a preload task, builds a view from it, and adds that view to
 * the scene's container while a subclass condition holds. updateAttachment compares shouldAttach
 * with the attached2 flag. When the flag changes to false, it detaches the view and removes it
 * from its parent. When it changes to true, it starts the preload task, or attaches the view if
 * the task has already finished without error. Subclasses supply the condition, the view creation
 * and the detach hook.
 */
package unnamed;

public abstract class AttachableSprite extends BaseScene {
    public float scale;
    /**
     * Set as the preload task's finish callback in createPreloadTask.
     */
    public final MultiRoleHolder loadCallback;
    public final String key;
    public GroupActor viewNode;
    /**
     * Last result of shouldAttach acted on by updateAttachment or reset by onDetachHook; a view is
     * created only while it is true.
     */
    public boolean attached2;

    public AttachableSprite(String spriteKey, String cIdOrUrl, String enName) {
        super(null, cIdOrUrl, enName);
        this.key = spriteKey;

        this.scale = 1.0f;

        this.preloadDisabled = true;

        this.loadCallback = new MultiRoleHolder(this, 16);
    }

    public abstract boolean shouldAttach();

    public abstract void onAttached();

    public abstract GroupActor createView(SpriteTree sprite);

    public abstract void detachView();

    public final void updateAttachment() {
        boolean shouldAttached = shouldAttach();
        // Acts only when the wanted state has changed, so repeated calls with the same result do
        // nothing.
        if (this.attached2 != shouldAttached) {
            this.attached2 = shouldAttached;
            if (!shouldAttached) {
                GroupActor view = this.viewNode;
                if (view != null) {
                    detachView();
                    // detachView runs before the view is taken out of its parent; viewNode is
                    // cleared only when that parent exists.
                    GroupActor parent = view.parent;
                    if (parent != null) {
                        parent.removeChild(view);
                        this.viewNode = null;
                        return;
                    }
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                return;
            }
            // When attachment is wanted, an unstarted preload task is started and a running one is
            // left alone; neither case attaches a view in this call.
            Task4 task = this.preloadTask;
            if (task == null) {
                CommonListener.throwIllegalState(CommonHelpers.concat2("preloadTask missing for ", this.name));
                return;
            } else if (!task.isStarted()) {
                task.start();
                return;
            } else if (task.isRunning()) {
                return;
            } else {
                // A finished task attaches only when it has no error; after a failed load
                // attached2 stays true with no view.
                if (task.getError() == null) {
                    attachView();
                    return;
                }
                return;
            }
        }
        return;
    }

    @Override
    public void onAttachShallow() {
        updateAttachment();
    }

    /**
     * Builds a disk load task for this.key on the context's renderer and registers loadCallback to
     * run when it finishes.
     */
    @Override
    public final Task4 createPreloadTask() {
        Renderer2 context = getContext2().renderer;
        String key = this.key;
        Task4 task = new SpriteTreeDiskLoadTask(context, key, 4);
        task.onFinishCallback = this.loadCallback;
        return task;
    }

    /**
     * Repeats the detach branch of updateAttachment when the scene detaches, and resets attached2
     * so that a later updateAttachment sees a change again.
     */
    @Override
    public void onDetachHook() {
        if (this.attached2) {
            this.attached2 = false;
            GroupActor view = this.viewNode;
            if (view != null) {
                detachView();
                GroupActor parent = view.parent;
                if (parent != null) {
                    parent.removeChild(view);
                    this.viewNode = null;
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
    }

    /**
     * Requires that no view exists and that shouldAttach still holds. It reads the loaded sprite
     * tree from the preload task, cast to DisposableResource, builds the view, adds it to the
     * container and then calls onAttached.
     */
    public final void attachView() {
        if (this.viewNode != null) {
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
            return;
        }
        boolean canAttach = shouldAttach();
        if (canAttach) {
            Task4 task = this.preloadTask;
            SpriteTree sprite = ((DisposableResource) task).spriteTree;
            if (sprite != null) {
                GroupActor view = createView(sprite);
                this.viewNode = view;
                getContainer2().addChild(view);
                onAttached();
                return;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }

}
