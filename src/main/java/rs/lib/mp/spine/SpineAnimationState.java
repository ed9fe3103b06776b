/*
 * Wraps a native Spine animation state, addressed by cptr and tied to a renderer hash. Track calls
 * forward to the native bridge and wrap each returned entry pointer in a new SpineTrackEntry.
 * Native events come back through the static Companion.onEvent, which builds a temporary
 * SpineAnimationState for the listener. The listener that ensureListener registers then passes
 * each event on to whatever userListener is set at that moment. Setting a nonzero pointer is what
 * registers that listener, so setCptr must come before events can arrive.
 */
package rs.lib.mp.spine;

import kotlin.jvm.internal.DefaultConstructorMarker;
import rs.core.MpLoggerKt;
import rs.lib.android.RsAndroidNativeSpine;

import unnamed.Checks;
import unnamed.NativeImageLoader;

public final class SpineAnimationState {
   public static final SpineAnimationState.Companion Companion = new SpineAnimationState.Companion((DefaultConstructorMarker)null);
   private final int rendererHash;
   private long cptr;
   private SpineAnimationStateListener internalListener;
   /**
    * May be null or replaced at any time; it is read when each event arrives, not when the
    * internal listener is built.
    */
   private SpineAnimationStateListener userListener;

   public SpineAnimationState(int rendererHash) {
      this.rendererHash = rendererHash;
   }

   private final void ensureListener() {
      // Registration happens only the first time. A later setCptr with a different nonzero pointer
      // finds internalListener already set and registers nothing with the new pointer.
      if (this.internalListener == null) {
         // forwards native events to the listener set by the user
         this.internalListener = new SpineAnimationStateListener(this.rendererHash) {
            @Override
            public void onEvent(SpineAnimationState state, int type, String animationName) {
               SpineAnimationStateListener listener1 = SpineAnimationState.this.userListener;
               if (listener1 != null) {
                  listener1.onEvent(state, type, animationName);
               }

            }
         };
         NativeImageLoader.getInstance().getClass();
         RsAndroidNativeSpine.INSTANCE.animStateSetListener(this.cptr, this.rendererHash, this.internalListener);
      }
   }

   public final SpineTrackEntry addAnimation(int trackIndex, String animationName, boolean loop, float delaySeconds) {
      NativeImageLoader.getInstance().getClass();
      long entryCPtr = RsAndroidNativeSpine.INSTANCE.animStateAddAnimation(this.cptr, this.rendererHash, trackIndex, animationName, loop, delaySeconds);
      return new SpineTrackEntry(entryCPtr, this.rendererHash);
   }

   public final SpineTrackEntry addEmptyAnimation(int trackIndex, float mixDurationSeconds, float durationSeconds) {
      NativeImageLoader.getInstance().getClass();
      long entryCPtr = RsAndroidNativeSpine.INSTANCE.animStateAddEmptyAnimation(this.cptr, this.rendererHash, trackIndex, mixDurationSeconds, durationSeconds);
      return new SpineTrackEntry(entryCPtr, this.rendererHash);
   }

   public final void clearTrack(int trackIndex) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.animStateClearTrack(this.cptr, trackIndex);
   }

   public final void clearTracks() {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.animStateClearTracks(this.cptr);
   }

   public final void disableQueue() {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.animStateDisableQueue(this.cptr);
   }

   public final void enableQueue() {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.animStateEnableQueue(this.cptr);
   }

   public final float getAnimationDuration(String animationName) {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE.animStateGetAnimationDuration(this.cptr, this.rendererHash, animationName);
   }

   public final long getCptr() {
      return this.cptr;
   }

   public final int getRendererHash() {
      return this.rendererHash;
   }

   public final boolean hasAnimation(String animationName) {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE.animStateHasAnimation(this.cptr, this.rendererHash, animationName);
   }

   public final boolean isNull() {
      return this.cptr == 0L;
   }

   public final SpineTrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
      NativeImageLoader.getInstance().getClass();
      long entryCPtr = RsAndroidNativeSpine.INSTANCE.animStateSetAnimation(this.cptr, this.rendererHash, trackIndex, animationName, loop);
      SpineTrackEntry entry = new SpineTrackEntry(entryCPtr, this.rendererHash);
      // This check only logs and never fails. It is skipped when the entry is already disposed or
      // has no name; otherwise the names are compared null-safely. Example: a request for "run"
      // that returns an entry named "walk" logs a severe message and still returns that entry.
      if (!entry.isDisposed() && entry.getAnimationName() != null && !Checks.equalsNullSafe(entry.getAnimationName(), animationName)) {
         MpLoggerKt.severe("animationName mismatch = " + entry.getAnimationName() + ", expected=" + animationName);
      }

      return entry;
   }

   public final void setCptr(long cptr) {
      this.cptr = cptr;
      // A zero pointer leaves isNull true and registers no listener.
      if (cptr != 0L) {
         this.ensureListener();
      }

   }

   public final SpineTrackEntry setEmptyAnimation(int trackIndex, float durationSeconds) {
      NativeImageLoader.getInstance().getClass();
      long entryCPtr = RsAndroidNativeSpine.INSTANCE.animStateSetEmptyAnimation(this.cptr, this.rendererHash, trackIndex, durationSeconds);
      return new SpineTrackEntry(entryCPtr, this.rendererHash);
   }

   public final void setEmptyAnimations(float durationSeconds) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.animStateSetEmptyAnimations(this.cptr, this.rendererHash, durationSeconds);
   }

   public final void setListener(SpineAnimationStateListener listener) {
      this.userListener = listener;
   }

   public final void setTimeScale(float scale) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.animStateSetTimeScale(this.cptr, scale);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Entry point for native events. For type 4, SpineEvent.EventType_Dispose, the live
       * SpineTrackEntry is found by its pointer and marked disposed before the listener runs, and
       * its listeners are removed only afterwards. The listener therefore still receives the event
       * while the entry is already marked. A missing entry or a null listener simply skips those
       * steps.
       */
      public final void onEvent(SpineAnimationStateListener listener, long stateCptr, int type, long entryCptr, String animationName) {
         SpineTrackEntry entry = null;
         if (type == 4) {
            entry = SpineTrackEntry.Companion.getActiveEntries().get(entryCptr);
            if (entry != null) {
               entry.markDisposed();
            }
         }

         if (listener != null) {
            // cptr is assigned directly rather than through setCptr, so handling an event never
            // registers another native listener.
            SpineAnimationState state = new SpineAnimationState(listener.getRendererHash());
            state.cptr = stateCptr;
            listener.onEvent(state, type, animationName);
         }

         if (entry != null) {
            entry.removeListeners();
         }

      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
