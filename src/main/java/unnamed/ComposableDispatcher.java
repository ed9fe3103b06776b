package unnamed;

import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentAuthInProgressKt;
import com.vk.id.onetap.compose.progress.CircleProgressKt;

/**
 * Callback2 that forwards each invoke to one of five functions chosen by the index fixed at
 * construction, passing the stored ValueSource along with the argument.
 */
public final class ComposableDispatcher implements Callback2 {
    public final int index;
    public final ValueSource content;

    public ComposableDispatcher(ValueSource valueSource, int index) {
        this.index = index;
        this.content = valueSource;
    }

    @Override
    public Object invoke(Object object) {
        int index = this.index;
        ValueSource valueSource = this.content;
        Object keyList = object;
        // Indexes 0 to 3 each select their own function. Any other value, including a negative
        // one, falls to the default branch.
        switch(index) {
            case 0: {
                return CircleProgressKt.a(valueSource, keyList);
            }
            case 1: {
                return com.vk.id.group.subscription.compose.progress.CircleProgressKt.a(valueSource, keyList);
            }
            case 2: {
                return SheetContentAuthInProgressKt.a(valueSource, keyList);
            }
            case 3: {
                return VKIDButtonKt.d(valueSource, keyList);
            }
            default: {
                return VKIDButtonKt.e(valueSource, keyList);
            }
        }
    }
}
