/*
 * Mutable 2D segment from pointA to pointB. It keeps the Vector2 objects it is given, so edits go
 * to those shared objects. extendPointB moves B along the segment's direction, and intersect gives
 * where the two infinite lines meet as a parameter along this segment.
 */
package unnamed;

public final class Segment2D {
   public Vector2 pointA;
   public Vector2 pointB;

   public Segment2D(Vector2 pointA, Vector2 pointB) {
      // Only pointA is checked for null.
      pointA.getClass();
      this.pointA = pointA;
      this.pointB = pointB;
   }

   /**
    * Length is taken before B moves. Example: A(0,0), B(3,4), distance 5 gives length 5 and B
    * becomes (6,8). A zero-length segment divides by zero, which yields NaN coordinates.
    */
   public final void extendPointB(float distance) {
      float length = (float)Math.sqrt((double)(this.deltaY() * this.deltaY() + this.deltaX() * this.deltaX()));
      Vector2 end = this.pointB;
      end.coords[0] = this.deltaX() / length * distance + end.coords[0];
      end = this.pointB;
      end.coords[1] = this.deltaY() / length * distance + end.coords[1];
   }

   /**
    * Returns t = cross(offset, otherDir) / cross(dir, otherDir), or null for parallel lines.
    * Example: (0,0)-(2,0) against (1,-1)-(1,1) gives 2/4 = 0.5, the point (1,0). Values outside
    * 0..1, meaning a meeting point beyond this segment's ends, are still returned.
    */
   public final Float intersect(Segment2D other) {
      other.getClass();
      float[] otherStart = other.pointA.coords;
      float[] start = this.pointA.coords;
      Vector2 toOther = new Vector2(otherStart[0] - start[0], otherStart[1] - start[1]);
      float[] end = this.pointB.coords;
      Vector2 direction = new Vector2(end[0] - start[0], end[1] - start[1]);
      float[] otherEnd = other.pointB.coords;
      Vector2 otherDirection = new Vector2(otherEnd[0] - otherStart[0], otherEnd[1] - otherStart[1]);
      float[] offset = toOther.coords;
      float[] dir = direction.coords;
      float crossDirection = offset[0] * dir[1] - offset[1] * dir[0];
      float[] otherDir = otherDirection.coords;
      float crossOther = offset[0] * otherDir[1] - offset[1] * otherDir[0];
      float denominator = dir[0] * otherDir[1] - dir[1] * otherDir[0];
      kotlin.Pair result;
      if (denominator == 0.0F) {
         result = null;
      } else {
         float inverse = 1.0F / denominator;
         Float first = crossOther * inverse;
         Float second = crossDirection * inverse;
         result = new kotlin.Pair(first, second);
      }

      if (result != null) {
         return (Float)result.getFirst();
      }

      return null;
   }

   public final float deltaX() {
      return this.pointB.coords[0] - this.pointA.coords[0];
   }

   public final float deltaY() {
      return this.pointB.coords[1] - this.pointA.coords[1];
   }

   @Override
   public final String toString() {
      return "(a=" + this.pointA + ", b=" + this.pointB + ")";
   }
}
