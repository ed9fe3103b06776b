/*
 * Runs a kite scene on an arena container: a kite polygon, a rope held at the container, and two
 * loose ribbon ropes, each a LandscapeActor kept in the shared actors list. onBeforeStart builds
 * and hides these actors and starts loading the kite textures. onStartRequest and onThink queue
 * commands, and onThink switches to walking home after 18 seconds. onUpdate either drives the kite
 * and rope through the native physics wind or pins the kite to a bone, then copies the container's
 * colour transform to each actor. applyJointLength rescales the joints in jointIds, and onDispose
 * disposes the actors and empties both lists.
 */
package unnamed;

import java.util.ArrayList;

import rs.lib.android.RsAndroidNativePhysics;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class KiteRopeController extends ControllerScript {
    public LandscapeActor kiteActor;
    public LandscapeActor ropeActor;
    public LandscapeActor freeRopeActor1;
    public LandscapeActor freeRopeActor2;
    /**
     * Native physics joint ids stored as boxed numbers; applyJointLength reads them with longValue
     * and onDispose clears them.
     */
    public ArrayList jointIds;
    /**
     * Holds the four actors made in onBeforeStart; onUpdate recolours them and onDispose disposes
     * them.
     */
    public ArrayList actors;
    public float elapsedTime;
    /**
     * When true, onUpdate drives the kite with wind and torque instead of pinning it to the
     * center_obj bone.
     */
    public boolean windEnabled;

    @Override
    public void onBeforeStart() {
        // The list reference is read before the super call, and every add below goes through it.
        ArrayList actors = this.actors;
        super.onBeforeStart();

        // Kite polygon vertices
        Vector2[] points = {
                new Vector2(0.0f, -33.0f),
                new Vector2(22.0f, 0.0f),
                new Vector2(0.0f, 60.0f),
                new Vector2(-22.0f, 0.0f)
        };

        // Vertex 2 at (0, 60) is the kite's far tip; the kite's Y and the start of both loose
        // ropes are derived from it.
        BatchRenderer vectorDisplayObject = new BatchRenderer();
        vectorDisplayObject.setColor(0xffffff);
        vectorDisplayObject.points = points;
        // Normalized texture coordinates (u, v), matching the polygon's 4 vertices
        vectorDisplayObject.previousPoints = new Vector2[]{
                new Vector2(0.5f, 0.0f),
                new Vector2(1.0f, 0.3548387f),
                new Vector2(0.5f, 1.0f),
                new Vector2(0.0f, 0.3548387f)
        };
        // Each later step on the kite rereads the field and throws through Checks if it is unset.
        kiteActor = new LandscapeActor(((ArenaActor) getContainer()).landscapeView, vectorDisplayObject);

        GroupActor container = getContainer();
        LandscapeActor actor = kiteActor;
        if (actor == null) {
            Checks.throwUninitialized("kiteActor");
        }
        container.addChild(actor);
        actor = kiteActor;
        if (actor == null) {
            Checks.throwUninitialized("kiteActor");
        }
        actors.add(actor);

        actor = kiteActor;
        if (actor == null) {
            Checks.throwUninitialized("kiteActor");
        }
        // Each of the four actors starts hidden and uses coordinate space 1.
        actor.setVisible(false);

        actor = kiteActor;
        if (actor == null) {
            Checks.throwUninitialized("kiteActor");
        }
        actor.setCoordinateSpace(1);

        actor = kiteActor;
        if (actor == null) {
            Checks.throwUninitialized("kiteActor");
        }
        actor.setWorldX(getContainer().getWorldX());

        actor = kiteActor;
        if (actor == null) {
            Checks.throwUninitialized("kiteActor");
        }
        // Puts the tip vertex at Y -300: with the tip at Y 60, the actor's Y becomes -360.
        actor.setWorldY(-300.0f - vectorDisplayObject.points[2].coords[1]);

        actor = kiteActor;
        if (actor == null) {
            Checks.throwUninitialized("kiteActor");
        }
        actor.setWorldZ(getContainer().getWorldZ());

        actor = kiteActor;
        if (actor == null) {
            Checks.throwUninitialized("kiteActor");
        }
        actor.setRotation(0.0f);

        // The rope runs downward from 50 below the container at the container's X: i = 0 gives
        // containerY - 50, and i = 14 gives containerY - 330.
        ArrayList ropePoints = new ArrayList();

        // Rope control points: 15 points spaced 20 units apart
        for (int i = 0; i < 15; i++) {
            float x = getContainer().getWorldX();
            float y = getContainer().getWorldY() - 50f - i * 20f;
            ropePoints.add(new Vector2(x, y));
        }

        StageProjector shader = ((ArenaActor) getContainer()).landscapeHost.getLandscape().getViewportInfo();
        SplineRibbonRenderer ribbonRenderer = new SplineRibbonRenderer(shader, ((ArenaActor) getContainer()).landscapeHost.getContainer2(), false);
        ribbonRenderer.setColor(0xffffff);
        // One unit wide with 4 subdivisions per span; the last constructor flag is false here but
        // true for both loose ropes.
        ribbonRenderer.ribbonWidth = 1.0f;
        ribbonRenderer.subdivisions = 4;
        ribbonRenderer.controlPoints = (Vector2[]) ropePoints.toArray(new Vector2[0]);

        ropeActor = new LandscapeActor(((ArenaActor) getContainer()).landscapeView, ribbonRenderer);

        container = getContainer();
        actor = ropeActor;
        if (actor == null) {
            Checks.throwUninitialized("ropeActor");
        }
        container.addChild(actor);
        actor = ropeActor;
        if (actor == null) {
            Checks.throwUninitialized("ropeActor");
        }
        actors.add(actor);

        actor = ropeActor;
        if (actor == null) {
            Checks.throwUninitialized("ropeActor");
        }
        actor.setVisible(false);

        actor = ropeActor;
        if (actor == null) {
            Checks.throwUninitialized("ropeActor");
        }
        actor.setCoordinateSpace(1);

        actor = ropeActor;
        if (actor == null) {
            Checks.throwUninitialized("ropeActor");
        }
        // The control points already hold world coordinates, and the actor itself is placed at
        // world X and Y 0.
        actor.setWorldX(0f);

        actor = ropeActor;
        if (actor == null) {
            Checks.throwUninitialized("ropeActor");
        }
        actor.setWorldY(0f);

        actor = ropeActor;
        if (actor == null) {
            Checks.throwUninitialized("ropeActor");
        }
        actor.setWorldZ(getContainer().getWorldZ());


        // FREE ROPE ACTOR
        ArrayList freeRopePoints1 = new ArrayList();
        // Eight points start at the kite's tip and step 36 units along Y; with the kite at Y -360
        // they run from -300 to -48.
        for (int i = 0; i < 8; i++) {
            float x1 = kiteActor.getWorldX() + vectorDisplayObject.points[2].coords[0];
            float y1 = kiteActor.getWorldY() + vectorDisplayObject.points[2].coords[1] + 36f * i;
            freeRopePoints1.add(new Vector2(x1, y1));
        }
        StageProjector shaderS1 = ((ArenaActor) getContainer()).landscapeHost.getLandscape().getViewportInfo();
        SplineRibbonRenderer freeRibbonRenderer1 = new SplineRibbonRenderer(shaderS1, ((ArenaActor) getContainer()).landscapeHost.getContainer2(), true);
        freeRibbonRenderer1.setColor(0xffffff);
        // The loose ropes are four units wide, against one unit for the main rope.
        freeRibbonRenderer1.ribbonWidth = 4.0f;
        freeRibbonRenderer1.subdivisions = 4;
        freeRibbonRenderer1.controlPoints = (Vector2[]) freeRopePoints1.toArray(new Vector2[0]);
        freeRopeActor1 = new LandscapeActor(((ArenaActor) getContainer()).landscapeView, freeRibbonRenderer1);
        container = getContainer();
        actor = freeRopeActor1;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor1");
        }
        container.addChild(actor);
        actor = freeRopeActor1;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor1");
        }
        actors.add(actor);

        actor = freeRopeActor1;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor1");
        }
        actor.setVisible(false);

        actor = freeRopeActor1;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor1");
        }
        actor.setCoordinateSpace(1);

        actor = freeRopeActor1;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor1");
        }
        actor.setWorldX(0f);

        actor = freeRopeActor1;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor1");
        }
        actor.setWorldY(0f);

        actor = freeRopeActor1;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor1");
        }
        actor.setWorldZ(getContainer().getWorldZ());

        // FREE ROPE ACTOR
        ArrayList freeRopePoints2 = new ArrayList();
        // Same start as the first loose rope but with 24-unit steps, so with the kite at Y -360 it
        // ends at -132.
        for (int i = 0; i < 8; i++) {
            float x1 = kiteActor.getWorldX() + vectorDisplayObject.points[2].coords[0];
            float y1 = kiteActor.getWorldY() + vectorDisplayObject.points[2].coords[1] + 24f * i;
            freeRopePoints2.add(new Vector2(x1, y1));
        }
        StageProjector shaderS2 = ((ArenaActor) getContainer()).landscapeHost.getLandscape().getViewportInfo();
        SplineRibbonRenderer freeRibbonRenderer2 = new SplineRibbonRenderer(shaderS2, ((ArenaActor) getContainer()).landscapeHost.getContainer2(), true);
        freeRibbonRenderer2.setColor(0xffffff);
        freeRibbonRenderer2.ribbonWidth = 4.0f;
        freeRibbonRenderer2.subdivisions = 4;
        freeRibbonRenderer2.controlPoints = (Vector2[]) freeRopePoints2.toArray(new Vector2[0]);
        freeRopeActor2 = new LandscapeActor(((ArenaActor) getContainer()).landscapeView, freeRibbonRenderer2);
        container = getContainer();
        actor = freeRopeActor2;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor2");
        }
        container.addChild(actor);
        actor = freeRopeActor2;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor2");
        }
        actors.add(actor);

        actor = freeRopeActor2;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor2");
        }
        actor.setVisible(false);

        actor = freeRopeActor2;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor2");
        }
        actor.setCoordinateSpace(1);

        actor = freeRopeActor2;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor2");
        }
        actor.setWorldX(0f);

        actor = freeRopeActor2;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor2");
        }
        actor.setWorldY(0f);

        actor = freeRopeActor2;
        if (actor == null) {
            Checks.throwUninitialized("freeRopeActor2");
        }
        actor.setWorldZ(getContainer().getWorldZ());
