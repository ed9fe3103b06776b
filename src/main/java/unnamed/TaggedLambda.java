/*
 * Three-argument function whose kind chooses the behaviour. Kinds 1 to 3 take (Throwable, value,
 * CoroutineContext) as cancellation handlers. Kind 3 releases a semaphore permit, 2 clears the
 * CallbackResetter's state field and resets it, and 1 forwards the throwable. Kind 0 builds a
 * Modifier inside a composition, and any other kind hands a layout measure to TightWrapTextKt.b.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.vk.id.group.subscription.compose.util.TightWrapTextKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class TaggedLambda implements Function3 {
    public final int kind;
    public final Object owner;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.kind;
        EventChannel eventChannel = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object object4 = this.owner;
        switch (n) {
            case 3: {
                kotlinx.coroutines.sync.Semaphore permitPool = (kotlinx.coroutines.sync.Semaphore)object4;
                Throwable throwable = (Throwable)object;
                UnitValue unitValue2 = (UnitValue)object2;
                CoroutineContext cancellationContext = (CoroutineContext)object3;
                permitPool.release();
                return unitValue;
            }
            case 2: {
                CallbackResetter callbackResetter = (CallbackResetter)object4;
                Throwable throwable = (Throwable)object;
                UnitValue unitValue2 = (UnitValue)object2;
                CoroutineContext cancellationContext = (CoroutineContext)object3;
                // The atomic state field is cleared before reset runs.
                CallbackResetter.stateUpdater.set(callbackResetter, null);
                callbackResetter.reset(null);
                return unitValue;
            }
            case 1: {
                MultiActionFunction multiActionFunction = (MultiActionFunction)object4;
                Throwable throwable = (Throwable)object;
                CoroutineContext cancellationContext = (CoroutineContext)object3;
                multiActionFunction.invoke(throwable);
                return unitValue;
            }
            case 0: {
                NoArgAction noArgAction = (NoArgAction)object4;
                Modifier modifier = (Modifier)object;
                Composer composer = (Composer)object2;
                // Composition state; the outer replace group opened next is closed just before
                // returning.
                int n2 = (Integer)object3;
                Composer composerInternals = composer;
                composerInternals.startReplaceGroup(-756081143);
                // The factory read from modifierCache picks the path; a ValueLookup factory needs
                // no remembered EventChannel, so eventChannel stays null.
                ControllerFactory controllerFactory = (ControllerFactory)composerInternals.consume(ModifierFactory.modifierCache);
                boolean bl = controllerFactory instanceof ValueLookup;
                if (bl) {
                    composerInternals.startReplaceGroup(-1604682242);
                    composerInternals.endReplaceGroup();
                } else {
                    composerInternals.startReplaceGroup(-1604549624);
                    Object remembered = composerInternals.rememberedValue();
                    // SharedConstants.instance marks an empty slot: the first composition creates
                    // an EventChannel and stores it, and later recompositions get the same one
                    // back.
                    if (remembered == SharedConstants.instance) {
                        remembered = new EventChannel();
                        composerInternals.updateRememberedValue(remembered);
                    }
                    eventChannel = (EventChannel)remembered;
                    composerInternals.endReplaceGroup();
                }
                Modifier result;
                // A ValueLookup factory builds the node with the lookup. A null factory gives a
                // bare node over the remembered channel. Any other factory is turned into a
                // modifier on that channel and chained before the node.
                if (bl) {
                    ValueLookup valueLookup = (ValueLookup)controllerFactory;
                    result = new NodeFactory(eventChannel, valueLookup, true, null, noArgAction);
                } else if (controllerFactory == null) {
                    result = new NodeFactory(eventChannel, null, true, null, noArgAction);
                } else if (eventChannel != null) {
                    result = ModifierFactory.toModifier(eventChannel, controllerFactory).then(new NodeFactory(eventChannel, null, true, null, noArgAction));
                } else {
                    // no interaction source to share: build the modifier lazily
                    SurfaceNodeFactory modifierBlock = new SurfaceNodeFactory(controllerFactory, true, null, noArgAction);
                    result = ComposedModifiers.composed(modifierBlock);
                }
                composerInternals.endReplaceGroup();
                return result;
            }
            default: {
                // In the default branch, the owner is a MutableState and the three arguments are
                // the measure scope, the measurable and the constraints.
                return TightWrapTextKt.b((androidx.compose.runtime.MutableState)object4, (androidx.compose.ui.layout.MeasureScope)object, (androidx.compose.ui.layout.Measurable)object2, (androidx.compose.ui.unit.Constraints)object3);
            }
        }
    }

    /**
     * The kind picks the branch of invoke and the type that owner is cast to there.
     */
    public TaggedLambda(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    /**
     * Fixes kind 2 for a CallbackResetter target.
     */
    public TaggedLambda(CallbackResetter callbackResetter, ContinuationDelegate continuationDelegate) {
        this.kind = 2;
        this.owner = callbackResetter;
    }
}
