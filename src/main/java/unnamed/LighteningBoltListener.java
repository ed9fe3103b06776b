/*
 * Reacts to lightning bolt events for a LightningLayer, chosen by kind. Kind 1 adds a flash sprite
 * when a bolt starts and stores it in the layer's sprites map under the bolt's uniqueId. Kind 0
 * removes that sprite and its map entry when the bolt finishes. Any other kind starts loading the
 * sky task if none exists yet. Kinds 0 and 1 do nothing while the layer's skyTask is null.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public final class LighteningBoltListener implements EventHandler5 {
    public final int kind;
    public final LightningLayer owner;

    public LighteningBoltListener(
            LightningLayer owner,
            int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.kind) {
            case 0: {
                BoltEvent event2 = (BoltEvent) event;
                LightningLayer kclass = this.owner;
                TextureAtlasLoadTask task = kclass.skyTask;
                HashMap hashMap = kclass.sprites;
                if (task != null) {
                    String uin = event2.data.uniqueId;
                    DisplayObject obj = (ChildContainer) hashMap.get(uin);
                    if (obj != null) {
                        if (obj.parent != null) {
                            kclass.removeChild(obj);
                        } else {
                            // The map entry is dropped even when the sprite has no parent, so a
                            // later finish for the same id finds nothing.
                            MpLoggerKt.severe("LighteningBox.onBoltFinish(), lightening parent not found, uin=".concat(uin));
                        }
                        hashMap.remove(uin);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                BoltEvent event3 = (BoltEvent) event;
                LightningLayer kclass2 = this.owner;
                Task4 task4 = kclass2.skyTask;
                HashMap hashMap2 = kclass2.sprites;
                if (task4 != null) {
                    ScheduleEntry entry = event3.data;
                    // No flash is added while the task is still running or after it has ended with
                    // an error.
                    if (task4.isRunning() || task4.getError() != null) {
                        return;
                    }
                    int index = entry.index;
                    // An index of -1 means the event names no texture, so the layer's rotating
                    // lightningLevel is used instead.
                    if (index == -1) {
                        index = kclass2.lightningLevel;
                    }
                    TickerDialogHost atlas = kclass2.atlas;
                    if (atlas != null) {
                        Cell texture = atlas.findItem("lightening_".concat(CommonHelpers.intToString(index + 1)));
                        ScalableDisplayObject sprite = new ScalableDisplayObject(texture, false);
                        // lightningLevel advances on every flash and wraps from 7 to 0, so it
                        // cycles 0..6. For example, index -1 with level 6 picks "lightening_" + 7
                        // and resets the level to 0.
                        int i = kclass2.lightningLevel;
                        int i2 = i + 1;
                        kclass2.lightningLevel = i2;
                        if (i2 == 7) {
                            kclass2.lightningLevel = 0;
                        }
                        DisplayObject obj2 = new ChildContainer(sprite);
                        if (hashMap2.get(entry.toString()) != null) {
                            MpLoggerKt.severe("LighteningBox.onBoltFlashStart(), boltToLightening map item is already reserved");
                        }
                        hashMap2.put(entry.uniqueId, obj2);
                        kclass2.addChild(obj2);
                        // x = width·(progress + 1)/2 − spriteWidth/2, which centres the sprite:
                        // progress -1 centres it on the left edge, 0 on the middle and 1 on the
                        // right edge. With width 800, progress 0 and a sprite 100 wide, x = 350.
                        obj2.setX(((kclass2.width * (entry.progress + 1.0f)) / 2.0f) - (sprite.getWidth() / 2.0f));
                        kclass2.offsetY = entry.speed;
                        kclass2.validateLayout();
                        return;
                    }
                    // Adding a flash needs the atlas; without it, throwUninitialized is called
                    // with "atlas".
                    AppUtilsKt.throwUninitialized("atlas");
                    throw null;
                }
                return;
            }
            default: {
                LightningLayer kclass3 = this.owner;
                if (kclass3.skyTask == null) {
                    kclass3.getSkyTask();
                }
                return;
            }
        }
    }
}
