/*
 * Spawns heart sprites over a host actor. The constructor works out scale and speed and creates
 * the onChange switch task. Each spawnHeart call takes the Heart sprite from the landscape sprite
 * tree, centres its pivot across its width and scales it to 0.8 of the host's vector scale. It
 * then adds the sprite to the host container and the hearts list, with a random alpha and x
 * offset.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartsAnimator {
    public final SwitchTask onChange;
    public final Actor host;

    public final ArrayList hearts;

    public float lastValue;

    public float scale;

    public float baseY;

    public float speed;

    public boolean active;

    public HeartsAnimator(Actor host) {
        host.getClass();
        this.host = host;
        this.hearts = new ArrayList<>();
        this.lastValue = -1.0F;
        this.scale = 1.0F;
        this.speed = 1.0F;
        // This replaces the 1.0 set just above: scale becomes 1.5% of the vector scale, so a
        // vector scale of 2 gives 0.03.
        this.scale = host.getLandscapeVectorScale() * 0.01F * 1.5F;
        this.speed = 5.0000002e-05F;
        this.onChange = new SwitchTask(this, 3);
    }

    public final void spawnHeart() {
        Actor host = this.host;
        float vectorScale = host.getLandscapeVectorScale();
        int lastId = ResourceIds.lastId;
        SpriteTree spriteTree = AppContainer.getInstance().assets.getLandscapeAssets().spriteTree;
        if (spriteTree != null) {
            DisplayObject sprite = spriteTree.findSprite("Heart");
            sprite.getClass();
            ScalableDisplayObject heart = (ScalableDisplayObject) sprite;
            heart.setPivotX(heart.getWidth() / 2.0F);
            float scale = 0.8F * vectorScale;
            heart.setScaleX(scale);
            heart.setScaleY(scale);
            host.getContainer().addChild(heart);
            this.hearts.add(heart);
            heart.setAlpha(CommonUtils.randomFloat(0.5F, 1.0F, Float.NaN));
            heart.setX(CommonUtils.randomFloat(-4.0F, 4.0F, Float.NaN) * vectorScale);
            heart.setY(this.baseY - 4.0F * vectorScale);
            return;
        }
        // Reached only when the landscape assets have no sprite tree.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
