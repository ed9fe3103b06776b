package unnamed;

/**
 * How text is painted (Compose's TextForegroundStyle): a colour, or a brush with an alpha;
 * merged with another style, or replaced by a fallback where unspecified.
 */
public interface TimedValue2 {
    TimedValue2 merge(TimedValue2 other);

    TimedValue2 takeOrElse(NoArgAction action);

    Brush getBrush();

    float getAlpha();

    long getColor();
}
