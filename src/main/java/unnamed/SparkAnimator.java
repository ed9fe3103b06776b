/*
 * Spawns sparks inside a stage box. addSpark takes the sprite found by symbol in the current
 * screen's sprite tree, centers its pivot and scales it. It then places the sprite at random
 * within the box and adds it fully transparent. A ticker handle holds stopTask. stopTicker clears
 * running, removes that task and, with autoRemove set, detaches the box from its parent. Leaving
 * the stage while running stops the ticker the same way.
 */
package unnamed;

public final class SparkAnimator extends ValidatingBox {
	public TimingState ticker;
	public boolean running;
	public String sparkSymbol;
	public final LandscapeContext scene;
	public final long fadeDuration;
	public final long stepDuration;
	public float minScale;
	public int sparkCount;
	public float minSpeed;
	public float maxSpeed;
	public long lastSpawnTime;
	public final boolean autoRemove;
	public long startTime;
	public long endTime;
	/**
	 * The play time a start counts endTime down from (LandscapeTask3 sets 6000 ms); -1 for none.
	 */
	public long life = -1L;
	public final ActionDispatcher3 stopTask;

	public SparkAnimator(LandscapeContext scene) {
		this.scene = scene;
		this.fadeDuration = 3000L;
		this.stepDuration = 1000L;
		this.minScale = 0.45f;
		this.sparkCount = 10;
		this.minSpeed = 3.0f;
		this.maxSpeed = 7.0f;
		this.lastSpawnTime = -1L;
		this.autoRemove = true;
		this.startTime = -1L;
		this.endTime = -1L;
		this.stopTask = new ActionDispatcher3(this, 24);
	}

	@Override
	public final void doStageRemoved() {
		super.doStageRemoved();
		if (running) {
			stopTicker();
		}
	}

	/**
	 * ticker must be set first; otherwise running is cleared and the call then ends in
	 * throwUninitialized.
	 */
	public final void stopTicker() {
		running = false;
		TimingState timingState = ticker;
		if (timingState == null) {
			AppUtilsKt.throwUninitialized("ticker");
			throw null;
		}
		timingState.handle.remove(stopTask);
		if (autoRemove) {
			GroupActor parent = this.parent;
			if (parent != null) {
				parent.removeChild(this);
			}
		}
	}

	public final void positionSpark(ScalableDisplayObject spark) {
		float halfWidth = spark.getWidth() / 2.0f;
		// x falls in [halfWidth, width - halfWidth), so a center-pivoted sprite stays inside the
		// box: box width 100 and sprite width 20 give spanX 80 and x from 10 up to 90; y falls in
		// [0, height).
		float spanX = width - spark.getWidth();
		RandomBase random = RandomGenerator.PROVIDER;
		spark.setX(random.nextFloat() * spanX + halfWidth);
		float height = this.height;
		spark.setY(random.nextFloat() * height);
	}

	public final void addSpark() {
		int sparkId = ResourceIds.SPARK_ID;
		SpriteTree spriteTree = AppContainer.getInstance().screenManager.getScreenState().spriteTree;
		if (spriteTree != null) {
			String symbol = this.sparkSymbol;
			// sparkSymbol must be set before any spark is added.
			if (symbol == null) {
				AppUtilsKt.throwUninitialized("sparkSymbol");
				throw null;
			}
			GroupActor sprite = spriteTree.findSprite(symbol);
			sprite.getClass();
			ScalableDisplayObject spark = (ScalableDisplayObject) sprite;
			spark.setColor(16777215);
			spark.setPivotX(spark.getWidth() / 2.0f);
			spark.setPivotY(spark.getHeight() / 2.0f);
			spark.setScaleX(getScale());
			spark.setScaleY(getScale());
			positionSpark(spark);
			// Each spark starts fully transparent, with its data value at 0.
			spark.data = 0.0f;
			spark.setAlpha(0.0f);
			addChild(spark);
			MathUtils.logIntSuffix(getChildren().size(), "spark added, count=");
			return;
		}
		// Reached only when the screen has no sprite tree; in that case no spark is added.
		ThrowHelpers.throwIllegalState("Required value was null.");
	}
}
