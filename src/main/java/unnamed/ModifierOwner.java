package unnamed;

/**
 * What an indication (ControllerFactory) remembers for one interaction source and draws over its
 * content (Compose's IndicationInstance); ListUtils.EMPTY is the one that draws nothing. Its
 * callers name no member.
 */
public interface ModifierOwner {
}
