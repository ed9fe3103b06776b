/*
 * Resolves contact between a swiped foot and the ball in a football mini-game. When the two
 * overlap while kickSpeed is positive, update counts a point, may show a prize message, and may
 * raise the level. It then pushes the ball clear of the foot and sets a new kick speed and angle
 * from the impact direction and the foot's velocity. Score, high score, the pause flag, the level
 * settings and the ball reference all live on the shared FootballGameScreen.
 */
package unnamed;

import java.util.HashMap;

public final class FootballKicker {
    public final FootballGameScreen physics;
    public final ScalableDisplayObject sprite;
    public float minScale;
    public float minSpeed;
    public float scale;
    public float baseScale;
    public float ballX;
    public float ballY;
    public float angleDeg;
    public float angleRad;
    public float kickSpeed;
    public float maxSpeed;

    public FootballKicker(FootballGameScreen physics, ScalableDisplayObject sprite) {
        this.physics = physics;
        this.sprite = sprite;
        // -1 marks both values as unset until a ten-point level-up writes them through
        // physics.ball.
        this.minScale = -1.0f;
        this.minSpeed = -1.0f;
    }

    public final void setScale(float value) {
        if (this.scale != value) {
            this.scale = value;
            // The sprite scale is relative to baseScale: scale 30 with baseScale 20 gives 1.5. An
            // unchanged value skips the sprite call.
            float newScale = this.scale / this.baseScale;
            this.sprite.setScale(newScale);
        }
    }

    public final void setAngle(float value) {
        this.angleDeg = value;
        // The degree value is multiplied by 10 before conversion, so an angle of 1 becomes 10
        // degrees, about 0.1745 radians.
        this.angleRad = (float) (this.angleDeg * 10.0F * Math.PI / 180.0);
    }

    public final void update() {
        LevelStyle style = this.physics.settings;
        SwipeVelocityTracker foot = this.physics.getFoot();
        float[] footVelocity = foot.velocity.coords;
        float footR = foot.radius;
        float ballR = this.scale;
        // The ball's radius is its current scale, so the two touch when the distance between
        // centres equals footR + ballR.
        float r = footR + ballR;
        float dx = this.ballX - foot.lastX;
        float dy = this.ballY - foot.lastY;
        float distance = (float) Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0));
        float distErr = distance - r;
        // A negative distErr means the two overlap, and contact counts only while kickSpeed is
        // positive.
        if (distErr < 0.0F && this.kickSpeed > 0.0F) {
            String prize = null;
            this.physics.score++;
            // Exactly 100 points shows the win text and logs an analytics event when analytics is
            // set. Because 100 is also a multiple of ten, a level-up follows and keeps the win
            // text as the prize.
            if (this.physics.score == 100L) {
                prize = LocaleManager.translate("You won!");
                HashMap params = new HashMap();
                params.put("action", "prize_score");
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent("game_football", params);
                }
            } else if (this.physics.score > this.physics.highScore && this.physics.highScore != 0L && !this.physics.paused) {
                this.physics.paused = true;
                prize = LocaleManager.translate("High Score");
            }
            this.physics.scoreLabel.setText("" + this.physics.score);
            // Every tenth point advances the level. With no other prize text, the message is the
            // score itself, e.g. "20".
            if (this.physics.score % 10L == 0L) {
                if (prize == null) {
                    prize = "" + this.physics.score;
                }
                style.applyLevel(style.level + 1);
                FootballKicker ball = this.physics.ball;
                if (ball == null) {
                    Checks.throwIllegalState("Required value was null.");
                    return;
                }
                float extraScale = style.extraScale;
                // A NaN extraScale leaves minScale at baseScale; otherwise minScale is baseScale
                // times extraScale.
                ball.minScale = !Float.isNaN(extraScale) ? ball.baseScale * extraScale : ball.baseScale;
                ball.minSpeed = 0.02F;
            }
            if (prize != null) {
                HeroLabel message = this.physics.createMessage();
                message.maxScale = 5.0F;
                message.label.setText(prize);
                message.startAnimation();
                this.physics.playCoreSound("bus_applause", 1.0F, 0.0F);
            }
            // Moves the ball out along the foot-to-ball direction by the overlap, so the centres
            // end exactly r apart. Example: foot at (0,0), ball at (3,4) and r 10 give distErr -5
            // and a new ball position of (6,8).
            this.ballX -= distErr * dx / distance;
            this.sprite.setX(this.ballX);
            this.ballY -= distErr * dy / distance;
            this.sprite.setY(this.ballY);
            dx = this.ballX - foot.lastX;
            dy = this.ballY - foot.lastY;
            distance = (float) Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0));
            float cosFootImpactAngle = dx / distance;
            // This is zero when dy is positive and otherwise -dy/distance, so it is never below
            // zero for a positive distance.
            float sinFootImpactAngle = -(dy > 0.0f ? 0.0f : dy) / distance;
            if (sinFootImpactAngle < 0.0F) {
                Checks.throwError("cosFootImpactAngle < 0");
            } else {
                float sowiness = 1.0F * style.widthScale;
                boolean canBoost = footVelocity[1] > -0.5;
                // The speed is raised to at least 4. Below 5 it is multiplied by 1.2, then
                // possibly by paddingScale (chance marginScale, only if the foot's y velocity
                // exceeds -0.5), then by widthScale. Example: 4 becomes 4.8 times widthScale.
                if (this.kickSpeed < 4.0F) {
                    this.kickSpeed = 4.0F;
                }
                if (Math.abs(this.kickSpeed) < 5.0F) {
                    this.kickSpeed *= 1.2F;
                    if (canBoost && RandomGenerator.PROVIDER.nextFloat() < style.marginScale) {
                        this.kickSpeed *= style.paddingScale;
                    }
                    this.kickSpeed *= sowiness;
                }
                // When the ball's y exceeds the foot's, the speed is fixed at 8 and the steps
                // above are discarded.
                if (this.ballY > foot.lastY) {
                    this.kickSpeed = 8.0F;
                }
                // The speed is negated and the foot's y velocity is added to it.
                this.kickSpeed = -this.kickSpeed;
                this.kickSpeed += footVelocity[1];
                float balance = Math.abs(this.kickSpeed);
                this.physics.playCoreSound("soccer_kick", AnalyticsHolder.mapRange(balance, 4.0F, 7.0F, 0.1F, 0.7F) * 20.0F, this.ballX);
                // The angle change is 2*(1 - e^(-|cos|*heightScale)), which lies in [0, 2) and
                // carries the sign of cos. Example: cos 0.6 with heightScale 1 gives about 0.90,
                // and the foot's x velocity is then added to it.
                float angleDeltaDeg = (float) (1.0 - Math.exp(-Math.abs(cosFootImpactAngle) * style.heightScale));
                angleDeltaDeg *= 2.0F;
                if (cosFootImpactAngle < 0.0F) {
                    angleDeltaDeg = -angleDeltaDeg;
                }
                this.setAngle(angleDeltaDeg);
                this.setAngle(this.angleDeg + footVelocity[0]);
                this.angleRad = (float) (this.angleDeg * 10.0F * Math.PI / 180.0);
            }
        }
    }
}
