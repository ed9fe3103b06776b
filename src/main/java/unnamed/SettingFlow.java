package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of the animator-duration-scale flow (Compose's getAnimationScaleFlowFor: flow { ... }),
 * run as (collector, continuation) by FlowCollectorWrapper2. It registers the content observer on
 * the setting's uri, then for every signal the observer sends into channel it reads
 * "animator_duration_scale" again (1.0 when absent) and emits it to the collector; when the
 * channel ends or the collection fails or is cancelled, the observer is unregistered.
 */
public final class SettingFlow implements Function2 {
    public final ContentResolver resolver;
    public final Uri uri;
    public final ContentObserver observer;
    public final Channel channel;
    public final Context context;

    /**
     * The last argument is the suspend lambda's creation continuation, which the flow builder
     * passes as null; each collection brings its own continuation to invoke.
     */
    public SettingFlow(ContentResolver resolver, Uri uri, ContentObserver observer, Channel channel, Context context, Continuation completion) {
        this.resolver = resolver;
        this.uri = uri;
        this.observer = observer;
        this.channel = channel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        this.resolver.registerContentObserver(this.uri, false, this.observer);
        return new Collection((FlowCollector) collector, (Continuation) continuation).step(null, false);
    }

    /**
     * One collection of the flow: the loop over the channel, resumed here whenever waiting for the
     * next signal or for the collector's emit suspends.
     */
    private final class Collection implements Continuation<Object> {
        private final FlowCollector collector;
        private final Continuation completion;
        private final ChannelIterator iterator;
        /** true while waiting for an emit to finish, false while waiting for the next signal. */
        private boolean emitting;

        Collection(FlowCollector collector, Continuation completion) {
            this.collector = collector;
            this.completion = completion;
            this.iterator = SettingFlow.this.channel.iterator();
        }

        @Override
        public CoroutineContext getContext() {
            return this.completion.getContext();
        }

        /**
         * Runs the loop until it suspends (returning the suspension marker) or ends (returning
         * Unit); resumed says that result is the outcome of the step that suspended.
         */
        final Object step(Object result, boolean resumed) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            try {
                if (resumed) {
                    ResultKt.throwOnFailure(result);
                }
                while (true) {
                    if (this.emitting) {
                        // The emit has finished; wait for the next signal.
                        this.emitting = false;
                        resumed = false;
                    }
                    Object hasNext = resumed ? result : this.iterator.hasNext(this);
                    resumed = false;
                    if (hasNext == suspended) {
                        return suspended;
                    }
                    if (!(Boolean) hasNext) {
                        SettingFlow.this.resolver.unregisterContentObserver(SettingFlow.this.observer);
                        return kotlin.Unit.INSTANCE;
                    }
                    this.iterator.next();
                    float scale = Settings.Global.getFloat(SettingFlow.this.context.getContentResolver(), "animator_duration_scale", 1.0F);
                    this.emitting = true;
                    if (this.collector.emit(scale, this) == suspended) {
                        return suspended;
                    }
                }
            } catch (Throwable failure) {
                SettingFlow.this.resolver.unregisterContentObserver(SettingFlow.this.observer);
                throw failure;
            }
        }

        @Override
        public void resumeWith(Object result) {
            Object outcome;
            try {
                outcome = step(result, true);
            } catch (Throwable failure) {
                this.completion.resumeWith(ResultKt.createFailure(failure));
                return;
            }
            if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                this.completion.resumeWith(outcome);
            }
        }
    }
}
