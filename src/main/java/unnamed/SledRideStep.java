/*
 * Runs the steps of a sled ride on its owning script, with the kind choosing the step. Kind 1 sets
 * speed and position and plays the ride animation; when energy is low it plays a cheer and queues
 * kind 2. Kind 2 plays a fall and queues kind 0, and kind 0 plays a push. So the chain goes 1,
 * then 2, then 0.
 */
package unnamed;

public final class SledRideStep implements ScopeInitializer {

    public final int kind;

    public final SledRideScript owner;

    public SledRideStep(SledRideScript owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        SledRideScript this_ = this.owner;
        switch (this.kind) {
            case 0: {
                PhysicsBodyActor actor = (Player)this_.getActor();
                float worldX = actor.getWorldX();
                float sign = ((Player)this_.getActor()).getDirectionSign();
                // The actor moves 70 units times its scale in the direction it faces, e.g. scale
                // 0.5 facing sign -1 moves it 35 units back along X.
                actor.setWorldX(((Player)this_.getActor()).getScale() * sign * 70.0F + worldX);
                this_.pushRequested = true;
                this_.speed = 0.35F;
                this_.playAnimation("sled_ride/push");
                return UnitValue.INSTANCE;
            }
            case 1: {
                this_.getHudLayer().setDirection(((Player)this_.getActor()).getDirection());

                float durationMs;
                float distance;
                // Every kind-1 path starts from the target speed. The travel distance is
                // targetSpeed multiplied by an animation's duration and by 1000, e.g. 0.2 and 1.5
                // give 300.
                this_.speed = this_.targetSpeed;
                if (this_.lowEnergy) {
                    float f2 = ((Player)this_.getActor()).spineObject.getState()
                        .getAnimationDuration("sled_ride/cheer");
                    distance = this_.targetSpeed * f2 * 1000.0F;
                    ((Player)this_.getActor()).travelDistance = distance;
                    PhysicsBodyActor actor = (Player)this_.getActor();
                    // The start is moved back by a random fraction of 200 plus the distance,
                    // measured against the facing direction, so each cheer ride begins at a
                    // different point.
                    actor.setWorldX(actor.getWorldX() -
                        (200.0F + distance) * RandomGenerator.PROVIDER
                            .nextFloat() * ((Player)this_.getActor()).getDirectionSign()
                    );
                    // Unless flag 1 is set, the actor also moves back the full distance, so the
                    // ride ends roughly where it started.
                    if (!this_.hasFlag(1)) {
                        PhysicsBodyActor actor2 = (Player)this_.getActor();
                        actor2.setWorldX(actor2.getWorldX() -
                            distance * ((Player)this_.getActor()).getDirectionSign()
                        );
                    }

                    this_.playAnimation("sled_ride/cheer");
                    // Queues kind 2, the fall, which in turn queues the push of kind 0.
                    this_.submitCallback(new SledRideStep(this_, 2));

                } else {
                    // Without low energy, the owner's own animation sets both the duration and the
                    // distance, and no further step is queued.
                    durationMs = ((Player)this_.getActor()).spineObject.getState().getAnimationDuration(this_.animationName);
                    distance = this_.targetSpeed * durationMs * 1000.0F;
                    ((Player)this_.getActor()).travelDistance = distance;
                    if (!this_.hasFlag(1)) {
                        PhysicsBodyActor actor = (Player)this_.getActor();
                        actor.setWorldX(actor.getWorldX() - distance * ((Player)this_.getActor()).getDirectionSign());
                    }

                    this_.playAnimation(this_.animationName);
                }

                return UnitValue.INSTANCE;
            }
            default: {
                // Any kind other than 0 and 1 marks the actor as sliding before the fall animation
                // runs.
                this_.sliding = true;
                this_.playAnimation("sled_ride/fall");
                this_.submitCallback(new SledRideStep(this_, 0));
                return UnitValue.INSTANCE;
            }
        }
    }
}
