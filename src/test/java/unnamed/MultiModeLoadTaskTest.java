/*
 * Builds a minimal armature in a FlatBuffer and feeds it to MultiModeLoadTask's finish step, to
 * show that the collection is still built when a timeline has no frames.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.google.flatbuffers.FlatBufferBuilder;

import dragonBones.objects.fb.FbArmature;

import org.junit.Test;
import org.junit.runner.RunWith;

import yo.activity.AppTestRunner;

/** How loaded armature files are turned into the armature collection. */
@RunWith(AppTestRunner.class)
public class MultiModeLoadTaskTest {
    // One armature "man" with an empty skin and an animation "walk" whose one timeline has no frames.
    private static FbArmature armatureWithEmptyTimeline() {
        // FlatBuffers builds bottom-up: each string, child table and vector must exist before the
        // table that refers to it starts, so the timeline comes first and the root last.
        FlatBufferBuilder b = new FlatBufferBuilder();
        int timelineName = b.createString("arm");
        b.startTable(6);
        b.addOffset(0, timelineName, 0);
        int timeline = b.endTable();
        int animName = b.createString("walk");
        int timelines = b.createVectorOfTables(new int[] {timeline});
        b.startTable(6);
        b.addOffset(0, animName, 0);
        // addInt stores a value only when it differs from the default in its third argument, so 24
        // is written and a 0 would be left out.
        b.addInt(1, 24, 0);
        b.addOffset(5, timelines, 0);
        int animation = b.endTable();
        int skinName = b.createString("default");
        b.startTable(2);
        b.addOffset(0, skinName, 0);
        int skin = b.endTable();
        int itemName = b.createString("man");
        int animations = b.createVectorOfTables(new int[] {animation});
        b.startTable(4);
        b.addOffset(0, itemName, 0);
        b.addOffset(2, skin, 0);
        b.addOffset(3, animations, 0);
        int item = b.endTable();
        int items = b.createVectorOfTables(new int[] {item});
        b.startTable(3);
        b.addInt(1, 24, 0);
        b.addOffset(2, items, 0);
        b.finish(b.endTable());
        return FbArmature.Companion.getRootAsFbArmature(b.dataBuffer());
    }

    @Test
    public void anAnimationTimelineWithNoFramesStillGivesTheArmature() {
        // The request queued by addArmatureResources gets its result by hand, and the task is
        // marked finished before doFinish, so no file is loaded.
        MultiModeLoadTask task = new MultiModeLoadTask("landscape/share", 0);
        task.addArmatureResources(new String[] {"men"}, 1.0F);
        FbObjectLoadRequest request = (FbObjectLoadRequest) ((java.util.ArrayList) task.holder).get(0);
        request.result = new FbArmatureAdapter(armatureWithEmptyTimeline());
        task.setFinished(true);
        task.doFinish(null);
        // The collection is keyed by the requested name "men", not by the armature's own name
        // "man".
        assertTrue(((ArmatureFactoryCollection) task.input).map.containsKey("men"));
    }
}
