package unnamed;

import androidx.compose.ui.semantics.CollectionInfo;
import androidx.compose.ui.semantics.CollectionItemInfo;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * The served semantics keys that AppUtilsKt.sendScrollIndices reads: an item's own collection
 * position, the selectable group a parent marks, the parent's collection info that overrides the
 * counted position, and the selected state.
 */
public final class NodeProperties {
    public static final SemanticsPropertyKey<CollectionItemInfo> ITEM_INFO = SemanticsProperties.INSTANCE.getCollectionItemInfo();
    public static final SemanticsPropertyKey<kotlin.Unit> COLLECTION_INFO = SemanticsProperties.INSTANCE.getSelectableGroup();
    public static final SemanticsPropertyKey<CollectionInfo> COLLECTION_OVERRIDE = SemanticsProperties.INSTANCE.getCollectionInfo();
    public static final SemanticsPropertyKey<Boolean> SELECTED = SemanticsProperties.INSTANCE.getSelected();
}
