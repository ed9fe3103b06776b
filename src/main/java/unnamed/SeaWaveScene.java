/*
 * Water scene that sets up wind-driven wave sheets and a looping wave sound. initWater scales its
 * geometry by the view scale. updateWave and prepareFrame set wave density and a scale taken from
 * the square of wind speed. updateSoundLoop pauses the sound unless play is allowed and the sun is
 * not below -2 degrees. onInitialize must set soundLoop before the sound methods run; otherwise
 * they stop with throwUninitialized.
 */
package unnamed;

public final class SeaWaveScene extends WaterPlayer {

  public SoundStream soundLoop;

  /**
   * These are unscaled values; initWater multiplies each of the four coordinates by the view
   * scale.
   */
  public static final FloatRect WAVE_BOUNDS = new FloatRect(0.0F, 10.0F, 1200.0F, 79.0F);
  public SeaWaveScene(String id, String name) {
    super(id, name);
  }

  @Override
  public final void initWater() {
    float sc = this.getView().scale;

    FloatRect bounds = WAVE_BOUNDS;
    FloatRect scaled = new FloatRect(bounds.getX2() * sc, bounds.getY2() * sc, bounds.getWidth2() * sc, bounds.getHeight2() * sc);
    this.getWater().setBounds(scaled);

    // setup temp range
    this.currentTemp = 400.0F;
    this.targetTemp = 1500.0F;

    int resourceId = ResourceIds.defaultId;
    PagedListView atlas = this.getStage().getAtlas();
    Metrics metrics = atlas.getMetrics();

    WaveSheet sheet = new WaveSheet(metrics);
    sheet.setName("sea wave sheet");
    this.getWater().addWave(sheet);
    sheet.setAmplitude(6.0F * sc);
    sheet.periodMs = 2000L;
    sheet.waveShiftDiameter = 20.0F;
    sheet.setHorizon(200.0F);
    sheet.setTilt(300.0F * sc);
    sheet.setX(500.0F * sc);
    sheet.setBaseWidth(400.0F * sc);
    sheet.setWaveMin(400.0F);
    sheet.setMaxY(1700.0F);

    boolean addMoon = true;
    // The second, moon sheet is added only when supportsIce is true.
    if (!supportsIce) {
      addMoon = false;
    }

    if (addMoon) {
      // The moon sheet is a copy of the main sheet, given its own name, a narrower base width of
      // 20 times the scale, and the same maxY.
      sheet = copyMoonWaves(sheet);
      sheet.setName("sea Moon wave sheet");
      sheet.setBaseWidth(20.0F * sc);
      sheet.setMaxY(1700.0F);
      this.getWater().addSheet(sheet);
    }

  }

  @Override
  public final void onInitialize() {
    SoundManager manager = this.getContext().owner;
    SoundEffect2 effect = new SoundEffect2(manager, 3);
    effect.enabled = false;
    SoundStream sound = effect.getOrCreateItem("core/waves_loop.ogg");
    sound.loops = -1;
    sound.started = true;

    this.soundLoop = sound;
    sound.setVolume2(1.0F);
  }

  @Override
  public final void updateWave(WaveSheet sheet) {
    float wind = this.getContext().getWindSpeed();
    // Maps wind speed squared against the range 0 to 400 (20 squared) onto 0.4 to 0.7.
    float scale = AnalyticsHolder.mapRange(wind * wind, 0.0F, (float) Math.pow((double) 20.0F, (double) 2.0F), 0.4F, 0.7F);
    sheet.setDensity(5.0E-4F);
    sheet.setScale2(scale);
  }

  @Override
  public final void prepareFrame() {
    WaveSheet sheet = this.getWater().waveSheet;
    // Frames without a wave sheet on the water skip both the sheet update and the sound update.
    if (sheet == null) {
      return;
    }

    float wind = this.getContext().getWindSpeed();
    // Unlike updateWave, this uses the output range 0.5 to 1.0 and a lower density of 4e-5.
    float scale = AnalyticsHolder.mapRange(wind * wind, 0.0F, (float) Math.pow((double) 20.0F, (double) 2.0F), 0.5F, 1.0F);
    sheet.setDensity(4.0E-5F);
      sheet.setScale2(scale);

    this.updateSoundLoop();
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    this.updateSoundLoop();
  }

  public final void updateSoundLoop() {
    float deg = (float) this.getLandscape().getContext().liveModel.astronomy.getSunInfo().position.altitude;

    boolean allowed = this.isPlay();
    boolean playing = true;

    // The sound plays only when isPlay is true and the sun's altitude is NaN or above -2 degrees;
    // for example, -5 pauses it and -1 lets it play.
    if (!((allowed && (Float.isNaN(deg) || deg > -2.0F)))) {
      playing = false;
    }

    SoundStream sound = this.soundLoop;
    if (sound == null) {
      AppUtilsKt.throwUninitialized("soundLoop");
      throw null;
    } else {
      sound.setPaused(!playing);
    }
  }

  @Override
  public final void onAttachShallow() {
    super.onAttachShallow();
    SoundStream sound1 = this.soundLoop;
    if (sound1 == null) {
      AppUtilsKt.throwUninitialized("soundLoop");
      throw null;
    } else {
      // The sound is first paused, then set from isPlay alone; updateSoundLoop then applies the
      // sun check, so its result is the final state.
      sound1.onPause();
      SoundStream sound2 = this.soundLoop;
      if (sound2 == null) {
        AppUtilsKt.throwUninitialized("soundLoop");
        throw null;
      } else {
        boolean allowed = this.isPlay();
        sound2.setPaused(!allowed);
        this.updateSoundLoop();
      }
    }
  }

  @Override
  public final void onDispose() {
    SoundStream sound = this.soundLoop;
    if (sound == null) {
      AppUtilsKt.throwUninitialized("soundLoop");
      throw null;
    } else {
      sound.dispose();
    }
  }

}
