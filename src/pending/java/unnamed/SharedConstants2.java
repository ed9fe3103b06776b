package unnamed;

public abstract class SharedConstants2 implements StateProvider {
    /**
     * This state is shared by the whole process and is created once, when the class loads.
     */
    public static final ObservableValue2 sharedValue = Platform.createState(new InitialValueFactory(0));
}
