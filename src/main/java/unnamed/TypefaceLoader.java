/*
 * loadFamily reads the family's name and passes it, with the weight and style, to one of two
 * static builders chosen by kind. The builders share no state and can also be called directly.
 * Both return Typeface.DEFAULT for an upright, weight-400 request with no family name.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Makes platform typefaces for a generic family, weight and style (1 italic): kind 28 uses the
 * API 28 weight-aware Typeface.create; any other kind maps the weight to bold (600 and over).
 */
public final class TypefaceLoader {
   public final int kind;

   public TypefaceLoader(int kind) {
      this.kind = kind;
   }

   public final Typeface loadFamily(ValueTrackerBase family, CopyTarget weight, int style) {
      if (this.kind == 28) {
         return createApi28(family.name, weight, style);
      }
      return createDefault(family.name, weight, style);
   }

   public static Typeface createApi28(String familyName, CopyTarget weight, int style) {
      if (style == 0 && weight.value == CopyTarget.W400.value && (familyName == null || familyName.isEmpty())) {
         return Typeface.DEFAULT;
      }
      Typeface family = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, Typeface.NORMAL);
      return Typeface.create(family, weight.value, style == 1);
   }

   public static Typeface createDefault(String familyName, CopyTarget weight, int style) {
      if (style == 0 && weight.value == CopyTarget.W400.value && (familyName == null || familyName.isEmpty())) {
         return Typeface.DEFAULT;
      }
      // Weight 700 gives bold and 500 stays regular, so weight 700 with style 1 becomes
      // BOLD_ITALIC.
      boolean bold = weight.value >= CopyTarget.W600.value;
      boolean italic = style == 1;
      int typefaceStyle = bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
      // A family with no name falls back to the default typeface in the chosen style.
      if (familyName == null || familyName.isEmpty()) {
         return Typeface.defaultFromStyle(typefaceStyle);
      }
      return Typeface.create(familyName, typefaceStyle);
   }
}