// FREE ROPE ACTOR END

        Renderer2 textureManager = ((ArenaActor) getContainer()).landscapeView.getRenderer();
        String path = getContextSource().getAssetsUrl();
        if (path != null) {
            // Loads textures from the kite folder under the assets URL; the finish callback
            // receives the loader, the kite renderer and both loose rope renderers.
            SpriteTreeDiskLoadTask loader = new SpriteTreeDiskLoadTask(textureManager, path.concat("/kite"), 4);
            loader.onFinishSignal.connect(new WeatherLambda(loader, vectorDisplayObject, freeRibbonRenderer1, freeRibbonRenderer2, 12));
            loader.start();
            return;
        }
        // Reached only when the assets URL is null, after all four actors are already built and
        // added.
        StateChecks.fail("Required value was null.");
    }

    @Override
    public void onDispose() {
        // Joint ids are dropped without any call into the physics library, and each actor is
        // disposed before the list is emptied.
        jointIds.clear();
        int i = 0;
        ArrayList list = actors;

        for (int size = list.size(); i < size; ++i) {
            Actor actor = (Actor) list.get(i);
            actor.dispose();
        }

        actors.clear();
    }

    public void applyJointLength(float lengthFactor) {
        NativeImageLoader.getInstance();

        ArrayList ids = jointIds;
        // Applies the same factor to each joint; when jointIds is empty, nothing is set.
        for (int i = 0, size = ids.size(); i < size; ++i) {
            long id = ((Number) ids.get(i)).longValue();
            RsAndroidNativePhysics.INSTANCE.setJointLengthFactor(id, lengthFactor);
        }
    }

    public KiteRopeController(String defaultCommand) {
        super(defaultCommand);
    }

    @Override
    public void onStartRequest() {
        // With flag 1 the actor jumps to node 2 and starts the kite animation at once; otherwise a
        // behaviour, a say command, the kite animation and an actor action are queued first. Both
        // paths then queue a turn and a say command.
        if (hasFlag(1)) {
            ScriptArenaActor.teleportToNode(this, 2);
            submitAction(new KiteAnimationTask(this, 1), null);
        } else {
            submitAction(new TaskBehavior(4), null);
            submitAction(new SayCommand((WalkActor) this), null);
            submitAction(new KiteAnimationTask(this, 1), null);
            submitAction(new ActorAction(this, 0), null);
        }
        submitAction(new TurnCommand(1), null);
        submitAction(new SayCommand(this), null);
    }

    @Override
    public void onThink() {
        // After 18 seconds the actor walks, stops the kite animation, queues a disabled home-in
        // command and runs the queue; before that it keeps running between direction handlers 9
        // and 3.
        if (this.getElapsedSeconds() > 18f) {

            submitAction(new ActionTask("walk"), null);
            submitAction(new DirectionHandler(2, null, 6), null);
            submitAction(new KiteAnimationTask(this, 0), null);
            submitAction(new TaskBehavior(4), null);
            HomeInCommand homeIn = createHomeInCommand();
            homeIn.enabled = false;
            submitAction(homeIn, null);
            runQueue();

        } else {
            submitAction(new ActionTask("run"), null);
            submitAction(new DirectionHandler(9, null, 6), null);
            submitAction(new DirectionHandler(3, null, 6), null);
        }
    }

     @Override
     public void onUpdate(long dt) {
         if (windEnabled) {
             // The wind force along X is the landscape's wind speed times 50; a speed of 0.4 gives
             // 20.
             float factor = ((ArenaActor) getContainer()).landscapeView.getContext2().getWindSpeed();
             NativeImageLoader.getInstance();
             ((ArenaActor) getContainer()).landscapeView.getPhysicsWorld();
             RsAndroidNativePhysics.INSTANCE.setWind((long)0, factor * 50.0f, 0.0f);

             // Each frame, the rope's first physics body is moved to the screen position of the
             // object_l bone.
             Vector2 objLCoords = ((ArenaActor) getContainer()).getBoneScreenPosition("object_l");
             LandscapeActor actor = ropeActor;
             if (actor == null) {
                 Checks.throwUninitialized("ropeActor");
             }
             long ropeBid = ((Number) actor.getPhysicsBody().get(0)).longValue();
             float[] objLPosition = objLCoords.coords;
             RsAndroidNativePhysics.INSTANCE.setBodyPosition(ropeBid, objLPosition[0], objLPosition[1]);

             actor = kiteActor;
             if (actor == null) {
                 Checks.throwUninitialized("kiteActor");
             }
             float angle = actor.getRotation();
             // Wraps the kite angle into [-π, π) and aims the torque toward +π/2 for positive
             // angles or -π/2 for negative ones. An angle of π/4 gives a target of π/4 and a
             // torque of about 70.7; ±π/2 gives 0, and so does exactly 0, where signum is 0.
             float corrected = ((angle + (float) Math.PI) % (2 * (float) Math.PI));
             if (corrected < 0) corrected += 2 * (float) Math.PI;
             float normalized = corrected - (float) Math.PI; // now in [-PI, PI]
             float sign = Math.signum(normalized);
             float targetAngle = sign * ((float) Math.PI / 2 - Math.abs(normalized));

             actor = kiteActor;
             if (actor == null) {
                 Checks.throwUninitialized("kiteActor");
             }
             actor.applyTorque(targetAngle * 90.0f);
         }
         else if (!Checks.equalsNullSafe(this.getCommands().currentType, ClassRefs.getOrCreateKotlinClass(KiteAnimationTask.class))) {
            float[] loc = ((ArenaActor) this.getContainer()).getBoneScreenPosition("center_obj").components;
            LandscapeActor kite = this.kiteActor;
            if (kite == null) {
               Checks.throwUninitialized("kiteActor");
            }

            kite.setWorldX(loc[0]);
            kite = this.kiteActor;
            if (kite == null) {
               Checks.throwUninitialized("kiteActor");
            }

            kite.setWorldY(loc[1]);
            kite = this.kiteActor;
            if (kite == null) {
               Checks.throwUninitialized("kiteActor");
            }

            kite.setWorldZ(this.getContainer().getWorldZ());
            kite = this.kiteActor;
            if (kite == null) {
               Checks.throwUninitialized("kiteActor");
            }

            // 0.6981317 rad is 40 degrees, and its sign is the negated direction sign of the
            // container.
            kite.setRotation(0.6981317F * -DirectionUtils.directionSign(this.getContainer().getDirection()));
         }

         // Sync color transform from container to actors
      ArrayList actors = this.actors;
      // Each frame, the container's first eight colour transform entries are copied to each actor;
      // the container's array is requested again for every actor.
      int size = actors.size();

      for (int i = 0; i < size; i++) {
         Actor actor = (Actor) actors.get(i);
         float[] containerColorTransform = this.getContainer().content.requestColorTransform();
         float[] destColorTransform = actor.content.requestColorTransform();
         // An actor with no transform gets a new array from Constants2, which the copy below
         // fills.
         if (destColorTransform == null) {
            destColorTransform = Constants2.newColorTransform(0f, 3);
         }

         destColorTransform[0] = containerColorTransform[0];
         destColorTransform[1] = containerColorTransform[1];
         destColorTransform[2] = containerColorTransform[2];
         destColorTransform[3] = containerColorTransform[3];
         destColorTransform[4] = containerColorTransform[4];
         destColorTransform[5] = containerColorTransform[5];
         destColorTransform[6] = containerColorTransform[6];
         destColorTransform[7] = containerColorTransform[7];
      }

      }
}
