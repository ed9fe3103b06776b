/*
 * Scene task with two behaviours chosen by the constructor. Built from a crouch-idle animation
 * (state 0), it hands that animation to the cattle actor's head script, asks a started sub-script
 * to finish, runs a waiting task for it and finishes at once. Built from a cow scene (state 1), it
 * plays the milk animation and listens to its events, and its update calls animateAndThen instead
 * of the base update. describe returns a label for each mode.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public final class MilkEffect extends ScopedSceneTask {
    public final int stateIndex;
    public final Object sceneController;

    public MilkEffect(CrouchIdleAnimation crouchIdleAnimation) {
        this.stateIndex = 0;
        this.sceneController = crouchIdleAnimation;
    }

    public MilkEffect(CowScene cowScene) {
        this.stateIndex = 1;
        this.sceneController = cowScene;
    }

    @Override
    public final String describe() {
        switch (this.stateIndex) {
            case 0:
                return "head_command";
            default:
                return "milking";
        }
    }

    @Override
    public void update2(float f) {
        switch (this.stateIndex) {
            case 1:
                animateAndThen(f, new DefaultProviderFactory(9));
                break;
            default:
                super.update2(f);
                break;
        }
    }

    @Override
    public final void onFinishing() {
        switch (this.stateIndex) {
            case 0:
                CrouchIdleAnimation crouchIdleAnimation = (CrouchIdleAnimation) this.sceneController;
                ((CattleActor) ((ScriptArenaActor) getHost()).getActor()).headScript.submitAction(crouchIdleAnimation, null);
                Script subScript = ((CattleActor) ((ScriptArenaActor) getHost()).getActor()).headScript.subScript;
                // Only a sub-script that has started is asked to finish.
                if (subScript != null && subScript.started) {
                    subScript.requestFinishWith(null);
                }
                ((ScriptArenaActor) getHost()).runScript(new WaitingTask(crouchIdleAnimation), null);
                // Only state 0 calls finish here; state 1 leaves this method without finishing.
                finish();
                break;
            default:
                CowScene cowScene = (CowScene) this.sceneController;
                SpineAnimationController momentum = ((ScriptArenaActor) getHost()).getLazySpineController();
                // For a hungry cow the seventh argument is max(1, min(1, mooCount/25)*8): 0 moos
                // give 1, 10 give 3.2, and 25 or more give 8. Otherwise it is 1.
                SpineTrackEntry animationState = momentum.playAnimation(0, new AnimationRequest(cowScene.getMilkPath("milk"), false, false, false, 0.0f, 0.0f, cowScene.isHungry ? Math.max(1.0f, Math.min(1.0f, cowScene.mooCount / 25.0f) * 8.0f) : 1.0f, false, 188));
                // The event listener is attached only when an animation entry comes back; a null
                // entry goes to the illegal-state helper.
                if (animationState != null) {
                    SignalDispatcher dispatcherGetOnEvent = animationState.getOnEvent();
                    CallbackDispatcher5 callbackDispatcher5 = new CallbackDispatcher5(this, 27);
                    dispatcherGetOnEvent.getClass();
                    dispatcherGetOnEvent.add(callbackDispatcher5);
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                break;
        }
    }
}
