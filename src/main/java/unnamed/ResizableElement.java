/*
 * Holds a width and a height whose setters ignore an unchanged value and otherwise call the
 * subclass's invalidateLayout. setSize calls invalidateLayout once more after both setters, so
 * changing both dimensions invalidates three times, and changing neither still invalidates once.
 */
package unnamed;

public abstract class ResizableElement extends GroupActor implements Sizable {
  public float height;
  public float width;

  @Override
  public final void setSize(float f, float f2) {
    setWidth(f);
    setHeight(f2);
    invalidateLayout();
  }

  @Override
  public final float getHeight() {
    return this.height;
  }

  @Override
  public final float getWidth() {
    return this.width;
  }

  @Override
  public final void setHeight(float f) {
    if (this.height == f) {
      return;
    }
    this.height = f;
    invalidateLayout();
  }

  @Override
  public final void setWidth(float f) {
    if (this.width == f) {
      return;
    }
    this.width = f;
    invalidateLayout();
  }

  public abstract void invalidateLayout();
}
