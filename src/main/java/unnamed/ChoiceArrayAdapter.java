/*
 * An ArrayAdapter whose item ids depend on the constructor used: the LabeledText constructor sets
 * layoutMode 1 and leaves ids and id stability to ArrayAdapter, while the general constructor sets
 * layoutMode 0, so each position is its own id and ids are reported as stable.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class ChoiceArrayAdapter extends ArrayAdapter {
   public final int layoutMode;

   public ChoiceArrayAdapter(Context context, LabeledText[] items) {
      super(context, 2131558825, 2131362891, items);
      this.layoutMode = 1;

      items.getClass();
   }

   public ChoiceArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
      super(context, resource, textViewResourceId, objects);
      this.layoutMode = 0;
   }

   @Override
   public long getItemId(int position) {
      // Any layoutMode other than 0 falls through to ArrayAdapter's own behavior.
      switch (this.layoutMode) {
         case 0:
            return (long)position;
         default:
            return super.getItemId(position);
      }
   }

   @Override
   public boolean hasStableIds() {
      switch (this.layoutMode) {
         case 0:
            return true;
         default:
            return super.hasStableIds();
      }
   }
}
