/*
 * Each tick advances an angle, moves an ArcPointer built on the secondary sprite to that angle,
 * derives a brightness from it and pushes color matrices to both sprites. The primary sprite gets
 * the stage's shared matrix after Constants2.applyBrightness writes it, and the secondary gets the
 * rotator's own colorMatrix array.
 */
package unnamed;

public final class HueRotator extends GroupActor {
  public final ScalableDisplayObject primarySprite;
  public final ScalableDisplayObject secondarySprite;
  public final ArcPointer colorDriver;
  public float angle;
  public float speed = 1.7f;
  public final float[] colorMatrix = Constants2.createColorArray(0.0f, 3);
  public float brightness = 1.0f;

  public HueRotator(ScalableDisplayObject primary, ScalableDisplayObject secondary) {
    this.setInteractive(false);
    this.primarySprite = primary;
    this.secondarySprite = secondary;
    this.colorDriver = new ArcPointer(secondary);
    this.addChild(secondary);
    this.colorDriver.angle = this.angle;
    this.colorDriver.updatePosition();
    this.addChild(secondary);
    this.addChild(primary);
  }

  @Override
  public final void doDispose() {}

  public final void tick(long timeMs) {
    float f = this.angle;
    // The step scales with elapsed time: at speed 1.7, 20 ms gives 1.7 degrees and 40 ms gives
    // 3.4. Past 360 the angle restarts at 0, and the excess is dropped.
    float step = this.speed * timeMs / 20.0f;
    boolean flag = RuntimeFlags.enabled;
    float newAngle = step / 1.0f + f;
    if (newAngle > 360.0f) {
      newAngle = 0.0f;
    }
    this.angle = newAngle;
    ArcPointer driver = this.colorDriver;
    driver.angle = newAngle;
    driver.updatePosition();
    this.brightness = 0.0f;
    float f7 = this.angle;
    // Brightness is the cosine of the angle in degrees in the outer quarters and 0 from 90 to 270.
    // For example, an angle of 60 gives 0.5.
    if (f7 < 90.0f || f7 > 270.0f) {
      this.brightness = (float) Math.cos(f7 * 3.141592653589793 / 180.0);
    }
    this.applyColorMatrix();
  }

  public final void applyColorMatrix() {
    DisplayObject child = this.primarySprite;
    Stage stage = child.getStage();
    // Nothing is applied until the primary sprite is on a stage, because the stage's matrix is the
    // output buffer.
    if (stage == null) {
      return;
    }
    float[] stageMatrix = stage.colorMatrix;
    Constants2.applyBrightness(this.brightness, this.colorMatrix, stageMatrix);
    child.setColorTransform(stageMatrix);
    this.secondarySprite.setColorTransform(this.colorMatrix);
  }
}
