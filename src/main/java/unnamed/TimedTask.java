/*
 * Base for a timed task: a set of text, key, callback and flag fields, a start time that makes the
 * task expire after two seconds, and a tick hook for subclasses.
 */
package unnamed;

public abstract class TimedTask {
    public String title;
    public String subtitle;
    public String hint;
    public CharSequence message;
    public String keyName;
    public NoArgAction onShow;
    public NoArgAction onHide;
    public NoArgAction onTimeout;
    public String altKeyName;
    public boolean isActive;
    public boolean isEnabled;
    public boolean isVisible;
    public String tag;
    public boolean isRepeating;
    public String label;
    public String detail;
    public long startTimeMillis;
    
    public final boolean isExpired() {
        // Strictly more than 2000 ms. A task started 2500 ms ago is expired, one started exactly
        // 2000 ms ago is not, and one with startTimeMillis left at 0 is always expired.
        return (System.currentTimeMillis() - startTimeMillis) > 2000L;
    }
    
    public abstract void onTick();
}
