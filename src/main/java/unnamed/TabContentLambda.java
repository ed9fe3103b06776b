/*
 * Compose lambda that draws one weather-type cell of a lazy grid. It reads the item at the given
 * index and marks it selected when the index equals selectedIndex. It passes a remembered click
 * action, built from the index, both index states and the dialog, to WeatherTypeItem. The whole
 * body is skipped when Compose reports that the scope and the index are unchanged.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class TabContentLambda extends FunctionBase2 implements Function4 {
    public final List items;
    public final WeatherTypeDialog tabState;
    public final ParcelableMutableIntState selectedIndex;
    public final ParcelableMutableIntState lastIndex;

    public TabContentLambda(List list, WeatherTypeDialog weatherTypeDialog, ParcelableMutableIntState parcelableMutableIntState, ParcelableMutableIntState parcelableMutableIntState2) {
        super(4);
        this.items = list;
        this.tabState = weatherTypeDialog;
        this.selectedIndex = parcelableMutableIntState;
        this.lastIndex = parcelableMutableIntState2;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope modifierHolder = (LazyGridItemScope) scope;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the caller did not say whether the scope changed, ask the composer: 4 means changed,
        // 2 means same.
        if ((changed & 14) == 0) {
            changed |= composer.changed(modifierHolder) ? 4 : 2;
        }
        // The same check for the index, in its own bit slot: 32 means changed, 16 means same.
        if ((changed & 112) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // A masked value of 146 includes the scope-same bit 2 and the index-same bit 16. Only
        // then, and only if the composer is skipping, is the previous output kept.
        if ((changed & 731) == 146) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
        }
        // Throws if index is outside items.
        TextCursor textCursorEntity = (TextCursor) this.items.get(index);
        int i = index;
        Composer composerImpl2 = composer;
        composerImpl2.startReplaceGroup(-2145239441);
        boolean indexChanged = true;
        // Read on every composition, so a change of selectedIndex re-marks the cells.
        boolean isSelected = index == this.selectedIndex.getIntValue();
        // Traced: index bits 32 keep indexChanged true, and 16 make it false. Any other pattern
        // asks the composer, and keeps true when the composer reports a change.
        if (((changed & 112) ^ 48) <= 32 || !composerImpl2.changed(index)) {
            if ((changed & 48) != 32) {
                indexChanged = false;
            }
        }
        WeatherTypeDialog tabState = this.tabState;
        boolean lambdaChanged = indexChanged | composerImpl2.changedInstance(tabState);
        Object callback = composerImpl2.rememberedValue();
        // The action is rebuilt when the index or the dialog instance changed, or when the slot
        // still holds the SharedConstants.instance marker. Otherwise the old instance is reused.
        if (lambdaChanged || callback == SharedConstants.instance) {
            callback = new CancelWeatherReportAction(i, this.selectedIndex, this.lastIndex, tabState);
            composerImpl2.updateRememberedValue(callback);
        }
        tabState.WeatherTypeItem(textCursorEntity, isSelected, (NoArgAction) callback, composerImpl2, 0);
        composerImpl2.endReplaceGroup();
        return UnitValue.INSTANCE;
    }
}
