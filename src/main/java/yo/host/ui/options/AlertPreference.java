/*
 * Defines a preference row that shows a message and an action button. The texts live in the
 * message and actionText fields, which start as bracketed placeholders until a caller sets them.
 * On bind, the row's two TextViews are stored so callers can change the text of a row that is
 * already shown. The whole row is made non-clickable so that only the button responds.
 */
package yo.host.ui.options;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

import unnamed.NoArgAction;
import unnamed.DispatchingClickListener;
import androidx.preference.PreferenceViewHolder;

import yo.app.R;

public final class AlertPreference extends Preference {
   /**
    * These view references are null until the first bind. Callers that update text must check for
    * null and also set the matching String field, so the next bind shows the same value.
    */
   public TextView messageView;
   public TextView actionView;
   public NoArgAction actionListener;
   public String message = "[Text]";
   public String actionText = "[Button]";

   public AlertPreference(Context context, AttributeSet attrs) {
      super(context, attrs, 0, 0);
   }

   @Override
   public final void onBindViewHolder(PreferenceViewHolder holder) {
      super.onBindViewHolder(holder);
      View itemView = holder.itemView;
      TextView textView = (TextView) itemView.findViewById(R.id.text);
      textView.setText(this.message);
      this.messageView = textView;
      TextView button = (TextView) itemView.findViewById(R.id.button);
      button.setText(this.actionText);
      button.setOnClickListener(new DispatchingClickListener(this, 1));
      this.actionView = button;
      // Disabling clicks on the row leaves the button as the only touch target.
      itemView.setClickable(false);
   }

   public AlertPreference(Context context) {
      this(context, (AttributeSet) null);
   }

   public AlertPreference(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      // If bit 2 of mask is set, the given attrs are ignored and null is passed. Otherwise attrs
      // is forwarded unchanged.
      this(context, (mask & 2) != 0 ? null : attrs);
   }
}
