/*
 * Runs a milking scene through two script nodes. thinkingA needs an ExitEvent node; it plays the
 * start animation and then repeats milking effects. Once onTick marks the scene timed out, it
 * plays the end animation and hands off. thinkingB needs a SoundBase node and moos until the
 * timeout, when it does a final big moo and hands off. loadTimings picks the milk variant, hunger
 * and timeout. setBucketUp and setBucketDown keep the bucket carried by the model in at most one
 * of two positions.
 */
package unnamed;

public final class CowScene extends Behavior {
    public final GrandmaCharacter cow;
    public final CowActor script;
    public long timeoutMillis;
    public boolean timedOut;
    public int mooCount;
    public int milkLevel;
    public boolean isHungry;
    public boolean isBucketUp;
    public boolean isBucketDown;
    public AppleTreeActor bucketFrame;
    public long startTime;

    public CowScene(GrandmaCharacter model, CowActor node) {
        super(model, node, DisplayMode.BOTH);
        this.cow = model;
        this.script = node;
        // A default of 10 seconds until loadTimings replaces it.
        this.timeoutMillis = 10000L;
    }

    @Override
    public final void onInit() {
        // The scene starts with no bucket carried.
        this.cow.dropCarried("bucket");
    }

    @Override
    public final void thinkingA(ScriptArenaActor node) {
        boolean hasPaw = (node instanceof ExitEvent);
        if (!hasPaw) {
            Failures.failIllegalArgument("Failed requirement.");
            return;
        }
        setCounter(this.counter + 1);
        // Integer division: this start branch runs only while the incremented counter is below 2;
        // later calls take the paths below.
        if (this.counter / 2 == 0) {
            this.cow.busy = true;
            setBucketUp(false);
            // The path is "milk/start", or "milk/start2" when milkLevel is 2. Handler 0 gets the
            // animation's events, and handler 1 runs after the animation.
            SpineAnimationAction anim = new CrouchIdleAnimation(this.getMilkPath("start"), 6);
            anim.onEventCallback = new BucketStateHandler(this, 0);
            node.submitAction(anim, null);
            node.submitCallback(new BucketStateHandler(this, 1));
            return;
        }
        // Only onTick sets timedOut, once more than timeoutMillis have passed since a nonzero
        // startTime.
        if (this.timedOut) {
            SpineAnimationAction anim = new CrouchIdleAnimation(this.getMilkPath("end"), 6);
            anim.onEventCallback = new BucketStateHandler(this, 2);
            node.submitAction(anim, null);
            node.submitCallback(new ArenaActionHandler(node, 6));
            return;
        }
        // Each milking pass counts toward the big moo in thinkingB.
        this.mooCount++;
        node.submitAction(new MilkEffect(this), null);
    }

    @Override
    public final void thinkingB(ScriptArenaActor node) {
        boolean hasSound = (node instanceof SoundBase);
        if (!hasSound) {
            AssertUtils.failUnexpected(node, "not ScriptCow, s=");
            return;
        }
        setCounter(this.counter + 1);
        if (this.timedOut) {
            node.submitAction(new TaskBehavior("idle/moo_2_big"), null);
            node.submitCallback(new ArenaActionHandler(node, 6));
            return;
        }
        boolean isBigMoo = this.isHungry;
        // The clamped product exceeds 2 once mooCount / 25 * 8 does, i.e. from 7 passes on: 7
        // gives 2.24 and 6 gives 1.92. Only a hungry scene takes this branch.
        if (isBigMoo && Math.max(1.0F, Math.min(1.0F, this.mooCount / 25.0F) * 8.0F) > 2.0F) {
            node.submitAction(new TaskBehavior("idle/moo_2_big"), null);
            return;
        }
        // Otherwise the node only waits a delay of 100.
        node.delay(100L);
    }

    @Override
    public final void onTick() {
        // While startTime is zero, no timeout is measured.
        if (this.startTime != 0L) {
            int value = 0;
            long elapsed = System.currentTimeMillis() - this.startTime;
            if (elapsed > this.timeoutMillis) {
                this.timedOut = true;
            }
        }
    }

    public final String getMilkPath(String step) {
        String path = "milk/".concat(step);
        // loadTimings sets milkLevel only to 0 or 2.
        if (this.milkLevel == 2) {
            return path.concat("2");
        }
        return path;
    }

    public final void loadTimings() {
        RandomBase base = RandomGenerator.PROVIDER;
        this.milkLevel = base.nextBoolean2() ? 0 : 2;
        float randomValue = base.nextFloat2();
        this.isHungry = (randomValue < 0.5F);
        // A hungry scene times out after 10000 ms. Otherwise it is the floor of the lerpRandom
        // draw in whole seconds, e.g. a draw of 17.6 gives 17000 ms.
        long maxDelay = this.isHungry ? 10000L : ((long) Math.floor(RandomPicks.lerpRandom(10.0F, 31.0F, Float.NaN))) * 1000L;
        // Dividing by 1 and rounding leaves the value unchanged.
        this.timeoutMillis = CollectionUtils2.roundToLong(maxDelay / 1.0F);
    }

    public final void setBucketUp(boolean up) {
        // Returning on no change also ends the mutual calls between this and setBucketDown.
        if (this.isBucketUp == up) {
            return;
        }
        this.isBucketUp = up;
        if (up) {
            // Raising the bucket clears the down position first, so the bucket is never in both.
            setBucketDown(false);
            this.cow.dropCarried("bucket");
            int dir = this.cow.getDirection();
            AppleTreeActor actor = this.bucketFrame;
            if (actor == null) {
                ThrowHelpers.throwUninitialized("bucket");
                return;
            }
            // The bucket is attached in the model's current direction at offset (0, -30).
            HandTrackedArenaActor.setCarryDefault(this.cow, dir, 2, "bucket", actor, new Vector2(0.0F, -30.0F), null, 896);
        } else {
            this.cow.dropCarried("bucket");
        }
    }

    public final void setBucketDown(boolean down) {
        if (this.isBucketDown == down) {
            return;
        }
        this.isBucketDown = down;
        HandTrackedArenaActor carrier = this.cow;
        if (down) {
            setBucketUp(false);
            carrier.dropCarried("bucket");
            // The bucket is bound to the model's slot and bone of that name before it is attached
            // at offset (0, 30).
            carrier.customSlotName = "bucket";
            carrier.customBoneName = "bucket";
            AppleTreeActor actor = this.bucketFrame;
            if (actor == null) {
                ThrowHelpers.throwUninitialized("bucket");
                return;
            }
            HandTrackedArenaActor.setCarryDefault(carrier, 2, 4, "bucket", actor, new Vector2(0.0F, 30.0F), null, 896);
        } else {
            carrier.dropCarried("bucket");
        }
    }
}
