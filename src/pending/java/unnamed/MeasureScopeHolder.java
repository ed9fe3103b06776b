package unnamed;

/**
 * The owner of a layout result (MapSymbolData), as Compose's LookaheadCapablePlaceable is to its
 * MeasureResult: it holds the measure scope that the result's placement callback is handed when
 * the result runs; the scope is read at run time, so the owner may replace it.
 */
public class MeasureScopeHolder {
    public DelegatingMeasureScope2 measureScope;
}
