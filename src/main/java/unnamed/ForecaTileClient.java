/*
 * Downloads the bytes of one radar map tile through a Retrofit call from api, run synchronously on
 * the calling thread. A successful response with a body yields its bytes. An HTTP 400 yields an
 * empty array, and a body mentioning "Invalid date format" is also logged and reported. Any other
 * failure is logged and yields null. An IOException from the call propagates to the caller.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rs.core.MpLoggerKt;

public final class ForecaTileClient {
   /**
    * Must be assigned before fetchTile runs, or the getTile call fails on a null reference.
    */
   public RemoteApi api;

   // The tile loads (SwitchTask kind 27) call it so: time, layer id, then the Authorization value.
   public final byte[] loadTile(int z, int x, int y, String time, int id, String authorization) throws IOException {
      return fetchTile(z, x, y, time, id, authorization);
   }

   public final byte[] fetchTile(int z, int x, int y, String layer, int id, String time) throws IOException {
      Call call = this.api.getTile(z, x, y, layer, id, time);
      String errorText = null;
      // A null Call cannot be executed, so this reports an illegal state and returns null.
      if (call != null) {
         ViewBridge.logDebug("Radar::ForecaWebClient", "getTile: " + call.request().url());
         Response response = call.execute();
         String params = StringUtil.builderOf("x=", x, ", y=", y, ", z=").append(z).append(", id=").append(id).append("  ").append(layer).toString();
         ViewBridge.logDebug("Radar::ForecaWebClient", "getTile: resp code=" + response.code() + " for " + params);
         ResponseBody body = (ResponseBody)response.body();
         if (response.isSuccessful() && body != null) {
            return body.bytes();
         }

         // A 400 returns an empty array, not null, so callers can tell a rejected request from
         // other failures.
         if (response.code() == 400) {
            Request request = call.request();
            if (response.code() == 400) {
               ResponseBody errorBody = response.errorBody();
               if (errorBody != null) {
                  byte[] errorBytes = errorBody.bytes();

                  // If decoding fails, errorText stays null and the report below is skipped.
                  try {
                     errorText = new String(errorBytes, CharsetHolder.UTF8);
                  } catch (Exception e) {
                  }

                  if (errorText != null && SerialNames.containsText(errorText, "Invalid date format")) {
                     String message = "handleTileErrorResponse: url=" + request.url() + ", " + errorText;
                     if (ViewBridge.loggingEnabled) {
                        MpLoggerKt.severe("ForecaRetrofitWebClient: ".concat(message));
                     }

                     CrashlyticsReporter.logException(new IllegalArgumentException(errorText));
                  }
               }
            }

            return new byte[0];
         }

         // Every other non-success code, or a success with no body, is logged and answered with
         // null.
         Object error = response.errorBody();
         ViewBridge.logDebug("Radar::ForecaWebClient", "getTile: error=" + String.valueOf(error == null ? "" : error));
         return null;
      } else {
         Errors.illegalState("Required value was null.");
         return null;
      }
   }
}
