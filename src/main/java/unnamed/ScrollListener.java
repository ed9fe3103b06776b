/*
 * Callback contract for scroll movement and for hitting a scroll limit in a direction.
 */
package unnamed;

public interface ScrollListener {
   void onScrollProgress(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

   void onScrollLimit(int scrollX, int scrollY, int direction, boolean reachedLimit);
}
