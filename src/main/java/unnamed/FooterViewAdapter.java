/*
 * Shows a RecyclerView footer with zero or one row, depending on state. In DEFAULT there are no
 * rows. Any other state gives one row whose view type is the state's ordinal. onCreateViewHolder
 * maps that ordinal back to a progress holder or an error holder, and binding just calls bind on
 * the holder. title and adapter are passed to the error holder when it is created.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import rs.core.MpLoggerKt;

public final class FooterViewAdapter extends RecyclerView.Adapter {
    public ErrorViewListener adapter;
    public String title;
    /**
     * Starts in DEFAULT, so a new adapter shows no footer row until the state is changed.
     */
    public ActionState state = ActionState.DEFAULT;

    @Override
    public final int getItemCount() {
        if (this.state == ActionState.DEFAULT) {
            return 0;
        }
        return 1;
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position, and while the footer is shown there is only position 0.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position reports the current state's ordinal, so changing state changes the view
        // type that onCreateViewHolder receives.
        return this.state.ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseViewHolder footerViewHolder = (BaseViewHolder) holder;
        footerViewHolder.bind();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MpLoggerKt.d("FooterViewAdapter", "onCreateViewHolder: state=" + i);
        // View types are mapped back to ActionState by ordinal; only ordinals 1 and 3 have
        // layouts, other known states throw "Not implemented" and unknown values throw.
        for (ActionState footerState : ActionState.values()) {
            if (footerState.ordinal() == i) {
                int ordinal = footerState.ordinal();
                if (ordinal == 1) {
                    return new ProgressViewHolder(Objects.requireNonNull(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(2131558661, viewGroup, false)));
                } else if (ordinal == 3) {
                    return new ErrorViewHolder(Objects.requireNonNull(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(2131558522, viewGroup, false)), this.title, this.adapter);
                } else {
                    ThrowHelpers.throwIllegalArgument("Not implemented");
                    return null;
                }
            }
        }
        ThrowHelpers.throwIllegalArgument(StringConcat.appendInt(i, "Unknown value "));
        return null;
    }
}
