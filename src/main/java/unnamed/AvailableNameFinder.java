/*
 * Finds the first landscape name made of p followed by a number, counting up from the saved
 * counter, that the collection does not already contain; getResult returns it and counter keeps
 * the number used. Example: saved counter 4 with p5 taken skips p5 and settles on p6 with counter
 * 6.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class AvailableNameFinder extends ResultTask {
    public long counter;
    public String name;
    public final LandscapeCollection landscapes;

    public AvailableNameFinder(LandscapeCollection landscapeCollection) {
        this.landscapes = landscapeCollection;
    }

    @Override
    public final Object getResult() {
        return this.name;
    }

    @Override
    public final void doRun() {
        int i = SessionPrefs.version;
        long readLong = GarbageMonitor.getLong("savedAuthorLandscapeCounter");
        while (true) {
            readLong += 1L;
            if (readLong >= Long.MAX_VALUE) {
                break;
            }
            try {
                String str = "p" + readLong;
                if (this.landscapes.contains(str)) {
                    continue;
                }
                this.name = str;
                this.counter = readLong;
            } catch (Exception e2) {
                MpLoggerKt.severe((Throwable) e2);
            }
            break;
        }
        if (this.name == null) {
            errorFinish(new RsError("FindAvailableLandscapeName", "Problem finding available name", (String) null));
        }
    }
}
