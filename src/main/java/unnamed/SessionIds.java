/*
 * Generates one random UUID string when the class loads, kept for the whole process.
 */
package unnamed;

import java.util.UUID;

public abstract class SessionIds {
   public static final String sessionId;

   static {
      String id = UUID.randomUUID().toString();
      sessionId = id;
   }
}
