/*
 * Reports autofill-relevant differences to every registered listener, comparing a caller-supplied
 * semantics properties holder with the current properties of a layout node. For each entry,
 * dispatchAutofillChanges compares four things in turn: text, toggle state, content value and
 * whether the focused key is present. When one side is absent and the other present, notifyChanged
 * is called with true or false. When both sides are present, the value may be sent through the
 * AutofillManager held by the entry's owner. Focus changes go to the entry's pending-focus object.
 * createRecord builds a fresh holder anchored to the same host and root.
 */
package unnamed;

import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillNotifier {

    public final LayoutHostNode root;
    public final ItemKey host;
    /**
     * Listeners, held as AutofillFocusListener entries, start with room for two; dispatch reads
     * the backing array and size directly, so only the first _size slots are visited.
     */
    public final androidx.collection.MutableObjectList entries;
    public final QuadRenderer owner;

    public AutofillNotifier(LayoutHostNode root, ItemKey hostOwner, QuadRenderer owner) {
        this.root = root;
        this.host = hostOwner;
        this.owner = owner;
        this.entries = new androidx.collection.MutableObjectList(2);
    }

    /**
     * Each call returns a new holder with an empty property set, the false flag, and this
     * notifier's host and root.
     */
    public final SemanticsNodeHolder createRecord() {
        SemanticsPropsHolder state = new SemanticsPropsHolder();
        return new SemanticsNodeHolder(host, false, root, state);
    }

    public final void dispatchAutofillChanges(LayoutHostNode searchRoot, SemanticsPropsHolder state) {
        androidx.collection.MutableObjectList entryArray = entries;

        Object[] elements = entryArray.content;
        int count = entryArray._size;

        for (int index = 0; index < count; index++) {
            AutofillFocusListener entry = (AutofillFocusListener) elements[index];
            QuadRenderer owner = entry.owner;
            HostView autofillView = entry.view;

            SemanticsPropsHolder targetRoot = searchRoot.props();

            // The node id is the virtual id passed to every notification below.
            int virtualId = searchRoot.id;

            String dataNext = null;
            if (state != null) {
                AccessibilityKey key = AutofillKeys.text;
                Object raw = state.attributes.get(key);
                StyledText textValue = (StyledText) raw;
                dataNext = textValue != null ? textValue.text : null;
            }
            String dataPrevious = null;
            if (targetRoot != null) {
                AccessibilityKey key = AutofillKeys.text;
                Object raw = targetRoot.attributes.get(key);
                StyledText textValue = (StyledText) raw;
                dataPrevious = textValue != null ? textValue.text : null;
            }
            // Null on the `state` side gives notifyChanged true, and null on the node side gives
            // false; only when both exist and the node's data type is text is the node's text sent
            // as the new value.
            if (dataNext != dataPrevious) {
                if (dataNext == null) {
                    owner.notifyChanged(autofillView, virtualId, true);
                } else if (dataPrevious == null) {
                    owner.notifyChanged(autofillView, virtualId, false);
                } else if (AppUtilsKt.equalsNullSafe(
                        (AndroidContentDataType) Platform.readAttribute(targetRoot, AutofillKeys.dataType),
                        Constants2.DATA_TYPE_TEXT)) {
                    // Text of 5000 chars or more is cut to 5000; for example, a 6000-char string
                    // whose chars 4999 and 5000 form a surrogate pair keeps only 4999.
                    if (dataPrevious.length() >= 5000) {
                        // Avoid cutting a surrogate pair in half.
                        if (Character.isHighSurrogate(dataPrevious.charAt(4999)) && Character.isLowSurrogate(dataPrevious.charAt(5000))) {
                            dataPrevious = StringSearch.truncateString(4999, dataPrevious);
                        } else {
                            dataPrevious = StringSearch.truncateString(5000, dataPrevious);
                        }
                    }
                    AutofillValue value = AutofillValue.forText(dataPrevious);
                    ((AutofillManager) owner.target).notifyValueChanged(autofillView, virtualId, value);
                }
            }

            TriState2 dataPrev;
            if (state != null) {
                AccessibilityKey key = AutofillKeys.toggle;
                dataPrev = (TriState2) (state.attributes.get(key));
            } else {
                dataPrev = null;
            }
            TriState2 dataNextToggle;
            if (targetRoot != null) {
                AccessibilityKey key = AutofillKeys.toggle;
                dataNextToggle = (TriState2) (targetRoot.attributes.get(key));
            } else {
                dataNextToggle = null;
            }
            // Uses the same appearance and disappearance rule as the text, but a new toggle value
            // is sent only when the node's data type is the toggle type.
            if (dataPrev != dataNextToggle) {
                if (dataPrev == null) {
                    owner.notifyChanged(autofillView, virtualId, true);
                } else if (dataNextToggle == null) {
                    owner.notifyChanged(autofillView, virtualId, false);
                } else if (AppUtilsKt.equalsNullSafe(
                        (AndroidContentDataType) Platform.readAttribute(targetRoot, AutofillKeys.dataType),
                        Constants2.DATA_TYPE_TOGGLE)) {
                    // Ordinal 0 maps to true and 1 to false; any other ordinal leaves bValue null,
                    // and nothing is sent.
                    int ordinal = dataNextToggle.ordinal();
                    Boolean bValue = null;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            bValue = false;
                        }
                    } else {
                        bValue = true;
                    }
                    if (bValue != null) {
                        AutofillValue value = AutofillValue.forToggle(bValue);
                        ((AutofillManager) owner.target).notifyValueChanged(autofillView, virtualId, value);
                    }
                }
            }

            AutofillContent targetContent;
            if (state != null) {
                AccessibilityKey key = AutofillKeys.content;
                targetContent = (AutofillContent) (state.attributes.get(key));
            } else {
                targetContent = null;
            }
            AutofillContent sourceContent;
            if (targetRoot != null) {
                AccessibilityKey key = AutofillKeys.content;
                sourceContent = (AutofillContent) (targetRoot.attributes.get(key));
            } else {
                sourceContent = null;
            }
            // Content is compared with equalsNullSafe rather than identity. When both sides are
            // present, the node's prebuilt AutofillValue is forwarded without any data-type check.
            if (!AppUtilsKt.equalsNullSafe(targetContent, sourceContent)) {
                if (targetContent == null) {
                    owner.notifyChanged(autofillView, virtualId, true);
                } else if (sourceContent == null) {
                    owner.notifyChanged(autofillView, virtualId, false);
                } else {
                    AutofillValue value = sourceContent.value;
                    ((AutofillManager) owner.target).notifyValueChanged(autofillView, virtualId, value);
                }
            }
            AccessibilityKey key1 = AutofillKeys.focused;
            boolean focusedAfter = false;
            boolean focusedBefore;
            // Focus is judged only by whether the focused key is present, not by its value.
            if (state != null && state.attributes.containsKey(key1)) {
                focusedBefore = true;
            } else {
                focusedBefore = false;
            }

            if (targetRoot != null && targetRoot.attributes.containsKey(key1)) {
                focusedAfter = true;
            }
            // A focused key newly present on the node requests focus for the virtual id; a key
            // that has gone clears it.
            if (focusedBefore != focusedAfter) {
                PendingFocus requestFocusRef = entry.pendingFocus;
                if (focusedAfter) {
                    requestFocusRef.requestFocus(virtualId);
                } else {
                    requestFocusRef.clearFocus(virtualId);
                }
            }
        }

    }
}
