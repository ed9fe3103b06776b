package unnamed;

/**
 * VillageArena's start of the dog (kind 3, after its "dog" command and at launch): once the dog is
 * loaded it takes up its walk behaviour, as the dog does after every finished script.
 */
public final class DogLambda implements ScopeInitializer {
    public final DogPart dog;
    public final int kind;

    public DogLambda(DogPart dog, int kind) {
        this.dog = dog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        DogPart dog = this.dog;
        if (!dog.isDisposed() && dog.getScript() == null) {
            dog.runScript(new DogWalkBehavior(), null);
        }
        return UnitValue.INSTANCE;
    }
}
