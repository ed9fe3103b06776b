/*
 * A street vehicle whose body carries three egg sprites backed by eggs 8, 9 and 10 of the egg hunt
 * model. When the actor joins the stage, the sprites show only while those eggs are unfound. A tap
 * marks all three found and hides the sprites, so the found state lives in the model rather than
 * in the actor. ensureSpeed also repaints each sprite with a random PALETTE color and occasional
 * fixed-color overrides.
 */
package unnamed;

import yo.lib.mp.model.landscape.eggHunt.Egg;
import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;

public final class EggHuntBunnySymbol extends VehicleActor {
    /**
     * Body colors; each egg draws from this list on its own.
     */
    public static final int[] PALETTE = {5151430, 5666019, 10447780, 7583082, 5478479, 16745576, 12277586, 13275060};
    public final Egg[] eggs;

    public EggHuntBunnySymbol(StreetLife streetLife) {
        super(streetLife, "FordBunnySymbol");
        setRelativeWidth(140.0f);
        setScale(14.1f);
        setOffset(61.0f, -35.0f);
        this.colorIndex = RandomPicks.randomElement(ColorPalettes.baseColors);
        this.fallbackNames = new String[]{"entertainer-01", "entertainer-02", "entertainer-03"};
        EggHuntModel eggHuntModel = getContext().eggHunt;
        this.eggs = new Egg[]{eggHuntModel.getEgg(8), eggHuntModel.getEgg(9), eggHuntModel.getEgg(10)};
    }

    @Override
    public final void ensureSpeed() {
        super.ensureSpeed();
        // Each sprite, egg1 to egg3, gets its own independent random draws.
        for (int i = 0; i < 3; i++) {
            int paletteColor = ListUtils.randomElement(PALETTE);
            int spotsColor = 15658734;
            if (RandomGenerator.PROVIDER.nextFloat2() < 0.1d) {
                paletteColor = 14664192;
            }
            // Checked after the first override, so both can apply; the spots then take the
            // previous body color and the body takes the second fixed color.
            if (RandomGenerator.PROVIDER.nextFloat2() < 0.1d) {
                spotsColor = paletteColor;
                paletteColor = 16777215;
            }
            Object childByName = getContainer().getChildByName("body");
            // Fails with NullPointerException if the body child is missing, before the cast.
            childByName.getClass();
            GroupActor displayContainer = (GroupActor) childByName;
            Object childByName2 = displayContainer.getChildByName("egg" + (i + 1));
            childByName2.getClass();
            GroupActor displayContainer2 = (GroupActor) childByName2;
            displayContainer2.getChildByName("colorLayer").setColorLight(paletteColor);
            displayContainer2.getChildByName("spots").setColor(spotsColor);
        }
    }

    public final void setEggsVisible(boolean visible) {
        for (int i = 0; i < 3; i++) {
            Object childByName = getContainer().getChildByName("body");
            childByName.getClass();
            GroupActor displayContainer = (GroupActor) childByName;
            Object childByName2 = displayContainer.getChildByName("egg" + (i + 1));
            childByName2.getClass();
            GroupActor displayContainer2 = (GroupActor) childByName2;
            displayContainer2.setVisible(visible);
        }
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        // Only eggs[0] is checked, which works because doTap always sets all three together.
        setEggsVisible(!this.eggs[0].isFound());
    }

    @Override
    public final void doTap(TouchEvent event) {
        event.getClass();
        super.doTap(event);
        for (Egg egg : this.eggs) {
            egg.setFound(true);
        }
        setEggsVisible(false);
    }
}
