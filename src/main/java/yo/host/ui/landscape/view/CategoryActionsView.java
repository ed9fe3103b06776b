/*
 * A frame that inflates a layout of category action buttons and binds them to one category. bind
 * stores the category and sets each button's visibility from the item's locked and expanded flags.
 * It wires the find button ("Restore...") and the add button ("Add...") to the organizer callbacks
 * with different codes, and shows the divider only when both buttons are visible.
 */
package yo.host.ui.landscape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import unnamed.ItemCategory;
import unnamed.EasingBase;
import unnamed.LocaleManager;
import unnamed.OrganizerCallbacks;
import unnamed.OrganizerClickListener;

import yo.app.R;

public final class CategoryActionsView extends FrameLayout {
    public ItemCategory item;

    public CategoryActionsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Object systemService = context.getSystemService("layout_inflater");
        ((LayoutInflater) systemService).inflate(2131558582, this, true);
    }

    /**
     * The divider may be absent from the inflated layout, so every use checks for null.
     */
    private final View getCategoryButtonsDivider() {
        return this.findViewById(R.id.category_buttons_divider);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final MaterialButton getEdit() {
        View view = this.findViewById(R.id.edit);
        return (MaterialButton) view;
    }

    private final MaterialButton getFind() {
        View view = this.findViewById(R.id.find);
        return (MaterialButton) view;
    }

    private final MaterialButton getAdd() {
        View view = this.findViewById(R.id.add);
        return (MaterialButton) view;
    }

    public final void bind(int pos, ItemCategory item, OrganizerCallbacks landscapeListener) {
        this.item = item;
        // The divider is hidden first and shown again at the end only for items that are both
        // expanded and locked.
        View divider = this.getCategoryButtonsDivider();
        int hiddenVisibility = View.GONE;
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        // A hidden find button is GONE for collapsed items but INVISIBLE for expanded ones, where
        // it keeps its space. For example, locked false with expanded true leaves an empty slot
        // while the add button shows.
        if (this.item.expanded) {
            hiddenVisibility = View.INVISIBLE;
        }
        View findBtn = this.getFind();
        findBtn.setVisibility(this.item.locked ? View.VISIBLE : hiddenVisibility);
        MaterialButton addBtn = this.getAdd();
        EasingBase.setVisible(addBtn, this.item.expanded);

        // Listeners, labels and icons are set on every bind, whatever the buttons' visibility.
        OrganizerClickListener findListener = new OrganizerClickListener(landscapeListener, 0);
        this.getFind().setOnClickListener(findListener);
        this.getFind().setText(LocaleManager.translate("Restore").concat("..."));
        this.getFind().setIcon(androidx.core.content.ContextCompat.getDrawable(this.getContext(), 2131231113));

        OrganizerClickListener addListener = new OrganizerClickListener(landscapeListener, 1);
        this.getAdd().setOnClickListener(addListener);
        this.getAdd().setText(LocaleManager.translate("Add").concat("..."));
        this.getAdd().setIcon(androidx.core.content.ContextCompat.getDrawable(this.getContext(), 2131230960));

        if (item.expanded && item.locked) {
            View visibleDivider = this.getCategoryButtonsDivider();
            if (visibleDivider != null) {
                visibleDivider.setVisibility(View.VISIBLE);
            }
        }
    }
}
