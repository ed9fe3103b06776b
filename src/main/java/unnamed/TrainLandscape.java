/*
 * Runs at most one train at a time along the landscape's track. createPreloadTask starts loading
 * train sprites and armatures. onAttachComplete builds the train factory from them, hooks tick to
 * the stage ticker, and either spawns a train at once or schedules one. tick counts nextSpawnTime
 * down, and when it expires spawnTrain picks a type, speed and entry edge, then hands the train to
 * addTrain to be placed on the track node. After the train is disposed, tick schedules the next
 * one; detach and dispose tear everything down.
 */
package unnamed;

public final class TrainLandscape extends BaseScene {
    /**
     * Built in onAttachComplete; spawnTrain and matchesPath dereference it, so trains can be made
     * only after attach.
     */
    public MultiPanelController factory;
    /**
     * Set by createPreloadTask; its sprite tree and armature collection feed the factory, and
     * onDispose cancels it and frees the tree.
     */
    public MultiModeLoadTask preloadTask2;
    public final ListenerHolder sceneListener;
    /**
     * Train sprites are added to this node's container.
     */
    public final BaseScene trackNode = new BaseScene(null, "track", "tunnelFront");
    /**
     * The single live train, or null when none is present.
     */
    public TrainLocomotive currentTrain;
    /**
     * Milliseconds left before the next spawn; -1 means no spawn is pending.
     */
    public long nextSpawnTime = -1;
    public long lastSpawnTime;
    public final ListenerHolder trainListener;

    public TrainLandscape() {
        super(null, null, null);
        addChild2(this.trackNode);
        // sceneListener drives tick and is registered only between onAttachComplete and
        // onDetachHook.
        this.sceneListener = new ListenerHolder(this, 1);
        // trainListener is added to each train's stateSignal in addTrain.
        this.trainListener = new ListenerHolder(this, 0);
        this.sceneListener.handler = () -> {
            tick(getContext().stage.ticker.deltaMs);
            return Unit.INSTANCE;
        };
    }

    /**
     * The frame tick (sceneListener): a train that is gone is forgotten and the next one
     * scheduled; otherwise the wait for the next train counts down, and when it is over a train
     * comes in from the edge on one side or the other.
     */
    public final void tick(long dt) {
        TrainLocomotive train = this.currentTrain;
        if (train != null) {
            if (train.isDisposed()) {
                this.currentTrain = null;
                scheduleNextTrain(-1);
            }
            // While a train exists the countdown is frozen; the next train is scheduled only once
            // this one is disposed.
            return;
        }
        // -1 appears after a spawn or before any schedule, so nothing counts down.
        if (this.nextSpawnTime == -1) {
            return;
        }
        this.nextSpawnTime -= dt;
        if (this.nextSpawnTime <= 0) {
            // Cleared first so a countdown already at or below zero cannot fire again on the next
            // frame.
            this.nextSpawnTime = -1;
            int direction = RandomGenerator.PROVIDER.nextFloat2() < 0.5 ? 1 : 2;
            float pixelScale = getView().pixelScale;
            // Direction 1 enters at -100 scaled pixels and direction 2 at 1900; with pixelScale 2
            // that is x = -200 or 3800.
            spawnTrain((direction == 1 ? -100.0f : 1900.0f) * pixelScale, direction, null);
        }
    }

    public final void addTrain(TrainLocomotive train) {
        // Any pending countdown is dropped, because a train is now present.
        this.nextSpawnTime = -1;
        // Adjust train's vertical position
        float pixelScale = getView().pixelScale;
        // Every train rides at the same height; pixelScale 1.5 puts it at y = 1038.
        float trainHeight = 692.0f * pixelScale;
        train.setY(trainHeight);
        
        GroupActor trackContainer = this.trackNode.getContainer2();
        trackContainer.addChild(train);
        this.currentTrain = train;
        // The train's dispose and state signals are hooked here, and tick also polls isDisposed to
        // clear currentTrain.
        train.onDisposed.add(new MultiTaskEventHandler(23, train, this));
        train.stateSignal.add(this.trainListener);
    }

