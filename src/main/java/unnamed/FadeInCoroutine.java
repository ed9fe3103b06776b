package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The press job that PageState.startRipple launches when the press may be delayed (inside a
 * scrolling container): after the tap timeout the press is emitted on the interaction source and
 * recorded on the state as its pending hover or press (FadeInCoroutine.kt, fadeInPages).
 */
public final class FadeInCoroutine implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final EventChannel source;
    public final Page2 payload;
    public final boolean enabled;
    public final PageState callback;

    public FadeInCoroutine(EventChannel source, Page2 payload, boolean enabled, PageState callback, Continuation<? super Object> completion) {
        this.source = source;
        this.payload = payload;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Object> completion) {
        return FadeInCoroutineKt.fadeInPages(this.source, this.payload, this.enabled, this.callback, (Continuation) completion);
    }
}
