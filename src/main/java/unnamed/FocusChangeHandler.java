/*
 * A single focus listener serves several screens. kind selects the behavior, and target holds the
 * object acted on, cast to the type each kind expects, so a mismatched target fails with a
 * ClassCastException. Some kinds act at once, while kinds 2 and 3 post their work to the view.
 */
package unnamed;

import yo.app.R;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

import yo.weather.ui.mp.view.WeatherTypeView;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((FocusTarget) obj).onFocusChanged();
                return;
            case 1:
                // The keyboard is hidden only when no field in the array has focus, so moving
                // focus between fields of the group keeps it open.
                EditText[] editTextsSnapshot = (EditText[]) obj;
                for (EditText editText : editTextsSnapshot) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                ViewUtils.hideKeyboard(view, false);
                return;
            case 2:
                DebugMenuDialog dialog = (DebugMenuDialog) obj;
                view.getClass();
                // Posting runs the soft-input handling after the current focus event has been
                // delivered.
                view.post(new SoftInputRunnable(dialog, z, view, 0));
                return;
            case 3:
                MultiPanelController loopHelper = (MultiPanelController) obj;
                view.getClass();
                view.post(new SoftInputRunnable(loopHelper, z, view, 1));
                return;
            case 4:
                ((LocationSearchResultHolder) obj).textView.setSelected(z);
                return;
            case 5: {
                SearchOverlayFragment fragment = (SearchOverlayFragment) obj;
                // The scrim defaults to transparent. It is dimmed and given a touch handler when
                // the view gains focus, or when it loses focus while the search controller is
                // still visible.
                int parseColor = Color.parseColor("#00000000");
                // The scrim is dimmed while focused or while the search controller is visible
                dim: {
                    if (!z) {
                        ReplyBinding callback7 = fragment.binding;
                        if (callback7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View viewById = ((ViewGroup) callback7.root).findViewById(R.id.search_controller);
                        viewById.getClass();
                        if (!EasingBase.isVisible(viewById)) {
                            break dim;
                        }
                    }
                    parseColor = Color.parseColor("#66000000");
                    ReplyBinding callback72 = fragment.binding;
                    if (callback72 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View viewById2 = ((ViewGroup) callback72.root).findViewById(R.id.scrim);
                    viewById2.getClass();
                    viewById2.setOnTouchListener(new TouchHandler2(fragment, 2));
                }
                ReplyBinding callback73 = fragment.binding;
                if (callback73 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View viewById3 = ((ViewGroup) callback73.root).findViewById(R.id.scrim);
                viewById3.getClass();
                viewById3.setBackgroundColor(parseColor);
                return;
            }
            case 6:
                View.OnFocusChangeListener onFocusChangeListener = (View.OnFocusChangeListener) obj;
                String str = FocusRelay.TAG;
                // A null delegate simply ignores the event.
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(view, z);
                    return;
                }
                return;
            default:
                // Any kind not matched above, including 7 or more, treats target as a
                // WeatherTypeView.
                WeatherTypeView.setSelectorSelected((WeatherTypeView) obj, z);
                return;
        }
    }
}
