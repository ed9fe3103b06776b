/*
 * Three-argument callback with two behaviors chosen by kind. Kind 0 is a composable modifier
 * factory: it asks the controller factory for an owner built from the event channel and remembers
 * a ModifierElementWrapper around it, rebuilt only when the owner changes. Any other kind applies
 * a font to a range of a Spannable: it resolves a typeface from the span style's family, weight,
 * style and synthesis and sets a FontSpan from start to end.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class TypefaceLambda implements Function3 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TypefaceLambda(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object object0, Object object1, Object object2) {
        switch(this.kind) {
            case 0: {
                ControllerFactory controllerFactory = (ControllerFactory)this.target;
                EventChannel eventChannel = (EventChannel)this.payload;
                Modifier modifier = (Modifier)object0;
                Composer composer = (Composer)object1;
                ((Integer)object2).getClass();
                Composer composerImpl = composer;
                // The replace group brackets the remembered wrapper so that its slot is matched by
                // this key across recompositions.
                composerImpl.startReplaceGroup(-353972293);
                ModifierOwner owner = controllerFactory.create(eventChannel, composerImpl);
                boolean z = composerImpl.changed(owner);
                Object remembered = composerImpl.rememberedValue();
                // A new wrapper is made when the owner differs from the last composition or
                // nothing is remembered yet.
                if(z || remembered == ComposerConstants.EMPTY) {
                    remembered = new ModifierElementWrapper(owner);
                    composerImpl.updateRememberedValue(remembered);
                }
                ModifierElementWrapper wrapper = (ModifierElementWrapper)remembered;
                composerImpl.endReplaceGroup();
                return wrapper;
            }
            default: {
                Spannable spannable = (Spannable)this.target;
                CursorOrTypefaceFactory factory = (CursorOrTypefaceFactory)this.payload;
                SpanStyle style = (SpanStyle)object0;
                // start and end arrive boxed, so a null in either fails on unboxing.
                int start = (int)(((Integer)object1));
                int end = (int)(((Integer)object2));
                SharedInstances fontFamily = style.fontFamily;
                CopyTarget weight = style.fontWeight;
                // Missing values get defaults before resolving: weight becomes CopyTarget.DEFAULT,
                // style becomes 0 and synthesis becomes 65535.
                CopyTarget fontWeight = weight == null ? CopyTarget.DEFAULT : weight;
                FontStyle2 fontStyle = style.fontStyle;
                int fontStyleValue = fontStyle != null ? fontStyle.style : 0;
                FontSynthesis fontSynthesis = style.fontSynthesis;
                int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.value : 65535;
                TypefaceResolverState state = (TypefaceResolverState)factory.owner;
                TypefaceValue resolved = state.resolver.resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
                Typeface typeface;
                if(!(resolved instanceof TypefaceValue)) {
                    TypefaceNode previous = state.resolvedChain;
                    Object cached = (state.resolvedChain = new TypefaceNode(resolved, previous)).typeface;
                    cached.getClass();
                    typeface = (Typeface)cached;
                }
                else {
                    // The resolved value's typeface is null-checked and cast to an Android
                    // Typeface.
                    Object value = resolved.typeface;
                    value.getClass();
                    typeface = (Typeface)value;
                }
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // start..end does not take the font.
                spannable.setSpan(new FontSpan(typeface, 1), start, end, 33);
                return UnitValue.INSTANCE;
            }
        }
    }
}
