/*
 * Three handlers for a WalkingHorsePart, chosen by caseId. Case 0 runs only while the horse has no
 * walk or turn script. It compares the horse's screen x with the walk area's bounds times the
 * pixel scale: past a bound, it resets the horse and updates respawn when that side's flag is set,
 * and otherwise it schedules a turn. Case 1 stops the horse and walks it toward a random side, and
 * the default clears pressCount.
 */
package unnamed;

public final class ScreenEdgeListener implements EventHandler5 {
  public final int caseId;
  public final WalkingHorsePart owner;

  public ScreenEdgeListener(WalkingHorsePart walkingHorsePart, int i) {
    this.caseId = i;
    this.owner = walkingHorsePart;
  }

  @Override // unnamed.EventHandler5
  public final void onEvent(Object obj) {
    switch (this.caseId) {
      case 0:
        WalkingHorsesPart walkingHorsesPart = this.owner.config;
        ThresholdConfig van = this.owner.walkArea;
        HorseTrackController horseSprite = this.owner.horseSprite;
        if (this.owner.walkState == null && this.owner.turnScript == null) {
          // The horse width is scale * 50, and the reset test uses half of it: at scale 2 the
          // width is 100 and the half is 50.
          float dirSize = horseSprite.scale * 50.0f;
          if (horseSprite.getDirection() == 1) {
            if (van.enabled) {
              // With maxAccuracy 400, scale 2 and pixel scale 1, the horse resets once its x is
              // 350 or less.
              if (horseSprite.getScreenX() <=
                  (van.maxAccuracy - ((horseSprite.scale * 50.0f) / 2.0f)) *
                      this.owner.getPixelScale()) {
                walkingHorsesPart.getClass();
                this.owner.resetHorse();
                walkingHorsesPart.updateRespawn();
                return;
              }
              return;
            }
            if (horseSprite.getScreenX() - dirSize <
                van.maxAccuracy * this.owner.getPixelScale()) {
              this.owner.scheduleTurn();
              return;
            }
            return;
          }
          if (van.usesGps) {
            if (horseSprite.getScreenX() >=
                MathUtils.scaleInverse(horseSprite.scale, 50.0f, 2.0f, van.minDistance) *
                    this.owner.getPixelScale()) {
              walkingHorsesPart.getClass();
              this.owner.resetHorse();
              walkingHorsesPart.updateRespawn();
              return;
            }
            return;
          }
          if (horseSprite.getScreenX() + dirSize >
              van.minDistance * this.owner.getPixelScale()) {
            this.owner.scheduleTurn();
            return;
          }
          return;
        }
        return;
      case 1:
        ((RsTimer) obj).getClass();
        HorseTrackController horseSprite2 = this.owner.horseSprite;
        // Each side has even odds; side 1 targets a point near maxAccuracy, side 2 a point near
        // minDistance.
        int i = RandomGenerator.PROVIDER.nextFloat2() < 0.5d ? 1 : 2;
        ArenaStepTask arenaStepTask = new ArenaStepTask(4);
        ModeSwitchScript stopScript = new ModeSwitchScript(horseSprite2);
        stopScript.mode = 4;
        arenaStepTask.submitScript(stopScript, null);
        SteppingWalker script = new SteppingWalker(horseSprite2);
        // The target is one unit beyond the half-width: maxAccuracy 400 at scale 2 gives 349, and
        // minDistance 0 gives 51, both then multiplied by the pixel scale.
        script.targetX = (i == 1 ?
            (this.owner.walkArea.maxAccuracy - (horseSprite2.scale * 50.0f / 2.0f)) - 1.0f :
            this.owner.walkArea.minDistance + (horseSprite2.scale * 50.0f / 2.0f) + 1.0f) *
            this.owner.getPixelScale();
        arenaStepTask.submitScript(script, null);
        horseSprite2.runNextScript(arenaStepTask);
        return;
      default:
        ((RsTimer) obj).getClass();
        this.owner.pressCount = 0;
        return;
    }
  }
}
