/*
 * Runs one of four actions for an ArenaActor, chosen by kind. Kind 1 adds a callback bound to the
 * arena's onShowActorPivotsChange on the AnalyticsAsserts.offState dispatcher, and kind 0 removes
 * one. Kind 2 returns the names of the skeleton's slots. Any other kind returns the stage of the
 * arena's landscape context. The first two kinds return UnitValue.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

import rs.lib.mp.spine.SpineObject;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaSupplier implements NoArgAction {
    public final int kind;
    public final ArenaActor arena;

    public ArenaSupplier(
            ArenaActor arena,
            int kind) {
        this.kind = kind;
        this.arena = arena;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SignalDispatcher showActorPivotsChanged = AnalyticsAsserts.offState;
                // A new callback object is built for the removal, so whether it matches the one
                // added by kind 1 is decided by ReceiverCallback3's equality.
                ReceiverCallback3 listener = new ReceiverCallback3(1, this.arena, ArenaActor.class, "onShowActorPivotsChange", "onShowActorPivotsChange(Z)V", 0, 2);
                showActorPivotsChanged.remove(listener);
                return UnitValue.INSTANCE;
            }
            case 1: {
                SignalDispatcher showActorPivotsChanged = AnalyticsAsserts.offState;
                ReceiverCallback3 listener = new ReceiverCallback3(1, this.arena, ArenaActor.class, "onShowActorPivotsChange", "onShowActorPivotsChange(Z)V", 0, 0);
                showActorPivotsChanged.add(listener);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Object slotNames;
                ArenaActor arenaActor2 = this.arena;
                // Slot names can only be read once the spine object is loaded. Otherwise the
                // branch goes to throwIllegalState with "Check failed.".
                if (arenaActor2.spineObject.isLoaded()) {
                    SpineObject spineObject = arenaActor2.spineObject;
                    ArrayList arrayList = new ArrayList();
                    int i = spineObject.getSkeleton().getSlotCount();

                    // Slots are copied in index order from 0 to slotCount − 1, so a skeleton with
                    // no slots yields an empty array.
                    for (int i2 = 0; i2 < i; i2++){
                        arrayList.add(spineObject.getSkeleton().getSlotAt(i2));
                    }

                    slotNames = arrayList.toArray(new String[0]);
                } else {
                    ThrowHelpers.throwIllegalState("Check failed.");
                    slotNames = null;
                }
                return slotNames;
            }
            default: {

                // The landscape is reached through the arena, and its context supplies the stage
                // returned to the caller.
                ActionCategories landscapeActor = this.arena.getLandscape();
                LandscapeContext landscapeContext = landscapeActor.getContext();
                return landscapeContext.stage;

            }
        }
    }
}
