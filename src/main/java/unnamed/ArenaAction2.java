/*
 * Wraps one of six arena scripts as an action whose kind, fixed by the constructor, picks what
 * onStartRequest and onFinishQueued do with the payload. Each constructor passes its own name to
 * the superclass and stores its argument untyped in payload, and both methods cast payload back by
 * kind, so kind and payload must always be set together. Only kinds 1 and 3 call finish() right
 * after starting. Only kinds 2 and 3 have cleanup when the finish is queued.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaAction2 extends ScriptArenaActor {
    /**
     * Selects the branch in both overrides: 0 snow angels, 1 enter target, 2 block, 3 manure, 4
     * sputnik, 5 snowman destroy. Any other value does nothing.
     */
    public final int kind;
    public final Object payload;

    public ArenaAction2(ArenaTarget arenaTarget) {
        super("enter_target");
        this.kind = 1;
        this.payload = arenaTarget;
    }

    public ArenaAction2(CowActor cowActor) {
        super("manure");
        this.kind = 3;
        this.payload = cowActor;
    }

    public ArenaAction2(BlockScript blockScript) {
        super("block");
        this.kind = 2;
        this.payload = blockScript;
    }

    public ArenaAction2(SputnikScript action) {
        super("sputnik");
        this.kind = 4;
        this.payload = action;
    }

    public ArenaAction2(SnowAngelsBehavior ab) {
        super("snow_angels");
        this.kind = 0;
        this.payload = ab;
    }

    public ArenaAction2(SnowmanActor snowmanActor) {
        super("snowman_destroy");
        this.kind = 5;
        this.payload = snowmanActor;
    }

    @Override
    public void onStartRequest() {
        int kind = this.kind;
        // Used only by kind 4, as the direction taken when the random coin comes up true.
        int direction = 1;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                SnowAngelsBehavior behavior = (SnowAngelsBehavior) payload;
                Player player = behavior.snowAngel;
                // The snow-angel sprite on the player is shown and turned against behavior.facing
                // before the start action is queued; this kind does not finish here.
                player.snowAngelsSprite.setVisible(true);
                player.snowAngelsSprite.setDirection(AngleMath.flipDirection(behavior.facing));
                ScriptArenaActor.runAction(this, "start");
                return;
            }
            case 1: {
                ArenaTarget arenaTarget = (ArenaTarget) payload;
                // The target is applied to this actor first. The resolved script, if any, inherits
                // this action's flags and is submitted before this action finishes.
                arenaTarget.applyTo((ArenaActor) this.getActor());
                Script script = arenaTarget.resolveTarget();
                if (script != null) {
                    ScriptArenaActor target = (ScriptArenaActor) script;
                    target.flags = this.flags;
                    this.submitScript(target, null);
                }
                this.finish();
                return;
            }
            case 3: {
                CowActor cow = (CowActor) payload;
                // Plays the cow's manure idle animation, then queues start and end before
                // finishing; the actor itself is disposed later in onFinishQueued.
                SpineGaitActor.playAnimation(cow, 3, CowActor.MANURE_IDLE_ANIMATION, false, false, 0.0F, 0.0F, 124);
                ScriptArenaActor.runAction(this, "start");
                ScriptArenaActor.runAction(this, "end");
                this.finish();
                return;
            }
            case 4: {
                SputnikScript action = (SputnikScript) payload;
                action.getSputnik().prepare();
                // A false coin gives direction 2, a true one gives 1.
                action.getSputnik().setDirection(!RandomGenerator.PROVIDER.nextBoolean() ? 2 : direction);
                this.getScriptContainer().addChild(action.getSputnik());
                StageProjector projector = this.getActor().requireProjector();
                action.getSputnik().setWorldZ(SputnikScript.WORLD_Z_RANGE.random());
                float y = SputnikScript.WORLD_Y_RANGE.random();
                // The Y drawn from WORLD_Y_RANGE is turned into world Y by the projector at the
                // actor's world Z. X is set at the edge on the side opposite the actor's
                // direction.
                this.getActor().setWorldY(projector.toWorldY(y, this.getActor().getWorldZ()));
                this.getActor().setWorldX(ArenaActor.computeEdgeCoordinateDefault((ArenaActor) this.getActor(),
                        AngleMath.flipDirection(this.getActor().getDirection()), 2));
                FlyPathBehavior flyPath = new AnimationNameResolver(0.2F, 2);
                // flight direction tilted by a small random angle in degrees
                Vector3 vector = new Vector3(DirectionUtils.directionSign(this.getActor().getDirection()),
                        (float) Math.sin(RandomPicks.randomFloat(-2.0F, 2.0F, Float.NaN) * 3.1415927F / 180.0F), 0.0F);
                // x is the direction sign and y the sine of an angle within ±2 degrees; for
                // example 2° gives y ≈ 0.035, and normalizing keeps the speed from depending on
                // the tilt.
                vector.normalize();
                flyPath.velocity = vector;
                // The fly path is queued first and GoneState after it.
                this.addAction(flyPath, null);
                this.addAction(new GoneState(), null);
                return;
            }
            case 5: {
                ScriptArenaActor.runAction(this, "destroy");
                SnowmanActor snowmanActor = (SnowmanActor) payload;
                // After the destroy action is queued, the snowman and this action go to a kind 22
                // callback.
                this.submitCallback(new CallbackDispatcher2(22, snowmanActor, this));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFinishQueued() {
        super.onFinishQueued();
        switch (this.kind) {
            case 2: {
                Script script = (BlockScript) this.payload;
                // A block script still running when this action finishes is cancelled with it; one
                // already cancelled is left alone.
                if (!script.cancelled) {
                    script.cancel();
                }
                return;
            }
            case 3:
                ((ArenaLandscapePart) this.getActor()).dispose();
                return;
            default:
                return;
        }
    }
}
