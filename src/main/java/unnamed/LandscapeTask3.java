/*
 * Runs one of three landscape actions for a main fragment, chosen by mode, and each does nothing
 * once the fragment is disposed. Mode 0 shows a flash message and starts a heart spark animation
 * over the screen band from its base offset down to the landscape horizon. Mode 1 makes
 * landscapeId the selected landscape of the home location. Any other mode opens landscapeId in the
 * back stack unless it is already the resolved home id.
 */
package unnamed;

import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;

public final class LandscapeTask3 implements NoArgAction {
    public final int mode;
    public final MainFragment owner;
    public final String landscapeId;

    public LandscapeTask3(MainFragment owner, String landscapeId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.landscapeId = landscapeId;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitValue unitResult = UnitValue.INSTANCE;
        String landscapeId = this.landscapeId;
        MainFragment owner = this.owner;
        switch (mode) {
            case 0:
                if (!owner.isDisposed) {
                    LandscapeViewScreen c = owner.getWindowController().getGlView().getMainScreen();
                    c.showFlashMessage(landscapeId);
                    // The spark area starts as the whole content size at the screen's base offset
                    // and is narrowed below.
                    float width = c.contentWidth;
                    float height = c.contentHeight;
                    float y = c.baseOffset;
                    LandscapeView2 landscapeView = c.getLandscape().getView();
                    DisplayObject landActor = landscapeView.landActor.getContainer();
                    // Takes the horizon offset in the land container's coordinates and maps it to
                    // global coordinates and then to this screen's coordinates.
                    Vector2 point = new Vector2();
                    float horizonOffset = landscapeView.getHorizonOffset();
                    float[] components = point.components;
                    components[1] = horizonOffset;
                    landActor.localToGlobal(point, point);
                    c.globalToLocal(point, point);
                    float horizonY = components[1];
                    // The band is cut to end at the horizon only when the horizon is a number and
                    // lies below the base offset; e.g. base offset 100 and horizon 340 give height
                    // 240.
                    if (!Float.isNaN(horizonY) && c.baseOffset < horizonY) {
                        height = horizonY - y;
                    }

                    // Without a stage, a sprite tree or a stage on the animator, the call ends in
                    // an illegal state error.
                    Stage stage = c.getStage();
                    if (stage != null) {
                        float scale = stage.getOverlay().getScale();
                        // The band is kept at least 200 scaled units high and grown evenly up and
                        // down: height 120 at scale 1 moves y up by 40 and sets height 200.
                        float minH = 200.0F * scale;
                        if (height < minH) {
                            y -= (minH - height) / 2.0F;
                            height = minH;
                        }
                        SparkAnimator animator = new SparkAnimator(c.getLandscape().getContext());
                        animator.sparkSymbol = "Heart";
                        animator.setX(0.0F);
                        animator.setY(y);
                        animator.setWidth(width);
                        animator.setHeight(height);
                        int resourceId = ResourceIds.current;
                        // The sprite tree is used here only to look up the spark sprite for sizing
                        // the speed.
                        SpriteTree spriteTree = AppContainer.getComponent().assets.getUiAtlas().spriteTree;
                        if (spriteTree != null) {
                            String sparkSymbol = animator.sparkSymbol;
                            if (sparkSymbol == null) {
                                AppUtilsKt.throwUninitialized("sparkSymbol");
                                throw null;
                            }
                            GroupActor sprite = spriteTree.findSprite(sparkSymbol);
                            sprite.getClass();
                            // Speeds are scaled to the heart sprite's width: scale 2 and width 40
                            // give a minimum speed of 1.0 and a maximum of 2.0.
                            animator.maxSpeed = (animator.minSpeed = 20.0F * scale / ((ScalableDisplayObject) sprite).getWidth()) * 2.0F;
                            // A dark theme gets a smaller minimum spark scale.
                            animator.minScale = c.getGameSettings().darkTheme.isOn() ? 0.15F : 0.45F;
                            animator.life = 6000L;
                            animator.sparkCount = 7;
                            // The animator is added to the screen before the stage check below,
                            // since that check goes through the animator's own stage.
                            c.addChild(animator);
                            animator.running = true;
                            // endTime starts equal to life, 6000 in the animator's time units.
                            animator.endTime = animator.life;
                            if (animator.getStage() != null) {
                                TimingState ticker = animator.scene.renderer.ticker;
                                animator.ticker = ticker;
                                if (ticker == null) {
                                    AppUtilsKt.throwUninitialized("ticker");
                                    throw null;
                                }
                                // Subscribes stopTask to the scene renderer's ticks.
                                ticker.onTick.add(animator.stopTask);
                                // Only one spark is added here, and only while fewer than
                                // sparkCount children exist.
                                if (animator.getChildren().size() < animator.sparkCount) {
                                    animator.addSpark();
                                }
                                return unitResult;
                            }
                            ThrowHelpers.throwIllegalState("Required value was null.");
                        } else {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                        }
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    }
                    unitResult = null;
                }
                return unitResult;
            case 1:
                if (!owner.isDisposed) {
                    LandscapeController2 controller = (LandscapeController2) owner.getWindowController().getGlView().model.location;
                    LandscapeManager landscapeManager = YoModel.INSTANCE.getLandscapeManager();
                    // The home location name is required; a null one ends in an illegal state
                    // error instead of a selection.
                    String locationId = controller.getHomeNameValue();
                    if (locationId != null) {
                        landscapeManager.selectLandscape(locationId, landscapeId);
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        unitResult = null;
                    }
                }
                return unitResult;
            default:
                // Skips the open when landscapeId equals the resolved home id, compared
                // null-safely.
                if (!owner.isDisposed && !Checks.equalsNullSafe(((LandscapeController2) owner.getWindowController().getGlView().model.location).resolveHomeId(), landscapeId)) {
                    owner.getBackStackController().open(landscapeId, false);
                }

                return unitResult;
        }
    }
}
