/*
 * One sheep actor that walks in straight steps toward random points inside its flock's pivot
 * rectangle, which itself drifts across the pasture. start begins the first step. tick moves the
 * sheep, and once the step length is covered it picks the next target and speed. updateLight tints
 * the sheep's colour with the flock's light.
 */
package yo.lib.gl.effect.sheep;

import unnamed.Constants2;
import unnamed.DisplayObject;
import unnamed.FloatRect;
import unnamed.LandscapeView2;
import unnamed.DisplayUtil;
import unnamed.RandomBase;
import unnamed.RandomGenerator;
import unnamed.Vector2;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class Sheep extends LandscapeActor {
    private final SheepFlock flock;
    private final float[] lightVector;
    private final Vector2 myTargetPoint;
    private int color;
    private float speed;
    private float stepLength;
    private float stepProgress;



    public Sheep(SheepFlock flock, LandscapeView2 landscapeView, DisplayObject content) {
        super(landscapeView, content);
        flock.getClass();
        landscapeView.getClass();
        content.getClass();


        this.flock = flock;
        // Default colour. SheepFlock.populate gives one randomly chosen sheep a different colour.
        this.color = 13421772;
        this.myTargetPoint = new Vector2();
        this.stepLength = Float.NaN;
        this.lightVector = Constants2.createColorArray(0.0F, 3);
    }



    private final void onStepFinish() {
        stepProgress = 0.0F;
        stepLength = 0.0F;
        startNextStep();
    }

    private final void startNextStep() {
        FloatRect pivotRect = flock.getPivotRect();

        // The target's x is used as it is, while its y is projected into world Z through
        // requireProjector.
        Vector2 position = flock.randomisePointInsideArea(pivotRect);
        Vector2 myTargetPoint = this.myTargetPoint;
        float x = position.components[0];
        myTargetPoint.components[0] = x;
        float y = requireProjector().project(position.components[1]);
        myTargetPoint.components[1] = y;
        // The first step uses the slow speed 0.001. After that, a sheep that was walking fast
        // stays fast with probability 0.7, and a slow one becomes fast with probability 0.2. Fast
        // speeds lie between 0.002 and 0.007, so nextFloat 0.4 gives (0.4·5+2)/1000 = 0.004. The
        // comparison uses the previous speed, which is already scaled.
        if (speed == 0.0F) {
            speed = 1.0E-3F;
        } else {
            float autoModeProb = speed > 1.0E-3F * flock.getVectorScale() ? 0.7F : 0.2F;

            RandomBase random = RandomGenerator.PROVIDER;

            float s = 1.0E-3F;
            if (random.nextFloat() < autoModeProb) {
                float newFloatInRange = random.nextFloat() * 5.0F + 2.0F;
                s = newFloatInRange / 1.0E3F;
            }

            speed = s;
        }


        // Scaling after the choice keeps the speed proportional to vectorScale. vx and vz split
        // that speed along the unit direction to the target.
        speed *= flock.getVectorScale();
        float dx = myTargetPoint.components[0] - getWorldX();
        float dy = myTargetPoint.components[1] - getWorldZ();
        float dist = (float) Math.sqrt(dy * dy + dx * dx);
        stepLength = dist;
        stepProgress = 0.0F;
        vx = speed * dx / dist;
        vz = speed * dy / dist;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public void setColor(int value) {
        this.color = value;
    }

    public final void start() {
        startNextStep();
    }

    @Override
    public void tick(long timeMs) {
        super.tick(timeMs);
        if (speed != 0f) {
            // Progress and movement both use speed times timeMs. For example, 0.004 × 16 = 0.064
            // per tick. The step ends once its length is passed, and the tick that finishes it
            // does not move the sheep.
            stepProgress += speed * timeMs;
            if (stepProgress > (double) stepLength) {
                onStepFinish();
            } else {
                float worldX = getWorldX();
                setWorldX((vx * timeMs + worldX));
                float worldY = getWorldZ();
                setWorldZ((vz * timeMs + worldY));
            }
        }
    }

    public final void updateLight(float[] light, float nightness) {
        // nightness scales the colour before the scene light is multiplied in. The flock passes a
        // value mapped from temperature.
        Constants2.setScaledColor(lightVector, nightness, getColor());
        Constants2.multiplyRgba(lightVector, light, null);
        DisplayUtil.applyLight(content, lightVector);
    }
}