    @Override
    public final boolean matchesPath(String str) {
        // Path "q" replaces any current train with a carriage train at x = 500 scaled pixels,
        // heading in direction 1; any other path returns false.
        if (AppUtilsKt.equalsNullSafe(str, "q")) {
            if (this.currentTrain != null) {
                this.currentTrain.dispose();
            }
            MultiPanelController multiPanelController = this.factory;
            if (multiPanelController == null) {
                // factory is set only by onAttachComplete, so this path needs the scene attached.
                AppUtilsKt.throwUninitialized("factory");
            }
            PassengerCharacter trainCar = multiPanelController.buildCarriageTrain();
            trainCar.setName("train");
            float f = getView().pixelScale;
            float leftSide = -160.0f * f;
            trainCar.leftSide = leftSide;
            f = getView().pixelScale;
            float speedInMetersPerSecond = 20.0f;
            // The speed is 20 times pixelScale divided by 1000; pixelScale 2 gives 0.04.
            f = (speedInMetersPerSecond * f) / 1000.0f;
            trainCar.vx = trainCar.cruiseVelocity = f;
            trainCar.leftSide = Float.NaN;
            trainCar.setDirection(1);
            trainCar.setX(500.0f * getView().pixelScale);
            addTrain(trainCar);
            // Started only after addTrain has placed the train and set its y.
            trainCar.start();
            return true;
        }
        return false;
    }

    @Override
    public final void onAttachComplete() {
        StreetLife streetLife = ((GameHost) getLandscape()).getStreetLife();
        TaggedDispatcher temp_dispatcher = streetLife.getMenController().dispatcher;
        LandscapeView2 temp_view = getView();
        MultiModeLoadTask screenLoadTaskCollectionPreloadTask = this.preloadTask2;
        if (screenLoadTaskCollectionPreloadTask == null) {
            AppUtilsKt.throwUninitialized("trainCollectionPreloadTask");
        }
        // The sprite tree must be loaded by attach time; a null tree throws here.
        SpriteTree temp_collection = ((SpriteTreeDiskLoadTask) screenLoadTaskCollectionPreloadTask.state).spriteTree;
        if (temp_collection == null) {
            throw new IllegalStateException("Required value was null.");
        }
        MultiModeLoadTask screenLoadTaskCollectionPreloadTask2 = this.preloadTask2;
        if (screenLoadTaskCollectionPreloadTask2 == null) {
            AppUtilsKt.throwUninitialized("trainCollectionPreloadTask");
        }
        ArmatureFactoryCollection temp_result = (ArmatureFactoryCollection) ((MultiModeLoadTask) screenLoadTaskCollectionPreloadTask2.holder).input;
        BrightnessLookup temp_brightnessLookup = streetLife.getMenController().brightness;
        factory = new MultiPanelController(temp_view, temp_collection, temp_result, temp_dispatcher, temp_brightnessLookup);
        // From here on tick runs every frame, until onDetachHook removes the listener.
        getContext().stage.ticker.onTick.add(this.sceneListener);
        
        RandomBase random = RandomGenerator.PROVIDER;
        // In 20% of attaches a train is already running, at an x taken by lerpRandom over -200 to
        // 1800 scaled pixels.
        if (random.nextFloat2() < 0.2d) {
            // Randomly choose direction 1 or 2
            int trainDirection = random.nextFloat2() < 0.5 ? 1 : 2;
            float x = RandomPicks.lerpRandom(-200.0f, 1800f, Float.NaN);
            spawnTrain(x * getView().pixelScale, trainDirection, null);
        } else {
            // Otherwise the first train waits from 0 to 20 seconds; a draw of 0.25 gives 5000 ms.
            float delay = 20.0f * random.nextFloat2() * 1_000.0f;
            scheduleNextTrain((long) delay);
        }
    }

    @Override
    public final Task4 createPreloadTask() {
        MultiModeLoadTask new_preload_task = new MultiModeLoadTask(getLandscape());
        // Kept for onAttachComplete, which reads its results, and for onDispose, which cancels it.
        preloadTask2 = new_preload_task;
        return new_preload_task;
    }

    @Override
    public final void onDetachHook() {
        // The ticker is unhooked before the train is disposed, so no tick sees it mid-teardown;
        // currentTrain is cleared so a later attach starts empty.
        getContext().stage.ticker.onTick.remove(this.sceneListener);
        if (this.currentTrain != null){
            this.currentTrain.dispose();
            
        }
        this.currentTrain = null;
        
    }

