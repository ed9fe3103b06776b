/*
 * Fits the sky plane to the landscape's horizon. updateSkyScale sets a density-based scale, and
 * once the landscape has a known size and is visible, applyHorizonLevel resizes the sky in
 * unscaled units. applyLayoutTransform calls applyHorizonLevel directly. A size of -1 marks an
 * unknown dimension, and sky visibility sampling returns a constant 1.0.
 */
package unnamed;

public final class HorizonLevelScreen extends LandscapeView2 {
  public HorizonLevelScreen(ActionCategories context) {
    super(context);
  }

  @Override
  public final void updateSkyScale() {
    SceneItemView skyActor = this.skyActor;
    if (skyActor != null) {
      SkyModel skyThing = skyActor.getSkyPlane().settings;
      // A 320 dpi screen gives 320 / 160 * 1.2 = 2.4.
      float scale = DeviceQuirks.getDpi() / 160.0f * 1.2f;
      skyThing.scale.setValue(SkyModel.PROPERTIES[3], scale);
      float width = getLandscape().width;
      float height = getLandscape().height;
      if (width == -1.0f || height == -1.0f || !getLandscape().isVisible()) {
        return;
      }
      applyHorizonLevel();
      return;
    }
    ThrowHelpers.throwIllegalState("Required value was null.");
  }

  @Override
  public final void applyLayoutTransform() {
    applyHorizonLevel();
  }

  public final void applyHorizonLevel() {
    SceneItemView skyActor = this.skyActor;
    if (skyActor != null) {
      float width = getLandscape().width;
      float height = getLandscape().height;
      if (width == -1.0f || height == -1.0f) {
        return;
      }
      float horizonLevel = info.getManifest().getHorizonLevel();
      if (!(horizonLevel == -1.0f)) {
        // A set horizon level replaces the landscape height as the sky's height.
        height = horizonLevel;
      }
      SkyModel skyModel = skyActor.getSkyPlane().settings;
      if (skyModel == null) {
        ThrowHelpers.throwIllegalState("Required value was null.");
        return;
      }
      float currentScale = skyModel.getScale2();
      // Sizes are divided by the current scale: 1080 by 600 at scale 2.4 becomes 450 by 250.
      float width2 = width / currentScale;
      float height2 = height / currentScale;
      skyModel.setSize(width2, height2);
      float f = skyModel.sunXOverride;
      if (!(f == width2)) {
        skyModel.sunXOverride = width2;
        return;
      }
      return;
    }
    ThrowHelpers.throwIllegalState("Required value was null.");
  }

  @Override
  public final float sampleSkyVisibility(float f, float f2, float f3) {
    return 1.0f;
  }
}
