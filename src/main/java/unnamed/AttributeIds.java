/*
 * Holds five public tables of integer IDs, grouped by name, and the values in every table are in
 * ascending order. The value 16843173 opens both THEME_ATTRS and COLOR_ATTRS. The class is
 * abstract and declares only these static fields.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] THEME_ATTRS = {16843173, 16843551, 16844359, 2130968630, 2130969386};
    public static final int[] SIZE_ATTRS = {2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209};
    public static final int[] TEXT_ATTRS = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969200, 2130969210, 2130969211, 2130969212, 2130970138};
    public static final int[] DRAWABLE_ATTRS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] COLOR_ATTRS = {16843173, 16844052};
}
