/*
 * A balloon on the landscape that drifts sideways with the wind, bobs between randomly picked
 * heights, can be dragged by touch and takes its colors from the sky at its depth. The constructor
 * sizes the balloon and sets its first velocity and tilt through updateRotation. Adding it to the
 * stage subscribes listener to the landscape context's change signal, and removing it
 * unsubscribes. Each tick moves the balloon, disposes it once it leaves the spawn area, and counts
 * down fireTimer. updateColors reads fireTimer and cachedWorldZ to tint the body, the flame and
 * the flash.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class BalloonActor extends LandscapeActor {
    /**
     * Static and shared by every balloon, never reset: each construction increments it first, so
     * names run "balloon_1", "balloon_2" and so on.
     */
    public static long balloonCounter;
    public boolean followsTarget;
    public boolean grounded;
    /**
     * Offset from the touch point (in parent-local coordinates) to the balloon's screen position,
     * captured on press; null when no drag is active, and move events are ignored then.
     */
    public Vector2 dragOffset;
    /**
     * World z that the colors were last computed for; tick recomputes the colors once z has
     * drifted more than 100 from it.
     */
    public float cachedWorldZ;
    /**
     * Upward force kept between ticks; tick's vertical step adjusts it and subtracts it from the
     * downward 4.9 * scale term.
     */
    public float lift;
    /**
     * Seconds left of the burner flash; exactly 0 means off, and tick clamps it to 0 so that
     * equality checks see it end.
     */
    public float fireTimer;
    public final BalloonSpawnerScene owner;
    /**
     * Scratch color array for the flame and flash tint, refilled on every updateColors call.
     */
    public final float[] colorTint;
    /**
     * NaN until the first tick with followsTarget picks a height.
     */
    public float targetZ;
    /**
     * Created here but subscribed only while the balloon is on the stage.
     */
    public final TaskEventHandler2 listener;

    public BalloonActor(BalloonSpawnerScene balloonSpawnerScene, GroupActor groupActor) {
        super(balloonSpawnerScene.getLandscapeView(), groupActor);
        this.owner = balloonSpawnerScene;
        this.colorTint = Constants2.createColorArray(0.0F, 3);
        this.targetZ = Float.NaN;
        setName("balloon_" + (++balloonCounter));
        // The flash clip stays hidden until updateColors sees a nonzero fireTimer.
        getContainer().getChildByName("fireFlash_mc").setVisible(false);
        setZOrderUpdateEnabled(true);
        LandscapeView2 firstView = balloonSpawnerScene.getLandscapeView();
        setScale(firstView.scale);
        Vector2 vector2 = new Vector2();
        SizeUtil.measure(groupActor, vector2);
        float width = vector2.components[0];
        setWidth(width);
        float height = vector2.components[1];
        setHeight(height);
        long elapsed = System.currentTimeMillis();
        updateRotation();
        setInteractive(true);
        this.listener = new TaskEventHandler2(this, 21);
    }

    @Override
    public final void doMotion(TouchEvent pe) {
        pe.getClass();
        float y = pe.positionY;
        float x = pe.positionX;
        // The event is left unmarked as handled here.
        pe.consumed = false;
        int action = pe.action;
        if (action != 0) {
            if (action != 1) {
                if (action == 2 && this.dragOffset != null) {
                    float[] offset = this.dragOffset.components;
                    Vector2 offsetVector = new Vector2(x, y);
                    if (this.parent != null) {
                        this.parent.globalToLocal(offsetVector, offsetVector);
                        float[] localPoint = offsetVector.components;
                        setScreenX(localPoint[0] + offset[0]);
                        float calculatedY = offset[1] + localPoint[1];
                        float thisHeight = getHeight();
                        float thisDobScale = getDobScale();
                        float yStart = this.owner.spawnArea.getY2();
                        float height2 = this.owner.spawnArea.getHeight2();
                        // Lowest allowed y is the spawn area's bottom plus the scaled height.
                        // Example: y2 100, height2 400, height 50, scale 0.5 gives 525.
                        float maxY = yStart + height2 + (thisHeight * thisDobScale);
                        if (calculatedY > maxY) {
                            calculatedY = maxY;
                        }
                        setScreenY(calculatedY);
                        return;
                    }
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                return;
            }
            this.dragOffset = null;
            return;
        }
        Vector2 offsetVector2 = new Vector2(x, y);
        if (this.parent != null) {
            this.parent.globalToLocal(offsetVector2, offsetVector2);
            float[] localPoints = offsetVector2.components;
            float screenX2 = getScreenX();
            float diffX = screenX2 - localPoints[0];
            float screenY2 = getScreenY();
            this.dragOffset = new Vector2(diffX, screenY2 - localPoints[1]);
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final void doStageAdded() {
        // Subscribing and recoloring at once make the first colors match the current sky.
        super.doStageAdded();
        LandscapeContext lc = this.landscapeView.getLandscapeContext();
        lc.onChange.subscribe(this.listener);
        updateColors();
    }

    @Override
    public final void doStageRemoved() {
        LandscapeContext lc = this.landscapeView.getLandscapeContext();
        lc.onChange.unsubscribe(this.listener);
        super.doStageRemoved();
    }

    @Override
    public final boolean hitTest(float x, float y) {
        FloatRect size = this.getHitRect();
        if (size == null) {
            // Created lazily and stored, so later calls reuse the same rect.
            size = new FloatRect();
            this.setHitRect(size);
        }

        size.setX(this.getScreenX());
        size.setY(this.getScreenY());
        Vector2 extent = new Vector2(this.getWidth(), this.getHeight());
        this.localToGlobal(extent);

        float minSize = 0.5f * DeviceQuirks.getDensity();
        float[] data = extent.components;
        if (data[0] < minSize) data[0] = minSize;
        if (data[1] < minSize) data[1] = minSize;

        size.setWidth(data[0] - size.getX2());
        size.setHeight(data[1] - size.getY2());

        if (size.containsPoint(x, y)) {
            return true;
        }

        return super.hitTest(x, y);
    }

    public final void updateRotation() {
        // Horizontal speed is |w| + w², capped at 130 * scale and signed like the wind. Tilt is
        // w²/100 degrees, capped at 10 and converted to radians. Example: w = -5 gives speed 30
        // (when under the cap), vx -30, and a tilt of -0.25°.
        float windSpeed = this.getContext().signedWindSpeed();

        if (Math.abs(windSpeed) < 2) {
            // A speed of exactly 0 falls into the else branch and becomes -2.
            if (windSpeed > 0) {
                windSpeed = 2;
            } else {
                windSpeed = -2;
            }
        }

        float abs = Math.abs(windSpeed);
        float speed = abs + windSpeed * windSpeed * 1.0f;
        this.vx = speed;
        float maxSpeed = 130.0f * this.landscapeView.scale;
        if (speed > maxSpeed) {
            this.vx = maxSpeed;
            speed = maxSpeed;
        }
        if (windSpeed < 0) {
            this.vx = -speed;
        }

        // max: 10.0 angle
        float deg = windSpeed * windSpeed / 100.0f;
        if (deg > 10.0f) {
            deg = 10.0f;
        }
        if (windSpeed < 0) {
            deg = -deg;
        }
        setRotation((float) (deg * 3.141592653589793 / 180.0));
    }

    public final void updateColors() {
        // Body colors come from the sky colors at cachedWorldZ. While fireTimer is nonzero,
        // opacity = 1 - fireTimer and is shaped in three bands: below 0.2 it is mapped over
        // 0..0.2, up to 0.4 it is held at 0.8, and above that it is mapped over 0.8..1 onto 1..0.
        // Example: fireTimer 0.7 gives 0.3, which is held at 0.8. The flash tint is then filled
        // from the "light" sky colors and shared by the flame, the glow and the flash.
        this.cachedWorldZ = getWorldZ();
        LandscapeContext lc = this.getContext();
        GroupActor dob = this.getContainer();
        DisplayObject bodyMc = dob.getChildByName("body_mc");
        DisplayObject lightMc = dob.getChildByNameOrNull("sign_mc");
        DisplayObject fireMc = dob.getChildByName("fire_mc");
        DisplayObject fireGlowMc = dob.getChildByNameOrNull("fireGlow_mc");
        DisplayObject fireFlashMc = dob.getChildByName("fireFlash_mc");
        boolean ignoreFire = this.fireTimer == 0.0f;
        // The flash clip is visible only while fireTimer is nonzero.
        fireFlashMc.setVisible(!ignoreFire);
        float[] ownBody = bodyMc.requestColorTransform();
        LandscapeContext.fillSkyColors$default(this.landscapeView.getLandscapeContext(), ownBody, this.cachedWorldZ, null, 12);
        float opacity;
        float[] ownFlash = this.colorTint;
        if (this.fireTimer == 0.0f) {
            opacity = 0;
        } else {
            opacity = 1 - this.fireTimer;
            if (opacity <= 0.2) {
                opacity = AnalyticsHolder.mapRange(opacity, 0, 0.2f, 0, 1);
            } else if (opacity <= 0.4) {
                opacity = (float) 0.8;
            } else {
                opacity = AnalyticsHolder.mapRange(opacity, 0.8f, 1.0f, 1.0f, 0);
            }
            Constants2.setScaledColor(ownFlash, 0.1f * opacity, 16105035);
            // Multiplies the scaled burner color into the body colors in place, so the body
            // brightens with the flash.
            Constants2.multiplyRgba(ownBody, ownFlash, null);
        }
        LandscapeContext.fillSkyColors$default(lc, ownFlash, this.cachedWorldZ, "light", 8);
        float[] fireFlashColor = fireFlashMc.requestColorTransform();
        float[] flashTarget;
        if (fireFlashColor == null) {
            flashTarget = Constants2.createColorArray(0.0F, 3);
        } else {
            flashTarget = fireFlashColor;
        }

        // Copies the first eight entries of the flash tint into the flash clip's own transform.
        flashTarget[0] = ownFlash[0];
        flashTarget[1] = ownFlash[1];
        flashTarget[2] = ownFlash[2];
        flashTarget[3] = ownFlash[3];
        flashTarget[4] = ownFlash[4];
        flashTarget[5] = ownFlash[5];
        flashTarget[6] = ownFlash[6];
        flashTarget[7] = ownFlash[7];
        // Entry 3 of the flash transform then holds the opacity, so the flash fades with the
        // timer.
        fireFlashColor[3] = opacity;
        fireFlashMc.applyColorTransform();
        fireMc.setColorTransform(ownFlash);
        if (fireGlowMc != null) {
            fireGlowMc.setColorTransform(ownFlash);
        }
        // Applied only after both fills, because multiplyRgba may have changed ownBody in place.
        bodyMc.applyColorTransform();
        if (lightMc != null) {
            lightMc.setColorTransform(ownBody);
        }
    }

    @Override
    public final boolean wantHitTest() {
        return true;
    }

    @Override
    public final void tick(long delta) {
        super.tick(delta);
        float deltaF = delta / 1000.0f;

        BalloonSpawnerScene balloonSpawnerScene = this.owner;
        FloatRect spawnArea = balloonSpawnerScene.spawnArea;
        LandscapeView2 firstView = this.landscapeView;
        float scale = firstView.scale;

        long elapsed = System.currentTimeMillis();

        if (this.followsTarget) {
            if (Float.isNaN(this.targetZ)) {
                // The first tick only picks a target; z starts moving on the next tick.
                this.targetZ = ArrayUtil.pickHeight(this.owner.spawnRange);
            } else {
                float speed = Math.abs(this.vx);
                if (this.vz < speed) {
                    this.vz += 5;
                } else if (this.vz > speed) {
                    this.vz -= 5;
                }
                if (this.getWorldZ() < this.targetZ) {
                    setWorldZ(getWorldZ() + this.vz * deltaF);
                    if (getWorldZ() > this.targetZ) {
                        this.targetZ = ArrayUtil.pickHeight(this.owner.spawnRange);
                    }
                } else if (getWorldZ() > this.targetZ) {
                    setWorldZ(getWorldZ() - this.vz * deltaF);
                    if (getWorldZ() < this.targetZ) {
                        this.targetZ = ArrayUtil.pickHeight(this.owner.spawnRange);
                    }
                }
                // Example: cached 300 and z 401 triggers a recolor; z 390 does not.
                if (Math.abs(getWorldZ() - this.cachedWorldZ) > 100) {
                    this.cachedWorldZ = getWorldZ();
                    this.updateColors();
                }
            }
        }

        float deltaWorldX = vx * deltaF;
        deltaWorldX *= this.getZScale();
        setWorldX(getWorldX() + deltaWorldX);
        float acc;
        if (grounded) {
            // A grounded balloon has no acceleration, so vy stays as it is.
            acc = 0;
        } else {
            float deltaWorldY;
            // Screen y grows downward, so a negative vy means rising. Near the top while rising,
            // lift resets to 4.9 * scale + vy/3.125, which is less than the downward term.
            // Example: scale 1, vy -10 gives lift 1.7 and acc 3.2, which slows the rise.
            if (getScreenY() < 200 * scale && this.vy < scale * -0.1) {
                deltaWorldY = this.lift = 4.9f * scale + this.vy / 3.125f;
            } else if (this.vy > scale * 0.1) {
                // Falling: lift grows by 0.1 * scale * deltaF. Rising faster than scale: lift
                // shrinks by the same step. Otherwise a lift above 4 decays by that step.
                deltaWorldY = this.lift = (float) (scale * 0.1 * deltaF) + this.lift;
            } else if (this.vy < -1 * scale) {
                deltaWorldY = this.lift = this.lift - (float) (scale * 0.1 * deltaF);
            } else if (this.lift > 4) {
                deltaWorldY = this.lift = this.lift - (float) (scale * 0.1 * deltaF);
            } else deltaWorldY = this.lift;
            if (this.vy < -40 * scale) {
                // Rising faster than 40 * scale pins lift at 4.9 * scale, so acc becomes 0.
                deltaWorldY = this.lift = 4.9f * scale;
            }
            if (this.vy > 0 && deltaWorldY < 4 * scale) {
                // While falling, lift is raised to at least 4 * scale, leaving a net downward acc
                // of 0.9 * scale.
                deltaWorldY = this.lift = 4 * scale;
            }
            float bottomY = spawnArea.getY2();
            float windHeight = spawnArea.getHeight2();
            // Distance from the spawn area's bottom edge up to the balloon. Within 150 * scale,
            // and not rising faster than scale, lift becomes at least 5 * scale, so acc is -0.1 *
            // scale (upward).
            float groundLevel = bottomY + windHeight - getScreenY();
            if (groundLevel < 150 * scale && this.vy > -1 * scale) {
                if (deltaWorldY < 5.0f * scale) {
                    deltaWorldY = this.lift = 5.0f * scale;
                }
            }
            deltaWorldY = -deltaWorldY;
            acc = deltaWorldY + 4.9f * scale;
        }
        float deltaWorldY = vy;
        this.vy = deltaWorldY + acc * deltaF * this.getZScale();
        float heightStep = (this.vy) * deltaF;
        setWorldY(getWorldY() + heightStep);
        float currentWidth = getWidth();
        float dobScale = getDobScale();
        float scaledWidth = currentWidth * dobScale;
        boolean moveLeft = deltaWorldX < 0;
        // Moving left with the horizontal center past the area's left edge ends the balloon;
        // returning stops the rest of the tick.
        if (moveLeft && getScreenX() + scaledWidth / 2 < spawnArea.getX2()) {
            dispose();
            return;
        }
        final float x;
        if (deltaWorldX > 0) {
            x = getScreenX() - (scaledWidth /
                    2); // if outside for x

            // Moving right, the balloon is disposed once its left edge passes the area's right
            // edge.
            if (x > spawnArea.getX2() + spawnArea.getWidth2()) {
                dispose();
                return;
            }

        }

        final float groundContact = spawnArea.getY2(); // ground
        if (this.grounded) {
            // A grounded balloon that ends up above y2 is disposed, with a log entry first if it
            // has no parent.
            if (this.getScreenY() < groundContact) {
                if (this.parent == null) {
                    MpLoggerKt.severe("parent is missing");
                }
                dispose();
                return;
            }
        }
        // Nothing more to do while no flash is running.
        if (this.fireTimer == 0.0f) {
            return;
        }

        this.fireTimer -= deltaF;
        float timer = fireTimer;
        // Clamped so the == 0 checks here and in updateColors see the flash end; a negative value
        // would count as still running.
        if (timer < 0) {
            this.fireTimer = 0;
        }

        // Recolors on every flashing tick, including the one that reaches 0, which hides the flash
        // clip.
        this.updateColors();
    }

}
