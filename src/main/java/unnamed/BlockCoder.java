/*
 * Declares range cost, per-layout bit and size estimates, sample filling and MeasuredTarget band
 * building, the last two through a LayoutRenderer.
 */
package unnamed;

public interface BlockCoder {
    long computeCost(int start, int end, int limit, boolean exact);

    void fillSamples(int size, int[] sizes, int[] positions, LayoutRenderer renderer);

    MeasuredTarget createBand(SizedLayout[] layouts, LayoutRenderer renderer, int[] positions, int start, int end);

    int estimateBits(SizedLayout layout);

    int estimateSize(SizedLayout layout);

}
