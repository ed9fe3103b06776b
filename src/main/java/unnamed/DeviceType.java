/*
 * Names three device kinds: phone, tablet and TV.
 */
package unnamed;

public enum DeviceType {
    PHONE,
    TABLET,
    TV
}
