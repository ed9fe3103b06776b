/*
 * Places one static prop in the village landscape, chosen by variant: 0 builds a wood-log stump
 * and any other value builds a well, both from the grandpa spine directory and atlas. onInitialize
 * must run first, because it creates the actor that getActor returns. Every other hook goes
 * through getActor and throws an uninitialized-property error if onInitialize has not run.
 * createPreloadTask loads the actor. onAttachShallow picks the american or russian skin, places
 * the actor at a navigation-graph node and adds it to the container. onDetachHook removes it
 * again, and onDispose frees its spine.
 */
package unnamed;

import java.util.Objects;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaPropPart extends BaseScene {
    /**
     * Null until onInitialize. It is read through getActor, which throws while the field is still
     * null.
     */
    public ArenaActor actor;
    /**
     * 0 selects the stump and every other value selects the well, in each lifecycle hook.
     */
    public final int variant;

    public ArenaPropPart(String id, int layer, int variant) {
        super(id, layer);
        this.variant = variant;
    }

    @Override
    public final void onInitialize() {
        switch (variant) {
            case 0: {
                // Requires the landscape to be a SeasonalLandscapeScreen with a non-null
                // landscapeModel. requireNonNull throws a NullPointerException otherwise.
                ArenaActor actor = new ArenaActor(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).landscapeModel));

                actor.setName("stump");
                actor.spineDir = "grandpa";
                actor.atlasName = "grandpa";
                actor.skeletonFiles = new String[]{"wood_log.skel"};
                actor.defaultAnimation = "animation";
                // Both variants use this same scale factor.
                actor.setScale(0.78124994f);

                this.actor = actor;
                return;
            }
            default: {
                ArenaActor actor2 = new ArenaActor(Objects.requireNonNull(((SeasonalLandscapeScreen) getLandscape()).landscapeModel));

                actor2.setName("well");
                actor2.spineDir = "grandpa";
                actor2.atlasName = "grandpa";
                actor2.skeletonFiles = new String[]{"well.skel"};
                actor2.defaultAnimation = "animation";
                actor2.setScale(0.78124994f);
                // Only the well copies its skin bounds into its bounds here. The stump does this
                // later in onAttachShallow, after its skin has been set.
                actor2.getBounds().assignFrom(actor2.getSkinBounds());

                this.actor = actor2;
                break;
            }
        }
    }

    @Override
    public final void onAttachShallow() {
        switch (variant) {
            case 0: {
                // The skin is chosen on every attach, so a change of location mode takes effect
                // the next time the prop is attached.
                getActor().setSkin( this.getLandscape().getContext().locationListener.currentMode.isAmerican ? "american" : "russian" );
                
                VillageArena landscapeModel = ((SeasonalLandscapeScreen) getLandscape()).landscapeModel;
                // Node 35 of the navigation graph places the stump; pivot position[1] maps to
                // world Z, and Y is pinned to the ground at 0.
                Vector2 pivotState = landscapeModel.navigationProvider.getGraph().getNode(35).position;

                ArenaActor actor = getActor();
                actor.setWorldX(pivotState.position[0]);
                getActor().setWorldY( 0.0f );
                getActor().setWorldZ(pivotState.position[1]);
                getActor().setVisible( true );
                getActor().getBounds().assignFrom(getActor().getSkinBounds());
                // Adding to the container is the last step, after position, visibility and bounds
                // are set.
                getContainer().addChild( getActor() );
                return;
            }
            default: {
                getActor().setSkin( this.getLandscape().getContext().locationListener.currentMode.isAmerican ? "american" : "russian" );

                VillageArena landscapeModel = ((SeasonalLandscapeScreen) getLandscape()).landscapeModel;                
                // Node 33 places the well, shifted 2 units further along Z than the pivot.
                Vector2 pivotState = landscapeModel.navigationProvider.getGraph().getNode(33).position;

                getActor().setWorldX(pivotState.position[0]);
                getActor().setWorldY(0.0f);

                ArenaActor actor = getActor();
                actor.setWorldZ(pivotState.position[1] + 2.0f);
                getActor().setVisible( true );
                getContainer().addChild( getActor() );
                return;
            }
        }
    }

    @Override
    public final Task4 createPreloadTask() {
        switch(variant) {
            case 0 -> {
                ArenaActor actor = getActor();
                KProperty[] propertyArr = ArenaActor.$$delegatedProperties;
                // Both variants return the actor's own load task, created with a null argument.
                // The actor must already exist, so onInitialize has to run before this.
                return actor.createLoadTask(null);
            }
            default -> {
                ArenaActor actor2 = getActor();
                KProperty[] propertyArr2 = ArenaActor.$$delegatedProperties;
                return actor2.createLoadTask(null);
            } 
        }
    }

    @Override
    public final void onDetachHook() {
        switch (variant) {
            case 0: {
                // Removes the actor that onAttachShallow added, for either variant.
                getContainer().removeChild(getActor());
                return;
            }
            default: {
                getContainer().removeChild(getActor());
            } return;
        }
    }

    @Override
    public final void onDispose() {
        switch (variant) {
            case 0: {
                // Only the spine is disposed. The actor field is not cleared, so getActor still
                // returns the actor afterwards.
                getActor().spine.dispose();
                return;
            }
            default: {
                getActor().spine.dispose();
                return;
            }
        }
    }

    /**
     * Returns the actor built in onInitialize. Before that call the field is null, and this method
     * throws an uninitialized-property exception naming "actor".
     */
    public final ArenaActor getActor() {
        switch (variant) {
            case 0: {
                ArenaActor actor = this.actor;
                if (actor != null) 
                    return actor;                
                Intrinsics.throwUninitializedPropertyAccessException("actor");
                throw null;
            }
            default: {
                ArenaActor actor = this.actor;
                if (actor != null)
                    return actor;
                Intrinsics.throwUninitializedPropertyAccessException("actor");
            } throw null;
        }
    }
}
