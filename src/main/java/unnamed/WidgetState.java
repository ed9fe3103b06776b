/*
 * Holds an HTTP response's send and receive times, whether it had a TLS handshake, and its
 * headers. It is built either from an OkHttp Response or by parsing a newline-separated text
 * record, and writeTo emits that same record. Both constructors also create two lazily computed
 * values from this instance.
 */
package unnamed;

import android.graphics.Bitmap;

import okhttp3.Headers;
import okhttp3.Response;

public final class WidgetState {
   public final long sentRequestMillis;
   public final long receivedResponseMillis;
   public final boolean hasHandshake;
   public final Headers headers;
   /**
    * Both lazy values are created with ThreadSafetyMode.NONE in each constructor.
    */
   public final Lazy2 lazyMetadata$delegate;
   public final Lazy2 lazyTrustFlag$delegate;

   public WidgetState(Response response) {
      RequestCacheControlProvider metadataInit = new RequestCacheControlProvider(this);
      ThreadSafetyMode mode = ThreadSafetyMode.NONE;
      this.lazyMetadata$delegate = AnalyticsHolder.lazy(mode, metadataInit);
      this.lazyTrustFlag$delegate = AnalyticsHolder.lazy(mode, new ContentTypeLambda(this));
      this.sentRequestMillis = response.sentRequestAtMillis();
      this.receivedResponseMillis = response.receivedResponseAtMillis();
      this.hasHandshake = response.handshake() != null;
      this.headers = response.headers();
   }

   /**
    * Reads in exactly writeTo's order: sent millis, received millis, handshake flag, header count,
    * then that many header lines. A malformed number throws NumberFormatException.
    */
   public WidgetState(TextSource source) {
      RequestCacheControlProvider metadataInit = new RequestCacheControlProvider(this);
      ThreadSafetyMode mode = ThreadSafetyMode.NONE;
      this.lazyMetadata$delegate = AnalyticsHolder.lazy(mode, metadataInit);
      this.lazyTrustFlag$delegate = AnalyticsHolder.lazy(mode, new ContentTypeLambda(this));
      this.sentRequestMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
      this.receivedResponseMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
      boolean handshake;
      // Any positive integer counts as a handshake, while writeTo writes only 1 or 0.
      if (Integer.parseInt(source.readLine(Long.MAX_VALUE)) > 0) {
         handshake = true;
      } else {
         handshake = false;
      }

      this.hasHandshake = handshake;
      int headerCount = Integer.parseInt(source.readLine(Long.MAX_VALUE));
      Headers.Builder builder = new Headers.Builder();

      for (int index = 0; index < headerCount; ++index) {
         String line = source.readLine(Long.MAX_VALUE);
         Bitmap.Config[] configs = Errors.SUPPORTED_CONFIGS;
         // Splits at the first colon. "Content-Type: text/html" gives the trimmed name
         // "Content-Type" and the untrimmed value " text/html"; a line with no colon is rejected.
         int colon = SerialNames.indexOf(line, ':', 0, 6);
         if (colon == -1) {
            Errors.illegalArgument("Unexpected header: ".concat(line));
            throw null;
         }

         String name = SerialNames.trim(line.substring(0, colon)).toString();
         colon++;
         builder.addUnsafeNonAscii(name, line.substring(colon));
      }

      this.headers = builder.build();
   }

   public final void writeTo(okio.BufferedSink sink) throws java.io.IOException {
      // Every field ends with byte 10 (a newline), for example "1000\n1200\n1\n1\nContent-Type:
      // text/html\n".
      sink.writeDecimalLong(this.sentRequestMillis);
      sink.writeByte(10);
      sink.writeDecimalLong(this.receivedResponseMillis);
      sink.writeByte(10);
      sink.writeDecimalLong(this.hasHandshake ? 1L : 0L);
      sink.writeByte(10);
      Headers headers = this.headers;
      sink.writeDecimalLong(headers.size());
      sink.writeByte(10);
      int size = headers.size();

      for (int index = 0; index < size; ++index) {
         sink.writeUtf8(headers.name(index));
         sink.writeUtf8(": ");
         sink.writeUtf8(headers.value(index));
         sink.writeByte(10);
      }
   }
}
