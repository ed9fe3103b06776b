package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import java.lang.reflect.Method;

/**
 * Message info factories: kind 0 (lite) gives the info that a generated lite message builds for
 * itself (protobuf's GeneratedMessageInfoFactory); kind 1 supports no class (the fallback when
 * the descriptor-based factory is absent).
 */
public final class ProtoInfoFactory implements MessageInfoFactory {
   public static final ProtoInfoFactory lite = new ProtoInfoFactory(0);
   public final int kind;

   public ProtoInfoFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public boolean isSupported(Class<?> messageType) {
      switch (this.kind) {
         case 0:
            return GeneratedMessageLite.class.isAssignableFrom(messageType);
         default:
            return false;
      }
   }

   @Override
   public MessageInfo messageInfoFor(Class<?> messageType) {
      switch (this.kind) {
         case 0:
            if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
               throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
            }
            try {
               // the default instance builds its own info; both members are the runtime's own
               Object defaultInstance = messageType.getMethod("getDefaultInstance").invoke(null);
               Method build = GeneratedMessageLite.class.getDeclaredMethod("buildMessageInfo");
               build.setAccessible(true);
               return new RawMessageInfo(build.invoke(defaultInstance));
            } catch (Exception e) {
               throw new RuntimeException("Unable to get message info for " + messageType.getName(), e);
            }
         default:
            throw new IllegalStateException("This should never be called.");
      }
   }
}
