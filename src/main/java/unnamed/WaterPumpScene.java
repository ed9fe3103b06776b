/*
 * Runs a scene in one of two modes fixed by kind. The no-argument constructor gives kind 0, a pump
 * with body, snow, vane and wheel parts; the named constructor gives kind 1, a wheel group with
 * body and light children, placed at a distance. On attach each mode finds its parts, colors them
 * and registers listener on the stage ticker, and detach removes it. Landscape updates recolor the
 * parts and recompute angle from the signed wind speed.
 */
package unnamed;

public final class WaterPumpScene extends BaseScene {
    public DisplayObject body;
    public DisplayObject snow;
    /**
     * Kind 1 keeps the float color array created in its constructor here; kind 0 stores the vane
     * display object here on attach.
     */
    public Object vane;
    /**
     * In kind 1 this holds the wheel group's light child.
     */
    public DisplayObject wheel;
    public final EventDispatcher4 listener;
    /**
     * Wind speed squared, read as degrees and turned into radians, with the wind's sign; a speed
     * of -3 gives -9π/180, about -0.157.
     */
    public float angle;
    public final int kind;

    /**
     * Kind 1: the float array in vane is reused by updateWheel for every recolor, and a Gate named
     * base is added as a child.
     */
    public WaterPumpScene(String name, float placementLat) {
        super(name, 2);
        this.kind = 1;
        this.vane = Constants2.createColorArray(0.0F, 3);
        setDistance(placementLat);
        this.addChild(new Gate("base", placementLat));
        this.listener = new EventDispatcher4(this, 9);
    }

    /**
     * Expects vane to hold the float array, as in kind 1. It colors snow, or body when snow is
     * missing, at the scene distance, then shows the light only when the light rig is dark.
     */
    public void updateWheel() {
        LandscapeContext ctx = this.getContext2();
        float[] matrix = (float[]) this.vane;
        LandscapeContext.computeColorTransform$default(ctx, matrix, this.getDistance2(), null, 12);
        DisplayObject target = this.snow;
        DisplayUtil.applyLight(target != null ? target : this.body, matrix);
        DisplayObject light = this.wheel;
        if (light != null) {
            light.setVisible(this.getContext2().lightRig.isDark());
            // Coloring of the light is skipped while it is hidden.
            if (light.isVisible()) {
                float[] lightMatrix = light.requestColorTransform();
                LandscapeContext.computeColorTransform$default(this.getContext2(), lightMatrix, this.getDistance2(), "light", 8);
                light.applyColorTransform();
            }
        }
    }

    /**
     * Kind 0 recolors the whole pump on any full, weather or light change. Kind 1 recomputes
     * angle, which also recolors, on full or weather changes, and only recolors on a pure light
     * change, so updateWheel runs once per event.
     */
    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags ev) {
        switch (this.kind) {
            case 0:
                if (ev.allChanged || ev.weatherChanged || ev.lightChanged) {
                    this.updatePump();
                }
                return;
            default:
                if (ev.allChanged || ev.weatherChanged) {
                    this.updateAngle();
                    return;
                }

                if (ev.lightChanged) {
                    this.updateWheel();
                }
                return;
        }
    }

    @Override
    public final void onAttachShallow() {
        EventDispatcher4 var2 = this.listener;
        switch (this.kind) {
            case 0: {
                DisplayObject bodyChild = this.getContainer2().getChildByNameOrNull("body");
                this.snow = this.getContainer2().getChildByNameOrNull("snow");
                this.body = bodyChild == null ? this.getContainer2() : bodyChild;
                this.vane = this.getContainer2().getChildByName("vane");
                this.wheel = this.getContainer2().getChildByName("wheel");
                this.updatePump();
                this.getContext2().stage.ticker.onTick.add(var2);
                return;
            }
            default: {
                this.getContext2().stage.ticker.onTick.add(var2);
                DisplayObject wheelChild = this.getContainer2().getChildByNameOrNull("wheel");
                // the wheel child is required
                wheelChild.getClass();
                this.body = wheelChild;
                // When the wheel is not a group, snow and light stay unset, so updateWheel colors
                // body and skips the light.
                if (wheelChild instanceof GroupActor) {
                    this.snow = ((GroupActor)wheelChild).getChildByNameOrNull("body");
                    DisplayObject current = this.body;
                    this.wheel = ((GroupActor)current).getChildByNameOrNull("light");
                }

                this.updateAngle();
                return;
            }
        }
    }

    /**
     * Both kinds remove the listener that onAttachShallow added.
     */
    @Override
    public final void onDetachHook() {
        EventDispatcher4 var2 = this.listener;
        switch (this.kind) {
            case 0:
                this.getContext2().stage.ticker.onTick.remove(var2);
                return;
            default:
                this.getContext2().stage.ticker.onTick.remove(var2);
                return;
        }
    }

    /**
     * Body color uses a fixed distance of 1200, not the scene distance. Wheel and vane copy the
     * body's color, and snow gets its own snow variant. The wheel and vane found on attach must be
     * present.
     */
    public void updatePump() {
        float speed = this.getContext2().signedWindSpeed();
        this.angle = (float) (speed * speed * Math.PI / 180.0);
        if (speed < 0.0F) {
            this.angle = -this.angle;
        }

        float[] matrix = this.body.requestColorTransform();
        LandscapeContext.computeColorTransform$default(this.getContext2(), matrix, 1200.0F, null, 12);
        this.body.applyColorTransform();
        DisplayObject wheelPart = this.wheel;
        Constants2.copyColor(matrix, wheelPart.requestColorTransform());
        wheelPart.applyColorTransform();
        DisplayObject vanePart = (DisplayObject) this.vane;
        Constants2.copyColor(matrix, vanePart.requestColorTransform());
        vanePart.applyColorTransform();
        DisplayObject snowPart = this.snow;
        if (snowPart != null) {
            float[] snowMatrix = snowPart.requestColorTransform();
            LandscapeContext.computeColorTransform$default(this.getContext2(), snowMatrix, 1200.0F, "snow", 8);
            snowPart.applyColorTransform();
        }
    }

    /**
     * Uses the same angle formula as updatePump, then recolors through updateWheel.
     */
    public void updateAngle() {
        float db = this.getContext2().signedWindSpeed();
        this.angle = (float) (db * db * Math.PI / 180.0);
        if (db < 0.0F) {
            this.angle = -this.angle;
        }

        this.updateWheel();
    }

    /**
     * Kind 0 has no distance or color array; its parts are looked up on attach.
     */
    public WaterPumpScene() {
        super("waterPump", 2);
        this.kind = 0;
        this.listener = new EventDispatcher4(this, 2);
    }
}
