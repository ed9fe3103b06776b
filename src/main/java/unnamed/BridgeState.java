package unnamed;

import java.util.function.BiFunction;

/** The type the dead case 0 of LambdaDispatcher2 casts to; nothing in the tree constructs or implements it. */
public interface BridgeState {
    BiFunction<BridgeState, Object, Object> getHandler();

    Object getValue();
}
