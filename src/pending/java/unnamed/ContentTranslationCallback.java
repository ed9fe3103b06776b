/*
 * Answers the three view translation callbacks for a ComposeHostView by setting the translation
 * status on its content capture manager and then visiting every current semantics node. The nodes
 * sit in an IntObjectMap whose metadata holds one long per group of eight slot control bytes, and
 * each method runs the same scan over it. Show-translation calls showTranslation(TRUE) on nodes
 * whose isShowingTranslation is FALSE; hide calls showTranslation(FALSE) on nodes where it is
 * TRUE; clear calls clearTranslation on every node that has the key at all. Every method returns
 * true, whatever the actions return.
 */
package unnamed;

import android.view.View;
import androidx.collection.IntObjectMap;
import android.view.translation.ViewTranslationCallback;

public final class ContentTranslationCallback implements ViewTranslationCallback {
    public static final ContentTranslationCallback instance = new ContentTranslationCallback();

    public final boolean onClearTranslation(View view) {
        view.getClass();
        // The view must be a ComposeHostView; any other view throws ClassCastException here.
        ContentCaptureSessionCompat contentCaptureSession = ((ComposeHostView) view).getContentCaptureManager$ui();
        contentCaptureSession.getClass();
        contentCaptureSession.translateStatus = DisplayMode2.SHOW_ORIGINAL;
        IntObjectMap semanticsNodes = contentCaptureSession.getCurrentSemanticsNodes();

        Object[] semanticsInfoList = semanticsNodes.values;

        long[] metadata = semanticsNodes.metadata;
        // length is the index of the last group scanned; with fewer than two metadata longs it is
        // negative and no node is visited.
        int length = metadata.length - 2;
        if (length >= 0) {
            for (int i = 0; ; i++) {
                long l = metadata[i];
                // the group holds at least one occupied slot
                if ((~l << 7 & l & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Every group before the last holds 8 slots; when i equals length, ~0 shifted
                    // right by 31 is 1, so the last group yields 7.
                    int numberOfSlots = 8 - (~(i - length) >>> 31);
                    for (int index = 0; index < numberOfSlots; index++) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((l & 0xFFL) < 128L) {
                            // Slot index is group times 8 plus position: group 2, slot 5 reads
                            // entry 21; only the node's own unmerged attributes are read.
                            java.util.Map config = ((SemanticsNodeEntry) semanticsInfoList[(i << 3) + index]).semanticsNode.unmergedConfig.attributes;
                            Object translatedSemantics = config.get(SemanticsKeys.isShowingTranslation);
                            // Any value of the key, TRUE or FALSE, is enough for the clear action
                            // to run.
                            if (translatedSemantics != null) {
                                Object disableContentCapture = config.get(SemanticsActionKeys.clearTranslation);

                                AccessibilityAction action = (AccessibilityAction) disableContentCapture;

                                if (action != null) {
                                    NoArgAction function0 = (NoArgAction) action.action;
                                    if (function0 != null) {
                                        // The action's Boolean result is read but does not change
                                        // the returned value.
                                        Boolean booleanValue = (Boolean) function0.invoke();
                                    }
                                }
                            }
                        }
                        // Shifting moves the next slot's control byte into the low 8 bits, the
                        // only bits tested.
                        l >>= 8;
                    }
                    // A group with fewer than 8 slots can only be the last one, so the scan ends
                    // there.
                    if (numberOfSlots != 8) {
                        return true;
                    }
                }
                // Also ends the scan when the last group had no occupied slot and the inner loop
                // was skipped.
                if (i == length) {
                    return true;
                }
            }
        }
        return true;
    }

