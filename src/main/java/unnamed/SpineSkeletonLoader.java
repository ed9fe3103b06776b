/*
 * Builds animated skeleton display trees from named records held in a NamedItemRegistry.
 * loadSkeleton, which findPart delegates to, looks up a record by name and hands it to
 * buildSkeleton. buildSkeleton creates the armature group, its clip names, one node per bone and
 * one sprite binding per slot, and recurses for slots whose display is itself an armature. Sprites
 * come from spriteTree under skeletonPath plus the display name, through one of two lookups chosen
 * by useFbSprites. skeletonData and spriteTree must be set before building, or throwUninitialized
 * fires.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import rs.core.MpLoggerKt;

public final class SpineSkeletonLoader extends Behavior2 {
    /**
     * Registry of skeleton records; it supplies lookup by name, nested armatures and the scale
     * given to every sprite binding.
     */
    public NamedItemRegistry skeletonData;
    public SpriteTree spriteTree;
    /**
     * Prefix for sprite names: path "p" and display name "d" are looked up as "p/d".
     */
    public String skeletonPath;
    /**
     * Copied into every binding; a mirrored binding's position is shifted back by its display's
     * pivot.
     */
    public boolean mirrored;
    /**
     * Chooses the sprite lookup: build from a spriteTree.nodes definition and attach a
     * SpriteState, or fetch with findSprite.
     */
    public boolean useFbSprites;
    public boolean isShared;

    /**
     * The named part's armature, built as loadSkeleton builds it.
     */
    public final DisplayObjectGroup findPart(String name) {
        return loadSkeleton(name);
    }

    /**
     * A name with no record ends in ThrowHelpers.throwIllegalState, so callers never receive null.
     */
    public final DisplayObjectGroup loadSkeleton(String name) {
        NamedItemRegistry skeletonData = this.skeletonData;
        if (skeletonData == null) {
            AppUtilsKt.throwUninitialized("skeletonData");
            throw null;
        }
        Record record = skeletonData.findItemByName(name);
        DisplayObjectGroup animator;
        if (record == null) {
            animator = null;
        } else {
            animator = buildSkeleton(record);
        }

        if (animator != null) {
            return animator;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * Works through the record in four passes: clip names, bones, skin overrides of slot displays,
     * then one sprite binding per slot whose parent bone exists. propagateUpdate(0) then runs on
     * the tree before it is returned.
     */
    public final DisplayObjectGroup buildSkeleton(Record data) {
        GroupActor container = new GroupActor();
        // The group is owned by a new GroupActor named after the record; when this armature is
        // nested, a parent binding uses that actor as its root.
        DisplayObjectGroup animator = new DisplayObjectGroup(3);
        animator.owner = container;
        animator.namedValues = new ArrayList<>();
        animator.children = new ArrayList<>();
        animator.pendingEvents = new ArrayList<>();
        ArmatureAnimator animationState = new ArmatureAnimator();
        animationState.armature = animator;
        ArrayList animationNames = new ArrayList<>();
        animationState.entries = animationNames;
        // The animation state starts at speed 1 and not playing; entries gets each clip's name, in
        // the record's order.
        animationState.speed = 1.0F;
        animationState.isPlaying = false;
        animator.context = animationState;
        animator.updating = false;
        animator.dirty = false;
        container.setName(animator.name = data.name);
        animator.parentHolder = data;
        ArrayList animations = data.listeners;
        animationState.clips = animations;
        animationNames.clear();
        ArrayList animationDataList = animationState.clips;
        if (animationDataList == null) {
            AppUtilsKt.throwUninitialized("animationDataList");
            throw null;
        }
        int animationCount = animationDataList.size();
        for (int animationIndex = 0; animationIndex < animationCount; animationIndex++) {
            String animationName = ((NamedChildGroup) animationDataList.get(animationIndex)).name;
            // A clip with a null name throws instead of leaving a gap in the name list.
            if (animationName == null) {
                AppUtilsKt.throwUninitialized("name");
                throw null;
            }
            animationNames.add(animationName);
        }

        Record skeleton = animator.parentHolder;
        if (skeleton == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        ArrayList bones = skeleton.items;
        int boneCount = bones.size();
        // Each bone record becomes an enabled SpriteNode with the record's name and a copy of its
        // transform, attached to the armature so that slots can find it by name later.
        for (int boneIndex = 0; boneIndex < boneCount; boneIndex++) {
            NamedValue3 boneData = (NamedValue3) bones.get(boneIndex);
            SpriteNode bone = new SpriteNode();
            bone.enabled = true;
            bone.name = boneData.name;
            bone.transform.copyFrom(boneData.value);
            bone.attachTo(animator);
        }

        Record skin = animator.parentHolder;
        if (skin == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        ArrayList slots = skin.children;
        SkinData skinData = skin.state;
        if (skinData == null) {
            AppUtilsKt.throwUninitialized("skinData");
            throw null;
        }
        ArrayList skinSlots = skinData.slots;
        int skinSlotCount = skinSlots.size();
        // Each skin slot replaces the display of the record slot with the same name. A name with
        // no match is ignored, and a matched skin slot without display data throws.
        for (int skinIndex = 0; skinIndex < skinSlotCount; skinIndex++) {
            String slotName = ((SlotData) skinSlots.get(skinIndex)).name;
            SlotData slot;
            // A skin slot without a name falls back to the first slot.
            if (slotName != null || slots.size() <= 0) {
                // With a null name and an empty slot list the search loop never runs, so slot
                // stays null and nothing is replaced.
                slot = null;
                int slotCount = slots.size();
                for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                    SlotData candidate = (SlotData) slots.get(slotIndex);
                    if (AppUtilsKt.equalsNullSafe(candidate.name, slotName)) {
                        slot = candidate;
                        break;
                    }
                }
            } else {
                slot = (SlotData) slots.get(0);
            }

            if (slot != null) {
                DisplayData displayData = ((SlotData) skinSlots.get(skinIndex)).display;
                if (displayData == null) {
                    AppUtilsKt.throwUninitialized("displayData");
                    throw null;
                }
                slot.display = displayData;
            }
        }

        int slotCount = slots.size();
        int slotIndex = 0;
        // Slots whose parent bone is not found are skipped. Every other slot gets a binding with
        // the registry's scale and this loader's mirror flag, is linked both ways with its bone
        // and receives the bone's color transform.
        while (slotIndex < slotCount) {
            SlotData slot = (SlotData) slots.get(slotIndex);
            SpriteNode bone = animator.findValueByName(slot.parent);
            if (bone == null) {
                slotIndex++;
                continue;
            }
            SpriteBinding holder = new SpriteBinding();
            holder.scale = 1.0F;
            holder.shown = true;
            NamedItemRegistry registry = this.skeletonData;
            if (registry == null) {
                AppUtilsKt.throwUninitialized("skeletonData");
                throw null;
            }
            holder.scale = registry.scale;
            holder.mirrored = this.mirrored;
            holder.name = slot.name;
            DisplayData slotDisplayData = slot.display;
            if (slotDisplayData == null) {
                AppUtilsKt.throwUninitialized("displayData");
                throw null;
            }
            holder.helper = slotDisplayData;
            bone.tree = holder;
            holder.node = bone;
            holder.setColorTransform(bone.colorTransform);
            DisplayData displayData = slot.display;
            if (displayData == null) {
                AppUtilsKt.throwUninitialized("displayData");
                throw null;
            }
            String displayName = displayData.name;
            if (displayName == null) {
                AppUtilsKt.throwUninitialized("name");
                throw null;
            }
            String displayType = displayData.type;
            if (displayType == null) {
                AppUtilsKt.throwUninitialized("type");
                throw null;
            }
            Object display;
            // An "armature" display is built recursively from the registry record with the same
            // name and nested whole; a name the registry lacks throws.
            if (displayType.equals("armature")) {
                NamedItemRegistry armatureRegistry = this.skeletonData;
                if (armatureRegistry == null) {
                    AppUtilsKt.throwUninitialized("skeletonData");
                    throw null;
                }
                String armatureName = displayData.name;
                if (armatureName == null) {
                    AppUtilsKt.throwUninitialized("name");
                    throw null;
                }
                Record armatureData = armatureRegistry.findItemByName(armatureName);
                if (armatureData == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                display = buildSkeleton(armatureData);
            } else {
                // Any other display type is a sprite looked up under skeletonPath + "/" + display
                // name.
                String fullName = DebugLog.concat(this.skeletonPath, "/", displayName);
                boolean useFbSprites = this.useFbSprites;
                SpriteTree spriteTree = this.spriteTree;
                DisplayObject sprite;
                // In this mode the sprite is built from the tree's node definition and then given
                // a SpriteState from the definition under the same key; a missing definition is
                // logged and the slot is skipped.
                if (useFbSprites) {
                    if (spriteTree == null) {
                        AppUtilsKt.throwUninitialized("spriteTree");
                        throw null;
                    }
                    TextureSource definition = (TextureSource) ((HashMap) spriteTree.nodes).get(fullName);
                    if (definition == null) {
                        sprite = null;
                    } else {
                        sprite = spriteTree.buildSprite(definition);
                    }
                    if (sprite == null) {
                        MpLoggerKt.severe("dob is null, fullName=".concat(fullName));
                        slotIndex++;
                        continue;
                    }
                    SpriteTree fbTree = this.spriteTree;
                    if (fbTree == null) {
                        AppUtilsKt.throwUninitialized("spriteTree");
                        throw null;
                    }
                    TextureSource fbDefinition = (TextureSource) ((HashMap) fbTree.nodes).get(fullName);
                    if (fbDefinition == null) {
                        MpLoggerKt.severe("fbDob is null, fullName=".concat(fullName));
                        slotIndex++;
                        continue;
                    }
                    sprite.data = new SpriteState(fbDefinition);
                    SpriteTree holderTree = this.spriteTree;
                    if (holderTree == null) {
                        AppUtilsKt.throwUninitialized("spriteTree");
                        throw null;
                    }
                    holder.spriteTree = holderTree;
                } else {
                    if (spriteTree == null) {
                        AppUtilsKt.throwUninitialized("spriteTree");
                        throw null;
                    }
                    sprite = spriteTree.findSprite(fullName);
                    if (sprite == null) {
                        MpLoggerKt.severe("dob is null, fullName=".concat(fullName));
                    }
                }
                // A sprite that cannot be found is logged as severe and the slot gets no display;
                // building goes on with the next slot.
                if (sprite == null) {
                    MpLoggerKt.severe("dob not found, fullName=" + fullName + ", skipped");
                    slotIndex++;
                    continue;
                }
                // Gives the sprite an identity 3x3 matrix as its custom transform and names it
                // after the display.
                sprite.setCustomTransform(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F});
                sprite.setName(displayName);
                display = sprite;
            }

            holder.display = display;
            DisplayData holderDisplayData = holder.helper;
            if (holderDisplayData == null) {
                AppUtilsKt.throwUninitialized("displayData");
                throw null;
            }
            TransformState transform = holderDisplayData.transform;
            // Only a display with a transform is attached; a null transform drops to the
            // throwIllegalState call after this block.
            if (transform != null) {
                TransformState holderTransform = holder.transform;
                holderTransform.copyFrom(transform);
                // Mirroring moves the copied position back by the pivot: x 10 and y 5 with pivot
                // (4, 2) become 6 and 3.
                if (holder.mirrored) {
                    DisplayData pivotData = holder.helper;
                    if (pivotData == null) {
                        AppUtilsKt.throwUninitialized("displayData");
                        throw null;
                    }
                    Vector2 pivot = pivotData.pivot;
                    if (pivot == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }
                    float x = holderTransform.x;
                    float[] values = pivot.components;
                    holderTransform.x = x - values[0];
                    holderTransform.y -= values[1];
                }

                Object holderDisplay = holder.display;
                if (holderDisplay == null) {
                    AppUtilsKt.throwUninitialized("_display");
                    throw null;
                }
                // The root is either the sprite itself, renamed to the slot name, or, for a nested
                // armature, the GroupActor that owns it.
                if (holderDisplay instanceof DisplayObject) {
                    (holder.root = (DisplayObject) holderDisplay).setName(holder.name);
                } else if (holderDisplay instanceof DisplayObjectGroup) {
                    holder.root = ((DisplayObjectGroup) holderDisplay).owner;
                }

                DisplayObjectGroup armature = holder.owner;
                // Attaches the root under the owning armature's actor, or passes null when the
                // binding has no owner, then applies visibility and the transform at time 0.
                SpriteBinding.attachRoot(holder, armature != null ? armature.owner : null);
                holder.setVisible(holder.shown);
                holder.applyTransform(0.0F);
                slotIndex++;
                continue;
            }

            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }

        animator.propagateUpdate(0L);
        return animator;
    }

    public SpineSkeletonLoader(int mode) {
        super(mode);
    }
}
