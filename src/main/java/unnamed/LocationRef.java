/*
 * Holds a tag and a cancelled flag; flush disposes the main EngineLocator unless the reference is
 * cancelled.
 */
package unnamed;

public final class LocationRef {

   public LocationRef(String tag, boolean cancelled){
        this.cancelled = cancelled;
        this.tag = tag;
    }

    public boolean cancelled;
    public String tag;

    public void flush() {
        if (cancelled) {
            return;
        }
        EngineLocator.main().dispose();
    }

    public LocationRef() {}
}