    public final boolean onHideTranslation(View view) {
        view.getClass();
        // Same scan as onClearTranslation; only the status set, the value matched and the action
        // called differ.
        ContentCaptureSessionCompat contentCaptureSession = ((ComposeHostView) view).getContentCaptureManager$ui();
        contentCaptureSession.getClass();
        contentCaptureSession.translateStatus = DisplayMode2.SHOW_ORIGINAL;
        IntObjectMap semanticsNodes = contentCaptureSession.getCurrentSemanticsNodes();

        Object[] semanticsInfoList = semanticsNodes.values;

        long[] metadata = semanticsNodes.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            for (int i = 0; ; i++) {
                long l = metadata[i];
                // the group holds at least one occupied slot
                if ((~l << 7 & l & 0x8080808080808080L) != 0x8080808080808080L) {
                    int numberOfSlots = 8 - (~(i - length) >>> 31);
                    for (int index = 0; index < numberOfSlots; index++) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((l & 0xFFL) < 128L) {
                            java.util.Map config = ((SemanticsNodeEntry) semanticsInfoList[(i << 3) + index]).semanticsNode.unmergedConfig.attributes;
                            Object translatedSemantics = config.get(SemanticsKeys.isShowingTranslation);
                            // Only nodes now showing a translation are switched back, through
                            // showTranslation with FALSE.
                            if (Intrinsics.equalsNullSafe(translatedSemantics, Boolean.TRUE)) {

                                Object disableContentCapture = config.get(SemanticsActionKeys.showTranslation);

                                AccessibilityAction action = (AccessibilityAction) disableContentCapture;

                                if (action != null) {
                                    ScopeInitializer function = (ScopeInitializer) action.action;
                                    if (function != null) {
                                        Boolean booleanValue = (Boolean) function.invoke(Boolean.FALSE);
                                    }
                                }
                            }
                        }
                        l >>= 8;
                    }
                    if (numberOfSlots != 8) {
                        return true;
                    }
                }
                if (i == length) {
                    return true;
                }
            }
        }
        return true;
    }

    public final boolean onShowTranslation(View view) {
        view.getClass();
        // Mirror of onHideTranslation with the status set to SHOW_TRANSLATED.
        ContentCaptureSessionCompat contentCaptureSession = ((ComposeHostView) view).getContentCaptureManager$ui();
        contentCaptureSession.getClass();
        contentCaptureSession.translateStatus = DisplayMode2.SHOW_TRANSLATED;
        IntObjectMap semanticsNodes = contentCaptureSession.getCurrentSemanticsNodes();

        Object[] semanticsInfoList = semanticsNodes.values;

        long[] metadata = semanticsNodes.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            for (int i = 0; ; i++) {
                long l = metadata[i];
                // the group holds at least one occupied slot
                if ((~l << 7 & l & 0x8080808080808080L) != 0x8080808080808080L) {
                    int numberOfSlots = 8 - (~(i - length) >>> 31);
                    for (int index = 0; index < numberOfSlots; index++) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((l & 0xFFL) < 128L) {
                            java.util.Map config = ((SemanticsNodeEntry) semanticsInfoList[(i << 3) + index]).semanticsNode.unmergedConfig.attributes;
                            Object translatedSemantics = config.get(SemanticsKeys.isShowingTranslation);
                            // Only nodes that report FALSE are switched; nodes without the key or
                            // already TRUE are left as they are.
                            if (Intrinsics.equalsNullSafe(translatedSemantics, Boolean.FALSE)) {

                                Object disableContentCapture = config.get(SemanticsActionKeys.showTranslation);

                                AccessibilityAction action = (AccessibilityAction) disableContentCapture;

                                if (action != null) {
                                    ScopeInitializer function = (ScopeInitializer) action.action;
                                    if (function != null) {
                                        // showTranslation is passed TRUE here, where the hide path
                                        // passes FALSE.
                                        Boolean booleanValue = (Boolean) function.invoke(Boolean.TRUE);
                                    }
                                }
                            }
                        }
                        l >>= 8;
                    }
                    if (numberOfSlots != 8) {
                        return true;
                    }
                }
                if (i == length) {
                    return true;
                }
            }
        }
        return true;
    }
}
