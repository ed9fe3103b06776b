/*
 * Horse actor whose visual is a TrackStack of named animation tracks, with one MovieClipPlayer per
 * FrameCycler passed in and "head_down" selected at the start. Two static tables list the same
 * fourteen track names in the same order, each name with a count: one table for small horses and
 * one for large. headDown and walkDirection decide which stop animation createStopTrack selects.
 * Disposing the actor disposes the stack through doBeforeChildrenDispose.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public final class HorseTrackController extends PhysicsBodyActor {
    /**
     * Every count here differs from largeTracks except head_down, which is 21 in both; for
     * example, graze_left is 81 here and 51 there.
     */
    public static final NamedCount[] smallTracks;
    /**
     * Counts are larger than in smallTracks for most names, such as turn at 283 against 161.
     * start_walk_left and start_walk_right are lower, at 15 against 16.
     */
    public static final NamedCount[] largeTracks;
    /**
     * When true, createStopTrack picks one of the head_down stop animations.
     */
    public boolean headDown;
    public float scale;
    public final int variant;
    /**
     * A value of 1 selects a left stop animation; any other value selects a right one.
     */
    public int walkDirection;
    /** Cleared when the horse walks in again (WalkingHorsePart.walkIn); plain flag, nothing reads it yet. */
    public boolean exited;
    /** The part's pixel scale, set when the part starts (WalkingHorsePart); plain field. */
    public float vectorScale;

    static {
        NamedCount namedCount0 = new NamedCount();
        namedCount0.text = "graze_left";
        namedCount0.count = 81;
        NamedCount namedCount1 = new NamedCount();
        namedCount1.text = "graze_right";
        namedCount1.count = 81;
        NamedCount namedCount2 = new NamedCount();
        namedCount2.text = "head_down";
        namedCount2.count = 21;
        NamedCount namedCount3 = new NamedCount();
        namedCount3.text = "start_walk_head_down_left";
        namedCount3.count = 25;
        NamedCount namedCount4 = new NamedCount();
        namedCount4.text = "start_walk_head_down_right";
        namedCount4.count = 24;
        NamedCount namedCount5 = new NamedCount();
        namedCount5.text = "stop_walk_head_down_left";
        namedCount5.count = 25;
        NamedCount namedCount6 = new NamedCount();
        namedCount6.text = "stop_walk_head_down_right";
        namedCount6.count = 25;
        NamedCount namedCount7 = new NamedCount();
        namedCount7.text = "start_walk_left";
        namedCount7.count = 16;
        NamedCount namedCount8 = new NamedCount();
        namedCount8.text = "start_walk_right";
        namedCount8.count = 16;
        NamedCount namedCount9 = new NamedCount();
        namedCount9.text = "stop_walk_left";
        namedCount9.count = 16;
        NamedCount namedCount10 = new NamedCount();
        namedCount10.text = "stop_walk_right";
        namedCount10.count = 15;
        NamedCount namedCount11 = new NamedCount();
        namedCount11.text = "turn";
        namedCount11.count = 161;
        NamedCount namedCount12 = new NamedCount();
        namedCount12.text = "walk";
        namedCount12.count = 33;
        NamedCount namedCount13 = new NamedCount();
        namedCount13.text = "walk_head_down";
        namedCount13.count = 81;
        smallTracks = new NamedCount[]{namedCount0, namedCount1, namedCount2, namedCount3, namedCount4, namedCount5, namedCount6, namedCount7, namedCount8, namedCount9, namedCount10, namedCount11, namedCount12, namedCount13};
        NamedCount namedCount14 = new NamedCount();
        namedCount14.text = "graze_left";
        namedCount14.count = 51;
        NamedCount namedCount15 = new NamedCount();
        namedCount15.text = "graze_right";
        namedCount15.count = 51;
        NamedCount namedCount16 = new NamedCount();
        namedCount16.text = "head_down";
        namedCount16.count = 21;
        NamedCount namedCount17 = new NamedCount();
        namedCount17.text = "start_walk_head_down_left";
        namedCount17.count = 31;
        NamedCount namedCount18 = new NamedCount();
        namedCount18.text = "start_walk_head_down_right";
        namedCount18.count = 31;
        NamedCount namedCount19 = new NamedCount();
        namedCount19.text = "stop_walk_head_down_left";
        namedCount19.count = 31;
        NamedCount namedCount20 = new NamedCount();
        namedCount20.text = "stop_walk_head_down_right";
        namedCount20.count = 31;
        NamedCount namedCount21 = new NamedCount();
        namedCount21.text = "start_walk_left";
        namedCount21.count = 15;
        NamedCount namedCount22 = new NamedCount();
        namedCount22.text = "start_walk_right";
        namedCount22.count = 15;
        NamedCount namedCount23 = new NamedCount();
        namedCount23.text = "stop_walk_left";
        namedCount23.count = 29;
        NamedCount namedCount24 = new NamedCount();
        namedCount24.text = "stop_walk_right";
        namedCount24.count = 29;
        NamedCount namedCount25 = new NamedCount();
        namedCount25.text = "turn";
        namedCount25.count = 283;
        NamedCount namedCount26 = new NamedCount();
        namedCount26.text = "walk";
        namedCount26.count = 49;
        NamedCount namedCount27 = new NamedCount();
        namedCount27.text = "walk_head_down";
        namedCount27.count = 101;
        largeTracks = new NamedCount[]{namedCount14, namedCount15, namedCount16, namedCount17, namedCount18, namedCount19, namedCount20, namedCount21, namedCount22, namedCount23, namedCount24, namedCount25, namedCount26, namedCount27};
    }

    /**
     * The track stack is built before super receives it, so the actor's content is that stack;
     * scale starts at 1.
     */
    public HorseTrackController(int i, FrameCycler[] frameCyclerArr) {
        super(HorseTrackController.buildTrackStack(frameCyclerArr));
        this.variant = i;
        this.scale = 1.0f;
    }

    private static TrackStack buildTrackStack(FrameCycler[] frameCyclers) {
        // Throws NullPointerException for a null array before any track is built.
        frameCyclers.getClass();
        TrackStack trackStack = new TrackStack();
        trackStack.tracks = new HashMap();
        for (FrameCycler frameCycler : frameCyclers) {
            MovieClipPlayer movieClipPlayer = new MovieClipPlayer(frameCycler);
            HashMap<String, MovieClipPlayer> map = trackStack.tracks;
            String name = frameCycler.getName();
            // A FrameCycler without a name is logged and skipped. One whose name is already
            // registered is also logged and skipped, so the first track with a name keeps its
            // slot.
            if (name == null) {
                MpLoggerKt.severe("TrackStack.add(), name missing, track.mc=" + frameCycler);
            } else if (map.get(name) != null) {
                MpLoggerKt.severe("TrackStack.add(), track is already added, name=" + name);
            } else {
                map.put(name, movieClipPlayer);
                String str = trackStack.currentName;
                if (str == name) {
                    trackStack.addChild(frameCycler);
                }
            }
        }
        // The initial track is selected only after every player is registered, so the lookup by
        // name can find "head_down" among them.
        trackStack.setName("horse_track_stack");
        trackStack.selectTrackByName("head_down");
        return trackStack;
    }

    public final TrackStack getTrackStack() {
        // The getClass call throws NullPointerException when content is null; otherwise the cast
        // expects the TrackStack built in the constructor.
        DisplayObject displayObject = this.content;
        displayObject.getClass();
        return (TrackStack) displayObject;
    }

    @Override // unnamed.PhysicsBodyActor
    public final void doBeforeChildrenDispose() {
        getTrackStack().dispose();
    }

    /**
     * Picks one of four stop tracks, wrapped in a ScheduledSoundScene. Example: headDown true and
     * walkDirection 1 give "stop_walk_head_down_left"; headDown false and walkDirection 2 give
     * "stop_walk_right".
     */
    public final ScheduledSoundScene createStopTrack() {
        String str;
        if (this.headDown) {
            int i = this.walkDirection;
            if (i == 1) {
                str = "stop_walk_head_down_left";
            } else {
                str = "stop_walk_head_down_right";
            }
        } else if (this.walkDirection == 1) {
            str = "stop_walk_left";
        } else {
            str = "stop_walk_right";
        }
        // selectTrackByName is the same call that makes "head_down" the initial track in
        // buildTrackStack, so this switches the stack's current track as well as returning it.
        return new ScheduledSoundScene(getTrackStack().selectTrackByName(str));
    }
}
