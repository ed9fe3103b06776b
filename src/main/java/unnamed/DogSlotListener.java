package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The change listener of DogPart's three observable cells, by index (as TractorChangeHandler is
 * TractorActor's): 0 the stick slot alpha, 1 the mouth slot visibility, 2 the bone location. The
 * new value is read back through the dog's properties.
 */
public final class DogSlotListener implements Callback2 {
    public final DogPart dog;
    public final int index;

    public DogSlotListener(DogPart dog, int index) {
        this.dog = dog;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                // The "stick" slot the property is named for (the stick the
                // dog carries in its mouth; DogPart plays the *_head_stick tracks while it shows).
                this.dog.spineObject.setSlotAlpha("stick", this.dog.getStickSlotAlpha());
                break;
            case 1:
                // A visibility flag drives the slot alpha 1 or 0, as HandTrackedArenaActor.applySlotAlpha
                // does for its hat slots; "mouth" is the dog's mouth slot (onCreated, attachActorToSlot).
                this.dog.spineObject.setSlotAlpha("mouth", this.dog.isMouthSlotVisible() ? 1.0F : 0.0F);
                break;
            default: {
                // The inverse of DogPart.applyLandscapeInfo, which restores the bone from the
                // landscape info's "bone" entry {x, level}: the new location is written back there,
                // and a cleared one (dug up) removes the entry, so the location stays saved.
                BoneLocationValue location = this.dog.getBoneLocation();
                JsonObject json = null;
                if (location != null) {
                    LinkedHashMap<String, JsonElement> map = new LinkedHashMap<>();
                    JsonUtils.putFloat(map, "x", location.x);
                    JsonUtils.putString(map, "level", location.levelId.getLabel());
                    json = new JsonObject(map);
                }
                this.dog.getLandscapeInfo().setAttribute("bone", json);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
