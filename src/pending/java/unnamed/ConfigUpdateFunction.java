/*
 * Three callbacks for a text node that can show substitute text, selected by $opcodeCategory.
 * Category 0 builds a TextLayoutResult from the node's layout cache, appends it to the list
 * argument and returns whether one could be built. Category 1 sets the substitute text: on first
 * use it creates the substitution and its own layout cache; later, when the text changes, it
 * updates the cached inputs. Any other category switches whether the substitution is shown. Both
 * category 1 and that last case then invalidate the node's semantics, layout and draw.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.unit.LayoutDirection;

public final class ConfigUpdateFunction implements ScopeInitializer {
    public final int $opcodeCategory;
    public final SubstitutableTextNode owner;

    public ConfigUpdateFunction(SubstitutableTextNode textNode, int i) {
        this.$opcodeCategory = i;
        this.owner = textNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$opcodeCategory) {
            case 0:
                List list = (List) obj;
                TextLayoutCache eventType = this.owner.getLayoutCache();
                // Layout uses a copy of the node's style made by copyWith, not the style itself.
                TextStyleSpec paragraphStyle = TextStyleSpec.copyWith(this.owner.style, LongFormatter.UNSPECIFIED, 0L, null, 0L, 0, 0L, 16777214);
                TextLayoutResult layoutResult = null;
                LayoutDirection layoutDirection = eventType.direction;
                // A result needs the cache's layout direction, density, paragraph and intrinsics.
                // If any of them is null, nothing is added and FALSE is returned.
                if (layoutDirection != null) {
                    UnitConverter unitConverter = eventType.density;
                    if (unitConverter != null) {
                        String sourceText = eventType.text;
                        StyledText theme = new StyledText(sourceText);
                        if (eventType.paragraph != null && eventType.intrinsics != null) {
                            // The masked constraints value feeds both the layout input and the
                            // paragraph lines.
                            long constraints = eventType.constraints & ~0x1fffffffcL;
                            LayoutInput layoutInput = new LayoutInput(theme, paragraphStyle, EmptyItems.INSTANCE, eventType.maxLines, eventType.softWrap, eventType.overflow, unitConverter, layoutDirection, eventType.fontResolver, constraints);
                            ParagraphLines paragraphLines = new ParagraphLines(new MultiPanelController(theme, paragraphStyle, EmptyItems.INSTANCE, unitConverter, eventType.fontResolver), constraints, eventType.maxLines, eventType.overflow);
                            long layoutSize = eventType.layoutSize;
                            layoutResult = new TextLayoutResult(layoutInput, paragraphLines, layoutSize);
                        }
                    }
                }
                if (layoutResult != null) {
                    list.add(layoutResult);
                }
                return Boolean.valueOf(layoutResult != null);
            case 1:
                String text = ((StyledText) obj).text;
                SubstitutableTextNode node = this.owner;
                TextSubstitution2 substitution = node.substitution;
                if (substitution != null) {
                    // Equal text leaves the substitution and its cache untouched, but the node is
                    // still invalidated below and TRUE is returned.
                    if (!Checks.equalsNullSafe(text, substitution.text)) {
                        substitution.text = text;
                        TextLayoutCache layoutCache = substitution.layoutCache;
                        if (layoutCache != null) {
                            layoutCache.text = text;
                            // The existing cache also takes the node's current style and layout
                            // settings, not only the new text.
                            layoutCache.style = node.style;
                            layoutCache.fontResolver = node.fontResolver;
                            layoutCache.overflow = node.overflow;
                            layoutCache.softWrap = node.softWrap;
                            layoutCache.maxLines = node.maxLines;
                            layoutCache.minLines = node.minLines;
                            // shift the previous state bits and mark the cache as changed
                            layoutCache.stateFlags = layoutCache.stateFlags << 2 | 2L;
                            layoutCache.markDirty();
                        }
                    }
                } else {
                    // The substitution keeps the node's own text next to the new one. Its separate
                    // cache takes its density from the node's main layout cache.
                    TextSubstitution2 created = new TextSubstitution2(node.text, text);
                    TextLayoutCache layoutCache = new TextLayoutCache(text, node.style, node.fontResolver, node.overflow, node.softWrap, node.maxLines, node.minLines);
                    layoutCache.setDensity(node.getLayoutCache().density);
                    created.layoutCache = layoutCache;
                    node.substitution = created;
                }
                AngleMath.invalidateSemantics(node);
                CrashReporter.refreshLayout(node);
                AbstractState.invalidateDraw(node);
                return Boolean.TRUE;
            default:
                // The argument must be a Boolean; a null would throw on unboxing.
                boolean showing = ((Boolean) obj).booleanValue();
                SubstitutableTextNode textNode = this.owner;
                TextSubstitution2 current = textNode.substitution;
                // Without a substitution there is nothing to show or hide, so FALSE is returned
                // and nothing is invalidated.
                if (current == null) {
                    return Boolean.FALSE;
                }
                current.isShowingSubstitution = showing;
                AngleMath.invalidateSemantics(textNode);
                CrashReporter.refreshLayout(textNode);
                AbstractState.invalidateDraw(textNode);
                return Boolean.TRUE;
        }
    }
}
