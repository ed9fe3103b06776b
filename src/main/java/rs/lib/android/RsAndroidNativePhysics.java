/*
 * Keeps bodies and ball joints in static maps, keyed by handles from one shared counter. A body
 * gets its mass from the shapes added to it after createBody. applyTorque and setWind store forces
 * that the next updateWorld uses. updateWorld first moves every body that has mass, then pulls the
 * second body of each joint back within the joint's length. Every public method is synchronized on
 * the class, so all callers share one world.
 */
package rs.lib.android;

import java.util.HashMap;

/**
 * Stand-in for the engine's native physics library: the Box2D-like world that the landscape's
 * ropes, kites and loose objects live in runs on the device side, in native code that is not
 * part of this tree. This keeps the same handles and calls in plain Java: bodies with their
 * shapes, ball joints, torque and wind, and a world step that moves the dynamic bodies.
 */
public final class RsAndroidNativePhysics {
    public static final RsAndroidNativePhysics INSTANCE = new RsAndroidNativePhysics();
    public static final RsAndroidNativePhysics instance = INSTANCE;

    private static final HashMap<Long, Body> bodies = new HashMap<>();
    private static final HashMap<Long, Joint> joints = new HashMap<>();
    /**
     * Bodies and joints draw handles from this one counter, so no body and joint share a handle.
     * It starts at 1, so 0 is never issued.
     */
    private static long nextHandle = 1L;
    private static float windX;
    private static float windY;

    private static final class Body {
        float x;
        float y;
        float angle;
        float vx;
        float vy;
        float angularVelocity;
        float linearDamping;
        float angularDamping;
        float bounce;
        float friction;
        float mass;
        float inertia;
        /**
         * applyTorque adds to this, and updateWorld uses it and clears it every step, static
         * bodies included.
         */
        float torque;
    }

    private static final class Joint {
        long bodyA;
        long bodyB;
        float anchorAx;
        float anchorAy;
        float anchorBx;
        float anchorBy;
        /**
         * Scales the rest length that updateWorld derives from anchor B; 1 keeps it unchanged.
         */
        float lengthFactor = 1.0f;
    }

    public static synchronized long createBody(long world, float x, float y, float angle, float bounce, float friction, float linearDamping, float angularDamping, float angularVelocity) {
        Body body = new Body();
        body.x = x;
        body.y = y;
        body.angle = angle;
        body.bounce = bounce;
        body.friction = friction;
        body.linearDamping = linearDamping;
        body.angularDamping = angularDamping;
        body.angularVelocity = angularVelocity;
        long handle = nextHandle++;
        bodies.put(handle, body);
        return handle;
    }

