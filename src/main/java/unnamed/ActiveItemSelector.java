/*
 * Makes the newest retained listener the current callback of a BackPressHandler. Index 0 scans the
 * handler's callbacks deque from its end toward its start and stops at the first holder whose
 * retain flag is set, so the most recently added retained entry wins. When no entry is retained,
 * the current callback becomes null. The handler's previous callback is cleared before the new one
 * is stored. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.ListIterator;

public final class ActiveItemSelector extends ComposableLambdaBase implements ScopeInitializer {
    /**
     * Picks the branch in invoke; only 0 changes the handler's current callback.
     */
    public final int index;
    public final BackPressHandler owner;

    public ActiveItemSelector(BackPressHandler handler, int index) {
        super(1);
        this.index = index;
        this.owner = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        ListenerHolder listenerHolder = null;
        switch (this.index) {
            case 0:
                BackPressHandler backPressHandler = this.owner;
                CharArrayDeque charArrayDeque = backPressHandler.callbacks;
                // Starting the iterator at size() lets hasPrevious and previous walk from the
                // newest entry back to the oldest.
                ListIterator listIterator = charArrayDeque.listIterator(charArrayDeque.size());
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    Object previous = listIterator.previous();
                    ListenerHolder listenerHolder2 = (ListenerHolder) previous;
                    if (listenerHolder2.retain) {
                        listenerHolder = listenerHolder2;
                        break;
                    }
                }
                ListenerHolder listenerHolder3 = listenerHolder;
                // Clearing before assigning means the old callback is released even when the same
                // holder is picked again. Example: callbacks [A retained, B not retained] leave A
                // current, because B is skipped and A is reached next.
                if (backPressHandler.currentCallback != null) {
                    backPressHandler.clearCurrentCallback();
                }
                backPressHandler.currentCallback = listenerHolder3;
                return UnitValue.INSTANCE;
            default:
                BackPressHandler backPressHandler2 = this.owner;
                if (backPressHandler2.currentCallback == null) {
                    CharArrayDeque charArrayDeque2 = backPressHandler2.callbacks;
                    ListIterator listIterator2 = charArrayDeque2.listIterator(charArrayDeque2.size());
                    while (true) {
                        if (!listIterator2.hasPrevious()) {
                            break;
                        }
                        Object previous2 = listIterator2.previous();
                        ListenerHolder listenerHolder4 = (ListenerHolder) previous2;
                        if (listenerHolder4.retain) {
                            listenerHolder = listenerHolder4;
                            break;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                return UnitValue.INSTANCE;
        }
    }
}
