package unnamed;

/**
 * A sequence whose tail after the first index items can be read (kotlin's DropTakeSequence).
 */
public interface ChildSource extends ItemSequence {
   ItemSequence getChild(int index);
}
