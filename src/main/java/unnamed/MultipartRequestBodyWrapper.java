package unnamed;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;

/**
 * OkHttp request body that takes its length and content type from the wrapped multipart body. When
 * writing, it sends the bytes through a CountingSink built from this wrapper and the real sink.
 * The buffered sink over it is flushed afterwards so that no written bytes stay in the buffer.
 */
public final class MultipartRequestBodyWrapper extends RequestBody {
      public final RequestBody body;

      public MultipartRequestBodyWrapper(MultipartBody body) {
         super();
         this.body = body;
      }

      @Override
       public long contentLength() throws IOException {
         return this.body.contentLength();
      }

      @Override
       public MediaType contentType() {
         return this.body.contentType();
      }

      @Override
       public void writeTo(BufferedSink sink) throws IOException {
         CountingSink countingSink = new CountingSink(this, sink);
         BufferedSink bufferedSink = Okio.buffer(countingSink);
         this.body.writeTo(bufferedSink);
         bufferedSink.flush();
      }
   }
