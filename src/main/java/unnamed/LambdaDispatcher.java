/*
 * Turns one Callback2 type into a family of one-argument callbacks: each shared constant fixes an
 * int kind, and invoke switches on it to decide what to do with its argument. Kinds 0 to 6 act on
 * a ViewTarget only while it is attached, kinds 9 and 10 read numbers from a
 * ScrollCaptureCandidate, and several kinds accept their argument and return Unit without touching
 * it. An instance built with the one-argument constructor falls to the default branch. The
 * constants hold no state besides kind, so one instance can be shared by any number of callers.
 */
package unnamed;

import java.util.List;

public final class LambdaDispatcher extends ComposableLambdaBase implements Callback2 {
    /**
     * Selects the branch of invoke: 0 to 15 for the named constants, 16 from the one-argument
     * constructor.
     */
    public final int kind;
    /**
     * Every constant passes arity 1, so each is a one-argument callback; only the second number,
     * the kind, differs.
     */
    public static final LambdaDispatcher REQUEST_UPDATE = new LambdaDispatcher(1, 0);
    public static final LambdaDispatcher REQUEST_UPDATE_ALT = new LambdaDispatcher(1, 1);
    public static final LambdaDispatcher REQUEST_RELAYOUT = new LambdaDispatcher(1, 2);
    public static final LambdaDispatcher REQUEST_RELAYOUT_ALT = new LambdaDispatcher(1, 3);
    public static final LambdaDispatcher REQUEST_UPDATE_DEFAULT = new LambdaDispatcher(1, 4);
    public static final LambdaDispatcher REQUEST_RELAYOUT_DEFAULT = new LambdaDispatcher(1, 5);
    public static final LambdaDispatcher INVALIDATE = new LambdaDispatcher(1, 6);
    public static final LambdaDispatcher IGNORE_SHADER_TARGET = new LambdaDispatcher(1, 7);
    /**
     * The default layer block of a placement: it changes nothing on the layer.
     */
    public static final LambdaDispatcher DEFAULT = IGNORE_SHADER_TARGET;
    public static final LambdaDispatcher IGNORE_RENDER_SCOPE = new LambdaDispatcher(1, 8);
    public static final LambdaDispatcher DEPTH = new LambdaDispatcher(1, 9);
    public static final LambdaDispatcher VIEWPORT_HEIGHT = new LambdaDispatcher(1, 10);
    public static final LambdaDispatcher MARK_FLAG = new LambdaDispatcher(1, 11);
    public static final LambdaDispatcher IGNORE_LIST = new LambdaDispatcher(1, 12);
    public static final LambdaDispatcher FAIL_MEASURE = new LambdaDispatcher(1, 13);
    public static final LambdaDispatcher CLASS_NAME = new LambdaDispatcher(1, 14);
    public static final LambdaDispatcher CAST_ERROR = new LambdaDispatcher(1, 15);
    /**
     * What a lookahead measure's reads call back when they change (Compose's
     * onCommitAffectingLookaheadMeasure): the node is asked to be measured again, as REQUEST_UPDATE.
     */
    public static final LambdaDispatcher LOOKAHEAD_MEASURE = REQUEST_UPDATE;

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type its kind expects, so an argument of another type ends
        // in a ClassCastException.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ViewTarget viewTarget = (ViewTarget) obj;
                // Detached targets are skipped, so a request made after detaching is dropped
                // instead of reaching the view.
                if (viewTarget.isAttached()) {
                    viewTarget.requestUpdate(false);
                }
                return unit;
            // Takes the same steps as kind 0, written with an early return.
            case 1:
                ViewTarget it = (ViewTarget) obj;
                if (!it.isAttached()) {
                    return unit;
                }
                it.requestUpdate(false);
                return unit;
            case 2:
                ViewTarget childTarget = (ViewTarget) obj;
                if (childTarget.isAttached()) {
                    childTarget.requestRelayout(false);
                }
                return unit;
            // Takes the same steps as kind 2, written with an early return.
            case 3:
                ViewTarget it2 = (ViewTarget) obj;
                if (!it2.isAttached()) {
                    return unit;
                }
                it2.requestRelayout(false);
                return unit;
            case 4:
                ViewTarget viewTarget2 = (ViewTarget) obj;
                if (viewTarget2.isAttached()) {
                    ViewTarget.requestUpdateDefault(viewTarget2, false, 7);
                }
                return unit;
            case 5:
                ViewTarget viewTarget3 = (ViewTarget) obj;
                if (viewTarget3.isAttached()) {
                    ViewTarget.requestRelayoutDefault(viewTarget3, false, 7);
                }
                return unit;
            case 6:
                ViewTarget it3 = (ViewTarget) obj;
                if (it3.isAttached()) {
                    it3.invalidate();
                }
                return unit;
            case 7:
                // Kinds 7, 8 and 12 only cast their argument and return Unit, so they fit where a
                // callback is required but nothing should happen.
                LayerScope shaderTarget = (LayerScope) obj;
                return unit;
            case 8:
                PaintScope it4 = (PaintScope) obj;
                return unit;
            case 9:
                // The depth field is boxed to an Integer for the Object result.
                return ((ScrollCaptureCandidate) obj).depth;
            case 10:
                ScrollCaptureCandidate candidate = (ScrollCaptureCandidate) obj;
                IntBounds viewportBoundsInWindow = candidate.viewportBoundsInWindow;
                // Viewport height as bottom minus top: top 100 and bottom 400 give 300.
                return viewportBoundsInWindow.bottom - viewportBoundsInWindow.top;
            case 11:
                EventListener3 emitter = (EventListener3) obj;
                // Setting the key to true again on a later call leaves it true.
                emitter.set(AccessibilityKeys.flagKey, Boolean.TRUE);
                return unit;
            case 12:
                List nodes = (List) obj;
                return unit;
            case 13:
                MeasureHolder holder = (MeasureHolder) obj;
                throw null;
            case 14:
                Nameable destination = (Nameable) obj;
                // Throws NullPointerException on a null argument before the name is read.
                destination.getClass();
                // Returns the runtime class name, so a subclass reports its own name rather than
                // Nameable.
                return destination.getClass().getName();
            case 15:
                // Throws whatever Throwable Diagnostics.createError builds from obj, so this kind
                // never returns a value.
                throw Diagnostics.createError(obj);
            default:
                // Reached with kind 16 or any other value not listed above.
                StateValue stateValue = (StateValue) obj;
                return stateValue.getFocusState();
        }
    }

    public LambdaDispatcher(int arity) {
        // Passes arity 1 to the base whatever value is given, and kind 16 sends every call to the
        // default branch of invoke.
        super(1);
        this.kind = 16;
    }

    public LambdaDispatcher(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}