    /** A shape of density 0 leaves the body static. */
    public static synchronized void addConvexShape(long body, float[] vertices, float density) {
        Body b = bodies.get(body);
        if (b == null) {
            return;
        }
        // The polygon's area by the shoelace formula gives the shape's mass.
        float area = 0.0f;
        // Vertices are x,y pairs; an odd trailing value is ignored. For the unit square
        // (0,0),(1,0),(1,1),(0,1) the terms are 0+1+1+0=2, so the area is 1 and the mass equals
        // density.
        int n = vertices.length / 2;
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            area += vertices[i * 2] * vertices[j * 2 + 1] - vertices[j * 2] * vertices[i * 2 + 1];
        }
        // Passing inertia 0 makes addMass add the mass as inertia as well.
        addMass(b, Math.abs(area) / 2.0f * density, 0.0f);
    }

    public static synchronized void addBoxShape(long body, float width, float height, float density) {
        Body b = bodies.get(body);
        if (b == null) {
            return;
        }
        float mass = width * height * density;
        // This is the rectangle's moment m(w²+h²)/12. For a 2×1 box of density 3: mass 6, inertia
        // 6·5/12 = 2.5.
        addMass(b, mass, mass * (width * width + height * height) / 12.0f);
    }

    private static void addMass(Body b, float mass, float inertia) {
        b.mass += mass;
        // A shape without its own inertia adds its mass instead, so a body given mass by a convex
        // shape has nonzero inertia for the torque step.
        b.inertia += inertia > 0.0f ? inertia : mass;
    }

    public static synchronized long createJointBall(long bodyA, long bodyB, float anchorAx, float anchorAy, float anchorBx, float anchorBy) {
        Joint joint = new Joint();
        joint.bodyA = bodyA;
        joint.bodyB = bodyB;
        joint.anchorAx = anchorAx;
        joint.anchorAy = anchorAy;
        joint.anchorBx = anchorBx;
        joint.anchorBy = anchorBy;
        long handle = nextHandle++;
        joints.put(handle, joint);
        return handle;
    }

    public static synchronized void setJointLengthFactor(long joint, float factor) {
        Joint j = joints.get(joint);
        if (j != null) {
            j.lengthFactor = factor;
        }
    }

    public static synchronized void applyTorque(long body, float torque) {
        Body b = bodies.get(body);
        if (b != null) {
            b.torque += torque;
        }
    }

    public static synchronized void setWind(long world, float x, float y) {
        windX = x;
        windY = y;
    }

    public static synchronized void setBodyPosition(long body, float x, float y) {
        Body b = bodies.get(body);
        if (b != null) {
            b.x = x;
            b.y = y;
            // Velocity is cleared so a moved body does not keep drifting from its old motion.
            b.vx = 0.0f;
            b.vy = 0.0f;
        }
    }

    /**
     * One step: wind and torque accelerate the dynamic bodies, damping slows them, and each ball
     * joint pulls its second body back to the joint's length from the first.
     */
    public static synchronized void updateWorld(long world, float seconds) {
        for (Body b : bodies.values()) {
            // A body with no mass stays fixed, and its torque is dropped so it does not build up.
            if (b.mass <= 0.0f) {
                b.torque = 0.0f;
                continue;
            }
            // Wind works as a force, so heavier bodies accelerate less. With windX 2, mass 4 and
            // 0.5 s, vx grows by 0.25.
            b.vx += windX / b.mass * seconds;
            b.vy += windY / b.mass * seconds;
            b.angularVelocity += b.torque / b.inertia * seconds;
            b.torque = 0.0f;
            // The damping factor is clamped at 0 so a long step stops the body rather than
            // reversing it. Damping 0.5 over 0.1 s gives 0.95.
            float linear = Math.max(0.0f, 1.0f - b.linearDamping * seconds);
            float angular = Math.max(0.0f, 1.0f - b.angularDamping * seconds);
            b.vx *= linear;
            b.vy *= linear;
            b.angularVelocity *= angular;
            // Position advances with the velocity already updated for this step.
            b.x += b.vx * seconds;
            b.y += b.vy * seconds;
            b.angle += b.angularVelocity * seconds;
        }
        for (Joint j : joints.values()) {
            Body a = bodies.get(j.bodyA);
            Body b = bodies.get(j.bodyB);
            if (a == null || b == null || b.mass <= 0.0f) {
                continue;
            }
            // Anchor A is an offset from body A's position and is not rotated by its angle.
            float ax = a.x + j.anchorAx;
            float ay = a.y + j.anchorAy;
            float restX = -j.anchorBx;
            float restY = -j.anchorBy;
            // Anchor B (3,4) with factor 0.5 gives rest 5·0.5 = 2.5.
            float rest = (float) Math.sqrt(restX * restX + restY * restY) * j.lengthFactor;
            float dx = b.x - ax;
            float dy = b.y - ay;
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            // Only a stretched joint is corrected, and only B's position moves. At distance 10
            // with rest 2.5, k is 0.25 and B lands 2.5 from the anchor along the same line.
            if (distance > rest && distance > 0.0f) {
                float k = rest / distance;
                b.x = ax + dx * k;
                b.y = ay + dy * k;
            }
        }
    }
}
