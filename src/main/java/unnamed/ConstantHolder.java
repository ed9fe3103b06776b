package unnamed;

/**
 * The save half of Compose's Color saver (RuleTable.rule16, restored by IntegerToColorMapper): an
 * unspecified colour saves as false, any other as its ARGB int.
 */
public final class ConstantHolder implements BinaryFunction {
    public static final ConstantHolder INSTANCE = new ConstantHolder();

    private ConstantHolder() {
    }

    @Override
    public Object invoke(Object scope, Object value) {
        long color = ((LongFormatter) value).packed;
        if (color == LongFormatter.UNSPECIFIED) {
            return Boolean.FALSE;
        }
        return Integer.valueOf(ViewModelScope.toArgb(color));
    }
}
