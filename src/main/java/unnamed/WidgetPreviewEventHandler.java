/*
 * Updates the widget preview after a configuration change. Kind 0 only re-lays out the preview,
 * and kind 1 first stores a new icon style. Any other kind handles a theme change. Activity fields
 * that are still unassigned end the handler in throwUninitialized.
 */
package unnamed;

import android.widget.ProgressBar;

public final class WidgetPreviewEventHandler implements EventHandler5 {
	public final int kind;
	public final WidgetConfigActivity owner;

	public WidgetPreviewEventHandler(WidgetConfigActivity owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onEvent(Object o) {
		int kind = this.kind;
		WidgetConfigActivity owner = this.owner;
		switch (kind) {
			case 0:
				{
					((EventWrapper) o).getClass();
					owner.updatePreviewLayout();
					return;
				}
			case 1:
				{
					String value = (String) o;
					value.getClass();
					WidgetInfos infos = owner.previewWidgetInfos;
					if (infos == null) {
						AppUtilsKt.throwUninitialized("previewWidgetInfos");
						throw null;
					}
					infos.setIconStyle(value);
					owner.updatePreviewLayout();
					return;
				}
			default:
				{
					ThemeMode mode = (ThemeMode) o;
					mode.getClass();
					// For themes other than id 2, the seek bar is synced to the background alpha.
					// Progress is 100 times one minus the alpha, rounded: alpha 0.25 gives 75, and
					// alpha 1 gives 0.
					if (2 != mode.themeId) {
						ProgressBar alphaBar = owner.backgroundAlphaSeekBar;
						if (alphaBar == null) {
							AppUtilsKt.throwUninitialized("backgroundAlphaSeekBar");
							throw null;
						}
						WidgetInfos infos = owner.previewWidgetInfos;
						if (infos == null) {
							AppUtilsKt.throwUninitialized("previewWidgetInfos");
							throw null;
						}
						alphaBar.setProgress(Math.round((1.0f - infos.backgroundAlpha) * 100.0f));
					}
					// Refresh, re-layout and font update run in this order for every theme, id 2
					// included.
					owner.refreshWidgetPreview();
					owner.updatePreviewLayout();
					owner.updateFontSection(mode);
					return;
				}
		}
	}
}
