/*
 * Forwards each tag and message unchanged to LocationDownloader.enqueueLocationDownload.
 */
package unnamed;

public final class LoggerImpl extends JsonErrors {
   public final void logMessage(String tag, String message) {
      LocationDownloader.enqueueLocationDownload(tag, message);
   }
}
