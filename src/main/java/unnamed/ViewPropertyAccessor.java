package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * Selects among four view properties by kind. Kinds 0 and any value above 2 handle boolean flags,
 * and kinds 1 and 2 handle text. Reads and writes go through helper classes, and a new value
 * counts as a change only when valuesDiffer says so.
 */
public final class ViewPropertyAccessor extends ViewProperty {
    public final int kind;

    public ViewPropertyAccessor(int key, Class type, int frameworkMinSdk, int minSdk, int kind) {
        // The base constructor gets 0, and the key, type and SDK levels are then set on the
        // inherited fields.
        super(0);
        this.kind = kind;
        this.tagKey = key;
        this.type = type;
        this.frameworkMinSdk = frameworkMinSdk;
        this.minSdk = minSdk;
    }

    @Override
    public Object getValue(View v) {
        switch (this.kind) {
            case 0:
                return ViewPropertyHelper.getFlag(v);
            case 1:
                return ViewPropertyHelper.getText(v);
            case 2:
                return ViewTextHelper.getText(v);
            default:
                // Any kind other than 0, 1 or 2 uses the alternate flag.
                return ViewPropertyHelper.getAltFlag(v);
        }
    }

    @Override
    public void setValue(View v, Object value) {
        switch (this.kind) {
            case 0:
                ViewPropertyHelper.setFlag(v, (Boolean) value);
                break;
            case 1:
                ViewPropertyHelper.setText(v, (CharSequence) value);
                break;
            case 2:
                ViewTextHelper.setText(v, (CharSequence) value);
                break;
            default:
                ViewPropertyHelper.setAltFlag(v, (Boolean) value);
                break;
        }
    }

    @Override
    public boolean valuesDiffer(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Boolean boolA = (Boolean) a;
                Boolean boolB = (Boolean) b;
                // Null counts as false: null and false do not differ, while null and true do.
                return !((boolA != null && boolA) == (boolB != null && boolB));
            }

            case 1: {
                // TextUtils.equals treats two nulls as equal and otherwise compares the
                // characters.
                return !TextUtils.equals((CharSequence) a, (CharSequence) b);
            }

            case 2: {
                return !TextUtils.equals((CharSequence) a, (CharSequence) b);
            }

            default: {
                Boolean boolA = (Boolean) a;
                Boolean boolB = (Boolean) b;
                return !((boolA != null && boolA) == (boolB != null && boolB));
            }
        }
    }
}
