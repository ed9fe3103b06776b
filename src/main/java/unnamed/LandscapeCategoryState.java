/*
 * Mutable state for one landscape category: its name plus expanded and selected flags, both false
 * at creation. The no-argument constructor leaves the name null.
 */
package unnamed;

public final class LandscapeCategoryState {
   public String categoryName;
   public boolean expanded;
   public boolean selected;

   public LandscapeCategoryState(String categoryName) {
      super();
      this.categoryName = categoryName;
   }

   public LandscapeCategoryState() {
   }

   @Override
   public final String toString() {
      return StringConcat.concat2("LandscapeCategoryState: ", this.categoryName);
   }
}
