/*
 * Holds the integer event type codes used by the Spine wrappers, together with a native pointer.
 * SpineAnimationState.Companion.onEvent treats EventType_Dispose (4) as the moment a track entry
 * is marked disposed.
 */
package rs.lib.mp.spine;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class SpineEvent {
   public static final SpineEvent.Companion Companion = new SpineEvent.Companion((DefaultConstructorMarker)null);
   public static final int EventType_Start = 0;
   public static final int EventType_Interrupt = 1;
   public static final int EventType_End = 2;
   public static final int EventType_Complete = 3;
   public static final int EventType_Dispose = 4;
   public static final int EventType_Event = 5;
   private final long cptr;

   public SpineEvent(long cptr) {
      this.cptr = cptr;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
