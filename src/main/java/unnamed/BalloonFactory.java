package unnamed;

/**
 * The colours of the hot-air balloons that BalloonSpawnerScene makes: COLORS is the plain colour
 * set, PALETTES the palettes a balloon's body may take as a whole (the balloon colours of
 * BalloonSpawnerScene.createBalloon), and applyColors paints a balloon's body pieces from one.
 */
public final class BalloonFactory {
    public static final int[] COLORS = new int[]{14443881, 16689730, 16181816, 6926924, 1935829, 9139621};
    public static final Object[] PALETTES = new Object[]{COLORS};

    /**
     * Paints the body pieces p1_1 to p5_9 of the balloon (missing pieces are skipped) from palette:
     * at random when random is set, else in palette order; with byStripe every piece of one stripe
     * takes the same colour.
     */
    public static void applyColors(GroupActor balloon, int[] palette, boolean byStripe, boolean random) {
        GroupActor body = (GroupActor) balloon.getChildByNameOrNull("body_mc");
        if (body == null || palette.length == 0) {
            return;
        }
        int index = 0;
        for (int part = 0; part < 5; part++) {
            int stripeColor = random ? palette[(int) Math.floor(RandomGenerator.PROVIDER.nextFloat() * palette.length)] : palette[part % palette.length];
            for (int piece = 1; piece <= 9; piece++) {
                DisplayObject child = body.getChildByNameOrNull("p" + (part + 1) + "_" + piece);
                if (child == null) {
                    continue;
                }
                int color;
                if (byStripe) {
                    color = stripeColor;
                } else if (random) {
                    color = palette[(int) Math.floor(RandomGenerator.PROVIDER.nextFloat() * palette.length)];
                } else {
                    color = palette[index % palette.length];
                }
                child.setColor(color);
                index++;
            }
        }
    }
}
