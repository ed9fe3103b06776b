/*
 * Two constant attribute id arrays; the references are final, but their elements remain writable.
 */
package unnamed;

/**
 * Styleable attribute id arrays.
 */
public abstract class AttrIds {
    public static final int[] primaryAttrs = {2130969385, 2130969921};

    public static final int[] secondaryAttrs = {16842931, 2130969402, 2130969403, 2130969404, 2130969453, 2130969463, 2130969464};
}
