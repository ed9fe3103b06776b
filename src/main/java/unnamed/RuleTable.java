/*
 * Holds a fixed table of static rule objects. Each pairs a first function (ValueEncoder,
 * DispatchFunction or a singleton) with a second (ComposeValueConverter, IntExtractor or a
 * singleton), each picked by the case number given to its constructor. The pairs are wrapped
 * either in LazyImpl, which also takes 13, or in LambdaAdapter. LINE_BREAK and INT_VALUE share
 * IntExtractor case 14, while every ValueEncoder case from 0 to 30 appears exactly once.
 * resolveOrFalse is a separate helper that maps a key through a Mapper.
 */
package unnamed;

/**
 * Static fields and blocks run in textual order when RuleTable is first initialised, so the first
 * block runs before rule1 and the second between rule14 and rule15.
 */
public abstract class RuleTable {

    static {
        // Instance is created but not kept.
        new LazyImpl(13,
                new DispatchFunction(26),
                new ComposeValueConverter(13));
    }

    public static final LazyImpl rule1 = new LazyImpl(13,
            new ValueEncoder(3),
            new ComposeValueConverter(25));

    public static final LazyImpl rule2 = new LazyImpl(13,
            new ValueEncoder(15),
            new IntExtractor(7));

    public static final LazyImpl rule3 = new LazyImpl(13,
            new ValueEncoder(22),
            new IntExtractor(9));

    public static final LazyImpl rule4 = new LazyImpl(13,
            new ValueEncoder(24),
            new IntExtractor(10));

    public static final LazyImpl rule5 = new LazyImpl(13,
            new ValueEncoder(1),
            new ComposeValueConverter(22));

    public static final LazyImpl rule6 = new LazyImpl(13,
            new ValueEncoder(12),
            new IntExtractor(3));

    public static final LazyImpl rule7 = new LazyImpl(13,
            new ValueEncoder(23),
            new IntExtractor(11));

    public static final LazyImpl rule8 = new LazyImpl(13,
            new ValueEncoder(25),
            new IntExtractor(12));

    public static final LazyImpl rule9 = new LazyImpl(13,
            new ValueEncoder(26),
            new ComposeValueConverter(12));

    /**
     * DispatchFunction cases 26 to 29 appear only in the first static block and in rule10 to
     * rule12.
     */
    public static final LazyImpl rule10 = new LazyImpl(13,
            new DispatchFunction(27),
            new ComposeValueConverter(14));

    public static final LazyImpl rule11 = new LazyImpl(13,
            new DispatchFunction(28),
            new ComposeValueConverter(15));

    public static final LazyImpl rule12 = new LazyImpl(13,
            new DispatchFunction(29),
            new ComposeValueConverter(16));

    public static final LazyImpl rule13 = new LazyImpl(13,
            new ValueEncoder(0),
            new ComposeValueConverter(17));

    public static final LazyImpl rule14 = new LazyImpl(13,
            new ValueEncoder(2),
            new ComposeValueConverter(18));

    static {
        // Instance is created but not kept.
        new LazyImpl(13,
                new ValueEncoder(4),
                new ComposeValueConverter(19));
    }

    public static final LazyImpl rule15 = new LazyImpl(13,
            new ValueEncoder(5),
            new ComposeValueConverter(20));

    /**
     * The only pair built from shared singletons instead of case-numbered instances.
     */
    public static final LambdaAdapter rule16 = new LambdaAdapter(
            ConstantHolder.INSTANCE,
            IntegerToColorMapper.INSTANCE);

    /**
     * LambdaAdapter takes no leading int; from here the two wrapper kinds alternate through the
     * table.
     */
    public static final LambdaAdapter rule17 = new LambdaAdapter(
            new ValueEncoder(6),
            new ComposeValueConverter(21));

    public static final LambdaAdapter rule18 = new LambdaAdapter(
            new ValueEncoder(7),
            new ComposeValueConverter(23));

    public static final LambdaAdapter rule19 = new LambdaAdapter(
            new ValueEncoder(8),
            new ComposeValueConverter(24));

    public static final LazyImpl rule20 = new LazyImpl(13,
            new ValueEncoder(9),
            new ComposeValueConverter(26));

    public static final LazyImpl rule21 = new LazyImpl(13,
            new ValueEncoder(10),
            new ComposeValueConverter(27));

    public static final LambdaAdapter rule22 = new LambdaAdapter(
            new ValueEncoder(11),
            new ComposeValueConverter(28));

    public static final LambdaAdapter rule23 = new LambdaAdapter(
            new ValueEncoder(13),
            new ComposeValueConverter(29));

    public static final LambdaAdapter rule24 = new LambdaAdapter(
            new ValueEncoder(14),
            new IntExtractor(0));

    public static final LazyImpl rule25 = new LazyImpl(13,
            new ValueEncoder(16),
            new IntExtractor(1));

    public static final LazyImpl rule26 = new LazyImpl(13,
            new ValueEncoder(17),
            new IntExtractor(2));

    public static final LazyImpl rule27 = new LazyImpl(13,
            new ValueEncoder(18),
            new IntExtractor(4));

    public static final LambdaAdapter rule28 = new LambdaAdapter(
            new ValueEncoder(19),
            new IntExtractor(5));

    public static final LambdaAdapter rule29 = new LambdaAdapter(
            new ValueEncoder(20),
            new IntExtractor(6));

    public static final LambdaAdapter rule30 = new LambdaAdapter(
            new ValueEncoder(21),
            new IntExtractor(8));

    /** PlatformParagraphStyle (ParagraphStyle.platformStyle): [includeFontPadding, emojiSupportMatch]. */
    public static final LambdaAdapter PLATFORM_STYLE = new LambdaAdapter(
            new ValueEncoder(27),
            new IntExtractor(13));

    /** EmojiSupportMatch, an IntHolder saved as its int. */
    public static final LambdaAdapter INT_VALUE = new LambdaAdapter(
            new ValueEncoder(28),
            new IntExtractor(14));

    /** LineBreak (ParagraphStyle.lineBreak), an IntHolder saved as its int. */
    public static final LambdaAdapter LINE_BREAK = new LambdaAdapter(
            new ValueEncoder(29),
            new IntExtractor(14));

    /** TextMotion (ParagraphStyle.textMotion): [linearity, subpixelTextPositioning]. */
    public static final LambdaAdapter TEXT_MOTION = new LambdaAdapter(
            new ValueEncoder(30),
            new IntExtractor(15));

    /**
     * Returns the result of mapper.applyWith(scope, key), or Boolean.FALSE when the key or that
     * result is null, so a key that maps to FALSE cannot be told apart from a miss. Example: a
     * null key skips the mapper and returns FALSE.
     */
    public static final Object resolveOrFalse(Object key, Mapper mapper, ScriptState scope) {
        if (key != null) {
            Object mapped = mapper.applyWith(scope, key);
            if (mapped != null) {
                return mapped;
            }
        }
        return Boolean.FALSE;
    }
}
