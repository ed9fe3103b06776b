/*
 * Mirrors a DisplayObject horizontally through its custom 3x3 transform, scaling by an amount
 * derived from angle. setTarget hands the previous target back its saved position and size, gives
 * the new one an identity transform and records its location and size. updateTransform rebuilds
 * the matrix in place from angle, mode and those saved values. A 33 ms timer feeds ticks to a
 * dispatcher bound to this object.
 */
package unnamed;

public final class RotationController {
   public DisplayObject target;
   /**
    * The target's original x and y, captured in setTarget; null until a target is set, and
    * updateTransform relies on it.
    */
   public Vector2 location;
   public float angle;
   public float angleOffset;
   /** The angle the timer moves angle toward (ActionDispatcher3 case 21, 540 a second); nothing in the tree sets it yet. */
   public float targetValue;
   public float maxAngle = 180.0F;
   /**
    * 1 mirrors about the left edge and 2 about the right; any other value leaves the matrix as it
    * is but still notifies the target.
    */
   public int mode = 1;
   /**
    * Measured width and height of the current target, written by SizeUtil.measure and reused to
    * restore the target when it is replaced.
    */
   public final Vector2 size = new Vector2();
   public final ActionDispatcher3 dispatcher = new ActionDispatcher3(this, 21);
   public final RsTimer timer = new RsTimer(33L, 0);

   public RotationController() {
      // Registered once here, so every timer tick reaches the dispatcher for the life of the
      // object.
      this.timer.tickSignal.addListener(this.dispatcher);
   }

   public final void setTarget(DisplayObject newTarget) {
      float[] sizeComponents = this.size.components;
      DisplayObject current = this.target;
      // Re-setting the same target keeps its transform and saved location untouched.
      if (current != null && current == newTarget) {
         return;
      }

      // Puts the old target back at its saved position and size; width and height are restored
      // only for Sizable targets.
      if (current != null) {
         Vector2 location = this.location;
         if (location == null) {
            AppUtilsKt.throwUninitialized("location");
            throw null;
         }

         float value = location.components[0];
         current.setX(value);
         current = this.target;
         if (current == null) {
            AppUtilsKt.throwUninitialized("dob");
            throw null;
         }

         location = this.location;
         if (location == null) {
            AppUtilsKt.throwUninitialized("location");
            throw null;
         }

         value = location.components[1];
         current.setY(value);
         current = this.target;
         if (current == null) {
            AppUtilsKt.throwUninitialized("dob");
            throw null;
         }

         float width = sizeComponents[0];
         if (current instanceof Sizable) {
            ((Sizable)current).setWidth(width);
         }

         current = this.target;
         if (current == null) {
            AppUtilsKt.throwUninitialized("dob");
            throw null;
         }

         value = sizeComponents[1];
         if (current instanceof Sizable) {
            ((Sizable)current).setHeight(value);
         }
      }

      this.target = newTarget;
      // Row-major 3x3 identity; updateTransform edits this array in place and reports an illegal
      // state if it is missing.
      newTarget.setCustomTransform(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F});
      this.location = new Vector2(newTarget.getX(), newTarget.getY());
      // Runs after location is recorded, so both describe the new target before any transform is
      // built.
      SizeUtil.measure(newTarget, this.size);
   }

   /**
    * Rebuilds the transform only when the value actually changes.
    */
   public final void setMaxAngle(float maxAngle) {
      if (this.maxAngle == maxAngle) {
         return;
      }

      this.maxAngle = maxAngle;
      this.updateTransform();
   }

   public final void setMode(int mode) {
      if (this.mode == mode) {
         return;
      }

      this.mode = mode;
      this.updateTransform();
   }

   public final void updateTransform() {
      float[] sizeComponents = this.size.components;
      // Without a target there is nothing to transform, so setMode or setMaxAngle before setTarget
      // just store the value.
      if (this.target == null) {
         return;
      } else {
         DisplayObject current = this.target;
         if (current != null) {
            float[] transform = current.getCustomTransform();
            if (transform != null) {
               int mode = this.mode;
               if (mode == 1) {
                  JsonUtils.setIdentityMatrix(transform);
                  JsonUtils.translateMatrix(transform, 0.0F, 0.0F);
                  // Scale factor -((angle - 90) / 90): angle 0 gives 1, 90 gives 0, 180 gives -1,
                  // and 45 gives 0.5.
                  JsonUtils.scaleMatrix(transform, -((this.angle - 90.0F) / 90.0F), 1.0F);
                  Vector2 location = this.location;
                  if (location == null) {
                     AppUtilsKt.throwUninitialized("location");
                     throw null;
                  }

                  float x = location.components[0];
                  DisplayObject object = this.target;
                  if (object == null) {
                     AppUtilsKt.throwUninitialized("dob");
                     throw null;
                  }

                  float pivotX = object.getPivotX();
                  location = this.location;
                  if (location == null) {
                     AppUtilsKt.throwUninitialized("location");
                     throw null;
                  }

                  float y = location.components[1];
                  object = this.target;
                  if (object == null) {
                     AppUtilsKt.throwUninitialized("dob");
                     throw null;
                  }

                  // Moves the object to its saved location, offset by its pivot.
                  JsonUtils.translateMatrix(transform, x - pivotX, y - object.getPivotY());
               } else if (mode == 2) {
                  // mirror around the right edge instead of the left one
                  JsonUtils.setIdentityMatrix(transform);
                  // The width shift here is added back to the saved x below, e.g. width 100 and x
                  // 20 give -100 now and 120 minus pivotX later.
                  JsonUtils.translateMatrix(transform, -sizeComponents[0], 0.0F);
                  JsonUtils.scaleMatrix(transform, -((this.angle - 90.0F) / 90.0F), 1.0F);
                  Vector2 location = this.location;
                  if (location == null) {
                     AppUtilsKt.throwUninitialized("location");
                     throw null;
                  }

                  float x = location.components[0] + sizeComponents[0];
                  DisplayObject object = this.target;
                  if (object == null) {
                     AppUtilsKt.throwUninitialized("dob");
                     throw null;
                  }

                  float pivotX = object.getPivotX();
                  location = this.location;
                  if (location == null) {
                     AppUtilsKt.throwUninitialized("location");
                     throw null;
                  }

                  float y = location.components[1];
                  object = this.target;
                  if (object == null) {
                     AppUtilsKt.throwUninitialized("dob");
                     throw null;
                  }

                  JsonUtils.translateMatrix(transform, x - pivotX, y - object.getPivotY());
               }

               current = this.target;
               if (current == null) {
                  AppUtilsKt.throwUninitialized("dob");
                  throw null;
               }

               // The matrix was changed in place, so the target must be told to apply it.
               current.customTransformUpdated();
               return;
            }
         }

         // Reached only when the target has no custom transform array.
         StateChecks.illegalState("Required value was null.");
      }
   }
}
