/*
 * Holds one of three unrelated helpers, chosen by kind and sharing loosely typed fields. Kind 0
 * tracks a nested path: items holds the parts, view holds an int index per level, size is the
 * deepest level, and describePath renders it. Kind 1 is a TextClock view. Kind 2 measures text
 * with a TextView, keeps a list of sizes in items and a running total width in size. toString
 * gives the path only for kind 0.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import yo.host.YoWindowApplication;

public final class LayoutTextHolder {
    public Serializable items;
    public Object view;
    /**
     * Deepest path level for kind 0, starting at -1 for an empty path; the summed width for kind
     * 2.
     */
    public int size;
    public Object context;
    public final int kind;

    public LayoutTextHolder(YoWindowApplication activity) {
        this.kind = 2;
        activity.getClass();
        this.context = activity;
        this.items = new ArrayList();
        TextView text = new TextView(activity);
        text.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        text.setGravity(Gravity.CENTER);
        this.view = text;
    }

    public LayoutTextHolder(Context context) {
        this.kind = 1;
        TextClock textClock = new android.widget.TextClock(context);
        textClock.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.view = textClock;
    }

    public LayoutTextHolder(TextReader context) {
        this.kind = 0;
        this.context = context;
        // Room for eight levels, each with index -1 for not set.
        this.items = new Object[8];
        int[] newArray = new int[8];
        for (int i = 0; i < 8; i++) {
            newArray[i] = -1;
        }
        this.view = newArray;
        this.size = -1;
    }

    /**
     * Starts with "$" and adds one segment per level up to size. A SECONDARY descriptor adds "[i]"
     * unless i is -1, any other descriptor adds ".name" for i ≥ 0, and other parts add "['part']"
     * unless skipped. For example, a SECONDARY descriptor with index 2 followed by the string key
     * gives "$[2]['key']".
     */
    public String describePath() {
        int i;
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        int pathLen = this.size + 1;
        for (i = 0; i < pathLen; i++) {
            Object part = ((Object[]) this.items)[i];
            if (part instanceof TypeDescriptor) {
                TypeDescriptor md = (TypeDescriptor) part;
                if (AppUtilsKt.equalsNullSafe(md.getKind(), IntConstantKind.SECONDARY)) {
                    int index = ((int[]) this.view)[i];
                    if (index != -1) {
                        sb.append('[');
                        sb.append(((int[]) this.view)[i]);
                        sb.append(']');
                    }
                } else {
                    int index = ((int[]) this.view)[i];
                    if (index >= 0) {
                        sb.append('.');
                        sb.append(md.getElementName(index));
                    }
                }
            } else if (part == Constants2.DEBUG_INFO_DISABLED) {
                sb.append("[<debug info disabled>]");
            } else if (part != Constants2.SKIPPED_ENTRY) {
                sb.append("['");
                sb.append(part);
                sb.append("\']");
            }
        }
        String result = sb.toString();
        return result;
    }

    public void measureText(int sizePx, String text) {
        TextView field1 = (TextView) this.view;
        field1.setText(text);
        // Unit 0 is pixels, and measure(0, 0) passes unspecified size specs, so the view measures
        // at its natural size.
        field1.setTextSize(0, (float) sizePx);
        field1.measure(0, 0);
        ArrayList sizes = (ArrayList) this.items;
        sizes.add(new WidgetSize(field1.getMeasuredWidth(), field1.getMeasuredHeight()));
        this.size += ((WidgetSize) CollectionUtils.last(sizes)).width;
    }

    public void addDimension(int px) {
        Object obj = this.context;
        // The dp value becomes the width and 0 dp the height, both rounded up. A converted width
        // of 20.4, for example, is stored as 21.
        float width = ViewBridge.dpToPxFloat((Context) obj, (float) px);
        float height = ViewBridge.dpToPxFloat((Context) obj, (float) 0);

        ArrayList sizes = (ArrayList) this.items;
        sizes.add(new WidgetSize(CollectionUtils2.roundToInt(Math.ceil((double) width)), CollectionUtils2.roundToInt(Math.ceil((double) height))));
        this.size += ((WidgetSize) CollectionUtils.last(sizes)).width;
    }

    public void clear2() {
        ((ArrayList) this.items).clear();
        this.size = 0;
    }

    public void ensureCapacity() {
        // The new length is twice size, so a size of 8 gives 16. The old indices are copied to the
        // front and every new slot holds -1.
        int oldCap = this.size * 2;
        this.items = Arrays.copyOf((Object[]) this.items, oldCap);

        int i;
        int[] newArray = new int[oldCap];
        for (i = 0; i < oldCap; i++) {
            newArray[i] = -1;
        }
        ArrayUtil.copyInto(0, 0, (int[]) this.view, newArray, ((int[]) this.view).length);
        this.view = newArray;
    }

    @Override
    public String toString(){
        switch (this.kind){
            case 0:
                return describePath();
            default:
                return super.toString();
        }
    }
}
