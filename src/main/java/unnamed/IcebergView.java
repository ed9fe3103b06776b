/*
 * Builds an iceberg actor from a content group that holds 'front' and 'back' subgroups, each with
 * 'body' and 'light' children. The constructor gathers the four children into two arrays, with
 * index 0 for front and index 1 for back, then widens the actor. Each call to updateVisuals walks
 * both indices, tinting each body for the actor's depth and showing the lights only in the dark.
 */
package unnamed;

public final class IcebergView extends DuckActor {
    public final ScalableDisplayObject[] bodyParts;
    public DuckActor iceberg;
    public final ScalableDisplayObject[] lightParts;

    public IcebergView(OceanVessels oceanVessels, String str, VesselSpec vesselSpec) {
        super(oceanVessels, str, vesselSpec, 0);
        str.getClass();
        vesselSpec.getClass();
        DisplayObject displayObject = this.content;
        displayObject.getClass();
        // The cast throws ClassCastException if the content is not a GroupActor.
        GroupActor displayContainer = (GroupActor) displayObject;
        DisplayObject childByNameOrNull = displayContainer.getChildByNameOrNull("front");
        // Each required child is looked up by name; a missing one is reported as an illegal state,
        // and throw null raises NullPointerException if that report returns.
        if (childByNameOrNull == null) {
            Failures.illegalState("Required value was null.");
            throw null;
        }
        GroupActor displayContainer2 = (GroupActor) childByNameOrNull;
        DisplayObject childByNameOrNull2 = displayContainer.getChildByNameOrNull("back");
        if (childByNameOrNull2 == null) {
            Failures.illegalState("Required value was null.");
            throw null;
        }
        GroupActor displayContainer3 = (GroupActor) childByNameOrNull2;
        ScalableDisplayObject[] scalableDisplayObjectArr = new ScalableDisplayObject[2];
        DisplayObject childByNameOrNull3 = displayContainer2.getChildByNameOrNull("body");
        if (childByNameOrNull3 == null) {
            Failures.illegalState("Required value was null.");
            throw null;
        }
        scalableDisplayObjectArr[0] = (ScalableDisplayObject) childByNameOrNull3;
        DisplayObject childByNameOrNull4 = displayContainer3.getChildByNameOrNull("body");
        if (childByNameOrNull4 == null) {
            Failures.illegalState("Required value was null.");
            throw null;
        }
        scalableDisplayObjectArr[1] = (ScalableDisplayObject) childByNameOrNull4;
        this.bodyParts = scalableDisplayObjectArr;
        ScalableDisplayObject[] scalableDisplayObjectArr2 = new ScalableDisplayObject[2];
        DisplayObject childByNameOrNull5 = displayContainer2.getChildByNameOrNull("light");
        if (childByNameOrNull5 == null) {
            Failures.illegalState("Required value was null.");
            throw null;
        }
        scalableDisplayObjectArr2[0] = (ScalableDisplayObject) childByNameOrNull5;
        DisplayObject childByNameOrNull6 = displayContainer3.getChildByNameOrNull("light");
        if (childByNameOrNull6 == null) {
            Failures.illegalState("Required value was null.");
            throw null;
        }
        scalableDisplayObjectArr2[1] = (ScalableDisplayObject) childByNameOrNull6;
        this.lightParts = scalableDisplayObjectArr2;
        // Widens the actor to 1.9 times the width the superclass set up; for example, 100 becomes
        // 190.
        setWidth(getWidth() * 1.9f);
    }

    @Override
    public final WaveMotionTask createTween() {
        // Supplies this actor's motion tween as an IcebergWingController bound to it.
        return new IcebergWingController(this);
    }

    public final DuckActor getIceberg() {
        DuckActor duckActor = this.iceberg;
        // iceberg is never assigned in this class, so it must be set from outside before this
        // getter runs, or the uninitialized report fires.
        if (duckActor == null) {
            AppUtilsKt.throwUninitialized("iceberg");
            throw null;
        }
        return duckActor;
    }

    @Override
    public final void updateVisuals() {
        int i = 0;
        while (i < 2) {
            LandscapeContext context = getContext();
            ScalableDisplayObject[] bodyParts = this.bodyParts;
            // The sky colors for the current world depth are filled into the body's color
            // transform, which applyColorTransform then applies.
            LandscapeContext.fillSkyColors$default(context, bodyParts[i].requestColorTransform(), getWorldZ(), null, 12);
            bodyParts[i].applyColorTransform();
            this.lightParts[i].setVisible(getContext().lightRig.isDark());
            i++;
        }
    }
}
