package unnamed;

/**
 * Passenger carriage of a passenger train (PassengerCharacter): painted in the train's colour,
 * with the coupling ends shown only where the train's first or last carriage needs them, and men
 * from the street seated at the windows by the train's passenger density.
 */
public final class SemiCarriage extends LandscapeActor3 {
    public final PassengerCharacter passengerTrain;
    public final SpriteTree assets;
    public final GroupActor root;
    public final TrainEnvironment environment;
    public final float[] colorTint;
    public boolean isFront;
    public boolean isRear;

    public SemiCarriage(PassengerCharacter train, SpriteTree assets, LandscapeView2 landscapeView, GroupActor root, TrainEnvironment environment) {
        super(train, landscapeView, root);
        this.passengerTrain = train;
        this.assets = assets;
        this.root = root;
        this.environment = environment;
        this.colorTint = Constants2.newColorTransform(0.0f, 3);
        this.length = 300.0f * getLandscapeVectorScale();
    }

    /**
     * Call after isFront and isRear are set.
     */
    public final void build() {
        DisplayObject front = root.getChildByNameOrNull("front");
        if (front != null) {
            front.setVisible(isFront);
        }
        DisplayObject rear = root.getChildByNameOrNull("rear");
        if (rear != null) {
            rear.setVisible(isRear);
        }
        DisplayObject color = root.getChildByNameOrNull("color");
        if (color != null) {
            float[] paint = color.requestColorTransform();
            Constants2.setColorFromArgb(passengerTrain.color, paint);
            color.applyColorTransform();
        }
        // Fewer passengers ride at the hours when the street is quiet.
        float chance = passengerTrain.density * environment.brightness.getBrightness();
        float scale = getLandscapeVectorScale();
        for (int i = 0; i < 6; i++) {
            if (RandomGenerator.PROVIDER.nextFloat() < chance) {
                Actor man = environment.men.createCharacterForStage(1);
                man.autodispose = true;
                // Behind the body, seen through the windows.
                root.addChildAt(man, 0);
                man.setX((30.0f + 42.0f * i) * scale);
                man.setY(-60.0f * scale);
            }
        }
    }

    @Override
    public final void updateColors() {
        if (getStage() != null) {
            float[] tint = this.colorTint;
            LandscapeContext.updateColorTransform(getContext(), tint, getDistanceMeters(), null, 12);
            root.setColorTransform(tint);
        }
    }
}
