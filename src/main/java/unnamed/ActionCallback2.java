/*
 * Runs one of several actions on a HandTrackedArenaActor, chosen by the action code fixed at
 * construction, and always returns UnitValue.INSTANCE. Codes 1 and 2 share the skin refresh, code
 * 3 also switches the skeleton, and every code outside 0 to 4 falls to the slot-alpha update.
 */
package unnamed;

public final class ActionCallback2 implements ScopeInitializer {
    public final int action;
    public final HandTrackedArenaActor owner;

    public ActionCallback2(HandTrackedArenaActor handTrackedArenaActor, int n) {
        this.action = n;
        this.owner = handTrackedArenaActor;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.action;
        UnitValue unitValue = UnitValue.INSTANCE;
        HandTrackedArenaActor handTrackedArenaActor = this.owner;
        switch (n) {
            case 0: {
                handTrackedArenaActor.startHandTrack();
                break;
            }
            case 1:
            case 2: {
                handTrackedArenaActor.applySkins();
                break;
            }
            case 3: {
                String string2 = (String) object;
                // A null name loads "grandpa.skel", but the variant lookup below still uses the
                // raw string, so null is looked up as a key; a missing entry gives variant 1
                // before skins are reapplied.
                handTrackedArenaActor.spineObject.setSkeleton((string2 == null ? "grandpa" : string2).concat(".skel"));
                Integer n2 = (Integer) handTrackedArenaActor.extraData.get(string2);
                handTrackedArenaActor.variant = n2 != null ? n2 : 1;
                handTrackedArenaActor.applySkins();
                break;
            }
            case 4: {
                handTrackedArenaActor.refreshHandTrack();
                break;
            }
            default: {
                handTrackedArenaActor.applySlotAlpha();
            }
        }
        return unitValue;
    }
}
