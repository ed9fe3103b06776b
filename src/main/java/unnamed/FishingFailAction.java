/*
 * Spine animation action for a failed catch in the winter fishing scene. When it finishes, it
 * picks the name shown on the owner's "garbage" attachment and connects a DispatchingLambda,
 * carrying the owner and that name, to the track entry's event signal.
 */
package unnamed;

import java.util.Collection;

import rs.lib.mp.spine.SpineTrackEntry;

public final class FishingFailAction extends SpineAnimationAction {

    public final String assetName;
    /**
     * Fixed to "fishingFail" and returned by describe().
     */
    public final String failKey;
    public final GrandpaWinterFishingScene owner;

    public FishingFailAction(GrandpaWinterFishingScene owner, String assetName) {
        super(assetName);
        this.owner = owner;
        this.assetName = assetName;
        this.failKey = "fishingFail";
    }

    @Override
    public final String describe() {
        return this.failKey;
    }

    @Override
    public final void onFinishing() {
        super.onFinishing();
        String value;

        // The cola asset always shows cola; any other asset takes a randomly picked drink name.
        if (AppUtilsKt.equalsNullSafe(this.assetName, "fishing/winter/fail_cola")) {
            value = "cola";
        } else {
            // Any asset other than the cola one gets a random element of TRASH_NAMES.
            Collection drinkNames = (Collection) GrandpaFishingScene.TRASH_NAMES;
            DefaultRandom random = RandomGenerator.DEFAULT_INSTANCE;
            value = (String) CollectionUtils.randomElement(drinkNames);
        }

        ScriptArenaActor actor = this.owner;
        // The attachment is set before the event hookup, so it is in place even when trackEntry is
        // null.
        actor.getSpineObject().setAttachment("garbage", value);
        SpineTrackEntry trackEntry = this.trackEntry;
        // trackEntry must be set by the time onFinishing runs. If it is null, throwIllegalState is
        // called and no listener is connected.
        if (trackEntry != null) {
            SignalDispatcher onEvent = trackEntry.getOnEvent();
            // The lambda carries code 25, the actor and the chosen name.
            DispatchingLambda event = new DispatchingLambda(25, actor, value);
            onEvent.getClass();
            onEvent.connect(event);
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
