/*
 * Wraps a composable block so it can be called through many function interfaces, each of which
 * ends in one invokeWith method for its argument count. Every such method starts a restart group
 * keyed by the arity field and records the composer's current recompose scope. It ORs in flags for
 * whether this wrapper changed, checks that the block takes the expected number of parameters, and
 * calls it. If endRestartGroup returns an update scope, a restart lambda is registered that calls
 * the same method again with the original arguments and the original, un-ORed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.RecomposeScopeImpl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class ComposableLambdaImpl2 implements BinaryFunction, Function3<Object, Object, Object, Object>, Factory2, Signal2, SixArgFunction, ArenaEventListener, SpecProvider, NineArgFunction, TenArgFunction, ElevenArgFunction, ParallaxLayer, ActorLifecycleListener, PlayableItem, FifteenArgFunction, SixteenArgFunction, Lifecycle, ScopedMarker, FunctionBase, ItemRenderer, SlotContent {
    /**
     * The primary recompose scope that read this lambda; any further scopes that cannot replace it
     * go into composedValues.
     */
    public RecomposeScope scope;
    /**
     * Created lazily, on the first scope that cannot replace the primary one.
     */
    public ArrayList composedValues;
    public final int arity;
    public final boolean tracksComposition;
    public Object block;

    public ComposableLambdaImpl2(int arity, Object block, boolean tracksComposition) {
        this.arity = arity;
        this.tracksComposition = tracksComposition;
        this.block = block;
    }

    /**
     * The function arity of the block's content form: the composer and the changed flags (the
     * field named arity holds the group key).
     */
    @Override
    public final int getArity() {
        return 2;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four-argument apply is the two-value form: two values, then the composer and the
        // boxed changed flags.
        return invokeWithTwoArgs(obj, obj2, (Composer) obj3, ((Number) obj4).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        Composer impl = composer;
        // The arity field, not the real parameter count, is the group key, so every variant of one
        // instance uses the same key.
        impl.startRestartGroup(this.arity);
        recordReader(impl);
        // The slot index equals the number of value arguments: 0 here, 1 for invokeWithArg, 2 for
        // two arguments, 4 for four and 7 for the value plus six integers. The first argument to
        // slotBits is 2 when the composer reports this instance changed, and 1 otherwise.
        int i2 = i | (impl.changed(this) ? BitmapUtils.slotBits(2, 0) : BitmapUtils.slotBits(1, 0));
        Object obj = this.block;
        obj.getClass();
        // The expected parameter count is the value count plus two, for the composer and the
        // flags: 2 here, then 3, 4, 6 and 9 in the other variants.
        CommenterJsonMapper.checkArity(2, obj);
        Object invoke = ((BinaryFunction) obj).invoke(impl, i2);
        ScopeUpdateScope r = impl.endRestartGroup();
        if (r != null) {
            // The restart target is a reference to invoke(Composer, int), so recomposition
            // re-enters this same method and recomputes the changed bit.
            r.updateScope(new ScopeUpdateAdapter(new NestedScrollDispatchLambda(2, this, ComposableLambdaImpl2.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, 0)));
        }
        return invoke;
    }

    @Override
    public final Object invoke(Object obj, Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Object obj2, Integer num7) {
        // The seventh value comes boxed and the ninth is the changed flags, which are unboxed
        // here.
        return invokeWithIntegers(obj, num, num2, num3, num4, num5, num6, (Composer) obj2, num7.intValue());
    }

    @Override
    public final Object render(Object value, Composer composer, int changed) {
        return invokeWithArg(value, composer, changed);
    }

    public final Object invokeWithArg(Object obj, Composer composer, int i) {
        Composer impl = composer;
        impl.startRestartGroup(this.arity);
        recordReader(impl);
        int i2 = (impl.changed(this) ? BitmapUtils.slotBits(2, 1) : BitmapUtils.slotBits(1, 1)) | i;
        Object obj2 = this.block;
        obj2.getClass();
        CommenterJsonMapper.checkArity(3, obj2);
        Object invoke = ((Function3) obj2).invoke(obj, impl, i2);
        ScopeUpdateScope r = impl.endRestartGroup();
        if (r != null) {
            // The captured i is the caller's flags without this wrapper's changed bit, so a
            // restart derives that bit afresh.
            r.updateScope(new ScopeUpdateAdapter(new ComposeCallWrapper(this, obj, i, 0)));
        }
        return invoke;
    }

    public final Object invokeWithIntegers(Object obj, Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Composer composer, int i) {
        Composer impl = composer;
        impl.startRestartGroup(this.arity);
        recordReader(impl);
        int i2 = i | (impl.changed(this) ? BitmapUtils.slotBits(2, 7) : BitmapUtils.slotBits(1, 7));
        Object obj2 = this.block;
        obj2.getClass();
        CommenterJsonMapper.checkArity(9, obj2);
        Object c = ((NineArgFunction) obj2).invoke(obj, num, num2, num3, num4, num5, num6, impl, i2);
        ScopeUpdateScope r = impl.endRestartGroup();
        if (r != null) {
            r.updateScope(new ScopeUpdateAdapter(new ComposeIntegersWrapper(this, obj, num, num2, num3, num4, num5, num6, i)));
        }
        return c;
    }

    @Override
    public final Object render(Object first, Object second, Composer composer, int changed) {
        return invokeWithTwoArgs(first, second, composer, changed);
    }

    public final Object invokeWithTwoArgs(Object obj, Object obj2, Composer composer, int i) {
        Composer impl = composer;
        impl.startRestartGroup(this.arity);
        recordReader(impl);
        int i2 = (impl.changed(this) ? BitmapUtils.slotBits(2, 2) : BitmapUtils.slotBits(1, 2)) | i;
        Object obj3 = this.block;
        obj3.getClass();
        CommenterJsonMapper.checkArity(4, obj3);
        Object apply = ((Factory2) obj3).apply(obj, obj2, impl, i2);
        ScopeUpdateScope r = impl.endRestartGroup();
        if (r != null) {
            r.updateScope(new ScopeUpdateAdapter(new ComposeLambdaAdapter(i, 1, this, obj, obj2)));
        }
        return apply;
    }

    public final Object invokeWithFourArgs(Object obj, Object obj2, Object obj3, Object obj4, Composer composer, int i) {
        Composer impl = composer;
        impl.startRestartGroup(this.arity);
        recordReader(impl);
        int i2 = i | (impl.changed(this) ? BitmapUtils.slotBits(2, 4) : BitmapUtils.slotBits(1, 4));
        Object obj5 = this.block;
        obj5.getClass();
        CommenterJsonMapper.checkArity(6, obj5);
        Object invoke = ((SixArgFunction) obj5).invoke(obj, obj2, obj3, obj4, impl, i2);
        ScopeUpdateScope r = impl.endRestartGroup();
        if (r != null) {
            r.updateScope(new ScopeUpdateAdapter(new ComposeLambdaWrapper3(this, obj, obj2, obj3, obj4, i, 0)));
        }
        return invoke;
    }

    public final void recordReader(Composer composer) {
        // Scopes are recorded only when the wrapper was built with tracking on, and only when the
        // composer currently has a scope.
        if (this.tracksComposition) {
            RecomposeScope x = composer.getRecomposeScope();
            if (x != null) {
                ((RecomposeScopeImpl) x).setUsed(true);
                // If the stored primary scope can be replaced by x, x takes its place and the list
                // is left alone.
                if (BitmapUtils.canReplace(this.scope, x)) {
                    this.scope = x;
                    return;
                }
                ArrayList arrayList = this.composedValues;
                if (arrayList == null) {
                    (this.composedValues = new ArrayList<>()).add(x);
                    return;
                }
                int size = arrayList.size();
                // Otherwise the first entry that x can replace is overwritten. Only when none
                // qualifies is x appended, so a scope already covered does not grow the list.
                for (int i = 0; i < size; i++) {
                    if (BitmapUtils.canReplace((RecomposeScope) arrayList.get(i), x)) {
                        arrayList.set(i, x);
                        return;
                    }
                }
                arrayList.add(x);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The generic overloads cast the composer and unbox the Number flags before passing them
        // to the typed methods.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return invokeWithArg(obj, (Composer) obj2, ((Number) obj3).intValue());
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        return invokeWithFourArgs(obj, obj2, obj3, obj4, (Composer) obj5, ((Number) obj6).intValue());
    }
}
