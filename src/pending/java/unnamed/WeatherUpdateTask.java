/*
 * Serves a CloudsController in two ways. As a finish listener, onFinish installs the loaded cloud
 * texture on the cloud field and runs the pending callback. As a task, run switches on taskKind.
 * Kind 1 starts staggered animations on idle clouds when cloudiness is fair, partly cloudy or
 * mostly cloudy. Any other kind picks a random visible idle cloud and attaches a character to it.
 */
package unnamed;

import java.util.ArrayList;

public final class WeatherUpdateTask implements FinishListener, Task2 {
    public final int taskKind;
    public final CloudsController owner;
    
    public WeatherUpdateTask(CloudsController owner, int taskKind) {
        this.taskKind = taskKind;
        this.owner = owner;
    }
    
    @Override
    public void onFinish(PendingResponse response) {
        CloudsController owner = this.owner;
        // The load task must exist when loading finishes, otherwise an illegal-state error is
        // raised. A cancelled load leaves both the texture and the callback untouched.
        TextureAtlasLoadTask loadTask = owner.clouds;
        if (loadTask != null) {
            if (!loadTask.isCancelled()) {
                // The texture is stored before the callback runs, so the callback sees the new
                // texture.
                owner.scene.cloudField.updateTask.secondary = loadTask.getTexture();
                Task2 onLoaded = owner.pendingCallback;
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }
            return;
        }
        else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
    
    @Override
    public void run() {
        int kind = this.taskKind;
        CloudsController owner = this.owner;
        switch (kind) {
            case 1: {
                WeatherScene scene = owner.scene;
                String cloudiness = (String)scene.getContext().model.weather.sky.clouds.value;
                // Any cloudiness other than these three strings, including null, ends the task
                // without change.
                if (!AppUtilsKt.equalsNullSafe(cloudiness, "partlyCloudy")) {
                    if (!AppUtilsKt.equalsNullSafe(cloudiness, "fair")) {
                        if (!AppUtilsKt.equalsNullSafe(cloudiness, "mostlyCloudy")) {
                            return;
                        }
                    }
                }

                ClassicCloudField sceneField = scene.cloudField;
                // A disabled field gets no animations.
                if (!sceneField.isEnabled()) {
                    return;
                }

                HomeProviders controller = sceneField.updateTask;
                ClassicCloudField field = (ClassicCloudField)controller.primary;
                ArrayList clouds = field.activeClouds;
                int limit = clouds.size();
                RandomIndexPool random = new RandomIndexPool(5, 3, 12);
                int count = clouds.size();
                // start idle clouds one after another, 400 ms apart
                for (int i = 0; i < count; ++i) {
                    Cloud cloud = (Cloud)clouds.get(i);
                    // Clouds that are already animating are passed over.
                    if (cloud.animation != null) {
                        ++limit;
                    }
                    else if (i == limit) {
                        return;
                    }
                    else {
                        int randomValue = random.nextIndex();
                        // The delay uses the list index, so skipped clouds leave gaps. Example: if
                        // index 1 is animating, idle clouds 0 and 2 start after 0 and 800 ms.
                        field.getThreadController().postDelayed(new DispatchTask2(controller, cloud, randomValue, 0), i * 400);
                    }
                }

                return;
            }
            default: {
                HomeProviders controller = owner.scene.cloudField.updateTask;
                ClassicCloudField field = (ClassicCloudField)controller.primary;
                float fieldHeight = field.fieldHeight;
                float fieldWidth = field.width;
                ArrayList candidates = new ArrayList();
                ArrayList clouds = field.activeClouds;
                int size = clouds.size();
                for(int i = 0; i < size; ++i) {
                    Cloud cloud = (Cloud)clouds.get(i);
                    ClassicCloudField cloudField = cloud.field;
                    // The sign of speed gives the drift direction and its size chooses the
                    // visibility window. Example: startY 30, depth 2, scale 1 gives 15, which
                    // counts as fast.
                    float speed = cloudField.startY / cloud.depth * cloudField.scale;
                    ScalableDisplayObject image = cloud.image;
                    float x = cloud.getX();
                    float y = cloud.getY();
                    float width = image.getWidth();
                    float height = image.getHeight();
                    float right = x + width;
                    float speedAbs = Math.abs(speed);
                    boolean visible = true;
                    // A slow cloud must lie fully inside the field, with the window shifted right
                    // by one cloud width when it drifts in -x. A fast cloud must lie in the half
                    // of the field it is moving away from. Example: fieldWidth 800, width 100,
                    // speed 20: x 200 (right edge 300, under 400) qualifies, while x 350 does not.
                    if (speedAbs < 15f) {
                        if (speed >= 0f) {
                            if (!(x > 0f) || !(right < fieldWidth)) {
                                visible = false;
                            }
                        }
                        else if (!(x > width) || !(right < width + fieldWidth)) {
                            visible = false;
                        }
                    }
                    else if (speed >= 0f) {
                        if (!(x > -width) || !(right < fieldWidth / 2f)) {
                            visible = false;
                        }
                    }
                    else if (!(x > fieldWidth / 2f) || !(right < width + fieldWidth)) {
                        visible = false;
                    }

                    // Clouds too far up are excluded. Example: fieldHeight 400 and height 80
                    // reject any y below -420.
                    if (y < -fieldHeight - height / 4f) {
                        visible = false;
                    }

                    if (visible && cloud.animation == null) {
                        candidates.add(cloud);
                    }
                }

                Cloud picked;
                if (candidates.size() != 0) {
                    // A random float scaled by the candidate count is truncated to an index.
                    picked = (Cloud)candidates.get((int)(RandomGenerator.PROVIDER.nextFloat2() * candidates.size()));
                }
                else {
                    picked = null;
                }

                // With no candidate the first cloud is used, but only if it is idle; an empty list
                // or an animating first cloud ends the task.
                if (picked == null) {
                    if (clouds.isEmpty()) {
                        return;
                    }
                    picked = (Cloud)clouds.get(0);
                    if (picked.animation != null) {
                        return;
                    }
                }

                controller.attachCharacter(picked, -1);
                return;
            }
        }
    }
}
