package unnamed;

import android.view.WindowInsets;

/**
 * The insets builder for API 29 and up: it fills a platform WindowInsets.Builder, starting from
 * the given insets (or empty ones). The bound slots are applied to it on build
 * (ChordTable.applyBindings): the merged system window insets, then the gesture, mandatory
 * gesture and tappable element insets. ForwardingDispatcher (API 30 and up) sets single types on
 * the platform builder directly.
 */
public class InsetsBuilderBase extends ChordTable {
    public final WindowInsets.Builder platformBuilder;

    public InsetsBuilderBase() {
        this.platformBuilder = new WindowInsets.Builder();
    }

    public InsetsBuilderBase(WindowInsetsCompat insets) {
        super(insets);
        WindowInsets platformInsets = insets.toWindowInsets();
        this.platformBuilder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    /** Builds the insets: the bound slots go to the platform builder first, and they override the built ones per type. */
    @Override
    public WindowInsetsCompat createDefaults() {
        applyBindings();
        WindowInsetsCompat result = WindowInsetsCompat.toCompat(null, platformBuilder.build());
        result.impl.setOverriddenInsets(this.bindings);
        return result;
    }

    /** The stable insets. */
    @Override
    public void onEvent(EdgeInsets insets) {
        platformBuilder.setStableInsets(insets.toPlatform());
    }

    /** The system window insets (slots 0 and 1 merged). */
    @Override
    public void onPrimary(EdgeInsets insets) {
        platformBuilder.setSystemWindowInsets(insets.toPlatform());
    }

    /** The system gesture insets (type 16). */
    @Override
    public void onCenter(EdgeInsets insets) {
        platformBuilder.setSystemGestureInsets(insets.toPlatform());
    }

    /** The mandatory system gesture insets (type 32). */
    @Override
    public void onSide(EdgeInsets insets) {
        platformBuilder.setMandatorySystemGestureInsets(insets.toPlatform());
    }

    /** The tappable element insets (type 64). */
    @Override
    public void onEdge(EdgeInsets insets) {
        platformBuilder.setTappableElementInsets(insets.toPlatform());
    }
}
