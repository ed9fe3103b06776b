/*
 * Serves a fixed NamedIndex array to a list as rows, and the mode id chooses how getView builds
 * each row. Mode 0 treats host as a SourceChoiceDialogFragment, and any other mode treats it as an
 * Activity. Both modes take the layout inflater from host, inflate source_item_layout only when no
 * recycled view is passed, pick an icon from the item's count field, tint it with one colour
 * resource and set the item's label as the text. getCount, getItem and getItemId act the same in
 * every mode: they give the array length, the element at the position, and the position itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import yo.lib.mp.model.mp.R;

public final class ItemListAdapter extends BaseAdapter {
    /**
     * 0 selects the dialog branch and any other value the activity branch. Only getView behaves
     * differently between the two.
     */
    public final int id;
    public final NamedIndex[] items;
    /**
     * Cast to the type its mode expects on every getView call, so a host of the wrong type throws
     * ClassCastException on the first row.
     */
    public final Object host;

    public ItemListAdapter(NamedIndex[] namedIndexArr, Object obj, int i) {
        this.id = i;
        this.items = namedIndexArr;
        this.host = obj;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        switch (this.id) {
            case 0:
                return this.items.length;
            default:
                return this.items.length;
        }
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        switch (this.id) {
            case 0:
                // The position is not range-checked here. A position outside the array throws
                // ArrayIndexOutOfBoundsException.
                return this.items[position];
            default:
                return this.items[position];
        }
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        switch (this.id) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        switch (this.id) {
            case 0:
                SourceChoiceDialogFragment sourceChoiceDialogFragment = (SourceChoiceDialogFragment) this.host;
                // getClass acts as a null check: a null parent fails here, before any inflation.
                viewGroup.getClass();
                if (convertView == null) {
                    // Inflated with attachToRoot false so the list attaches the row itself. A
                    // recycled row is reused as it is, and only its icon and text are overwritten
                    // below.
                    convertView = sourceChoiceDialogFragment.getLayoutInflater().inflate(R.layout.source_item_layout, viewGroup, false);
                }
                if (convertView != null) {
                    NamedIndex namedIndex = this.items[position];
                    namedIndex.getClass();
                    ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
                    Context context = viewGroup.getContext();
                    int intValue = namedIndex.count;
                    int i;
                    // In this mode count must be 0, 1 or 2. Any other value throws an Error whose
                    // message is built from that count.
                    if (intValue == 0) {
                        i = 2131231088;
                    } else if (intValue == 1) {
                        i = 2131231089;
                    } else if (intValue == 2) {
                        i = 2131231030;
                    } else {
                        throw new Error(StringConcat.concatInt(intValue, "item ", " unknown"));
                    }
                    // The tint is read from the parent's context, so it follows that context's
                    // resources and theme.
                    imageView.setImageDrawable(DrawableTints.getTintedDrawable(context, i, androidx.core.content.ContextCompat.getColor(context, 2131099739)));
                    ((TextView) convertView.findViewById(R.id.text)).setText(namedIndex.label);
                    return convertView;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            default:
                viewGroup.getClass();
                if (convertView == null) {
                    // Same inflation as the dialog branch, but the inflater comes from the host
                    // Activity.
                    convertView = ((Activity) this.host).getLayoutInflater().inflate(R.layout.source_item_layout, viewGroup, false);
                }
                NamedIndex[] namedIndexArr = this.items;
                if (convertView != null) {
                    NamedIndex namedIndex2 = namedIndexArr[position];
                    namedIndex2.getClass();
                    ImageView imageView2 = (ImageView) convertView.findViewById(R.id.icon);
                    Context context2 = viewGroup.getContext();
                    int iconRes;
                    // Here count holds an action id, and only the nine values listed map to an
                    // icon. For any other id the illegal-argument helper is called with "Unknown
                    // action id" before the row is returned.
                    switch (namedIndex2.count) {
                        case 1:
                            iconRes = 2131230996;
                            break;
                        case 2:
                            iconRes = 2131231001;
                            break;
                        case 16:
                            iconRes = R.drawable.ic_share_grey600_24dp;
                            break;
                        case 256:
                            iconRes = 2131230980;
                            break;
                        case 4096:
                            iconRes = 2131231017;
                            break;
                        case 65536:
                            iconRes = 2131230981;
                            break;
                        case 1048576:
                            iconRes = 2131230986;
                            break;
                        case 16777216:
                            iconRes = 2131230995;
                            break;
                        case 268435456:
                            iconRes = 2131231084;
                            break;
                        default:
                            ThrowHelpers.throwIllegalArgument("Unknown action id");
                            return null;
                    }
                    imageView2.setImageDrawable(DrawableTints.getTintedDrawable(context2, iconRes, androidx.core.content.ContextCompat.getColor(context2, 2131099739)));
                    ((TextView) convertView.findViewById(R.id.text)).setText(namedIndex2.label);
                    return convertView;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
        }
    }
}
