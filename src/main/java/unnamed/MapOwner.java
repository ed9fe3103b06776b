package unnamed;

/** The owner that SwitchLambda's case 0 puts into an OwnedMap; nothing in the tree constructs that case. */
public interface MapOwner {
}
