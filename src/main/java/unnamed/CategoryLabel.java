/*
 * Holds a category name with its x position and flags for selected, vertical and middle; toString
 * reports category, x, vertical and middle but not selected.
 */
package unnamed;

public final class CategoryLabel {

  public final int x;
  public final String category;
  public boolean selected;
  public boolean vertical;
  public boolean middle;

  public CategoryLabel(String cat, int x) {
    this.category = cat;
    this.x = x;
    // Each new label starts vertical, while selected and middle start false.
    this.vertical = true;
  }

  @Override
  public final String toString() {
    boolean vertical = this.vertical;
    boolean middle = this.middle;
    return MathUtils.newBuilderWithInt("cat=", category, ", x=", x, ", vertical=")
      .append(vertical).append(", middle=").append(middle).toString();
  }

}
