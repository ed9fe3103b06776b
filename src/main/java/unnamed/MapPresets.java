/*
 * Holds fixed preset data, filled once in a static initializer. It contains eleven Vector2 float
 * pairs, eleven weighted GradientBuilder tables whose values are names or integers, an unweighted
 * terrainTypes list, and two Integer arrays. The class declares no methods; it only defines these
 * shared constants.
 */
package unnamed;

import java.util.ArrayList;

public abstract class MapPresets {
    public static final Vector2 mexicoCenter;
    public static final Vector2 mexicoRegion;
    public static final Vector2 centralAmericaRegion;
    public static final Vector2 montanaRegion;
    public static final Vector2 sonoraRegion;
    public static final Vector2 chinaRegion;
    public static final Vector2 caribbeanRegion;
    public static final Vector2 yucatanRegion;
    public static final Vector2 canadaRegion;
    public static final Vector2 bahamasRegion;
    public static final Vector2 baseRegion;
    public static final GradientBuilder containerPresets;
    public static final GradientBuilder liquidPresets;
    public static final GradientBuilder biomePresets;
    public static final ArrayList terrainTypes;
    public static final GradientBuilder gasPresets;
    public static final GradientBuilder vegetationPresets;
    public static final GradientBuilder hazardPresets;
    public static final GradientBuilder weatherPresets;
    public static final GradientBuilder windPresets;
    public static final GradientBuilder sunPresets;
    public static final GradientBuilder cloudPresets;
    public static final GradientBuilder fogPresets;
    public static final Integer[] primaryColors;
    public static final Integer[] secondaryColors;

    static  {
        // Each pair takes its two float literals in the order written. sonoraRegion,
        // caribbeanRegion, yucatanRegion and baseRegion all share 11.65 as their first value.
        mexicoCenter = new Vector2(23.75f, -99.9f);
        mexicoRegion = new Vector2(23.7f, -97.55f);
        centralAmericaRegion = new Vector2(10.55f, -86.05f);
        montanaRegion = new Vector2(45.0f, -107.0f);
        sonoraRegion = new Vector2(11.65f, -116.25f);
        chinaRegion = new Vector2(116.0f, 39.0f);
        caribbeanRegion = new Vector2(11.65f, -47.4f);
        yucatanRegion = new Vector2(11.65f, -99.05f);
        canadaRegion = new Vector2(49.65f, -86.1f);
        bahamasRegion = new Vector2(21.55f, -73.45f);
        baseRegion = new Vector2(11.65f, -98.9f);
        // Each ObjectPair2 puts a float weight before its value; weights need not add up to 1, as
        // containerPresets totals 4.2.
        containerPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(0.6f), "openContainer"),
        new ObjectPair2(Float.valueOf(0.4f), "wood"),
        new ObjectPair2(Float.valueOf(1.0f), "tank"),
        new ObjectPair2(Float.valueOf(1.0f), "ntv"),
        new ObjectPair2(Float.valueOf(1.0f), "container"),
        new ObjectPair2(Float.valueOf(0.2f), "barrels")});
        // Weights total 6.8. The four 1.0 entries, oil, oink, milk and chem, each weigh ten times
        // well at 0.1, the smallest.
        liquidPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(0.4f), "empty"),
        new ObjectPair2(Float.valueOf(0.1f), "well"),
        new ObjectPair2(Float.valueOf(1.0f), "oil"),
        new ObjectPair2(Float.valueOf(1.0f), "oink"),
        new ObjectPair2(Float.valueOf(1.0f), "milk"),
        new ObjectPair2(Float.valueOf(0.5f), "water"),
        new ObjectPair2(Float.valueOf(1.0f), "chem"),
        new ObjectPair2(Float.valueOf(0.5f), "alcohol"),
        new ObjectPair2(Float.valueOf(0.5f), "sulfuric"),
        new ObjectPair2(Float.valueOf(0.5f), "propane"),
        new ObjectPair2(Float.valueOf(0.3f), "vegOil") });
        // All eight entries weigh 0.1, for a total of 0.8, so each carries an equal share.
        biomePresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(0.1f), "empty"),
        new ObjectPair2(Float.valueOf(0.1f), "horizon"),
        new ObjectPair2(Float.valueOf(0.1f), "chinese"),
        new ObjectPair2(Float.valueOf(0.1f), "green"),
        new ObjectPair2(Float.valueOf(0.1f), "sunrise"),
        new ObjectPair2(Float.valueOf(0.1f), "colombos"),
        new ObjectPair2(Float.valueOf(0.1f), "wheat"),
        new ObjectPair2(Float.valueOf(0.1f), "bananas") });
        // A plain list with no weights, unlike the tables around it. The name empty also appears
        // as a value in liquidPresets and biomePresets.
        terrainTypes = CollectionUtils2.arrayListOf(new String[]{"empty", "coal", "sand"});
        // The values here are integers rather than names. The two weights total 1.5, with the
        // first twice the second.
        gasPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(1.0f), 14341365),
        new ObjectPair2(Float.valueOf(0.5f), 16777215) });
        // Five integer values with weights totalling 2.0, of which the first entry holds half.
        vegetationPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(1.0f), 6974058),
        new ObjectPair2(Float.valueOf(0.5f), 13854611),
        new ObjectPair2(Float.valueOf(0.2f), 15632944),
        new ObjectPair2(Float.valueOf(0.2f), 2785476),
        new ObjectPair2(Float.valueOf(0.1f), 5289836) });
        // Weights total 2.0, with atom at 1.0 weighing as much as the other two together.
        hazardPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(1.0f), "atom"),
        new ObjectPair2(Float.valueOf(0.5f), "biohazard"),
        new ObjectPair2(Float.valueOf(0.5f), "scull") });
        // Weights total 1.4, and the first entry outweighs the other two by five to one each.
        weatherPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(1.0f), 5213879),
        new ObjectPair2(Float.valueOf(0.2f), 3953788),
        new ObjectPair2(Float.valueOf(0.2f), 5407310) });
        // windPresets, sunPresets, cloudPresets and fogPresets each hold a single entry of weight
        // 1.0.
        windPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(1.0f), 12299169) });
        sunPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(1.0f), 11681866) });
        cloudPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(1.0f), 5931355) });
        fogPresets = new GradientBuilder(new ObjectPair2[]{
                new ObjectPair2(Float.valueOf(1.0f), 4625508) });
        // primaryColors holds two integers and secondaryColors seven. 11681866, the third
        // secondaryColors entry, is also the single value of sunPresets.
        primaryColors = new Integer[]{7816756, 5399106};
        secondaryColors = new Integer[]{10915693, 3564691, 11681866, 6789014, 12991812, 1535340, 13593915};
    }
}
