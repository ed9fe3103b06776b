package unnamed;

import java.util.ArrayList;

/**
 * A pending fragment transaction operation (FragmentManager's OpGenerator): it adds the back stack
 * records it stands for to records, and for each whether it is a pop to isRecordPop, and says
 * whether it added any.
 */
public interface TransitionOperation {
    boolean generateOps(ArrayList records, ArrayList isRecordPop);
}
