/*
 * Plays one named skeletal animation on an armature. advance() moves position by elapsed time
 * times speed, wraps it within duration and counts loops. Playback stops once maxLoops is reached.
 * For each bone timeline, it then finds the current keyframe, computes the change toward the next
 * frame and the combined base transform, and passes the in-frame progress to the bone's tree.
 * Finally it queues "start", "complete" or "loopComplete" events on the armature when the armature
 * has handlers for them. armature and each timeline's data, state, bone and origin must be set
 * before advance runs, or an uninitialized-property exception is thrown.
 */
package unnamed;

import java.util.ArrayList;

public final class TimelinePlayer {
   public DisplayObjectGroup armature;
   public NamedChildGroup curve;
   public String animationName;
   /**
    * Multiplies elapsed time. A negative speed moves position backward, which the below-zero
    * branch wraps.
    */
   public float speed;
   public boolean playing;
   public boolean completed;
   /**
    * 0 means loop forever. Otherwise playback stops once loopCount reaches it.
    */
   public int maxLoops;
   public long loopCount;
   /**
    * Kept between 0 and duration after each advance.
    */
   public long position;
   public long duration;
   public final ArrayList boneTimelines = new ArrayList<>();

   public final void advance(long elapsed) {
      if (this.playing) {
         // The cast truncates toward zero. For example, 16 × 0.5 gives 8 and 3 × 0.5 gives 1.
         long delta = (long)(elapsed * this.speed * 1.0F);
         long newPosition = this.position + delta;
         this.position = newPosition;
         long duration = this.duration;
         boolean wrapped;
         // Java's % keeps the sign, so duration is added back. For example, -200 with duration
         // 1000 gives -200 % 1000 + 1000 = 800.
         if (newPosition < 0L) {
            newPosition = newPosition % duration + duration;
            this.position = newPosition;
            wrapped = true;
         } else if (newPosition <= duration) {
            wrapped = false;
         } else {
            // For example, 1250 with duration 1000 becomes 250. A position exactly equal to
            // duration is not wrapped.
            newPosition %= duration;
            this.position = newPosition;
            wrapped = true;
         }

         // For example, 250 out of 1000 gives 0.25. At exactly duration, % yields 0, which the
         // check below turns into 1.0.
         float ratio = (float)(newPosition % duration) / duration;
         float fraction = ratio - (int)ratio;
         if (newPosition == duration && newPosition != 0L) {
            fraction = 1.0F;
         }

         boolean loopCompleted;
         // The first wrap only raises loopCount from 0 to 1 and does not count as a completed
         // loop. Each later wrap does.
         if (wrapped) {
            long loops = this.loopCount;
            loopCompleted = loops > 0L;
            this.loopCount = loops + 1L;
         } else {
            loopCompleted = false;
         }

         boolean finished;
         // With maxLoops 2, the second wrap sets loopCount to 2, ends playback and forces the
         // frame fraction to 1.0.
         if (this.maxLoops != 0 && this.loopCount >= this.maxLoops) {
            this.completed = true;
            this.playing = false;
            fraction = 1.0F;
            finished = true;
         } else {
            finished = false;
         }

         ArrayList timelines = this.boneTimelines;
         int timelineCount = timelines.size();

         for (int index = 0; index < timelineCount; ++index) {
            StateHolder4 timeline = (StateHolder4)timelines.get(index);
            // Local time is the timeline's timestamp scaled by the fraction. For example, 2.0 ×
            // 0.25 = 0.5.
            float time = timeline.timestamp * fraction;
            TimelineHolder data = timeline.extra;
            if (data == null) {
               Intrinsics.throwUninitializedPropertyAccessException("timelineData");
               throw null;
            }

            ArrayList frames = data.frames;
            int frameCount = frames.size();
            // A count of -1 marks a timeline not yet placed on a frame, so the search starts at
            // frame 0.
            boolean reset = timeline.count == -1;
            FrameState frame = null;

            // Advance to the frame that contains the current time
            for (int step = 0; step < frameCount; ++step) {
               int frameIndex;
               // Each step moves one frame forward when time is past the current frame's end
               // (start progress plus length flags), goes back to frame 0 when time is before the
               // start, and stops when time falls inside. If it stops on the first step, frame
               // stays null.
               if (reset) {
                  timeline.count = 0;
                  frameIndex = 0;
               } else {
                  float start = timeline.progress;
                  if (time > timeline.flags + start) {
                     frameIndex = timeline.count + 1;
                     timeline.count = frameIndex;
                  } else {
                     if (!(time < start)) {
                        break;
                     }

                     timeline.count = 0;
                     frameIndex = 0;
                  }
               }

               frame = (FrameState)frames.get(frameIndex);
               timeline.flags = frame.duration;
               timeline.progress = frame.position;
            }

            // frameCount is decremented before the comparison, so this tests for the index of the
            // last frame.
            int current = timeline.count;
            boolean atLastFrame = current == --frameCount;
            TimelinePlayer state = timeline.secondaryRef;
            if (state == null) {
               Intrinsics.throwUninitializedPropertyAccessException("animationState");
               throw null;
            }

            boolean infinite = state.maxLoops == 0;
            // On the last frame of a finite animation, both the transform step and the progress
            // update are skipped. Infinite ones go on interpolating toward frame 0.
            if (!atLastFrame || infinite) {
               // frame is null when the search found time still inside the current frame. The
               // deltas from an earlier advance are kept then.
               if (frame != null) {
                  TransformState deltaTransform = timeline.rightRef;
                  TimelineHolder frameData = timeline.extra;
                  if (frameData == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("timelineData");
                     throw null;
                  }

                  ArrayList frameList = frameData.frames;
                  // Past the last frame, the next frame wraps to 0 so a looping animation blends
                  // back to its start.
                  int next = current + 1;
                  if (next >= frameList.size()) {
                     next = 0;
                  }

                  TransformState from = ((FrameState)frameList.get(timeline.count)).transform;
                  FrameState nextFrame = (FrameState)frameList.get(next);
                  TransformState to = nextFrame.transform;
                  float deltaScaleX = deltaTransform.scaleX = to.scaleX - from.scaleX;
                  float deltaScaleY = deltaTransform.scaleY = to.scaleY - from.scaleY;
                  float deltaRotationA = deltaTransform.skewX = to.skewX - from.skewX;
                  float deltaRotationB = deltaTransform.skewY = to.skewY - from.skewY;
                  float translateXDiff = to.x - from.x;
                  float[] offset = nextFrame.scaleOffset.components;
                  // The translation deltas also include the next frame's scaleOffset components.
                  float deltaTranslateX = deltaTransform.x = translateXDiff + offset[0];
                  float deltaTranslateY = deltaTransform.y = to.y - from.y + offset[1];
                  // Wrap rotation deltas into (-PI, PI]
                  double wrappedA = (deltaRotationA + 3.141592653589793) % 6.283185307179586;
                  if (!(wrappedA > 0.0)) {
                     wrappedA += 6.283185307179586;
                  }

                  // For example, a delta of 4.0 becomes (4.0 + π) % 2π − π, which is about −2.283,
                  // the same angle taken the short way.
                  float rotationA = (float)(wrappedA - 3.141592653589793);
                  deltaTransform.skewX = rotationA;
                  double wrappedB = (deltaRotationB + 3.141592653589793) % 6.283185307179586;
                  if (!(wrappedB > 0.0)) {
                     wrappedB += 6.283185307179586;
                  }

                  float rotationB = (float)(wrappedB - 3.141592653589793);
                  deltaTransform.skewY = rotationB;
                  // When blending back to frame 0, each rotation delta is checked again against ±π
                  // using a float 2π.
                  if (next == 0) {
                     if (rotationA > 3.141592653589793) {
                        rotationA -= 6.2831855F;
                     }

                     if (rotationA < -3.141592653589793) {
                        rotationA += 6.2831855F;
                     }

                     deltaTransform.skewX = rotationA;
                     if (rotationB > 3.141592653589793) {
                        rotationB -= 6.2831855F;
                     }

                     if (rotationB < -3.141592653589793) {
                        rotationB += 6.2831855F;
                     }

                     deltaTransform.skewY = rotationB;
                  }

                  boolean changed;
                  // The timeline counts as unchanged only when all six deltas are exactly zero.
                  if (deltaScaleX == 0.0F && deltaScaleY == 0.0F && rotationA == 0.0F && rotationB == 0.0F && deltaTranslateX == 0.0F && deltaTranslateY == 0.0F) {
                     changed = false;
                  } else {
                     changed = true;
                  }

                  timeline.enabled = changed;
                  // For a frame with no change, primaryRef takes the origin position plus the
                  // frame's own offset directly.
                  if (!changed) {
                     TransformState primary = timeline.primaryRef;
                     TransformState origin = timeline.targetRef;
                     if (origin == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("originTransform");
                        throw null;
                     }

                     primary.x = origin.x + from.x;
                     primary.y = origin.y + from.y;
                  }

                  SpriteNode bone = timeline.sizeInfo;
                  if (bone == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("bone");
                     throw null;
                  }

                  // The bone's transform is combined with the origin and the current frame into
                  // leftRef.
                  TransformState boneTransform = bone.transform;
                  TransformState result = timeline.leftRef;
                  float boneScaleX = boneTransform.scaleX;
                  TransformState origin = timeline.targetRef;
                  if (origin == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("originTransform");
                     throw null;
                  }

                  // Scale combines by multiplication, while rotation and translation combine by
                  // addition.
                  result.scaleX = boneScaleX * origin.scaleX * from.scaleX;
                  result.scaleY = boneTransform.scaleY * origin.scaleY * from.scaleY;
                  result.skewX = boneTransform.skewX + origin.skewX + from.skewX;
                  result.skewY = boneTransform.skewY + origin.skewY + from.skewY;
                  result.x = boneTransform.x + origin.x + from.x;
                  result.y = boneTransform.y + origin.y + from.y;
               }

               // The progress through the current frame is capped at 1 but not at 0. For example,
               // time 0.5 with start 0.4 and length 0.2 gives 0.5.
               float progress = (time - timeline.progress) / timeline.flags;
               if (progress > 1.0F) {
                  progress = 1.0F;
               }

               SpriteNode node = timeline.sizeInfo;
               if (node == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bone");
                  throw null;
               }

               SpriteBinding tree = node.tree;
               // A bone without a tree gets no transform update.
               if (tree != null) {
                  tree.applyTransform(progress);
               }
            }
         }

         // "start" is queued on every wrap, including the first, and only when the armature has a
         // handler for it.
         if (wrapped) {
            Behavior2 behavior = this.armature;
            if (behavior == null) {
               Intrinsics.throwUninitializedPropertyAccessException("armature");
               throw null;
            }

            if (behavior.hasEvent("start")) {
               Event event = new Event("start");
               event.data = this;
               DisplayObjectGroup animator = this.armature;
               if (animator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("armature");
                  throw null;
               }

               animator.pendingEvents.add(event);
            }
         }

         // "complete" takes the place of "loopComplete" in the advance where playback ends, so at
         // most one of the two is queued.
         if (finished) {
            Behavior2 behavior = this.armature;
            if (behavior == null) {
               Intrinsics.throwUninitializedPropertyAccessException("armature");
               throw null;
            }

            if (behavior.hasEvent("complete")) {
               Event event = new Event("complete");
               event.data = this;
               DisplayObjectGroup animator = this.armature;
               if (animator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("armature");
                  throw null;
               }

               animator.pendingEvents.add(event);
            }
         } else if (loopCompleted) {
            // A "loopComplete" needs a wrap after an earlier one, and it needs the animation to
            // still be playing.
            Behavior2 behavior = this.armature;
            if (behavior == null) {
               Intrinsics.throwUninitializedPropertyAccessException("armature");
               throw null;
            }

            if (behavior.hasEvent("loopComplete")) {
               Event event = new Event("loopComplete");
               event.data = this;
               DisplayObjectGroup animator = this.armature;
               if (animator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("armature");
                  throw null;
               }

               animator.pendingEvents.add(event);
            }
         }

      }
   }
}
