package unnamed;

/**
 * Something that hands out a fragment manager (FragmentHolder2 wraps one); its callers name no
 * member.
 */
public interface FragmentSource {
}
