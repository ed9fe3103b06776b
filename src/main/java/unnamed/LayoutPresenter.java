package unnamed;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a row's header item (the leanback RowHeaderPresenter copy): the layout given (a plain
 * header, a section header, or a row's own header above its cards) with the header's name as its
 * title. With animateSelect the header fades from unselectAlpha to opaque as it is selected.
 * paint measures the title font (the rows use it to trim their top padding by the title's
 * descent).
 */
public class LayoutPresenter extends ItemPresenter {
    public final int layoutId;
    public final boolean animateSelect;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean nullItemGone;

    public LayoutPresenter(int layoutId, boolean animateSelect) {
        this.layoutId = layoutId;
        this.animateSelect = animateSelect;
    }

    public LayoutPresenter(int layoutId) {
        this(layoutId, true);
    }

    @Override
    public ItemView createItemView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        LayoutPresenterHolder holder = new LayoutPresenterHolder(view);
        if (this.animateSelect) {
            setSelectLevel(holder, 0f);
        }
        return holder;
    }

    /** item is the row (ControllerHolder); its host is the header item, whose text is the name. */
    @Override
    public void bind(ItemView itemView, Object item) {
        LiteralMatcher header = item == null ? null : ((ControllerHolder) item).host;
        LayoutPresenterHolder holder = (LayoutPresenterHolder) itemView;
        if (header == null) {
            if (holder.titleView != null) {
                holder.titleView.setText(null);
            }
            if (holder.descriptionView != null) {
                holder.descriptionView.setText(null);
            }
            holder.view.setContentDescription(null);
            if (this.nullItemGone) {
                holder.view.setVisibility(View.GONE);
            }
            return;
        }
        if (holder.titleView != null) {
            holder.titleView.setText(header.text);
        }
        if (holder.descriptionView != null) {
            // Header items carry no description in the tree's copy.
            holder.descriptionView.setVisibility(View.GONE);
        }
        holder.view.setContentDescription(null);
        holder.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void recycleView(ItemView itemView) {
        LayoutPresenterHolder holder = (LayoutPresenterHolder) itemView;
        if (holder.titleView != null) {
            holder.titleView.setText(null);
        }
        if (holder.descriptionView != null) {
            holder.descriptionView.setText(null);
        }
        if (this.animateSelect) {
            setSelectLevel(holder, 0f);
        }
    }

    public final void setSelectLevel(LayoutPresenterHolder holder, float level) {
        holder.selectLevel = level;
        if (this.animateSelect) {
            holder.view.setAlpha(holder.unselectAlpha + holder.selectLevel * (1f - holder.unselectAlpha));
        }
    }

    /** The title's space under its baseline: the bottom padding plus the font's descent. */
    public final int getSpaceUnderBaseline(LayoutPresenterHolder holder) {
        int space = holder.view.getPaddingBottom();
        if (holder.view instanceof android.widget.TextView) {
            android.widget.TextView textView = (android.widget.TextView) holder.view;
            if (this.paint.getTextSize() != textView.getTextSize()) {
                this.paint.setTextSize(textView.getTextSize());
            }
            if (this.paint.getTypeface() != textView.getTypeface()) {
                this.paint.setTypeface(textView.getTypeface());
            }
            space += (int) this.paint.descent();
        }
        return space;
    }
}
