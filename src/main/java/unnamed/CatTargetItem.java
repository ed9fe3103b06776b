/*
 * Describes where a cat goes in the village arena and what it does there, chosen by variant.
 * Variant 1 places it at the bench with the milk-bowl scene, and variant 0 places it at the tree
 * with the swing script. isValid checks the host arena's state for the chosen spot.
 */
package unnamed;

public final class CatTargetItem extends AbstractTargetScriptAnimal {
    public final int variant;
    public final VillageArena host;

    public CatTargetItem(VillageArena arenaModel, int variant) {
        this.variant = variant;
        if (variant == 1) {
            this.levelId = PlaceType.BENCH;
            this.host = arenaModel;
            this.nodeId = 2;
            // The bench spot is raised by the bowl's y offset.
            this.offsetZ = MilkBowlController.BOWL_Y_OFFSET;
            this.offsets = new Float[]{Float.valueOf(2.0f), Float.valueOf(78.0f)};
            this.stops = new TransitionCondition[]{new TransitionCondition(1, 0), new TransitionCondition(2, 0), new TransitionCondition(3, 2)};
            this.useRandomPlacement = true;
            this.isFacingRight = true;
            return;
        }
        this.levelId = PlaceType.TREE;
        this.host = arenaModel;
        this.nodeId = 8;
        this.offsets = new Float[]{Float.valueOf(-358.0f), Float.valueOf(80.0f)};
        this.useRandomPlacement = true;
        this.isFacingRight = true;
    }

    @Override
    public final Script createDefaultTarget() {
        if (this.variant == 0) {
            return new SitSadBehavior("ScriptCatSwings");
        }
        return new CatDrinkMilkScene();
    }

    @Override
    public final boolean isValid() {
        if (this.variant != 0) {
            MilkBowlController bowl = this.host.milkBowl;
            DisplayObject view = bowl.bowl;
            // The bowl target is valid only while the bowl view has a parent and the bowl
            // controller's visible flag is false; a null view counts as having no parent.
            return (view != null ? view.parent : null) != null && !bowl.visible;
        }
        // The swing target is valid only while the swings have no owner.
        return this.host.treeSeasonController.getSwingsOwner() == null;
    }

    @Override
    public String toString() {
        if (this.variant != 1) {
            return super.toString();
        }
        // Only variant 1 gets a fixed name; the other variants use the inherited text.
        return "TargetCatMilkBowl";
    }
}
