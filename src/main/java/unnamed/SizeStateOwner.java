package unnamed;

/**
 * A holder of a size kept as observable state (StateHolder3, whose state FlowMeasurePolicy
 * updates). Its users reach the holder by its own class; the type names the role and asks for no
 * member.
 */
public interface SizeStateOwner {
}
