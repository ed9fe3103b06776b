/*
 * Actor script that, on start, switches the body to the Profile armature, faces direction 1 and
 * runs a clamped WalkState to x = maxIndex, with showListener subscribed to the walk's
 * cancelListeners. When disposed, it reports exited to the actor unless the script was cancelled.
 */
package unnamed;

public final class ProfileLandingState extends ActorScript {
  public final ProfileLandingListener hideListener;
  public int maxIndex;
  public int minIndex;
  public DelayScript pendingCallback;
  public final ProfileLandingListener showListener;
  public int direction = 1;

  public ProfileLandingState(Actor actor) {
    super(actor);
    this.showListener = new ProfileLandingListener(this, actor, 1);
    this.hideListener = new ProfileLandingListener(this, actor, 0);
  }

  @Override // unnamed.ActorScript
  public final void onDispose() {
    if (cancelled) {
      return;
    }
    this.actor.exited();
  }

  @Override // unnamed.ActorScript
  public final void onStartRequest() {
    AbstractLandscapeActor actor = (AbstractLandscapeActor) this.actor;
    actor.getBody().selectArmature("Profile");
    actor.setDirection(1);
    this.direction = 1;
    WalkState walkScript = new WalkState(actor);
    // maxIndex must be set before the start request; if left at 0, the walk targets 0.
    walkScript.targetX = this.maxIndex;
    walkScript.clampEnabled = true;
    walkScript.cancelListeners.addListener(this.showListener);
    runSubScript(walkScript, null);
  }
}
