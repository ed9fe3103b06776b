/*
 * Plays a FrameCycler clip one frame per timer tick, between a 1-based startFrame and endFrame.
 * The constructor connects tick to the timer's tickSignal, and dispose disconnects it, stops the
 * timer and disposes the clip if it is still alive. Each tick moves one frame in the current
 * direction. At the edge of the range it either stops the timer or, with pingPong, turns around.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class MovieClipPlayer {
   public final FrameCycler clip;
   public boolean forward;
   public int startFrame;
   public int endFrame;
   public final RsTimer timer;
   public Listener listener;
   public boolean pingPong;

   public MovieClipPlayer(FrameCycler clip) {
      clip.getClass();

      this.clip = clip;
      this.forward = true;
      this.endFrame = -1;
      this.startFrame = 1;
      // The range starts as the whole clip; the -1 set just above is always overwritten here.
      this.endFrame = clip.frames.length;
      this.timer = new RsTimer(33L, 0);
      CommandFunction tickHandler = new CommandFunction(1, this, MovieClipPlayer.class, "tick", "tick(Lrs/core/time/RsTimer;)V", 0, 9);

      this.timer.tickSignal.connect(tickHandler);
   }

   public final void dispose() {
      RsTimer timer = this.timer;
      // dispose builds a fresh reference to tick for disconnect, so removal depends on the signal
      // matching it with the reference connected in the constructor.
      CommandFunction tickHandler = new CommandFunction(1, this, MovieClipPlayer.class, "tick", "tick(Lrs/core/time/RsTimer;)V", 0, 10);

      timer.tickSignal.disconnect(tickHandler);
      timer.stop();
      DisplayObject clip = this.clip;
      if (!clip.isDisposed()) {
         clip.dispose();
      }

   }

   public final void gotoEndFrame() {
      this.clip.showFrame(this.endFrame - 1);
   }

   public final void gotoFrame(int frame) {
      // -1 means the first frame. Note that this also moves startFrame, which is the lower edge
      // for backward play.
      if (frame == -1) {
         frame = 1;
      }

      this.startFrame = frame;
      this.clip.showFrame(this.startFrame - 1);
   }

   /** Starts from a random frame of the clip, so several herds of the same clip do not move in step. */
   public final void randomizeFrame() {
      // Because Math.random() is below 1, the result runs from 1 to frames.length, and like
      // gotoFrame it also resets startFrame.
      this.gotoFrame(1 + (int) (Math.random() * this.clip.frames.length));
   }

   /** Holds the clip on the given frame (a preloading scene's settings frame, ScheduledSoundScene). */
   public final void apply(int frame) {
      gotoFrame(frame);
   }

   public final void gotoStartFrame() {
      this.clip.showFrame(this.startFrame - 1);
   }

   public final void setEndFrame(int frames) {
      // -1 means the last frame of the clip. Only the range changes, not the frame on screen.
      if (frames == -1) {
         frames = this.clip.frames.length;
      }

      this.endFrame = frames;
   }

   public final void setFps(int x) {
      // For example, 30 fps gives 1000/30 = 33.3, truncated to 33 ms. At 0 the division gives
      // Infinity, which casts to Long.MAX_VALUE.
      this.timer.setDelay((long)(1000.0f / (float)x));
   }

   /** Runs (true) or stops (false) the frame timer. */
   public final void setEnabled(boolean enabled) {
      this.timer.setEnabled(enabled);
   }

   public final void setPaused(boolean y) {
      this.timer.setEnabled(y);
   }

   public final void tick() {
      FrameCycler clip = this.clip;
      RsTimer timer = this.timer;

      // A clip without a parent is only logged, and the tick goes on anyway.
      if (clip.parent == null) {
         String name = clip.getName();
         timer.getClass();
         MpLoggerKt.severe("MovieClipPlayer.tick(), mc is not added to parent, name=" + name + ", uin=" + 0L);
      }

      // frame numbers are 1-based, the clip's frame index is 0-based
      int frame = clip.frameIndex;
      int current = frame + 1;
      boolean reachedEdge;
      if (this.forward) {
         int endFrame = this.endFrame;
         reachedEdge = current == endFrame;
         if (!reachedEdge) {
            // Going forward, frameIndex + 2 is the 1-based number of the next frame. With endFrame
            // 10 and frameIndex 8, frame becomes 10, and the edge is flagged on the tick that
            // lands on the last frame.
            frame += 2;
            reachedEdge = frame == endFrame;
         } else if (this.pingPong) {
            this.forward = false;
            frame = this.endFrame - 1;
         } else {
            timer.stop();
            frame = current;
         }
      } else {
         int startFrame = this.startFrame;
         reachedEdge = current == startFrame;
         if (!reachedEdge) {
            // Going backward, the 0-based frameIndex is the 1-based number of the previous frame,
            // so frame stays as is. For example, frameIndex 5 shows index 4.
            reachedEdge = frame == startFrame;
         } else if (this.pingPong) {
            this.forward = true;
            // If startFrame equals endFrame, this gives endFrame + 1, which the check below
            // clamps.
            frame = this.startFrame + 1;
         } else {
            timer.stop();
            frame = current;
         }
      }

      if (frame > this.endFrame) {
         MpLoggerKt.severe("frame > myEndFrame, fixed");
         frame = this.endFrame;
      }

      clip.showFrame(frame - 1);
      // The listener fires on the tick that lands on an edge frame and again on the tick that
      // stops or reverses there.
      if (reachedEdge) {
         Listener listener = this.listener;
         if (listener != null) {
            listener.onChanged(this);
         }
      }

   }
}
