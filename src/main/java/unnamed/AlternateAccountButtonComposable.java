/*
 * Wraps one of two composable calls as a two-argument function, so it can be invoked later with a
 * Composer and a changed-flags integer. The kind set by the constructor decides which call runs.
 * The shared fields input and callback hold different objects per kind: a button style and click
 * handler for kind 0, a text and text style for kind 1. The other integer flags are passed through
 * unchanged, followed by the composer and changed value given to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.vk.id.group.subscription.compose.util.TightWrapTextKt;
import com.vk.id.onetap.common.alternate.style.InternalVKIDAlternateAccountButtonStyle;
import com.vk.id.onetap.compose.button.alternate.AlternateAccountButtonKt;

public final class AlternateAccountButtonComposable implements Function2 {
   public final int kind;
   public final Object callback;
   public final int changedFlags;
   public final int changedFlags2;
   public final int defaultFlags;
   public final Object input;
   public final Modifier modifier;

   /**
    * Kind 0 stores the alternate-account button arguments.
    */
   public AlternateAccountButtonComposable(Modifier modifier, InternalVKIDAlternateAccountButtonStyle style, int changedFlags, Function0 callback, int changedFlags2, int defaultFlags) {
      this.kind = 0;
      this.modifier = modifier;
      this.input = style;
      this.changedFlags = changedFlags;
      this.callback = callback;
      this.changedFlags2 = changedFlags2;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Kind 1 puts the text into input and the text style into callback, and invoke casts them back.
    */
   public AlternateAccountButtonComposable(String text, Modifier modifier, androidx.compose.ui.text.TextStyle textStyle, int changedFlags, int changedFlags2, int defaultFlags) {
      this.kind = 1;
      this.input = text;
      this.modifier = modifier;
      this.callback = textStyle;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Any kind other than 0 takes the text path, and the casts fail if the fields hold other
      // types.
      switch (this.kind) {
         case 0: {
            InternalVKIDAlternateAccountButtonStyle style = (InternalVKIDAlternateAccountButtonStyle)this.input;
            Function0 onClick = (Function0)this.callback;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return AlternateAccountButtonKt.b(this.modifier, style, this.changedFlags, onClick, this.changedFlags2, this.defaultFlags, composer, changed);
         }
         default: {
            String text = (String)this.input;
            androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle)this.callback;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return TightWrapTextKt.c(text, this.modifier, textStyle, this.changedFlags, this.changedFlags2, this.defaultFlags, composer, changed);
         }
      }
   }
}
