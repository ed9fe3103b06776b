/*
 * Converts 8-way angles in degrees (multiples of 45, with 0 along +x and 90 along +y) into
 * direction vectors, walk animation names with a flip code, view sides, move axes and side signs,
 * and maps the 1 to 4 facing codes. Angles are normalized by adding 360 and taking the remainder,
 * so inputs need to be at least -360 to land in range. Angles that miss the 45° grid make the name
 * and view-side lookups throw.
 */
package unnamed;

public final class DirectionUtils {
   /**
    * Entry i lies at i × 45°; the diagonals have length √2, not 1.
    */
   public static final Vector2[] DIRECTION_VECTORS = new Vector2[]{
      new Vector2(1.0F, 0.0F),
      new Vector2(1.0F, 1.0F),
      new Vector2(0.0F, 1.0F),
      new Vector2(-1.0F, 1.0F),
      new Vector2(-1.0F, 0.0F),
      new Vector2(-1.0F, -1.0F),
      new Vector2(0.0F, -1.0F),
      new Vector2(1.0F, -1.0F)
   };

   public static final Vector2 getDirectionVector(int angle8) {
      // Adding 22.5 rounds to the nearest 45° sector; for example, angle 100 gives 122.5 / 45 =
      // 2.7, so index 2, which is (0, 1).
      int index = (int)((angle8 + 22.5F + 360.0F) % 360.0F / 360.0F * 8.0F);
      return DIRECTION_VECTORS[index];
   }

   public static final String getAnimationName(int angle8) {
      return (String)getAnimationInfo(angle8).first;
   }

   public static final ObjectPair2 getAnimationInfo(int angle8) {
      String walkAnimation = null;
      int normalized = (angle8 + 360) % 360;
      int flip;
      // Flip code 2 covers 0 to 90 and 270 to 359, and code 1 covers 91 to 269; for example, 135
      // gives ("45", 1).
      if ((0 > normalized || normalized >= 91) && (270 > normalized || normalized >= 361)) {
         flip = 1;
      } else {
         flip = 2;
      }

      switch(normalized) {
         case 0:
         case 180:
            walkAnimation = "0";
            break;
         case 45:
         case 135:
            walkAnimation = "45";
            break;
         case 90:
            walkAnimation = "90";
            break;
         case 225:
         case 315:
            walkAnimation = "from_45";
            break;
         case 270:
            walkAnimation = "from_90";
            break;
         default:
            throw new IllegalStateException(StringConcat.appendInt(normalized, "Unexpected angle="));
      }

      return new ObjectPair2(walkAnimation, flip);
   }

   public static final Face getViewSide(int angle8) {
      Face facing = null;
      int normalized = (angle8 + 360) % 360;
      // 0 and 180 are side views, 45 to 135 front views and 225 to 315 back views.
      switch(normalized) {
         case 0:
         case 180:
            facing = Face.SIDE;
            break;
         case 45:
         case 90:
         case 135:
            facing = Face.FRONT;
            break;
         case 225:
         case 270:
         case 315:
            facing = Face.BACK;
            break;
         default:
            throw new IllegalStateException(StringConcat.appendInt(normalized, "Angle unexpected "));
      }

      return facing;
   }

   public static final LineDirection getMoveAxis(int angle8) {
      int normalized = (angle8 + 360) % 360;
      // An odd quotient by 45 means diagonal; the remaining values must be 0 or 180 (horizontal)
      // or 90 or 270 (vertical), or the call throws.
      if ((normalized + 360) % 360 / 45 % 2 == 1) {
         return LineDirection.DIAGONAL;
      } else {
         switch(normalized) {
            case 0:
            case 180:
               return LineDirection.HORIZONTAL;
            case 90:
            case 270:
               return LineDirection.VERTICAL;
            default:
               throw new IllegalStateException(StringConcat.appendInt(normalized, "Angle unexpected "));
         }
      }
   }

   public static final boolean isHorizontal(int angle8) {
      boolean horizontal;
      if (getMoveAxis(angle8) == LineDirection.HORIZONTAL) {
         horizontal = true;
      } else {
         horizontal = false;
      }

      return horizontal;
   }

   public static final int roundAngle8(float angle) {
      // Rounds to the nearest multiple of 45 in 0 to 315; for example, -45 gives 315 / 45 + 0.5 =
      // 7.5, so 7 × 45 = 315, and 170 gives 12 × 45 % 360 = 180.
      return (int)((angle + 360.0F) / 45.0F + 0.5F) * 45 % 360;
   }

   public static final int getSideSign(int angle8) {
      // Sign of ((angle + 90) % 360 - 180): 0 gives -1, 90 gives 0, 180 gives 1 and 270 gives -1.
      return Integer.signum((angle8 + 90) % 360 - 180);
   }

   // The facing-direction helpers of the actors and scripts (moved from the AngleMath grab bag, which
   // keeps delegates): a facing is 1 or 3 (towards -x) or 2 or 4 (towards +x).

   public static final int mapTypeCode(int code) {
      if (code == 1) {
         return 2;
      }
      if (code == 2) {
         return 1;
      }
      // Any code outside 1 to 4 maps to 0.
      if (code != 3) {
         return code != 4 ? 0 : 3;
      }
      return 4;
   }

   /** The opposite facing (1 <-> 2, 3 <-> 4). */
   public static final int flipDirection(int direction) {
      return mapTypeCode(direction);
   }

   /** The facing's x sign: -1 for 1 and 3, and 1 for every other value. */
   public static final int directionSign(int direction) {
      return (direction == 1 || direction == 3) ? -1 : 1;
   }
}
