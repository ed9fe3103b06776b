/*
 * Holds an image as a byte array with width, height and channelCount bytes per pixel, filled
 * either by the constructor or by the native decoder in load. Native failures come back as error
 * codes, which throwLoadError turns into RsError, and an Error during allocation is rethrown as an
 * outOfMemory RsError. extractAlpha and extractChannel copy one channel into a new single-channel
 * bitmap, resize swaps in the native resizer's output, and clear drops the pixels.
 */
package unnamed;

import rs.core.RsError;
import rs.lib.android.RsAndroidNativeImage;

public class RsBitmap {
   public int channels;
   public int channelCount = 4;
   public byte[] pixels;
   public int width;
   public int height;

   public static void throwLoadError(int code) throws RsError {
      // Codes 1 to 4 each throw. Code 0 and any other value return normally.
      if (code == 1) {
         throw new RsError("outOfMemory", "Out of memory. \"[ByteArray]\" ", (String)null);
      } else if (code == 2) {
         throw new RsError("loadError", "Memory error or file is corrupted. \"[ByteArray]\" ", (String)null);
      } else if (code == 3) {
         throw new RsError("loadError", "File isn't found. \"[ByteArray]\" ", (String)null);
      } else if (code == 4) {
         throw new RsError("loadError", "Unknown error. \"[ByteArray]\" ", (String)null);
      }
   }

   public final RsBitmap extractAlpha() {
      if (this.pixels != null) {
         int count = this.channelCount;
         if (count == 2) {
            // With two channels the alpha is at byte 1 of each pixel, and with four channels it is
            // at byte 3.
            return this.extractChannel(1);
         }

         if (count == 4) {
            return this.extractChannel(3);
         }
      }

      // Without pixels, or with another channel count, the result is a one-channel bitmap of the
      // same size with null pixels.
      return new RsBitmap(this.width, (byte[])null, this.height, 1);
   }

   public final RsBitmap extractChannel(int channel) {
      try {
         try {
            int size = this.width * this.height;
            byte[] result = new byte[size];
            byte[] source = this.pixels;
            if (source != null) {
               for(int i = 0; i < size; ++i) {
                  // Pixel i's channel sits at i * channelCount + channel. For example, with four
                  // channels, channel 3 of pixel 2 is byte 11. If source is null, the result stays
                  // all zeros.
                  result[i] = source[i * this.channelCount + channel];
               }
            }

            return new RsBitmap(this.width, result, this.height, 1);
         } catch (Error e) {
            throw new RsError("outOfMemory", "Out of memory in RsBitmap.extractChannel()", (String)null);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public final boolean isEmpty() {
      return this.pixels == null;
   }

   /**
    * True when the bytes are not channelCount bytes a pixel, as with a compressed texture format.
    */
   public final boolean isCompressed() {
      return this.pixels != null && this.pixels.length != this.width * this.height * this.channelCount;
   }

   /**
    * Frees the pixels, as clear() does.
    */
   public final void release() {
      clear();
   }

   public void load(int mode, byte[] data) throws RsError {
      data.getClass();

      try {
         // filled by the native loader: width, height, channels, error code
         int[] info = new int[]{0, 0, 0, 0, 0};
         NativeImageLoader.getInstance();
         this.pixels = RsAndroidNativeImage.instance.loadFromMemory(data, mode, info);
         // The error code is checked before the size fields are set. On failure, pixels already
         // holds the native result while width, height and channels keep their old values.
         throwLoadError(info[3]);
         this.width = info[0];
         this.height = info[1];
         this.channels = info[2];
         // channelCount is set to 4 whatever channels reports, and channelCount is the value that
         // extractAlpha, extractChannel and isCompressed use.
         this.channelCount = 4;
      } catch (Error e) {
         throw new RsError("outOfMemory", "Out of memory in RsBitmap.load()", (String)null);
      }
   }

   public final void clear() {
      // channelCount and channels keep their values, and isEmpty now returns true.
      this.pixels = null;
      this.width = 0;
      this.height = 0;
   }

   public final void resize(int newWidth, int newHeight, int mode) {
      try {
         // Nothing happens if the size is unchanged, if either new dimension is below 1, or if
         // there are no pixels.
         if (this.width != newWidth || this.height != newHeight) {
            if (newWidth >= 1 && newHeight >= 1) {
               if (this.pixels == null) {
                  return;
               }

               NativeImageLoader.getInstance();
               int[] info = new int[]{this.width, this.height, this.channelCount};
               byte[] resized = RsAndroidNativeImage.instance.resize(this.pixels, info, newWidth, newHeight, mode, false);
               // A null result from the native resizer means the allocation failed. The bitmap is
               // left unchanged, and the RsError passes through the catch below.
               if (resized == null) {
                  throw new RsError("outOfMemory", "Out of memory in RsBitmap.resize()", (String)null);
               }

               this.pixels = resized;
               this.width = newWidth;
               this.height = newHeight;
               return;
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }

   }

   public RsBitmap() {
   }

   /**
    * The arguments come in the order width, pixels, height, channelCount, and the pixels array is
    * stored by reference.
    */
   public RsBitmap(int width, byte[] pixels, int height, int channelCount) {
      this();
      this.pixels = pixels;
      this.width = width;
      this.height = height;
      this.channelCount = channelCount;
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
