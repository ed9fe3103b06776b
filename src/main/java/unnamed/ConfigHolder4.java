/*
 * Exposes DefaultsHolder.INSTANCE as an implicitly static constant to implementers.
 */
package unnamed;

public interface ConfigHolder4 {
  public DefaultsHolder config = DefaultsHolder.INSTANCE;
}
