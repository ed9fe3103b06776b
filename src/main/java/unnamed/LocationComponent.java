package unnamed;

/**
 * The location part of a location model: fixed keeps the location from following geo-location;
 * flag tells whether location updates are enabled.
 */
public final class LocationComponent {
    public boolean fixed;
    public final ObservableValue2<Boolean> flag = new ObservableValue2<>(true);

    public final void setEnabled(boolean enabled) {
        flag.setValue(enabled);
    }
}
