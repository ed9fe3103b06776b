/*
 * Dispatches one of several callbacks for a landscape card view model, chosen by the kind fixed at
 * construction. Kind 0 forwards an item to the edit callback. Kind 1 applies a landscape editor
 * result to the observed landscape item. Any other kind passes a Boolean to onLoadFinished. Each
 * path that completes returns the shared unit value.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class LandscapeActionHandler2 implements ScopeInitializer {
    public final int kind;
    public final LandscapeCardViewModel editor;

    public LandscapeActionHandler2(LandscapeCardViewModel landscapeCardViewModel, int i) {
        this.kind = i;
        this.editor = landscapeCardViewModel;
    }

    @Override
    public final Object invoke(Object payload) {
        UnitValue unit = UnitValue.INSTANCE;
        LandscapeCardViewModel landscapeCardViewModel = this.editor;
        switch (this.kind) {
            case 0:
                TypeDescriptor2 item = (TypeDescriptor2) payload;
                LandscapeCardCallback onEditLandscape = landscapeCardViewModel.onManifestReady;
                // The callback must be set before kind 0 fires; if it is null, this throws and
                // reports it under the name onEditLandscape.
                if (onEditLandscape == null) {
                    Checks.throwUninitialized("onEditLandscape");
                    throw null;
                }
                onEditLandscape.invoke(item);
                return unit;
            case 1:
                LandscapeEditorResult landscapeEditorResult = (LandscapeEditorResult) payload;
                ObservableValue2 observableValue2 = landscapeCardViewModel.landscapeItem;
                String str = landscapeEditorResult.landscapeId;
                // A result without a landscape id changes nothing. With an id, the model is marked
                // edited even when no item is shown.
                if (str != null) {
                    landscapeCardViewModel.edited = true;
                    LandscapeViewItem viewItem = (LandscapeViewItem) observableValue2.value;
                    if (viewItem != null) {
                        // With the same id, the item is rebuilt from the collection's current
                        // info, and a missing entry throws. A different id completes the model
                        // with defaults instead.
                        if (Checks.areEqual(viewItem.landscapeId, str)) {
                            LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(str);
                            if (orNull != null) {
                                observableValue2.setValue(LandscapeItemFactory.createLandscapeItem("author", orNull));
                            } else {
                                ThrowHelpers.throwIllegalState("Required value was null.");
                                return null;
                            }
                        } else {
                            LandscapeCardViewModel.completeWithDefaults(landscapeCardViewModel, 13, null, 6);
                        }
                    }
                }
                return unit;
            case 2:
                landscapeCardViewModel.onLoadFinished((Boolean) payload);
                return unit;
            default:
                landscapeCardViewModel.onLoadFinished((Boolean) payload);
                return unit;
        }
    }
}
