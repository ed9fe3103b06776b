/*
 * Binds an error row in a list. It hides one child view, labels the retry button with the
 * translated "Retry" text and sends its clicks to a DispatchingClickListener. The message text
 * view is shown and filled only when a message was given.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ErrorViewHolder extends BaseViewHolder {
    public final ErrorViewListener listener;
    public final String message;

    public ErrorViewHolder(View view, String str, ErrorViewListener errorViewListener) {
        super(view);
        this.message = str;
        this.listener = errorViewListener;
    }

    @Override
    public final void bind() {
        View findViewById = this.itemView.findViewById(2131362199);
        findViewById.setVisibility(View.GONE);
        Button button = (Button) this.itemView.findViewById(2131362019);
        button.setText(LocaleManager.translate("Retry"));
        button.setOnClickListener(new DispatchingClickListener(this, 8));
        TextView textView = (TextView) this.itemView.findViewById(2131362589);
        EasingBase.setVisible(textView, this.message != null);
        String str = this.message;
        if (str != null) {
            textView.setText(str);
        }
    }
}