    @Override
    public final void onDispose() {
        MultiModeLoadTask screenLoadTaskCollectionPreloadTask = this.preloadTask2;
        if (screenLoadTaskCollectionPreloadTask == null) {
            AppUtilsKt.throwUninitialized("trainCollectionPreloadTask");
        }
        // A load still in progress is cancelled; a sprite tree that already loaded is disposed
        // below.
        if (screenLoadTaskCollectionPreloadTask.isRunning()) {
            MultiModeLoadTask screenLoadTaskCollectionPreloadTask2 = this.preloadTask2;
            if (screenLoadTaskCollectionPreloadTask2 == null) {
                AppUtilsKt.throwUninitialized("trainCollectionPreloadTask");
            }
            screenLoadTaskCollectionPreloadTask2.cancel();
        }
        MultiModeLoadTask screenLoadTaskCollectionPreloadTask3 = this.preloadTask2;
        if (screenLoadTaskCollectionPreloadTask3 == null) {
            AppUtilsKt.throwUninitialized("trainCollectionPreloadTask");
        }
        SpriteTree tempCollection = ((SpriteTreeDiskLoadTask) screenLoadTaskCollectionPreloadTask3.state).spriteTree;
        if (tempCollection != null) {
            tempCollection.dispose();
        }
    }

    /**
     * -1 asks for a random delay. The upper bound in seconds is 30 + 5 × lastSpawnTime, but never
     * below 60. With lastSpawnTime 0 the delay is drawn from 5000 to 60001 ms; with 10 the bound
     * is 80 s, giving 80001. Any other value is used as-is in milliseconds.
     */
    public final void scheduleNextTrain(long nextSpawnTime) {
        if (nextSpawnTime == -1) {
            long count = 30L + lastSpawnTime * 5;
            if (count < 60) {
                count = 60;
            }
            float bound = count * 1_000 + 1.0f;
            nextSpawnTime = (long) Math.floor(RandomPicks.lerpRandom(5_000L, bound, Float.NaN));
        }
        this.nextSpawnTime = nextSpawnTime;
    }

    public final void spawnTrain(float position, int direction, String trainType) {
        // Clean up existing train if present
        if (this.currentTrain != null) {
            this.currentTrain.dispose();
        }

        // Create train based on specified type or random
        TrainLocomotive train;
        if (AppUtilsKt.equalsNullSafe(trainType, "passenger")) {
            train = this.factory.buildCarriageTrain();
        } else if (AppUtilsKt.equalsNullSafe(trainType, "goods")) {
            train = this.factory.buildGoodsTrain();
        } else {
            // With no type given, 40% of trains are carriage trains and 60% goods trains.
            double trainChance = RandomGenerator.PROVIDER.nextFloat2();
            if (trainChance < 0.4) {
                train = this.factory.buildCarriageTrain();
            } else {
                train = this.factory.buildGoodsTrain();
            }
        }
        // Later choices key off the built train's trainName, not the trainType argument.
        String name = train.trainName;

        train.setName("train");
        train.setDirection(direction);

        // Set starting position based on direction
        float startPos = (direction == 1) ? -100f : 1900f;

        // Set leftSide based on train type
        if (AppUtilsKt.equalsNullSafe(name, "passenger")) {
            float pixelScale = getView().pixelScale;
            // Passenger trains get leftSide at the entry edge for their direction; direction 2
            // with pixelScale 2 gives 3800. This edge ignores the position argument.
            float leftSide = startPos * pixelScale;
            train.leftSide = leftSide;
        }

        // Set speed based on train type
        float speedFactor;
        if (AppUtilsKt.equalsNullSafe(name, "goods")) {
            RandomBase random = RandomGenerator.PROVIDER;
            // 10% of goods trains run at factor 200 and also get leftSide; the rest run at 300,
            // and every other train runs at 200.
            if (random.nextFloat2() < 0.1) {
                // Slow train (10% chance)
                float pixelScale = getView().pixelScale;
                float leftSide = startPos * pixelScale;
                train.leftSide = leftSide;
                speedFactor = 200f;
            } else {
                // Normal speed
                speedFactor = 300f;
            }
        } else {
            // Speed for other trains
            speedFactor = 200f;
        }

        // Scale speed by the view's pixel scale
        float pixelScale = getView().pixelScale;
        // A factor of 300 with pixelScale 1.5 gives 0.45; vx and cruiseVelocity start equal.
        float speedInPixelsPerSecond = (pixelScale * speedFactor) / 1000f;
        train.cruiseVelocity = train.vx = speedInPixelsPerSecond;
        // x is set before addTrain, which also sets y and attaches the train to the track.
        train.setX(position);
        addTrain(train);
        train.start();
    }
}
