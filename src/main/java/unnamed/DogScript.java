/*
 * Base for dog animation scripts. The constructor doubles the lazy animator's speed.
 * getTransitionCost gives fixed costs for pairs of animation paths and falls back to the base cost
 * for any other pair. onUpdate lowers the actor's world Z toward 0 while fadeRemaining is above
 * zero. getDog exposes the actor as a DogPart.
 */
package unnamed;

public abstract class DogScript extends LandscapeActor2 { // ScriptsDog
    public float fadeRemaining;
    public DogScript(String animDir) {
        super(animDir);
        Vector2 localTarget = new Vector2(0.0f);
        // Doubles the playback speed of every animation driven by this script's animator.
        getLazyAnimator().speedFactor = 2.0f;

    }
    
    @Override
    public float getTransitionCost(String from, String to) {
        
        // The checks run in order and the first match wins, so order matters. Any transition out
        // of an "entrance_script/" clip costs 0, whatever the target.
        if (!StringUtil.startsWith(from, "entrance_script/", false)) {
            if (!from.equals("walk/stay") || !StringUtil.startsWith(to, "walk/turn", false)) {
                if (from.equals("walk/default") && StringUtil.startsWith(to, "walk/turn", false)) {
                    return 0.05f;
                }
                // Each negated test returns its cost in the matching else-return further down. For
                // example, "run/default" to "run/turn" returns 0.1, "run/start" to "run/default"
                // returns 0.2, and "walk/stay" to any "walk/turn…" returns 0.3.
                if (!from.equals("run/default") || !to.equals("run/turn")) {
                    if (StringUtil.startsWith(from, "idle/", false) && to.equals("walk/old/turn_walk_run_walk")) {
                        return 0.0f;
                    }
                    if (!from.equals("run/start") || !to.equals("run/default")) {
                        if (from.equals("run/default") && to.equals("run/end")
                                || from.equals("run/end") && to.equals("walk/stay")
                                || from.equals("run/default") && to.equals("walk/default")) {
                            return 0.25f;
                        }
                        if (from.equals("walk/default") && StringUtil.startsWith(to, "walk/stay", false)) {
                            return 0.3f;
                        }
                        if (from.equals("walk/stay") && StringUtil.startsWith(to, "walk/default", false)) {
                            return 0.6f;
                        }
                        if (from.equals("idle/tracks/head_stick_up") && to.equals("walk/default")) {
                            return 0.1f;
                        }
                        if (!from.equals("jump/default_head_stick") || !to.equals("idle/tracks/head_stick")) {
                            // Checked before the "idle/" rules below, so any source jumping to
                            // "jump/default_head_stick" costs 0.3.
                            if (to.equals("jump/default_head_stick")) {
                                return 0.3f;
                            }
                            // "idle/seat" to "jump/default" skips the block and returns 0.5. Any
                            // other "idle/" clip to "jump/default" costs 0.3.
                            if (!from.equals("idle/seat") || !to.equals("jump/default")) {
                                if (StringUtil.startsWith(from, "idle/", false) && to.equals("jump/default")
                                        || StringUtil.startsWith(from, "idle/", false) && to.equals("run/start")) {
                                    return 0.3f;
                                }
                                if (StringUtil.startsWith(from, "idle/", false) && to.equals("walk/default")) {
                                    return 0.7f;
                                }
                                if (from.equals("jump/default") && to.equals("run/end")) {
                                    return 0.2f;
                                }
                                if (StringUtil.startsWith(to, "walk/tracks/", false)) {
                                    return 0.35f;
                                }
                                // This prefix is tested before the wider "idle/tracks/head_" rule,
                                // so "idle/tracks/head_stick…" targets cost 0, not 0.5.
                                if (StringUtil.startsWith(to, "idle/tracks/head_stick", false)) {
                                    return 0.0f;
                                }
                                // Only targets under "idle/tail_" or "idle/tracks/head_" fall
                                // through to the 0.5 below. Every other pair uses the base class
                                // cost.
                                if (!StringUtil.startsWith(to, "idle/tail_", false)
                                        && !StringUtil.startsWith(to, "idle/tracks/head_", false)) {
                                    return super.getTransitionCost(from, to);
                                }
                            }
                            return 0.5f;
                        }
                        return 0.5f;
                    }
                    return 0.2f;
                }
                return 0.1f;
            }
            return 0.3f;
        }
        return 0.0f;
    }
    
    @Override
    public final void onUpdate(long dt) {
        super.onUpdate(dt);
        // dt is in milliseconds. It is turned into seconds and capped at 0.1, so a 500 ms frame
        // counts as 0.1 s.
        float timeSlice = Math.min(((float) dt) * 0.001f, 0.1f);
        var remaining = this.fadeRemaining;
        if (remaining > 0.0f) {
            
            this.fadeRemaining = remaining - timeSlice;
            
            var zOffsetView = getActor().getWorldZ();
            var startVal = 0.0f;
            // Z is scaled by exp(-3·t) each frame. At t = 0.016 that is about 0.953, and at the
            // 0.1 cap it is about 0.741, so Z moves smoothly toward 0.
            float expFactor = (float) Math.exp(-timeSlice * 3.0f);
            var bl = startVal;
            var total = zOffsetView - 0.0f;
            bl += total * expFactor;
            getActor().setWorldZ(bl);
        }
    }
    
    /**
     * The default animation directory is "dog".
     */
    public DogScript() {
        this("dog");
    }

    /** The dog this script runs on: its actor, which is always a DogPart (as the dog scripts cast it). */
    public final DogPart getDog() {
        return (DogPart) getActor();
    }
}
