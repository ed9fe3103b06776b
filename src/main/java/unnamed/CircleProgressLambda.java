/*
 * A two-argument function that keeps a text, an int and a kind, and when called with a Composer
 * and a changed-flags Integer hands them to CircleProgressKt.b for kind 0 or to CircleProgressKt.c
 * for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.group.subscription.compose.progress.CircleProgressKt;

public final class CircleProgressLambda implements BinaryFunction {
   public final String text;
   public final int value;
   public final int kind;

   public CircleProgressLambda(String text, int value, int kind) {
      this.kind = kind;
      this.text = text;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      // A null changedArg throws NullPointerException on unboxing.
      int changed = (Integer)changedArg;
      switch (kind) {
         case 0:
            return CircleProgressKt.b(this.text, this.value, composer, changed);
         default:
            return CircleProgressKt.c(this.text, this.value, composer, changed);
      }
   }
}
