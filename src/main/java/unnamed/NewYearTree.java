/*
 * Drives a decorated tree built from named children of a container: background, branches, day and
 * night stars, two ball groups and a garland particle effect. The constructor looks up the parts,
 * gives each ball a random colour once, and hooks onTick to the landscape context's change signal
 * plus stage add and remove handlers. updateLighting is the shared recolouring step: it reads
 * darkness from the light rig, switches the night ticker on or off only when darkness changes, and
 * tints every part from the light and ground colours computed at the current time.
 */
package unnamed;

public final class NewYearTree {
    public final LandscapeView2 landscape;
    public final GroupActor treeContainer;
    public final MotionTracker ticker;
    /**
     * Starts as NaN and is passed unchanged to computeColor by updateLighting.
     */
    public float time;
    /**
     * Starts false, so the first dark update attaches the ticker and the first light update does
     * nothing to it.
     */
    public boolean nightMode;
    public boolean showStar;
    public final float[] groundColor;
    public final float[] branchesColor;
    public final float[] lightColor;
    public final DisplayObject background;
    public final DisplayObject branches;
    public final DisplayObject starDay;
    public final DisplayObject starNight;
    public final GroupActor ballsFront;
    public final GroupActor ballsBack;
    public final ParticleEffect garland;
    public static final int[] BALL_COLORS = new int[] { 14036012, 9776066, 14228595, 15046914, 16769076, 6792289, 3098072, 2721737, 16777215};

    public final SwitchTask onAddedToStage;
    public final StateFactory onRemovedFromStage;
    public final TaskEventHandler onTick;
    public final ActionTask2 onTimer;

    public NewYearTree(LandscapeView2 view, GroupActor container) {
        this.landscape = view;
        this.treeContainer = container;
        this.time = Float.NaN;
        this.showStar = true;
        // Colour buffers kept for the object's lifetime and filled in updateLighting instead of
        // being allocated per call.
        this.groundColor = Constants2.createColorArray(0.0F, 3);
        this.branchesColor = Constants2.createColorArray(0.0F, 3);
        this.lightColor = Constants2.createColorArray(0.0F, 3);
        this.ticker = new MotionTracker();
        this.onAddedToStage = new SwitchTask(this, 11);
        this.onRemovedFromStage = new StateFactory(13);
        this.onTick = new TaskEventHandler(this, 9);
        this.onTimer = new ActionTask2(this, 7);

        container.setName("newyearTree");
        this.background = container.getChildByName("background");
        this.branches = container.getChildByName("branches");
        this.starDay = container.getChildByName("starDay");
        this.starNight = container.getChildByName("starNight");

        DisplayObject front = container.getChildByName("ballsFront");
        // A plain cast: if the named child is not a GroupActor, construction fails with
        // ClassCastException.
        this.ballsFront = (GroupActor)front;

        DisplayObject back = container.getChildByName("ballsBack");
        this.ballsBack = (GroupActor)back;

        // Ball colours are picked only here, so they stay fixed for the life of the tree.
        randomizeBallColors(this.ballsFront);
        randomizeBallColors(this.ballsBack);

        DisplayObject garlandObj = container.getChildByName("garland");
        GroupActor garlandActor = (GroupActor)garlandObj;

        LandscapeContext context = view.getContext();
        TimingState options = context.host.ticker;
        ParticleEffect particleEffect = new ParticleEffect(garlandActor, options);
        // The garland follows context.halloweenState as its target.
        particleEffect.setTarget(context.halloweenState);
        particleEffect.threshold = 0.9F;
        particleEffect.period = 15000.0F;
        particleEffect.style = 4;
        this.garland = particleEffect;

        context.onChange.addListener(this.onTick);
        container.getOnAddedToStage().add(this.onAddedToStage);
        container.getOnRemovedFromStage().add(this.onRemovedFromStage);

        container.setInteractive(false);
    }

    /**
     * Every child of the group is cast to GroupActor; a child without a "color" part is skipped.
     */
    public static void randomizeBallColors(GroupActor ballsGroup) {
        int count = ballsGroup.getChildren().size();
        for (int i = 0; i < count; ++i) {
            DisplayObject child = ballsGroup.getChildAt(i);
            GroupActor ballGroup = (GroupActor)child;
            DisplayObject colorObj = ballGroup.getChildByNameOrNull("color");
            if (colorObj == null) {
                continue;
            }

            float[] colorTransform = colorObj.requestColorTransform();
            // Scales a random float to an index into the nine colours; for example 0.5 gives 4.5,
            // truncated to 4, valid as long as nextFloat stays below 1.
            int colorIndex = (int)(RandomGenerator.generator.nextFloat() * 9.0F);
            int argb = BALL_COLORS[colorIndex];
            Constants2.setColorFromArgb(argb, colorTransform);
            colorObj.applyColorTransform();
        }
    }

    public final void updateLighting() {
        LandscapeView2 controller = this.landscape;
        LandscapeContext context = controller.getContext();
        TintController lightState = context.lightRig;
        boolean isNight = lightState.isDark();

        // The ticker is attached or detached only on a change of darkness, not on every call.
        if (this.nightMode != isNight) {
            this.nightMode = isNight;
            if (isNight) {
                this.ticker.attach(this.treeContainer, this.onTimer);
            } else {
                this.ticker.detach();
            }
        }

        context = controller.getContext();
        LandscapeContext.computeColor(context, this.lightColor, this.time, "light", 8);
        context = controller.getContext();
        LandscapeContext.computeColor(context, this.groundColor, this.time, "ground", 8);
        float[] branchColor = this.groundColor;
        // By day branches share the ground colour; at night they use a fixed grey multiplied by
        // the light colour into branchesColor.
        if (isNight) {
            int argb = 0x707070;
            Constants2.setColorFromArgb(argb, this.branchesColor);
            Constants2.multiplyRgba(this.branchesColor, this.lightColor, this.branchesColor);
            branchColor = this.branchesColor;
        }

        this.background.setColorTransform(this.groundColor);
        this.branches.setColorTransform(branchColor);
        this.starDay.setColorTransform(this.groundColor);

        // The night star shows only when it is dark and showStar is set; its tint is updated only
        // while visible.
        boolean showStar = isNight && this.showStar;
        DisplayObject star = this.starNight;
        star.setVisible(showStar);
        if (showStar) {
            star.setColorTransform(this.lightColor);
        }

        // Both ball groups follow the branch colour, so they darken with the branches at night.
        this.ballsFront.setColorTransform(branchColor);
        this.ballsBack.setColorTransform(branchColor);

        ParticleEffect effect = this.garland;
        effect.view.setColorTransform(this.lightColor);
        // The garland runs only at night and takes the light colour.
        effect.enabled = isNight;
        effect.updateVisibility();
    }
}
