package unnamed;

/**
 * The read scope that TrainUtilsProvider extends: a node that provides values to the nodes below
 * it (NodeFlagUtils gives such nodes the 0x20 flag, Compose's modifier-local kind). The tree reads
 * nothing through this type itself, so it declares no members.
 */
public interface BaseProvider {
}
