package unnamed;

/** Measures one widget into the shared Measure (BitmapBackupManager kind 7). */
public interface ConstraintMeasurer {
    void measure(ConstraintWidget widget, Measure measure);
}
