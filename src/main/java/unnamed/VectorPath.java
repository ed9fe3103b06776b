/*
 * Holds a path's segments and name. The copy constructor copies the segment data, and setPathData
 * either replaces it with a copy or overwrites the current arrays in place.
 */
package unnamed;

public abstract class VectorPath extends CapabilityProbe {
   public PathSegment[] pathData = null;
   public String pathName;
   public int pathFlags = 0;

   public VectorPath(VectorPath other) {
      this.pathName = other.pathName;
      this.pathData = IndexChecker.copyPathData(other.pathData);
   }

   public VectorPath() {
   }

   public PathSegment[] getPathData() {
      return this.pathData;
   }

   public String getPathName() {
      return this.pathName;
   }

   public void setPathData(PathSegment[] segments) {
      // When the shapes match, the existing segment objects keep their identity and only their
      // type and params are overwritten, so no new arrays are allocated.
      if (!IndexChecker.isSamePathData(this.pathData, segments)) {
         this.pathData = IndexChecker.copyPathData(segments);
      } else {
         PathSegment[] current = this.pathData;

         for(int i = 0; i < segments.length; ++i) {
            current[i].type = segments[i].type;

            for(int j = 0; j < segments[i].params.length; ++j) {
               current[i].params[j] = segments[i].params[j];
            }
         }
      }

   }
}
