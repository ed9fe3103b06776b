/*
 * Exposes progress and speed as floats, and time as a long.
 */
package unnamed;

public interface Timeline {
  float getProgress();

  float getSpeed();

  long getTime();
}
