/*
 * Sea landscape part with a projector (near 120, far 150), a parallax distance of 800 and a fixed
 * set of child parts, including three Gates. On attach it builds four channel groups and inserts
 * each into the container, either before a named child or at the end. It records them in parts,
 * and onDetachHook removes them from their parents.
 */
package unnamed;

import java.util.ArrayList;

public final class SeaLandscapePart extends BaseScene {
    /**
     * Gate thresholds, matched in order to the gates numbered 1 to 3.
     */
    public static final float[] steepThresholds = {600.0f, 680.0f, 1500.0f};
    /**
     * The fourth argument gives the anchor child name, and the channel group is inserted before
     * that child; null means the group is appended.
     */
    public static final ChannelSpec[] channelPoints = {new ChannelSpec(76.3f, 895.3f, 265.0f, 655.0f, null),
            new ChannelSpec(71.3f, 851.3f, 785.0f, 800.0f, "steep1_mc"), new ChannelSpec(76.3f, 613.3f, 1055.0f, 1535.0f, "steep2_mc"),
            new ChannelSpec(0.0f, 700.0f, 2200.0f, 2200.0f, "steep3_mc")};
    public GroupActor[] parts;
    public final StageProjector scene;

    public SeaLandscapePart() {
        super("sea_mc", 2);
        int i = 0;
        // Starts empty, so a detach before any attach removes nothing.
        this.parts = new GroupActor[0];
        StageProjector stageProjector = new StageProjector();
        stageProjector.near = 120.0f;
        stageProjector.far = 150.0f;
        this.scene = stageProjector;
        setParallaxDistance(800.0f);
        addChild2(new SeaWaveScene("waterPart_mc", "beacon_mc"));
        addChild2(new SeaSurfacePart());
        addChild2(new PrecipitationAlertController());
        addChild2(new SeaLightsPart());
        addChild2(new SeaLayerPart(0));
        SeaDecorPart decorPart = new SeaDecorPart();
        boolean debugBuild = BuildFlags.isDebugBuild;
        addChild2(decorPart);
        while (i < 3) {
            float f = steepThresholds[i];
            // steepThresholds[i] is read before ++i runs, so threshold i goes with number i + 1 in
            // the name: 600 with 1, 680 with 2, 1500 with 3.
            addChild2(new Gate(StringHelper.concat(++i, "steep", "_mc"), f));
        }
    }

    @Override
    public final void onAttachShallow() {
        GroupActor container2 = getContainer2();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            ChannelSpec[] specs = channelPoints;
            // The count of 4 matches the length of channelPoints; channel groups are numbered 1 to
            // 4 in the same order.
            if (i >= 4) {
                this.parts = (GroupActor[]) arrayList.toArray(new GroupActor[0]);
                return;
            }
            ChannelSpec spec = specs[i];
            i++;
            String name = StringHelper.concat(i, "channel", "_mc");
            GroupActor groupActor = new GroupActor();
            groupActor.setName(name);
            String str = spec.anchorName;
            if (str != null) {
                DisplayObject childByName = container2.getChildByName(str);
                // Inserting at the anchor's current index places the group directly before the
                // anchor in the child list.
                container2.addChildAt(groupActor, container2.getChildren().indexOf(childByName));
            } else {
                container2.addChild(groupActor);
            }
            arrayList.add(groupActor);
        }
    }

    @Override
    public final void onDetachHook() {
        for (GroupActor groupActor : this.parts) {
            groupActor.requireParent().removeChild(groupActor);
        }
        // Reset to empty so that a repeated detach does not try to remove the groups again.
        this.parts = new GroupActor[0];
    }
}
