/*
 * Holds a scale and a 2D pan for a landscape, defaulting to scale 1 and pan (0, 0). assign and the
 * copy constructor copy the pan's components into this object's own vector, so copies share no pan
 * vector with their source.
 */
package yo.lib.mp.model.landscape;

import unnamed.Vector2;

public final class LandscapeTransform {
  public float scale;
  private Vector2 pan;

  public LandscapeTransform(LandscapeTransform other) {
    this.scale = 1.0F;
    this.pan = new Vector2(0.0F, 0.0F);
    this.assign(other);
  }

  public LandscapeTransform() {
    this.scale = 1.0F;
    this.pan = new Vector2(0.0F, 0.0F);
  }

  public final Vector2 getPan() {
    return this.pan;
  }

  public final void setPan(Vector2 v) {
    this.pan = v;
  }

  public final void assign(LandscapeTransform other) {
    this.pan.values[0] = other.pan.values[0];
    this.pan.values[1] = other.pan.values[1];
    this.scale = other.scale;
  }

  public final LandscapeTransform copy() {
    return new LandscapeTransform(this);
  }

  @Override
  public String toString() {
    float scale = this.scale;
    float panX = this.pan.values[0];
    float panY = this.pan.values[1];
    // Example: the defaults print as scale=1.0, pan=0.0, 0.0.
    return "scale=" + scale + ", pan=" + panX + ", " + panY;
  }
}
