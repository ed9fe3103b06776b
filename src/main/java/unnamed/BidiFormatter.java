/*
 * Wraps text in Unicode direction controls so it keeps its own direction inside a left-to-right or
 * right-to-left context. The static block builds two shared instances, one per context, and
 * getLocaleInstance picks one by the default locale's layout direction. unicodeWrap judges the
 * text's overall direction by calling isRtlText on schedule objects from SkySchedules. It then
 * calls getEntryDirection and getExitDirection to decide whether a mark goes before and after the
 * text. Those two methods scan characters with a DirectionalityScanner and return -1 for
 * left-to-right, 1 for right-to-left and 0 when undecided.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class BidiFormatter {
  /**
   * U+200E LEFT-TO-RIGHT MARK and U+200F RIGHT-TO-LEFT MARK, placed before or after wrapped text
   * when needed.
   */
  public static final String leftToRightMark =
      Character.toString('\u200E');
  public static final String rightToLeftMark =
      Character.toString('\u200F');

  public static final BidiFormatter ltrInstance;

  public static final BidiFormatter rtlInstance;

  static
  {
    // makes sure the direction heuristics are loaded
    TaggedTask textDirection = SkySchedules.sunriseSchedule;
    // ltrInstance serves any locale whose layout direction is not RTL.
    ltrInstance = new BidiFormatter(false);
    rtlInstance = new BidiFormatter(true);
  }
  /**
   * True when the surrounding text is right-to-left; fixed at construction.
   */
  public final boolean mIsRtlContext;
  public BidiFormatter(boolean isRtlContext) {
    TaggedTask defaultDirection = SkySchedules.defaultSchedule;
    this.mIsRtlContext = isRtlContext;
  }

  /**
   * Finds the first strong character scanning forward. If it sits outside any embedding, its
   * direction is returned at once. Otherwise the result comes from the embedding that opened its
   * level. Returns 0 for an empty string or one with only neutrals outside embeddings.
   */
  public static int getEntryDirection(CharSequence str) {
    DirectionalityScanner bidiFormatter = new DirectionalityScanner(str);
    bidiFormatter.position = 0;
    int firstNonEmptyEmbeddingLevel = 0;
    int embeddingLevelDir = 0;
    int embeddingLevels = 0;
    while (bidiFormatter.position < bidiFormatter.length && firstNonEmptyEmbeddingLevel == 0) {
      CharSequence text = bidiFormatter.text;
      // A high surrogate makes the scanner read a whole code point and advance by its char count
      // (2 for a supplementary one); any other char advances one position.
      boolean surrogatePair = Character.isHighSurrogate(bidiFormatter.lastChar = text.charAt(bidiFormatter.position));
      int position = bidiFormatter.position;
      byte textDirectionality;
      if (surrogatePair) {
        int cp = Character.codePointAt(text, position);
        bidiFormatter.position = Character.charCount(cp) + bidiFormatter.position;
        textDirectionality = Character.getDirectionality(cp);
      }
      else {
        bidiFormatter.position = position + 1;
        char c = bidiFormatter.lastChar;
        // Chars below U+0700 are classified through the scanner's table; all others through
        // Character.getDirectionality.
        if (c < '\u0700') {
          textDirectionality = DirectionalityScanner.directionalityTable[c];
        }
        else {
          textDirectionality = Character.getDirectionality(c);
        }
      }

      switch (textDirectionality) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
          if (embeddingLevels == 0) {
            return -1;
          }
          firstNonEmptyEmbeddingLevel = embeddingLevels;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
          if (embeddingLevels == 0)
            return 1;
          firstNonEmptyEmbeddingLevel = embeddingLevels;
          break;

        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          ++embeddingLevels;
          embeddingLevelDir = -1;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          ++embeddingLevels;
          embeddingLevelDir = 1;
          break;

        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
          --embeddingLevels;
          embeddingLevelDir = 0;
          break;
        // Boundary neutrals are skipped.
        case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
          break;
        default:
          // At level 0 this leaves firstNonEmptyEmbeddingLevel at 0, so neutrals there are
          // skipped. Inside an embedding, any such character ends the scan.
          firstNonEmptyEmbeddingLevel = embeddingLevels;
          break;
      }
    }
    if (firstNonEmptyEmbeddingLevel == 0) {
      return 0;
    }

    // If the last control seen set a direction, it decides. Example: RLE then 'a' gives levels 1,
    // dir 1, and 'a' stops the scan, so 1 is returned although 'a' is left-to-right.
    if (embeddingLevelDir != 0) {
      return embeddingLevelDir;
    }
    // The last control was a pop, so the scan walks backward to the embedding that opened the
    // stopping character's level; pops met backward raise the level. Example: LRE RLE PDF 'x'
    // stops at level 1, and walking back the LRE matches level 1, giving -1.
    while (bidiFormatter.position > 0) {
      switch (bidiFormatter.previousDirectionality()) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          if (firstNonEmptyEmbeddingLevel == embeddingLevels) {
            return -1;
          }
          --embeddingLevels;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          if (firstNonEmptyEmbeddingLevel == embeddingLevels) {
            return 1;
          }
          --embeddingLevels;
          break;
        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
          ++embeddingLevels;
          break;
        default:
          break;
      }
    }
    return 0;
  }

  /**
   * Scans backward from the end. A strong character outside any embedding returns its direction at
   * once. Otherwise the embedding that opens the level of the last non-neutral character decides,
   * and pops raise the level because the scan runs in reverse. Example: 'a' RLE 'b' PDF: PDF gives
   * level 1, 'b' records level 1, and RLE matches it, so 1 is returned.
   */
  public static int getExitDirection(CharSequence charSequence) {
    DirectionalityScanner directionalityEstimator = new DirectionalityScanner(charSequence);
    directionalityEstimator.position = directionalityEstimator.length;
    int embeddingLevel = 0;
    int lastNonEmptyEmbeddingLevel = 0;
    while (directionalityEstimator.position > 0) {
      switch (directionalityEstimator.previousDirectionality()) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
          if (embeddingLevel == 0) {
            return -1;
          }
          if (lastNonEmptyEmbeddingLevel == 0) {
            lastNonEmptyEmbeddingLevel = embeddingLevel;
          }
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
          if (embeddingLevel == 0) {
            return 1;
          }
          if (lastNonEmptyEmbeddingLevel == 0) {
            lastNonEmptyEmbeddingLevel = embeddingLevel;
          }
          break;

        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
            return -1;
          }
          --embeddingLevel;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
            return 1;
          }
          --embeddingLevel;
          break;
        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
          ++embeddingLevel;
          break;

        case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
          break;
        default:
          if (lastNonEmptyEmbeddingLevel == 0) {
            lastNonEmptyEmbeddingLevel = embeddingLevel;
          }
          break;
      }
    }

    return 0;
  }

  /**
   * The locale is read on each call, so a default-locale change takes effect without new
   * instances.
   */
  public static BidiFormatter getLocaleInstance() {
    return (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) ? ltrInstance : rtlInstance;
  }

  /**
   * Returns null for null input. Otherwise it builds an optional mark, then the text (wrapped in
   * an embedding when its direction differs from the context), then another optional mark.
   */
  public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
    TaggedTask textDirection = SkySchedules.sunriseSchedule;
    if (charSequence == null) {
      return null;
    }
    // textRtl comes from sunriseSchedule. It chooses whether the embedding is added, and which
    // schedule judges isRtlText for the marks.
    final boolean textRtl = textDirection.isRtlText(charSequence, charSequence.length());

    SpannableStringBuilder newStr = new SpannableStringBuilder();

    final boolean isRtlText = (textRtl ? SkySchedules.repeatingSchedule : SkySchedules.defaultSchedule).isRtlText(charSequence, charSequence.length());

    final String lrm = leftToRightMark;
    final String rlm = rightToLeftMark;

    // In an LTR context an LRM is added if the text is judged RTL or enters RTL; in an RTL context
    // an RLM is added if the text is judged LTR or enters LTR. Short-circuiting means
    // getEntryDirection runs only when the first test fails.
    final String prefix = (!mIsRtlContext && (isRtlText || getEntryDirection(charSequence) == 1)) ? lrm : mIsRtlContext && (!isRtlText || getEntryDirection(charSequence) == -1) ? rlm : "";
    newStr.append(prefix);
    if (textRtl != mIsRtlContext) {
      // U+202B RIGHT-TO-LEFT EMBEDDING or U+202A LEFT-TO-RIGHT EMBEDDING, closed below by U+202C
      // POP DIRECTIONAL FORMATTING.
      newStr.append(textRtl ? '\u202B' : '\u202A');

      newStr.append(charSequence);
      newStr.append('\u202C');
    }
    else {
      newStr.append(charSequence);
    }
    final boolean isRtlText1 = (textRtl ? SkySchedules.repeatingSchedule : SkySchedules.defaultSchedule).isRtlText(charSequence, charSequence.length());
    // Same rule as the prefix, using the exit direction instead of the entry direction.
    final String postfix = (!mIsRtlContext && (isRtlText1 || getExitDirection(charSequence) == 1)) ? lrm :
      mIsRtlContext && (!isRtlText1 || getExitDirection(charSequence) == -1) ? rlm : "";
    newStr.append(postfix);

    return newStr;
  }

}
