/*
 * Runs a small football keep-up game on a HUD screen. A ball falls under gravity with drag that
 * grows with its speed, bounces off the side walls and costs a life when it drops below the
 * screen, while the player drags a shoe sprite along the lower area. onStart creates the 16 ms
 * timer, the foot, the first ball and the slide controllers, and updatePhysics advances the ball,
 * schedules the next one and spins the life icons. Losing the last life stores the high score,
 * shows a Game Over message and slides in the start and share buttons. updateLayout places every
 * element relative to getFloorY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import yo.lib.mp.model.options.GameOptions;

public final class FootballGameScreen extends GameScreen {
   public static final int INITIAL_STATE = 0;
   public SwipeVelocityTracker foot;
   public FootballKicker ball;
   public boolean gameOver;
   public boolean paused;
   public long score;
   public RsTimer timer;
   public long startTime;
   /**
    * A value of -1 means no ball is pending. Otherwise it holds the wall-clock millisecond after
    * which updatePhysics calls resetBall.
    */
   public long nextBallTime = -1L;
   /**
    * Starts at 3 and drops by one for each ball lost while the game is not over. At 0 the game
    * ends.
    */
   public int lives = 3;
   public long highScore;
   public final LabeledButton startButton;
   public final LabeledButton shareButton;
   public final LabeledButton exitButton;
   public final AnchorHolder[] lifeBalls;
   public final ValidatingBox bottomPanel;
   public final TextField scoreLabel;
   public final TextField highScoreLabel;
   public final BoundedShape background;
   /**
    * Assigned only in onStart. The game-over path throws if it is still unset, so onStart must run
    * before a ball can be lost.
    */
   public DobSlideController footRevealController;
   public final DobSlideController shareReveal;
   public final DobSlideController startReveal;
   public final SceneEventHandler2 touchListener;
   public final SceneEventHandler2 motionListener;
   public final SceneEventHandler2 timerListener;
   public final LevelStyle settings;

   public FootballGameScreen(HudScreenBase host) {
      super(host);
      // Level -1 and a NaN extraScale are set before applyLevel(1), so the level style starts from
      // a known state. resetBall treats a NaN extraScale as "no scale change".
      LevelStyle footballSettings = new LevelStyle();
      footballSettings.level = -1;
      footballSettings.extraScale = Float.NaN;
      footballSettings.applyLevel(1);
      this.settings = footballSettings;
      // The exit button gets mode 0, share gets mode 2 and start gets mode 3. The motion listener
      // (mode 1) and the timer listener (mode 4) are built at the end of the constructor.
      this.touchListener = new SceneEventHandler2(this, 0);
      SceneEventHandler2 shareListener = new SceneEventHandler2(this, 2);
      SceneEventHandler2 startListener = new SceneEventHandler2(this, 3);
      this.setInteractive(true);
      this.background = new BoundedShape();
      this.background.setColor(2236962);
      this.background.setAlpha(0.4F);
      this.addChild(this.background);
      LabeledButton exitBtn = new LabeledButton();
      exitBtn.textField = false;
      exitBtn.setName("game-button");
      exitBtn.setText(LocaleManager.translate("Exit"));
      exitBtn.validate();
      exitBtn.onPress.add(this.touchListener);
      this.exitButton = exitBtn;
      this.addChild(this.exitButton);
      LabeledButton shareBtn = new LabeledButton();
      shareBtn.textField = false;
      shareBtn.setName("game-button");
      shareBtn.setText(LocaleManager.translate("Share"));
      shareBtn.validate();
      shareBtn.onPress.add(shareListener);
      this.shareButton = shareBtn;
      // The share and start buttons are not added as children here. The game-over path adds them
      // the first time it runs and validates them there.
      this.shareReveal = new DobSlideController(this.shareButton);
      LabeledButton startBtn = new LabeledButton();
      startBtn.textField = false;
      startBtn.setName("game-button");
      startBtn.setText(LocaleManager.translate("Start"));
      startBtn.onPress.add(startListener);
      this.startButton = startBtn;
      this.startReveal = new DobSlideController(this.startButton);
      this.bottomPanel = new ValidatingBox();
      this.bottomPanel.setName("bottomLeft");
      TextStyle style = this.host.getRenderer().getUiManager().getLandscape().getFontStyle();
      HashMap scoreCache = Stage.cache;
      SelectionHolder scoreHolder = FontRegistry.getInstance().getDefaultFont();
      TextField scoreText = new TextField(scoreHolder, style);
      scoreText.setInteractive(false);
      scoreText.setText("0");
      scoreText.setName("score");
      scoreText.alignment = 0;
      scoreText.setMultColor(16777215);
      this.scoreLabel = scoreText;
      this.bottomPanel.addChild(this.scoreLabel);
      // Spacing between panel rows and between life balls. For example, a UI scale of 2 gives 16.
      float gap = this.getUiScale() * 8.0F;
      ArrayList list = new ArrayList();
      float load = 0.0F;
      float offsetX = 0.0F;
      // Builds exactly three life icons, and updateLives indexes them 0 to 2.
      for (int i = 0; i < 3; i++) {
         AnchorHolder holder = new AnchorHolder();
         holder.offset = 0.001F;
         int resourceId = ResourceIds.DEFAULT_ID;
         Cell cell = AppContainer.getInstance().getAtlas().findItem("soccer-ball");
         ScalableDisplayObject ball = new ScalableDisplayObject(cell, false);
         // Centres the pivot in unscaled units by dividing the on-screen size by the current
         // scale. The rotation at 107 then spins each icon about its middle.
         ball.setPivotX(ball.getWidth() / 2.0F / ball.getScale());
         ball.setPivotY(ball.getHeight() / 2.0F / ball.getScale());
         ball.setScale(0.4F);
         float width = ball.getWidth();
         load = ball.getHeight();
         list.add(holder);
         // The icons are laid out left to right. Each x is half its width plus the running offset,
         // so icon k starts at k × (width + gap).
         ball.setX(width / 2.0F + offsetX);
         ball.setY(load / 2.0F + this.scoreLabel.getHeight() + gap);
         RandomBase random = RandomGenerator.PROVIDER;
         // Picks a random starting angle between 0 and 2π radians, so the three icons do not spin
         // in step.
         ball.setRotation((float) (random.nextFloat() * 6.283185307179586));
         offsetX += width + gap;
         this.bottomPanel.addChild(ball);
         holder.anchor = ball;
         // The per-millisecond spin rate used by updatePhysics, randomised so that each icon turns
         // at its own speed.
         holder.offset = Diagnostics.scaleOffset(random, 0.0005F, 0.001F);
      }

      this.lifeBalls = (AnchorHolder[]) list.toArray(new AnchorHolder[0]);
      // Panel height is score row + gap + icon height + gap. It uses the height of the last icon,
      // since all three share one sprite and scale.
      this.bottomPanel.setSize(this.getUiScale() * 150.0F, this.scoreLabel.getHeight() + gap + load + gap);
      // Must run after lifeBalls is filled, because updateLives reads all three entries.
      this.updateLives();
      this.addChild(this.bottomPanel);
      HashMap highScoreCache = Stage.cache;
      SelectionHolder highScoreHolder = FontRegistry.getInstance().getDefaultFont();
      TextField highScoreText = new TextField(highScoreHolder, style);
      highScoreText.setInteractive(false);
      // Left empty until the game-over path writes the high-score text into it.
      highScoreText.setText("");
      highScoreText.setName("score");
      highScoreText.alignment = 0;
      highScoreText.setMultColor(16777215);
      this.highScoreLabel = highScoreText;
      this.highScoreLabel.setScale(0.6F);
      this.addChild(this.highScoreLabel);
      this.motionListener = new SceneEventHandler2(this, 1);
      this.timerListener = new SceneEventHandler2(this, 4);
   }

   /**
    * The second argument becomes the volume. A non-NaN third argument is mapped against the screen
    * width to get the pan, and NaN gives a centre pan of 0. The method returns without playing if
    * the landscape has no sound player.
    */
   public final void playCoreSound(String filename, float pan, float v) {
      SoundEffect2 effect = this.host.getLandscapeNest().landscapeContext.soundPlayer;
      if (effect == null) {
         return;
      }
      float panX = !Float.isNaN(v) ? MathUtil.mapRange(v, this.width, 2.0F, 1.0F) : 0.0F;
      float volume = pan * 1.0F;
      effect.play("core/".concat(filename), volume, panX, 0);
   }

   /**
    * Spawns a new ball at the top edge, shifted randomly left or right of centre by 1% of the
    * width. For example, a width of 1000 gives x = 490 or 510.
    */
   public final void resetBall() {
      int resourceId = ResourceIds.DEFAULT_ID;
      TickerDialogHost atlas = AppContainer.getInstance().getAtlas();
      ScalableDisplayObject sprite = new ScalableDisplayObject(atlas.findItem("soccer-ball"), false);
      sprite.setPivotX(sprite.getWidth() / 2.0F / sprite.getScale());
      sprite.setPivotY(sprite.getHeight() / 2.0F / sprite.getScale());
      FootballKicker it = new FootballKicker(this, sprite);
      sprite.setInteractive(false);
      // Half the sprite width becomes the ball's scale. updatePhysics uses that scale as the
      // radius for its floor and wall tests.
      it.setScale(it.baseScale = sprite.getWidth() / 2.0F);
      float d = this.width * 0.01F;
      float offset = RandomGenerator.PROVIDER.nextFloat() < 0.5F ? -d : d;
      sprite.setX(it.ballX = this.width / 2.0F + offset);
      it.ballY = 0.0F;
      sprite.setY(0.0F);
      this.addChild(sprite);
      float extraScale = this.settings.extraScale;
      float baseScale = it.baseScale;
      // minScale is the target of the scale animation in updatePhysics. Without an extraScale the
      // target equals the current scale, so the animation just ends on its first step.
      it.minScale = !Float.isNaN(extraScale) ? it.baseScale * extraScale : baseScale;
      it.minSpeed = 0.02F;
      this.ball = it;
   }

   public final void updatePhysics(long elapsedMs) {
      FootballKicker b = this.ball;
      if (b != null) {
         DisplayObject it = b.sprite;
         FootballGameScreen fs = b.physics;
         // elapsed is the tick length in milliseconds, and dt is the same in seconds.
         float elapsed = (float) elapsedMs;
         float dt = elapsed / 1000.0F;
         float v2 = b.kickSpeed;
         // Acceleration is gravity minus a drag term that opposes motion, with y growing downward.
         // For example, kickSpeed 5 gives drag 0.5, so falling accelerates at 9.8 × (1 − 0.5) =
         // 4.9. A rising ball (kickSpeed −5) decelerates at 9.8 × 1.5 = 14.7.
         float drag = 0.02F * v2 * v2;
         b.maxSpeed = ((v2 > 0.0F ? -drag : drag) * 9.8F + 9.8F) / 1.0F;
         // Adds zero, so the horizontal speed held in angleDeg stays unchanged between wall hits.
         b.setAngle(dt * 0.0F + b.angleDeg);
         b.kickSpeed = b.maxSpeed * dt + b.kickSpeed;
         float v = fs.getUiScale();
         LevelStyle fb = fs.settings;
         // Both axes convert speed to pixels at 200 px per unit per second, scaled by the UI
         // scale.
         it.setX(b.ballX = b.angleDeg * dt * 200.0F * v + b.ballX);
         it.setY(b.ballY = b.kickSpeed * dt * 200.0F * v + b.ballY);
         float worldFloorY = fs.getY() + fs.height;
         // The ball is lost once its top edge (centre minus radius) passes the bottom of the
         // screen.
         if (b.ballY - b.scale > worldFloorY) {
            FootballKicker current = fs.ball;
            if (current != null) {
               fs.removeChild(current.sprite);
               fs.ball = null;
            }

            if (!fs.gameOver) {
               fs.lives--;
               fs.updateLives();
               // While lives remain, one of two gasp sounds is picked at random, because the
               // random value 0 or 1 plus 1 gives suffix 1 or 2. The last life plays a different
               // sound.
               String soundName = fs.lives > 0
                     ? StringUtil.concatInt((int) (RandomGenerator.PROVIDER.nextFloat() * 2.0F) + 1, "man_gasp-0")
                     : "bus_ouch";
               fs.playCoreSound(soundName, 1.0F, 0.0F);
               if (fs.lives > 0) {
                  int zero = NumberFormats.ZERO;
                  // The next ball appears one second later, when the pending-ball check further
                  // down sees the time has passed.
                  fs.nextBallTime = System.currentTimeMillis() + 1000L;
               } else {
                  LabeledButton shareBtn = fs.shareButton;
                  LabeledButton startBtn = fs.startButton;
                  TextField highLabel = fs.highScoreLabel;
                  fs.gameOver = true;
                  HashMap des = new HashMap();
                  // The level is logged before applyLevel(1) resets it, so the analytics event
                  // carries the level that was reached.
                  des.put("level", String.valueOf(fb.level));
                  RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                  if (analytics != null) {
                     analytics.logEvent("game_football_lost", des);
                  }

                  fb.applyLevel(1);
                  long currentScore = fs.score;
                  if (currentScore > fs.highScore) {
                     fs.highScore = currentScore;
                     int zero = NumberFormats.ZERO;
                     // A new high score is handed to ActionTask4 mode 1 on the main engine thread.
                     EngineLocator.main().post(new ActionTask4(fs, 1));
                  }

                  HeroLabel message = fs.createMessage();
                  message.transitionFrameDuration = 2000L;
                  message.label.setText(LocaleManager.translate("Game Over"));
                  message.startAnimation();
                  StringBuilder text = (new StringBuilder()).append(LocaleManager.translate("High Score")).append(' ');
                  highLabel.setText(text.append(fs.highScore).toString());
                  // The label is hidden while the high score is 0, so a first game with no points
                  // shows nothing.
                  boolean hasHighScore = fs.highScore != 0L;
                  highLabel.setVisible(hasHighScore);
                  if (hasHighScore) {
                     float margin = fs.getUiScale() * 4.0F;
                     highLabel.setX(fs.width / 2.0F);
                     highLabel.setY(fs.height - margin);
                     highLabel.setPivotX(highLabel.getWidth() / 2.0F);
                     highLabel.setPivotY(highLabel.getHeight());
                  }

                  // Stops foot tracking, so onDrag ignores input until tracking is turned back on.
                  fs.getFoot().tracking = false;
                  DobSlideController reveal = fs.footRevealController;
                  if (reveal == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("footRevealController");
                     throw null;
                  }

                  // Mode 2 slides the foot out. The two buttons below use mode 1 to slide in.
                  reveal.mode = 2;
                  reveal.slide();
                  // Adding a button only when it has no parent stops it from being added twice
                  // after several games.
                  if (startBtn.parent == null) {
                     fs.addChild(startBtn);
                  }

                  startBtn.validate();
                  if (shareBtn.parent == null) {
                     fs.addChild(shareBtn);
                  }

                  shareBtn.validate();
                  // Layout and controller boxes must be up to date before the slides start,
                  // because the slide controllers use the buttons' positions and their box.
                  fs.requestLayout();
                  fs.refreshControllers();
                  DobSlideController slider = fs.shareReveal;
                  slider.mode = 1;
                  slider.slide();
                  slider = fs.startReveal;
                  slider.mode = 1;
                  slider.slide();
               }
            }
         }

         // At a wall the ball is pushed back inside by its radius and its horizontal speed is
         // reversed. At the left wall the reversed speed is raised to at least the level's
         // baseScale. At the right wall it is raised first and then negated, so the result is at
         // most −baseScale.
         if (b.ballX - b.scale < fs.getX()) {
            it.setX(b.ballX = fs.getX() + b.scale);
            b.setAngle(-b.angleDeg);
            if (b.angleDeg < fb.baseScale) {
               b.setAngle(fb.baseScale);
            }
         } else if (b.ballX + b.scale > fs.getX() + fs.width) {
            it.setX(b.ballX = fs.getX() + fs.width - b.scale);
            if (b.angleDeg < fb.baseScale) {
               b.setAngle(fb.baseScale);
            }

            b.setAngle(-b.angleDeg);
         }

         b.update();
         it.setRotation(it.getRotation() + b.angleRad);
         float target = b.minScale;
         // A minScale of -1 marks that the scale animation has finished.
         if (target != -1.0F) {
            // The step grows with tick length. For example, 0.02 × 16 ms = 0.32 per 16 ms tick,
            // clamped so it never passes the target.
            float ds = b.minSpeed * elapsed;
            float current = b.scale;
            if (target > current) {
               b.setScale(current + ds);
               if (b.scale >= b.minScale) {
                  b.setScale(b.minScale);
                  b.minScale = -1.0F;
               }
            } else {
               b.setScale(current - ds);
               if (b.scale <= b.minScale) {
                  b.setScale(b.minScale);
                  b.minScale = -1.0F;
               }
            }
         }
      }

      // Runs even when no ball is in play, which is how a ball lost earlier gets replaced.
      long next = this.nextBallTime;
      if (next != -1L) {
         int zero = NumberFormats.ZERO;
         if (next < System.currentTimeMillis()) {
            this.nextBallTime = -1L;
            this.resetBall();
         }
      }

      for (AnchorHolder holder : this.lifeBalls) {
         DisplayObject anchor = holder.anchor;
         if (anchor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
         }

         if (anchor.isVisible()) {
            DisplayObject image = holder.anchor;
            if (image == null) {
               Intrinsics.throwUninitializedPropertyAccessException("image");
               throw null;
            }

            if (image == null) {
               Intrinsics.throwUninitializedPropertyAccessException("image");
               throw null;
            }

            float rotation = image.getRotation();
            // Only visible life icons spin, each turning by elapsedMs × its own rate.
            image.setRotation(elapsedMs * holder.offset + rotation);
         }
      }
   }

   public final void updateLives() {
      for (int i = 0; i < 3; i++) {
         DisplayObject image = this.lifeBalls[i].anchor;
         if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
         }

         int lives = this.lives;
         boolean visible = true;
         // Icon i is shown only when i < lives − 1. For example, 3 lives show icons 0 and 1, 2
         // lives show icon 0, and 1 life shows none.
         if (i >= lives - 1) {
            visible = false;
         }

         image.setVisible(visible);
      }
   }

   /**
    * Points the buttons' slide controllers at this screen, the box they slide out of and into (a
    * slide needs its box), once the buttons are laid out.
    */
   public final void refreshControllers() {
      this.shareReveal.box = this;
      this.startReveal.box = this;
   }

   /** Places the buttons, labels and foot again now (after the buttons were added and sized). */
   public final void requestLayout() {
      this.updateLayout();
   }

   @Override
   public final void updateLayout() {
      float w = this.width;
      float floorY = this.getFloorY();
      // The dimmed background reaches 20 × UI scale below the floor line.
      float backgroundHeight = this.getUiScale() * 20.0F + floorY;
      this.background.setSize(w, backgroundHeight);
      float padding = ArrayExtensions.round(this.getUiScale() * 8.0F);
      DisplayObject exit = this.exitButton;
      exit.setX(padding);
      HudScreenBase host = this.host;
      float topInset = host.app.topInset;
      // The top inset keeps the exit and share buttons clear of the app's top area.
      exit.setY(ArrayExtensions.round(this.getUiScale() * 8.0F + topInset));
      LabeledButton share = this.shareButton;
      share.validate();
      share.setX(ArrayExtensions.round(this.width - share.width - this.getUiScale() * 8.0F));
      float shareTopInset = host.app.topInset;
      share.setY(ArrayExtensions.round(this.getUiScale() * 8.0F + shareTopInset));
      float centerX = this.width / 2.0F;
      LabeledButton start = this.startButton;
      start.setX(centerX - start.width / 2.0F);
      start.setY(this.getFloorY() - start.height - this.getUiScale() * 40.0F);
      float left = this.getUiScale() * 10.0F;
      ValidatingBox panel = this.bottomPanel;
      panel.setX(left);
      panel.setY(this.getFloorY() - panel.height);
      float margin = this.getUiScale() * 4.0F;
      float labelX = this.width / 2.0F;
      TextField it = this.highScoreLabel;
      it.setX(labelX);
      it.setY(this.getFloorY() - margin);
      it.setPivotX(it.getWidth() / 2.0F);
      it.setPivotY(it.getHeight());
      // Parks the foot at the horizontal centre, resting on the floor line.
      this.getFoot().addPoint(this.width / 2.0F, this.getFloorY() - this.getFoot().target.getHeight());
   }

   @Override
   public final void onStop() {
      Signal startSignal = this.startButton.onPress;
      SceneEventHandler2 listener = this.touchListener;
      // Detaches touchListener from all three buttons' press signals.
      startSignal.remove(listener);
      SignalDispatcher shareSignal = this.shareButton.onPress;
      shareSignal.removeListener(listener);
      SignalDispatcher exitSignal = this.exitButton.onPress;
      exitSignal.removeListener(listener);
      if (DeviceQuirks.isEnabled()) {
         int zero = NumberFormats.ZERO;
         EngineLocator.main().post(new ActionTask4(this, 0));
      }

      RsTimer timer = this.timer;
      if (timer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("timer");
         throw null;
      }

      // Stopping the timer and removing its listener ends the updatePhysics ticks. Both steps
      // throw if onStart never created the timer.
      timer.stop();
      timer = this.timer;
      if (timer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("timer");
         throw null;
      }

      timer.tickSignal.remove(this.timerListener);
      this.getOnMotion().remove(this.motionListener);
      FootballKicker b = this.ball;
      if (b != null) {
         // Any ball still in play slides out through a one-off controller in mode 2.
         DobSlideController slider = new DobSlideController(b.sprite);
         slider.box = this;
         slider.mode = 2;
         slider.slide();
      }
   }

   @Override
   public final void onStart() {
      HashMap params = new HashMap();
      params.put("action", "start");
      RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
      if (analytics != null) {
         analytics.logEvent("game_football", params);
      }

      if (DeviceQuirks.isEnabled()) {
         int zero = NumberFormats.ZERO;
         // As in onStop, ActionTask4 is posted to the main engine thread only when DeviceQuirks is
         // enabled, here with mode 2.
         EngineLocator.main().post(new ActionTask4(this, 2));
      }

      float dobScale = this.host.getRenderer().getUiManager().getScale();
      int resourceId = ResourceIds.DEFAULT_ID;
      TickerDialogHost tickerHost = AppContainer.getInstance().getAtlas();
      HeroLabel message = this.createMessage();
      message.maxScale = 3.0F;
      message.transitionFrameDuration = 5000L;
      message.label.setText(LocaleManager.format("Score {0} points", "100"));
      message.startAnimation();
      this.background.setAlpha(0.4F);
      this.getOnMotion().add(this.motionListener);
      // The timer ticks every 16 ms and is started only after its listener is attached, so no tick
      // is missed.
      this.timer = new RsTimer(16L, 0);
      int zero = NumberFormats.ZERO;
      this.startTime = System.currentTimeMillis();
      RsTimer timer = this.timer;
      if (timer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("timer");
         throw null;
      }

      timer.tickSignal.add(this.timerListener);
      timer = this.timer;
      if (timer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("timer");
         throw null;
      }

      timer.start();
      ScalableDisplayObject sprite = new ScalableDisplayObject(tickerHost.findItem("soccer-shoe"), false);
      sprite.setInteractive(false);
      this.addChild(sprite);
      this.foot = new SwipeVelocityTracker(this, sprite);
      // The foot's radius is 15 units at the UI manager's scale. The pivot is set at that distance
      // from the sprite's top.
      this.getFoot().radius = 15.0F * dobScale;
      sprite.setPivotX(sprite.getWidth() / 2.0F / sprite.getScale());
      sprite.setPivotY(this.getFoot().radius);
      this.footRevealController = new DobSlideController(this.getFoot().target);
      // Loads the stored best score, so a new score is compared with the saved one at game over.
      this.highScore = GameOptions.Football.INSTANCE.getHighScore();
      this.scoreLabel.setText(String.valueOf(this.score));
      this.resetBall();
      DobSlideController slider = new DobSlideController(this.exitButton);
      // These controllers go into the inherited controllers list. The foot, start and share
      // controllers are added last.
      ArrayList controllers = this.controllers;
      controllers.add(slider);
      controllers.add(new DobSlideController(this.bottomPanel));
      controllers.add(new DobSlideController(this.highScoreLabel));
      DobSlideController reveal = this.footRevealController;
      if (reveal == null) {
         Intrinsics.throwUninitializedPropertyAccessException("footRevealController");
         throw null;
      }

      controllers.add(reveal);
      controllers.add(this.startReveal);
      controllers.add(this.shareReveal);
   }

   public final HeroLabel createMessage() {
      TypographyStyles skin = this.host.getRenderer().getUiManager().getLandscape();
      HeroLabel heroLabel = new HeroLabel(skin, this);
      // The message is given half the screen's width and height as its target size.
      heroLabel.targetWidth = this.width / 2.0F;
      heroLabel.targetHeight = this.height / 2.0F;
      return heroLabel;
   }

   /**
    * The floor line sits above the surface height, the banner and a 20 × UI scale margin. For
    * example, height 1920, UI scale 2, surface 300 and banner 100 give 1920 − 440 = 1480.
    */
   public final float getFloorY() {
      float floorY = this.height;
      YoWindowApp app = this.host.app;
      float bottom = (float) app.surfaceHeight + app.getBannerHeight();
      return floorY - (this.getUiScale() * 20.0F + bottom);
   }

   /**
    * Throws when called before onStart has created the foot.
    */
   public final SwipeVelocityTracker getFoot() {
      SwipeVelocityTracker foot = this.foot;
      if (foot == null) {
         Intrinsics.throwUninitializedPropertyAccessException("foot");
         throw null;
      }
      return foot;
   }

   public final void onDrag(TouchEvent event) {
      Vector2 stagePosition = new Vector2(event.positionX, event.positionY);
      this.globalToLocal(stagePosition, stagePosition);
      if (this.getFoot().tracking) {
         float[] values = stagePosition.values;
         // The touch point is moved up and left by fractions of the device touch offset, so the
         // shoe stays visible above the finger.
         float gx = values[0] - DeviceQuirks.getTouchOffset() * 0.1F;
         float gy = values[1] - DeviceQuirks.getTouchOffset() * 0.4F;
         // Keeps the foot at least a quarter of its width inside each side, and between the top
         // edge and a quarter of its height above the floor.
         float targetX = Math.min(Math.max(gx, this.getFoot().target.getWidth() * 0.25F),
               this.width - this.getFoot().target.getWidth() * 0.25F);
         float targetY = Math.min(Math.max(gy, 0.0F),
               this.getFloorY() - this.getFoot().target.getHeight() * 0.25F);
         this.getFoot().addPoint(targetX, targetY);
         FootballKicker b = this.ball;
         // The ball's update runs only while the foot's vertical velocity is below 0.5.
         if (b != null && this.getFoot().velocity.values[1] < 0.5) {
            b.update();
         }
      }
   }
}
