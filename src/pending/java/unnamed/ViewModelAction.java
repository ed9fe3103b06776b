/*
 * Callback bound to a LandscapeViewModel that runs one of three text actions by kind. Kind 0 adds
 * to the given list a copy of the current layout result restyled with the model's text style, and
 * reports whether one existed. Kind 1 sets substituted text, creating the substitution and its
 * layout cache on first use, or else updating the cache's text and layout inputs. Any other kind
 * sets whether the substitution is shown. Kinds other than 0 end by updating the model, recording
 * the change and notifying observers.
 */
package unnamed;

import java.util.List;

public final class ViewModelAction implements ScopeInitializer {
    public final int kind;
    public final LandscapeViewModel viewModel;

    public ViewModelAction(LandscapeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0:
                List<Object> entries = (List<Object>) param;
                // Without a current layout result, nothing is added and false is returned.
                TextLayoutResult spanEntry = viewModel.getLayoutState().currentSpan;
                Object object = null;
                if (spanEntry != null) {
                    LayoutInput original = spanEntry.layoutInput;
                    // The new input keeps every original layout field and replaces only the style,
                    // which is a copy of the model's text style built by TextStyleSpec.copyWith.
                    LayoutInput newStyle = new LayoutInput(
                            original.text,
                            TextStyleSpec.copyWith(
                                    viewModel.textStyle,
                                    LongFormatter.UNSPECIFIED,
                                    0L,
                                    null,
                                    0L,
                                    0,
                                    0L,
                                    16777214
                            ),
                            original.placeholders,
                            original.maxLines,
                            original.softWrap,
                            original.overflow,
                            original.density,
                            original.layoutDirection,
                            original.fontFamilyResolver,
                            original.constraints
                    );
                    // The size and the multi-paragraph are reused from the current result along
                    // with the restyled input.
                    long start = spanEntry.size;
                    object = new TextLayoutResult(newStyle, spanEntry.multiParagraph, start);
                    entries.add(object);
                }
                // True exactly when an entry was added to the list.
                return object != null;
            case 1:
                StyledText newText = (StyledText) param;
                TextSubstitution substitution = viewModel.textSubstitution;
                List emptyPlaceholders = EmptyItems.INSTANCE;

                if (substitution != null) {
                    // Equal text leaves the substitution and cache untouched, but the model is
                    // still updated and notified below.
                    if (!AppUtilsKt.equalsNullSafe(newText, substitution.substitution)) {
                        substitution.substitution = newText;
                        MultiParagraphLayoutCache cache = substitution.layoutCache;
                        // A substitution without a layout cache only records the new text.
                        if (cache != null) {
                            TextStyleSpec style = viewModel.textStyle;
                            FontResolver resolver = viewModel.fontFamilyResolver;
                            int maxLines = viewModel.maxLines;
                            boolean softWrap = viewModel.softWrap;
                            int overflow = viewModel.overflow;
                            int overflowLines = viewModel.overflowLines;

                            cache.text = newText;
                            boolean styleSameLayout = style.hasSameLayoutAttributes(cache.style);
                            cache.style = style;
                            // A style that changes layout attributes shifts history one extra
                            // step. Example: history 1 becomes 4 here, then 18 after the tag
                            // below.
                            if (!styleSameLayout) {
                                cache.history <<= 2;
                                cache.paragraphIntrinsics = null;
                                cache.textLayoutResult = null;
                            }

                            cache.fontFamilyResolver = resolver;
                            cache.maxLines = maxLines;
                            cache.softWrap = softWrap;
                            cache.overflow = overflow;
                            cache.overflowLines = overflowLines;
                            // Placeholders are always reset to the empty list.
                            cache.placeholders = emptyPlaceholders;
                            // Every update shifts history two bits and ORs in 2, so 0 becomes 2,
                            // and it drops the cached intrinsics and layout result.
                            cache.history = (cache.history << 2) | 2L;
                            cache.paragraphIntrinsics = null;
                            cache.textLayoutResult = null;
                        }
                    }
                } else {
                    // On the first call, the substitution is created from the model's current text
                    // and the new text, with a cache built from the model's current layout
                    // settings.
                    TextSubstitution newSubstitution = new TextSubstitution(
                            viewModel.text,
                            newText
                    );

                    MultiParagraphLayoutCache layoutCache = new MultiParagraphLayoutCache(
                            newText,
                            viewModel.textStyle,
                            viewModel.fontFamilyResolver,
                            viewModel.maxLines,
                            viewModel.softWrap,
                            viewModel.overflow,
                            viewModel.overflowLines,
                            emptyPlaceholders
                    );

                    MultiParagraphLayoutCache densityHolder = viewModel.getLayoutState();
                    UnitConverter density = densityHolder.density;
                    // The new cache takes the density of the model's layout state before it is
                    // stored.
                    layoutCache.updateDensity(density);

                    newSubstitution.layoutCache = layoutCache;
                    viewModel.textSubstitution = newSubstitution;
                }

                AngleMath.updateViewModel(viewModel);
                CrashReporter.recordChange(viewModel);
                AbstractState.notifyChanged(viewModel);

                // Always reports true, including when the text was unchanged.
                return Boolean.TRUE;
            default:
                boolean visible = (Boolean) param;
                TextSubstitution sub = viewModel.textSubstitution;

                // Without a substitution the request is ignored and false is returned, with no
                // notification.
                if (sub == null) {
                    return false;
                }

                if (sub != null) {
                    sub.isShowingSubstitution = visible;
                }

                AngleMath.updateViewModel(viewModel);
                CrashReporter.recordChange(viewModel);
                AbstractState.notifyChanged(viewModel);

                return true;
        }
    }
}
