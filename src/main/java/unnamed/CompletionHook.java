package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Runs when the scope of a message actor (MultiPanelController kind 17; kind 7 here) completes:
 * it tells the completion callback and closes the actor's message channel with the same cause.
 */
public final class CompletionHook implements Function1<Throwable, kotlin.Unit> {
    public final int kind;
    public final Function1<Throwable, kotlin.Unit> onCompletion;
    public final MultiPanelController actor;

    public CompletionHook(int kind, Function1<Throwable, kotlin.Unit> onCompletion, MultiPanelController actor) {
        this.kind = kind;
        this.onCompletion = onCompletion;
        this.actor = actor;
    }

    @Override
    public final kotlin.Unit invoke(Throwable cause) {
        onCompletion.invoke(cause);
        ((SendChannel<?>) actor.third).close(cause);
        return kotlin.Unit.INSTANCE;
    }
}
