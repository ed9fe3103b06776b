/*
 * Reads Motion styleable attributes from XML into the public fields. A static SparseIntArray maps
 * each styleable index to a case code. readAttributes walks only the attributes actually present
 * and routes each one through that code. Indices not in the map return 0 from SparseIntArray.get,
 * which matches no case, so they are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class StyleAttributes {
    public static final SparseIntArray ATTRIBUTE_INDEX_MAP = new SparseIntArray();

    public int type;
    public int columns;
    public int padding;
    public int maxItems;
    public float weight;
    public float offsetX;
    public float offsetY;
    public int resourceId;
    public String label;

    static {
      // Keys are styleable indices and values are case codes. For example, index 3 maps to code 1,
      // which is weight.
      ATTRIBUTE_INDEX_MAP.append(3, 1);
      ATTRIBUTE_INDEX_MAP.append(5, 2);
      ATTRIBUTE_INDEX_MAP.append(9, 3);
      ATTRIBUTE_INDEX_MAP.append(2, 4);
      ATTRIBUTE_INDEX_MAP.append(1, 5);
      ATTRIBUTE_INDEX_MAP.append(0, 6);
      ATTRIBUTE_INDEX_MAP.append(4, 7);
      ATTRIBUTE_INDEX_MAP.append(8, 8);
      ATTRIBUTE_INDEX_MAP.append(7, 9);
      ATTRIBUTE_INDEX_MAP.append(6, 10);
    }


    public final void readAttributes(Context context, AttributeSet attrs) {
      TypedArray a = context.obtainStyledAttributes(attrs, androidx.constraintlayout.widget.R.styleable.Motion);
      int indexCount = a.getIndexCount();
      // getIndexCount covers only the attributes set in XML. Fields for absent attributes keep
      // their current values, since each read uses the field as its default.
      for (int i = 0; i < indexCount; ++i) {
        int index = a.getIndex(i);
        switch (ATTRIBUTE_INDEX_MAP.get(index)) {
          case 1:
            this.weight = a.getFloat(index, this.weight);
            break;
          case 2:
            this.columns = a.getInt(index, this.columns);
            break;
          case 3:
            if (a.peekValue(index).type == 3) {
              a.getString(index);
            } else {
              String[] names = androidx.constraintlayout.core.motion.utils.Easing.NAMED_EASING;
              String valueName = names[a.getInteger(index, 0)];
            }
            break;
          case 4:
            a.getInt(index, 0);
            break;
          case 5:
            // Code 5 reads a dimension, with the current type as the fallback.
            this.type = DimensionUtils.getDimension(a, index, this.type);
            break;
          case 6:
            this.padding = a.getInteger(index, this.padding);
            break;
          case 7:
            this.offsetX = a.getFloat(index, this.offsetX);
            break;
          case 8:
            this.maxItems = a.getInteger(index, this.maxItems);
            break;
          case 9:
            this.offsetY = a.getFloat(index, this.offsetY);
            break;
          case 10:
            TypedValue value = a.peekValue(index);
            // Type 1 is TYPE_REFERENCE, which is stored as a resource id. Type 3 is TYPE_STRING,
            // which is stored as the label and also resolved as an id when it contains "/" after
            // its first char. For example, "@id/target" has "/" at index 3.
            if (value.type == 1) {
              this.resourceId = a.getResourceId(index, -1);
            } else if (value.type == 3) {
              this.label = a.getString(index);
              if (this.label.indexOf("/") > 0) {
                this.resourceId = a.getResourceId(index, -1);
              }
            } else {
              a.getInteger(index, this.resourceId);
            }
            break;
        }
      }
      // recycle() returns the TypedArray to the framework, so it must not be read after this.
      a.recycle();
    }
}
