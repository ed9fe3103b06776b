package unnamed;

/**
 * Run on a lazy provider's scope (CallbackDispatcher2 case 28, which nothing constructs): gives the
 * provider's store once it is built, else null.
 */
public final class ProviderCoroutine extends LambdaImpl implements BinaryFunction {
    public final LazyProvider provider;

    public ProviderCoroutine(LazyProvider provider, Continuation2 completion) {
        super(2, completion);
        this.provider = provider;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ProviderCoroutine(this.provider, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProviderCoroutine) create(p1, (Continuation2) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return this.provider.cachedInstance;
    }
}
