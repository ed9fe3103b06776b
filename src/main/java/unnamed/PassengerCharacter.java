/*
 * Sets up a passenger locomotive with a three-stop color gradient, color set to -1, and a flipped
 * flag drawn at random.
 */
package unnamed;

public final class PassengerCharacter extends TrainLocomotive {
    public final GradientBuilder colorSource;
    public int color;
    public float density;
    public final boolean flipped;
    public static int colorCounter;

    public PassengerCharacter(LandscapeView2 view) {
        super(view, "passenger");
        ObjectPair2[] colors = new ObjectPair2[]{new ObjectPair2(0.1F, 8139057), new ObjectPair2(0.3F, 3692149), new ObjectPair2(0.6F, 5339200)};
        this.colorSource = new GradientBuilder(colors);
        this.color = -1;
        // flipped is true when the random float is below 0.5.
        this.flipped = RandomGenerator.PROVIDER.nextFloat2() < 0.5D;
        MathUtils.logIntSuffix(colorCounter % 4, "testColorIndex=");
        // colorCounter is static, so it counts every instance created, and the logged index cycles
        // through 0, 1, 2, 3.
        ++colorCounter;
    }
    
}
