/*
 * Implements one two-argument function whose behaviour is fixed by the integer `kind` given at
 * construction. `invoke` switches on `kind` and casts both arguments to the types that branch
 * expects, so a caller must pair each kind with matching argument types or get a
 * ClassCastException. The branches do several jobs: build string pairs, fold coroutine context
 * elements into a string, a count or a merged context, compare by timestamp in descending order,
 * save Compose scroll, registry and text state into lists or maps, and forward auth results to
 * static widget helpers.
 */
package unnamed;

import com.vk.id.AccessToken;
import com.vk.id.VKIDAuthFail;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.multibranding.OAuthListWidgetKt;
import com.vk.id.onetap.common.OneTapOAuth;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetKt;
import com.vk.id.onetap.xml.OneTapBottomSheet;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextDecoration;
import java.util.Map;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;

public final class DispatchFunction implements BinaryFunction {
    /**
     * Selects the branch in invoke; it is not checked, and any value outside 0–28 reaches the
     * default branch.
     */
    public final int kind;
    public DispatchFunction(int i) { this.kind = i; }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Every branch casts its arguments without checking, so wrong types fail with
        // ClassCastException before any work is done.
        switch (kind) {
            case 0: {
                String key = (String) arg1;
                String innerValue = (String) arg2;
                // The getClass calls throw NullPointerException on a null argument, so null keys
                // or values never reach StringPair.
                key.getClass();
                innerValue.getClass();
                return new StringPair(key, innerValue);
            }
            case 1: {
                String acc = (String) arg1;
                ContextElement3 element = (ContextElement3) arg2;
                acc.getClass();
                element.getClass();
                // Folding step for building a comma-separated string: the first element ("" with
                // A) gives "A", and the next (A with B) gives "A, B".
                return acc.length() == 0 ? element.toString() : new StringBuilder(acc).append(", ").append(element).toString();
            }
            case 2: {
                CoroutineContext context = (CoroutineContext) arg1;
                ContextElement3 element = (ContextElement3) arg2;
                CoroutineContext result = element;
                context.getClass();
                result.getClass();
                // Drops any element with the same key so the new element replaces it instead of
                // appearing twice.
                CoroutineContext removed = context.minusKey(element.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                // If nothing else remained, the result is the element by itself, with no
                // CombinedContext wrapper.
                if (removed != emptyContext) {
                    CoroutineContext.Key key = Constants2.LEFT;
                    // The entry under Constants2.LEFT is pulled out so it can be kept as the
                    // outermost part of the combined context.
                    CoroutineDispatcherBase dispatcher = (CoroutineDispatcherBase) removed.get(key);
                    if (dispatcher == null) {
                        result = new CombinedContext(element, removed);
                    } else {
                        // With the dispatcher present, the result nests as Combined(dispatcher,
                        // element) or Combined(dispatcher, Combined(element, rest)), so the
                        // dispatcher always sits on the outside.
                        CoroutineContext rest = removed.minusKey(key);
                        if (rest == emptyContext) {
                            result = new CombinedContext(dispatcher, result);
                        } else {
                            result = new CombinedContext(dispatcher, new CombinedContext(element, rest));
                        }
                    }
                }
                return result;
            }
            case 3: {
                boolean foundCancellation = (Boolean) arg1;
                Element element = (Element) arg2;
                // Ignores the element and passes the accumulated flag through unchanged.
                return foundCancellation;
            }
            case 4:
                // Kinds 4 and 5 behave the same: they add the element to the context.
                return ((CoroutineContext) arg1).plus((ContextElement3) arg2);
            case 5:
                return ((CoroutineContext) arg1).plus((ContextElement3) arg2);
            case 6: {
                SortableEntry lhs = (SortableEntry) arg1;
                SortableEntry rhs = (SortableEntry) arg2;
                lhs.getClass();
                rhs.getClass();
                long aValue = lhs.item.timestamp;
                long bValue = rhs.item.timestamp;
                // Sorts in descending order of timestamp: lhs 100 against rhs 200 returns 1, so
                // the newer entry comes first, and equal stamps return 0.
                return aValue < bValue ? 1 : aValue == bValue ? 0 : -1;
            }
            case 7: {
                SortableItem lhs = (SortableItem) arg1;
                SortableItem rhs = (SortableItem) arg2;
                lhs.getClass();
                rhs.getClass();
                long aValue = lhs.resourceSet.timestamp;
                long bValue = rhs.resourceSet.timestamp;
                // Same descending rule as kind 6, but it reads the timestamp from resourceSet.
                return aValue < bValue ? 1 : aValue == bValue ? 0 : -1;
            }
            case 8:
                return AppUtilsKt.equalsNullSafe(arg1, arg2);
            case 9: {
                String key = (String) arg1;
                String value = (String) arg2;
                key.getClass();
                value.getClass();
                return new JsonMap(key, value);
            }
            case 10: {
                LazyGridItemSpanScope image = (LazyGridItemSpanScope) arg1;
                ((Integer) arg2).getClass();
                // Every grid item spans one cell whatever its index; the index is only checked for
                // null.
                return new GridItemSpan(1L);
            }
            case 11: {
                ScriptState scope = (ScriptState) arg1;
                LazyListState modifierState = (LazyListState) arg2;
                int x = modifierState.getFirstVisibleItemIndex();
                int y = modifierState.getFirstVisibleItemScrollOffset();
                // Saves the scroll position as [first visible index, scroll offset], for example
                // [3, 40].
                return CollectionUtils2.listOfArray(new Integer[]{x, y});
            }
            case 12: {
                ScriptState scope = (ScriptState) arg1;
                SaveableStateRegistry styleSheet = (SaveableStateRegistry) arg2;
                Map styles = styleSheet.performSave();
                // An empty saved map becomes null, so nothing is stored for an empty registry.
                return styles.isEmpty() ? null : styles;
            }
            case 13: {
                String src = (String) arg1;
                String dst = (String) arg2;
                src.getClass();
                dst.getClass();
                // Kinds 13 and 14 are identical and build a Location3 from two strings that must
                // not be null.
                return new Location3(src, dst);
            }
            case 14: {
                String src = (String) arg1;
                String dst = (String) arg2;
                src.getClass();
                dst.getClass();
                return new Location3(src, dst);
            }
            case 15: {
                AuthCodeData authData = (AuthCodeData) arg1;
                Boolean isLiveClickEvent = (Boolean) arg2;
                // Kinds 15 to 22 only forward their two arguments to the imported widget helpers
                // and return whatever those return.
                return OAuthListWidgetKt.a(authData, isLiveClickEvent);
            }
            case 16: {
                OneTapOAuth oauth = (OneTapOAuth) arg1;
                AccessToken accessToken = (AccessToken) arg2;
                return OneTapBottomSheet.o(oauth, accessToken);
            }
            case 17: {
                AuthCodeData authData = (AuthCodeData) arg1;
                Boolean isLiveClickEvent = (Boolean) arg2;
                return OneTapBottomSheet.A(authData, isLiveClickEvent);
            }
            case 18: {
                OneTapOAuth oauth = (OneTapOAuth) arg1;
                VKIDAuthFail fail = (VKIDAuthFail) arg2;
                return OneTapBottomSheet.q(oauth, fail);
            }
            case 19: {
                AuthCodeData authData = (AuthCodeData) arg1;
                Boolean isLiveClickEvent = (Boolean) arg2;
                return OneTapBottomSheetKt.g(authData, isLiveClickEvent);
            }
            case 20: {
                OneTapOAuth oauth = (OneTapOAuth) arg1;
                VKIDAuthFail fail = (VKIDAuthFail) arg2;
                return OneTapBottomSheetKt.r(oauth, fail);
            }
            case 21: {
                AuthCodeData authData = (AuthCodeData) arg1;
                Boolean isLiveClickEvent = (Boolean) arg2;
                return OneTapBottomSheetKt.b(authData, isLiveClickEvent);
            }
            case 22: {
                OneTapOAuth oauth = (OneTapOAuth) arg1;
                VKIDAuthFail fail = (VKIDAuthFail) arg2;
                return OneTapBottomSheetKt.l(oauth, fail);
            }
            case 23: {
                int count = (Integer) arg1;
                ContextElement3 element = (ContextElement3) arg2;
                // Counts elements during a fold: each call adds one and ignores the element, so
                // three elements folded from 0 give 3.
                return count + 1;
            }
            case 24: {
                ScriptState scope = (ScriptState) arg1;
                StyleTable styleMap = (StyleTable) arg2;
                // The scan below walks the hash table held by `entries` and writes each saved
                // child result back into `styles`.
                Map source = styleMap.styles;
                ChunkArrays chunk = styleMap.entries;
                Object[] keys = chunk.keys;
                Object[] values = chunk.values;
                long[] controlBits = chunk.metadata;
                // Each metadata word holds 8 control bytes, one per slot; only groups 0 to
                // length-2 are scanned, and a table with fewer than two words is skipped.
                int lastGroupIndex = controlBits.length - 2;
                if (lastGroupIndex >= 0) {
                    int currentIndex = 0;
                    while (true) {
                        long currentControlBits = controlBits[currentIndex];
                        // skip groups whose slots are all empty or deleted
                        if ((((~currentControlBits) << 7) & currentControlBits & -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last; in the last group
                            // (currentIndex == lastGroupIndex) the shifted sign bit is 1, so only
                            // 7 bytes are checked.
                            int lastIndexToCheck = 8 - ((~(currentIndex - lastGroupIndex)) >>> 31);
                            for (int j = 0; j < lastIndexToCheck; j++) {
                                // A control byte below 128 (high bit clear) marks an occupied
                                // slot.
                                if ((255 & currentControlBits) < 128) {
                                    // Converts the group and byte position into a slot index:
                                    // group 2, byte 5 gives 2*8+5 = 21.
                                    int realIndex = (currentIndex << 3) + j;
                                    Object key = keys[realIndex];
                                    SaveableStateRegistry innerStyles = (SaveableStateRegistry) values[realIndex];
                                    Map compiledStyles = innerStyles.performSave();
                                    // A child that saves nothing has its key removed, so stale
                                    // entries from earlier saves don't remain.
                                    if (compiledStyles.isEmpty()) {
                                        source.remove(key);
                                    } else {
                                        source.put(key, compiledStyles);
                                    }
                                }
                                // Moves the next slot's control byte into the low 8 bits.
                                currentControlBits >>= 8;
                            }
                            // Only the last group checks fewer than 8 bytes, so finishing it ends
                            // the scan.
                            if (lastIndexToCheck != 8) {
                                break;
                            }
                        }
                        if (currentIndex == lastGroupIndex) {
                            break;
                        }
                        currentIndex++;
                    }
                }
                // As with kind 12, an empty result is returned as null.
                return source.isEmpty() ? null : source;
            }
            case 25: {
                ScriptState scope = (ScriptState) arg1;
                // Returns the value unchanged.
                return arg2;
            }
            case 26: {
                ScriptState scope = (ScriptState) arg1;
                AnnotatedString properties = (AnnotatedString) arg2;
                // Saves the text together with its annotations, which are resolved through rule1
                // in the same scope.
                return CollectionUtils2.listOf(properties.getText(), RuleTable.resolveOrFalse(properties.getAnnotations$ui_text_release(), RuleTable.rule1, scope));
            }
            case 27: {
                ScriptState scope = (ScriptState) arg1;
                TextDecoration properties = (TextDecoration) arg2;
                return properties.getMask();
            }
            case 28: {
                ScriptState scope = (ScriptState) arg1;
                TextGeometricTransform transform = (TextGeometricTransform) arg2;
                // Saves the transform as [scaleX, skewX].
                return CollectionUtils2.listOf(new Float[]{transform.scaleX, transform.skewX});
            }
            default: {
                ScriptState scope = (ScriptState) arg1;
                TextIndent indent = (TextIndent) arg2;
                // Both indents are wrapped in TextUnit and resolved through the same rule22
                // adapter, which gives a two-item list [first line, rest lines].
                TextUnit firstLineIndent = new TextUnit(indent.firstLine);
                LambdaAdapter adapter = RuleTable.rule22;
                Object firstLine = RuleTable.resolveOrFalse(firstLineIndent, adapter, scope);
                TextUnit restLineIndent = new TextUnit(indent.restLine);
                Object restLine = RuleTable.resolveOrFalse(restLineIndent, adapter, scope);
                return CollectionUtils2.listOf(firstLine, restLine);
            }
        }
    }
}
