/*
 * Owns one Observable, created with the holder and kept in a final field.
 */
package unnamed;

public final class ObservableHolder {
    public final Observable observable = new Observable();

}
