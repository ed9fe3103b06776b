/*
 * Draws an IconPainter as a composable, with an optional tint and content description. It follows
 * the Compose restart-group protocol: it builds a dirty mask of changed parameters and skips the
 * whole body when none changed and the composer allows skipping. Otherwise it remembers a color
 * filter keyed on the tint and a semantics object keyed on the description. It adds a 24-unit
 * padding when the painter has no usable intrinsic size. Last, it registers a restart lambda so
 * the composer can run it again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class WeatherIconKt {
    /**
     * The one shared default modifier is 24 units of padding on the empty modifier.
     */
    public static final Modifier defaultIconModifier = ArrangementModifiers.padding(EmptyModifier.instance, 24.0F);

    public static final void WeatherIcon(IconPainter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-2142239481);
        int dirty;
        // Each parameter has a 3-bit slot in changed after the low force bit. A slot of zero means
        // the caller gave no verdict, so the composer compares the value: 4 marks it changed and 2
        // unchanged for the painter; 32/16, 256/128 and 2048/1024 do the same for the later slots.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(tint) ? 2048 : 1024;
        }
        // With all four unchanged and the force bit clear, dirty is 2+16+128+1024 = 1170. The
        // 0x493 mask also includes bit 0, so a forced call is never skipped.
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            int one = 1;
            // The tint counts as changed when its slot says different (2048), or when the slot is
            // uncertain and composer.changed(tint) reports a change.
            int tintChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changed(tint) || (dirty & 0xc00) == 2048 ? 1 : 0;
            Object filterValue = composerImpl.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // On the first composition the remembered slot is EMPTY, so the filter is built once
            // and reused until the tint changes.
            if (tintChanged != 0 || filterValue == empty) {
                // An unspecified tint means no color filter
                filterValue = UnsignedLong.longsEqual(tint, LongFormatter.unspecified) ? null : new BlendModeColorFilter(tint, 5);
                composerImpl.updateRememberedValue(filterValue);
            }
            ColorFilterHolder colorFilter = (ColorFilterHolder) filterValue;
            // The replace group wraps the conditional remember, so the slot table stays aligned
            // whether or not a description is given.
            composerImpl.startReplaceGroup(-2144891392);
            Modifier baseModifier = EmptyModifier.instance;
            Modifier semanticsModifier;
            if (contentDescription != null) {
                // The semantics object is rebuilt only when the description slot marks it
                // different (32) or on the first composition.
                int descriptionChanged = (dirty & 0x70) != 32 ? 0 : one;
                Object semanticsValue = composerImpl.rememberedValue();
                if (descriptionChanged != 0 || semanticsValue == empty) {
                    semanticsValue = new WeatherIconSemantics(contentDescription, 0);
                    composerImpl.updateRememberedValue(semanticsValue);
                }
                semanticsModifier = SemanticsModifiers.withSemantics(baseModifier, (ScopeInitializer) semanticsValue);
            } else {
                semanticsModifier = baseModifier;
            }
            composerImpl.endReplaceGroup();
            // Painters without a usable intrinsic size get the default icon size
            long intrinsicSize = painter.getIntrinsicSize_NH_jbRc();
            if (intrinsicSize != 9205357640488583168L) {
                long intrinsicSize1 = painter.getIntrinsicSize_NH_jbRc();
                // The high and low 32-bit halves are read as floats. Only when both are infinite
                // is the default padding used; a finite size such as 24 by 24 leaves the caller's
                // modifier alone.
                if (Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize1 >>> 32))) && Float.isInfinite(Float.intBitsToFloat((int) intrinsicSize1))) {
                    baseModifier = defaultIconModifier;
                }
            } else {
                baseModifier = defaultIconModifier;
            }
            // The modifiers are chained in order: the caller's modifier, the size fallback, the
            // painter element drawn at scale 1.0 with the remembered filter, then the semantics.
            BoxRenderer.render(modifier.then(baseModifier).then(new PainterElement(painter, Constants2.ALIGN_CENTER, SdkLevels.API_LEVEL_25, 1.0F, colorFilter)).then(semanticsModifier), composerImpl, 0);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // endRestartGroup returns null when nothing can trigger a recomposition, and then no
        // restart lambda is registered.
        if (scope != null) {
            scope.updateScope(new ScopeUpdateAdapter(new WeatherIconRestart(painter, contentDescription, modifier, tint, changed)));
        }
    }
}
