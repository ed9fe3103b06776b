package unnamed;

import java.util.HashMap;

/**
 * The alignment lines of a layout node's measure pass (Compose's AlignmentLines) as the inner
 * layer and the alignment-line collector read them: where they were read (during the parent's
 * measure or its placement), whether they must be gathered again, and the gathered lines by
 * line. lines and lineMap are the one map.
 */
public final class AlignmentState {
    public boolean usedDuringMeasure;
    public boolean usedDuringPlacement;
    public boolean dirty = true;
    public final HashMap lines = new HashMap();
    public final HashMap lineMap = lines;

    /**
     * The lines of a child moved or changed: they must be gathered again.
     */
    public void onAlignmentsChanged() {
        this.dirty = true;
    }
}
