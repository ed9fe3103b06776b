/*
 * Immutable input-method options in which only the hint locales can differ between instances.
 * Equality and hashing both depend on the locale list alone, and the text form prints every other
 * setting as a fixed default value.
 */
package unnamed;

public final class ImeOptions {
   public static final int UNSET_HASH;
   public final Locales hintLocales;
   /** The options with every setting at its default (Compose's ImeOptions.Default); an input session starts from it. */
   public static final ImeOptions DEFAULT = new ImeOptions();

   static {
      UNSET_HASH = 0;
      new ImeOptions();
   }

   public ImeOptions() {
      Locales empty = Locales.EMPTY;
      this.hintLocales = empty;
   }

   @Override
   public final boolean equals(Object other) {
      // Instances are equal only when their hint locales compare equal; the same reference is
      // equal at once.
      if (this != other) {
         if (other instanceof ImeOptions) {
            ImeOptions options = (ImeOptions) other;
            if (EqualityUtils.areEqual(this.hintLocales, options.hintLocales)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Hashes only the locale items, offset by a fixed constant, so any two options that are
      // equal by their locales also hash alike.
      return this.hintLocales.items.hashCode() - 532689276;
   }

   @Override
   public final String toString() {
      return "ImeOptions(singleLine=false, capitalization=None, autoCorrect=true, keyboardType=Text, imeAction=Default, platformImeOptions=null, hintLocales="
            + this.hintLocales + ")";
   }
}
