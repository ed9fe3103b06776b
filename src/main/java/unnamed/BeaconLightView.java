/*
 * Places a beacon light on the scene's car actor and keeps its colour in step with the landscape
 * light. doAttachDob must run first: it creates actor and beaconLight, which getActor,
 * updateBeaconLight and onDetachHook require, and it subscribes stageListener to fogVisible until
 * onDetachHook removes it. updateBeaconLight runs again whenever onLandscapeUpdate reports a light
 * change. startRunScript replaces any running script over the actor.
 */
package unnamed;

public final class BeaconLightView extends BaseScene {
    public BaseTask runScript;
    public final SceneActionHandler stageListener = new SceneActionHandler(this, 28);
    public HueRotator beaconLight;
    public PhysicsBodyActor actor;

    public BeaconLightView() {
        super(null, 3);
    }

    /**
     * Throws through throwUninitialized when doAttachDob found no car, so callers never receive
     * null.
     */
    public final PhysicsBodyActor getActor() {
        PhysicsBodyActor physicsBodyActor = this.actor;
        if (physicsBodyActor != null) {
            return physicsBodyActor;
        }
        AppUtilsKt.throwUninitialized("actor");
        throw null;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        ScriptActorNode scriptActorNode = this.runScript;
        if (scriptActorNode != null) {
            scriptActorNode.setEnabled(z);
        }
    }

    @Override
    public final void doAttachDob() {
        // Without a "RunawayCar" object nothing is built, and actor and beaconLight stay unset.
        DisplayObject carDob = findDob("RunawayCar");
        if (carDob != null) {
            this.actor = new PhysicsBodyActor(carDob);
            this.dob = getActor();
            this.defaultDob = getActor();
            BaseScene parentScene = this.parent;
            if (parentScene != null) {
                // The actor goes into the parent's second container, so a missing parent fails
                // before any light is made.
                parentScene.getContainer2().addChild(getActor());

                ScalableDisplayObject lamp = (ScalableDisplayObject)requireDobByName("BeaconLight_Lamp");
                ScalableDisplayObject ray = (ScalableDisplayObject)requireDobByName("BeaconLight_Ray");
                ray.pivotMode = 2;

                HueRotator hueRotator = new HueRotator(lamp, ray);
                getActor().addChild(hueRotator);

                hueRotator.setName("beaconLight_mc");
                float pixelRatio = getView().pixelRatio;
                ArcPointer beam = hueRotator.colorDriver;
                beam.pow = pixelRatio;
                beam.radius = 106.66667F;
                beam.updatePosition();
                hueRotator.speed = 10.0f;
                this.beaconLight = hueRotator;
                // The offset scales with pixel density: a pixelRatio of 2 puts the light 28 units
                // above the actor's origin.
                hueRotator.setY(getView().pixelRatio * -14.0F);
                float f2 = 0.93333334f;
                hueRotator.setScaleX(f2);
                hueRotator.setScaleY(f2);

                // The colour is applied once here, before the fog listener is subscribed and can
                // trigger further updates.
                updateBeaconLight();
                getContext2().fogVisible.add(this.stageListener);
            } else {
                Failures.illegalState("Required value was null.");
            }
        }
    }

    @Override
    public final void onDetachHook() {
        getContext2().fogVisible.remove(this.stageListener);
        ScriptActorNode scriptActorNode = this.runScript;
        if (scriptActorNode != null) {
            scriptActorNode.cancel();
        }
        HueRotator hueRotator = this.beaconLight;
        if (hueRotator != null) {
            hueRotator.dispose();
        } else {
            AppUtilsKt.throwUninitialized("beaconLight");
            throw null;
        }
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags li) {
        if (li.allChanged || li.lightChanged) {
            this.updateBeaconLight();
        }
    }

    public final void updateBeaconLight() {
        // The colour is built in three steps: a fixed base colour is written into the light's
        // matrix, the stage colour transform is refreshed from the landscape's "light" settings,
        // and multiplyRgba combines the two before the light applies its matrix.
        applyGround(getActor().content, 200.0F);
        HueRotator hueRotator = this.beaconLight;
        if (hueRotator == null) {
            AppUtilsKt.throwUninitialized("beaconLight");
            throw null;
        }
        float[] colorMatrix = hueRotator.colorMatrix;
        Constants2.setColorFromArgbOffset(16758836, colorMatrix);

        float[] m = getStage2().colorTransform;

        LandscapeContext.updateColorTransform(getContext2(), m, 100.0F, "light", 8);
        Constants2.multiplyRgba(colorMatrix, m, null);
        HueRotator hueRotator2 = this.beaconLight;
        if (hueRotator2 != null) {
            hueRotator2.applyColorMatrix();
            return;
        }
        AppUtilsKt.throwUninitialized("beaconLight");
        throw null;
    }

    public final void startRunScript() {
        // Cancelling first means only one script drives the actor at a time.
        ScriptActorNode scriptActorNode = this.runScript;
        if (scriptActorNode != null) {
            scriptActorNode.cancel();
        }
        BaseTask baseTask = new BaseTask(this.getActor());
        baseTask.startX = 0.0f;
        // The script runs from x 0 to the full view width.
        baseTask.fadeEnd = this.getView().getWidth();

        this.runScript = baseTask;
        // The script is enabled only while a landscape is present; onVisibilityChanged switches it
        // on or off later.
        baseTask.setEnabled(this.hasLandscape());

        // The state listener is wired to this view's onRunFinish.
        baseTask.setStateListener(new ReceiverCallback3(1, this, BeaconLightView.class, "onRunFinish", "onRunFinish(Lrs/lib/mp/script/Script;)V", 0, 14));
        baseTask.start();
    }
}
