/*
 * Adapts a RenderTransformFactory: each create call builds a fresh CyclicSchedule around an
 * OffsetApplier made from the source's size, offset and easing. Two adapters are equal exactly
 * when their sources are equal.
 */
package unnamed;

public final class LoaderFactory implements ProviderFactory3 {
    public final RenderTransformFactory source;

    public LoaderFactory(RenderTransformFactory renderTransformFactory) {
        this.source = renderTransformFactory;
    }

    @Override
    public final VectorAnimationSpec create(LazyImpl valueConverter) {
        RenderTransformFactory renderTransformFactory = this.source;
        return new CyclicSchedule(new OffsetApplier(renderTransformFactory.size, renderTransformFactory.offset, renderTransformFactory.easing));
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof LoaderFactory) && ((LoaderFactory) o).source.equals(this.source);
    }

    @Override
    public final int hashCode() {
        // The fixed LoopMode.Restart hash is mixed with the source's hash using the usual
        // multiply-by-31 scheme, so adapters with equal sources get equal hashes, in step with
        // equals.
        return (LoopMode.Restart.hashCode() + this.source.hashCode() * 31) * 31;
    }
}
