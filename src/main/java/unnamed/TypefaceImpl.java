package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds a typeface from fetched font files (TypefaceCompat's base implementation): the font
 * nearest to the style's weight (400, or 700 when bold) and slant is copied from its content uri
 * to a cache file and loaded from there; null when there is no font or it cannot be read.
 */
public class TypefaceImpl {
   public Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style) {
      if (fonts.length < 1) {
         return null;
      }
      int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
      boolean italic = (style & Typeface.ITALIC) != 0;
      FontEntry best = null;
      int bestScore = Integer.MAX_VALUE;
      for (FontEntry font : fonts) {
         int score = Math.abs(font.weight - targetWeight) * 2 + (font.italic == italic ? 0 : 1);
         if (best == null || score < bestScore) {
            best = font;
            bestScore = score;
         }
      }
      File file = null;
      try (InputStream in = context.getContentResolver().openInputStream(best.uri)) {
         if (in == null) {
            return null;
         }
         file = File.createTempFile(".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-", "", context.getCacheDir());
         try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
               out.write(buffer, 0, read);
            }
         }
         return Typeface.createFromFile(file.getPath());
      } catch (IOException | RuntimeException e) {
         return null;
      } finally {
         if (file != null) {
            file.delete();
         }
      }
   }
}
