/*
 * Image button whose icon follows a PlaybackAction state. It starts at ACTION_PLAY and sends
 * clicks through a DispatchingClickListener. It owns two ActionDispatcher instances whose
 * listeners are removed when it detaches.
 */
package yo.radar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.ActionDispatcher;
import unnamed.DispatchingClickListener;
import unnamed.PlaybackAction;
import unnamed.ThrowHelpers;

public final class RadarPlayButton extends AppCompatImageButton {
    public PlaybackAction actionState;
    public final ActionDispatcher hoverState;
    public final ActionDispatcher pressState;

    public RadarPlayButton(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.hoverState = new ActionDispatcher(false);
        this.pressState = new ActionDispatcher(false);
        this.actionState = PlaybackAction.ACTION_PLAY;
        this.setOnClickListener(new DispatchingClickListener(this, 20));
        // Applies the icon for the initial state; the field assignment alone does not change the
        // image.
        this.setActionState(this.actionState);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.hoverState.removeAll();
        this.pressState.removeAll();
    }

    public final void setActionState(PlaybackAction value) {
        this.actionState = value;
        // Icons are picked by ordinal: ordinals 0 and 1 each map to a drawable and anything else
        // reaches throwNoWhenBranch, so reordering the enum changes the mapping. The state is
        // stored before this check.
        switch(value.ordinal()) {
            case 0:
                this.setImageResource(2131231092);
                return;
            case 1:
                this.setImageResource(2131231087);
                return;
            default:
                ThrowHelpers.throwNoWhenBranch();
        }
    }
}
