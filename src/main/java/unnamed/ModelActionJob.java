/*
 * Deferred action that dispatches on kind. Kind 0 places a SoundStream through a SpritePlacer.
 * Kind 1 loads a named sprite. Any other kind applies a horizon level through HorizonPage and
 * returns that call's result; kinds 0 and 1 return UnitValue.INSTANCE.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.window.edit.HorizonPage;

public final class ModelActionJob implements NoArgAction {
  public final Object target;
  public final Object argument;
  public final float scale;
  public final int kind;

  public ModelActionJob(Object target, Object argument, float scale, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
    this.scale = scale;
  }

  @Override
  public final Object invoke() {
    int kind0 = this.kind;
    UnitValue unit = UnitValue.INSTANCE;
    float f = this.scale;
    Object obj = this.argument;
    Object obj2 = this.target;
    switch (kind0) {
      case 0:
        ((SpritePlacer) obj2).placeActor((SoundStream) obj, false, f);
        break;
      case 1: {
        SpritePlacer controller = (SpritePlacer) obj2;
        String name = (String) obj;
        // The arena check makes the job a no-op once the placer's arena is disposed.
        if (!controller.arena.isDisposed()) {
          controller.loadSprite(name, f);
        }
        break;
      }
      default:
        // Here target must be a LandscapeManifest and argument a LandscapeInfo, or the casts fail.
        return HorizonPage.callApplyHorizonLevel((LandscapeManifest) obj2, (LandscapeInfo) obj, f);
    }
    return unit;
  }
}
