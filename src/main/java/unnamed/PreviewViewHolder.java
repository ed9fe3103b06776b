/*
 * View holder whose item view contains a preview container, plus a binding slot assigned from
 * outside.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import yo.app.R;

public final class PreviewViewHolder
        extends RecyclerView.ViewHolder {
    public MultiActionFunction binding;

    public PreviewViewHolder(View view) {
        super(view);
    }

    public final ViewGroup getPreviewContainer() {
        ViewGroup preview = (ViewGroup) this.itemView.findViewById(R.id.preview);
        // findViewById returns null when there is no R.id.preview child, so getClass() throws in
        // that case.
        preview.getClass();
        return preview;
    }
}
