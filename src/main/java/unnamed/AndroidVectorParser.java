/*
 * Reads float attributes of a vector drawable's XML through a pull parser, and collects the
 * changing-configuration flags of every typed array it reads into config. Equality and the hash
 * use only the parser and config.
 */
package unnamed;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
   public final XmlPullParser parser;
   public int config;
   public final ChromaticAdaptation buffer;

   public AndroidVectorParser(XmlResourceParser parser) {
      this.parser = parser;
      this.config = 0;
      ChromaticAdaptation adaptation = new ChromaticAdaptation();
      // The 64-float buffer is made fresh for each instance and is not part of equals or hashCode.
      adaptation.values = new float[64];
      this.buffer = adaptation;
   }

   public final float readFloat(TypedArray array, String name, int index, float defaultValue) {
      // The attribute is looked up on the parser by name, but the value is read from the typed
      // array by index. When the current tag lacks the name, defaultValue is returned without
      // touching the array.
      float value = androidx.core.content.res.TypedArrayUtils.hasAttribute(this.parser, name) ? array.getFloat(index, defaultValue) : defaultValue;
      // This runs even when the attribute is absent, so config always takes in the array's flags.
      this.addConfig(array.getChangingConfigurations());
      return value;
   }

   public final void addConfig(int flags) {
      // OR only adds bits and never clears them: 0x1 and then 0x4 leaves 0x5.
      this.config = flags | this.config;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof AndroidVectorParser)) {
            return false;
         }

         AndroidVectorParser that = (AndroidVectorParser) other;
         if (!Checks.areEqual(this.parser, that.parser)) {
            return false;
         }

         if (this.config != that.config) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.parser.hashCode() * 31 + this.config;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("AndroidVectorParser(xmlParser=")).append(this.parser).append(", config=");
      return MathUtils.appendIntAndChar(builder, this.config, ')');
   }
}
