package unnamed;

/**
 * An owner that also takes the level callback (OwnerForwardingEmitter): index and level are
 * handed to it unchanged.
 */
public interface EmitterOwner extends OwnerHost {
    void setLevel(int index, float level);

    static void access$1201(EmitterOwner owner, int index, float level) {
        owner.setLevel(index, level);
    }
}
