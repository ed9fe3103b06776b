/*
 * Particle layer for a splash actor: the splash constructor sets speed 250 and scale 10 divided by
 * the animal's length, then queues a task on the landscape's GL renderer.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class AnimatedActor extends ParticleActorLayer {
    public float speed;
    public float scale;

    public AnimatedActor(LandscapeSplashActor splashActor) {
        super(splashActor);
        speed = 1.0f;
        scale = 1.0f;
        Renderer2 glRenderer = splashActor.host.getLandscape().getRenderer();
        speed = 250.0f;
        // For example, an animal length of 5 gives a scale of 2.
        scale = 10.0f / splashActor.animal.length;
        glRenderer.queueEvent(new DispatchingTask(15, this, glRenderer));
    }

    public AnimatedActor(LandscapeActor actor) {
        super(actor);
    }
}
