/*
 * Entry list with a size limit of 5 and two times.
 */
package unnamed;

import java.util.ArrayList;

public final class SampleWindow {
    public final ArrayList entries = new ArrayList();
    public int maxSize = 5;
    public long startTime = 0L;
    public long lastTime = 0L;
}
