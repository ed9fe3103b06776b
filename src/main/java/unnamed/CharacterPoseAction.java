/*
 * Poses an ArenaActor as a frozen tableau around a spawn point. Each caseIndex resets the actor,
 * places it at an offset from the spawn vector, sets its facing and holds one Spine animation
 * frame, then tints its view at strength 1.0. Cases 0 and 1 hold frame 124 of
 * "patty_cake/confused" and share one color value. Case 2 holds frame 56 of a sitting clip, and
 * the default holds frame 0 of a lying clip, both with a second color value. Every case returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class CharacterPoseAction implements ScopeInitializer {
    public final int caseIndex;
    /**
     * Read as values[0], values[1], values[2], which feed setWorldX, setWorldY and setWorldZ.
     */
    public final Vector3 spawn;

    public CharacterPoseAction(Vector3 spawn, int caseIndex) {
        this.caseIndex = caseIndex;
        this.spawn = spawn;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.caseIndex;
        UnitValue unitValue = UnitValue.INSTANCE;
        Vector3 vector3 = this.spawn;
        switch (i) {
            case 0:
                ArenaActor actor = (ArenaActor) p0;
                // getClass() makes a null argument fail with a NullPointerException before the
                // actor is reset.
                actor.getClass();
                // The reset runs before any setter, so the pose is applied on top of the actor's
                // reset state.
                actor.resetState();
                DisplayObject view = actor.content;
                // Case 0 only works when the actor is a Player, because the skin and
                // direction are set through that cast.
                Player grandpaScript = (Player) actor;
                grandpaScript.setSkin("cloth/winter2");
                float[] array = vector3.values;
                float x = array[0];
                // The actor is placed 50 units left of spawn x, at the spawn's y and z; for
                // example, spawn x 300 gives 250.
                actor.setWorldX(x - 50.0f);
                actor.setWorldY(array[1]);
                actor.setWorldZ(array[2]);
                grandpaScript.setDirection(2);
                // The clip is started on track 0, then the returned entry is stopped and moved to
                // frame 124. The actor therefore shows that single frame instead of animating.
                SpineTrackEntry spineTrackEntry = SpineGaitActor.playAnimation(actor, 0, "patty_cake/confused", false, false, 0.0f, 0.0f, 120);
                SpineTrackEntry entry = spineTrackEntry;
                entry.stop();
                // frameToSeconds converts the frame number into the time value that setTrackTime
                // expects.
                entry.setTrackTime(SpineTrackEntry.Companion.frameToSeconds(124));
                // The color transform is requested, modified and written back. Without
                // setColorTransform, the tint would not reach the view.
                float[] colorTransform = view.requestColorTransform();
                Constants2.setColorRgb(colorTransform, 1.0f, 11579568);
                view.setColorTransform(colorTransform);
                return unitValue;
            case 1:
                ArenaActor actor2 = (ArenaActor) p0;
                actor2.getClass();
                actor2.resetState();
                DisplayObject view2 = actor2.content;
                // Unlike case 0, skin and direction are set directly on the ArenaActor with no
                // Player cast, so any ArenaActor works here.
                actor2.setSkin("winter");
                float[] array2 = vector3.values;
                float x2 = array2[0];
                // This mirrors case 0 with 50 units to the right of spawn x. Two actors posed by
                // cases 0 and 1 from one spawn therefore stand 100 units apart in x.
                actor2.setWorldX(x2 + 50.0f);
                actor2.setWorldY(array2[1]);
                actor2.setWorldZ(array2[2]);
                actor2.setDirection(1);
                // Holds track 0 on frame 124 of the same clip that case 0 freezes.
                actor2.freezeAnimationAt(0, 124, "patty_cake/confused");
                float[] colorTransform2 = view2.requestColorTransform();
                Constants2.setColorRgb(colorTransform2, 1.0f, 11579568);
                view2.setColorTransform(colorTransform2);
                return unitValue;
            case 2:
                ArenaActor actor3 = (ArenaActor) p0;
                actor3.getClass();
                actor3.resetState();
                float[] array3 = vector3.values;
                float x3 = array3[0];
                // x is offset by 150 and z by 50. y is never set, so it stays as resetState left
                // it; for example, spawn (0, 10, 0) gives x 150 and z 50.
                actor3.setWorldX(x3 + 150.0f);
                float z3 = array3[2];
                actor3.setWorldZ(z3 + 50.0f);
                // Only this case sets visibility explicitly.
                actor3.setVisible(true);
                actor3.setDirection(1);
                DisplayObject view3 = actor3.content;
                SpineTrackEntry spineTrackEntry2 = SpineGaitActor.playAnimation(actor3, 0, "sit/old/howls", false, false, 0.0f, 0.0f, 120);
                SpineTrackEntry entry2 = spineTrackEntry2;
                entry2.stop();
                // The sitting clip is frozen at frame 56.
                entry2.setTrackTime(SpineTrackEntry.Companion.frameToSeconds(56));
                float[] colorTransform3 = view3.requestColorTransform();
                Constants2.setColorRgb(colorTransform3, 1.0f, 11117711);
                view3.setColorTransform(colorTransform3);
                return unitValue;
            default:
                ArenaActor actor4 = (ArenaActor) p0;
                actor4.getClass();
                actor4.resetState();
                float[] array4 = vector3.values;
                float x4 = array4[0];
                // Subtracting 0 keeps spawn x unchanged. z moves 100 back, so spawn z 40 becomes
                // -60, and y is again left as reset.
                actor4.setWorldX(x4 - 0.0f);
                float z4 = array4[2];
                actor4.setWorldZ(z4 - 100.0f);
                actor4.setDirection(2);
                DisplayObject view4 = actor4.content;
                SpineTrackEntry spineTrackEntry3 = SpineGaitActor.playAnimation(actor4, 0, "lie/back/asking_scratch", false, false, 0.0f, 0.0f, 120);
                SpineTrackEntry entry3 = spineTrackEntry3;
                entry3.stop();
                // Frame 0 pins the lying clip on its first frame.
                entry3.setTrackTime(SpineTrackEntry.Companion.frameToSeconds(0));
                float[] colorTransform4 = view4.requestColorTransform();
                Constants2.setColorRgb(colorTransform4, 1.0f, 11117711);
                view4.setColorTransform(colorTransform4);
                return unitValue;
        }
    }
}
