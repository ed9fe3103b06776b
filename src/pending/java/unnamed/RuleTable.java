package unnamed;

/**
 * Every rule is built when the class is first loaded. The numeric arguments select branches in the
 * key and mapper types, so changing one changes which function runs.
 */
public abstract class RuleTable {

    static {
        // Instance is created but not kept.
        new LazyImpl(13,
                new DispatchFunction(26),
                new ValueMapper(13));
    }

    public static final LazyImpl rule1 = new LazyImpl(13,
            new ValueEncoder(3),
            new ValueMapper(25));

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
            new ValueMapper(22));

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
            new ValueMapper(12));

    public static final LazyImpl rule10 = new LazyImpl(13,
            new DispatchFunction(27),
            new ValueMapper(14));

    public static final LazyImpl rule11 = new LazyImpl(13,
            new DispatchFunction(28),
            new ValueMapper(15));

    public static final LazyImpl rule12 = new LazyImpl(13,
            new DispatchFunction(29),
            new ValueMapper(16));

    public static final LazyImpl rule13 = new LazyImpl(13,
            new ValueEncoder(0),
            new ValueMapper(17));

    public static final LazyImpl rule14 = new LazyImpl(13,
            new ValueEncoder(2),
            new ValueMapper(18));

    static {
        // Instance is created but not kept.
        new LazyImpl(13,
                new ValueEncoder(4),
                new ValueMapper(19));
    }

    public static final LazyImpl rule15 = new LazyImpl(13,
            new ValueEncoder(5),
            new ValueMapper(20));

    public static final LambdaAdapter rule16 = new LambdaAdapter(
            ConstantHolder.INSTANCE,
            IntegerToColorMapper.INSTANCE);

    public static final LambdaAdapter rule17 = new LambdaAdapter(
            new ValueEncoder(6),
            new ValueMapper(21));

    public static final LambdaAdapter rule18 = new LambdaAdapter(
            new ValueEncoder(7),
            new ValueMapper(23));

    public static final LambdaAdapter rule19 = new LambdaAdapter(
            new ValueEncoder(8),
            new ValueMapper(24));

    public static final LazyImpl rule20 = new LazyImpl(13,
            new ValueEncoder(9),
            new ValueMapper(26));

    public static final LazyImpl rule21 = new LazyImpl(13,
            new ValueEncoder(10),
            new ValueMapper(27));

    public static final LambdaAdapter rule22 = new LambdaAdapter(
            new ValueEncoder(11),
            new ValueMapper(28));

    public static final LambdaAdapter rule23 = new LambdaAdapter(
            new ValueEncoder(13),
            new ValueMapper(29));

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

    /**
     * A null key, or a mapper result of null, yields Boolean.FALSE rather than null, so callers
     * never see null here.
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
