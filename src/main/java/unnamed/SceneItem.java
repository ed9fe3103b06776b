/*
 * A named Station2 built with 170f that keeps its StreetLife host and RoadSegment source.
 */
package unnamed;

public final class SceneItem extends Station2 {

  public final StreetLife host;
  public final RoadSegment source;

  public SceneItem(final StreetLife landscapeHost, final RoadSegment source, final String name) {
    super(name, 170f);
    this.host = landscapeHost;
    this.source = source;

    this.actionRunnable = new ActionRunnable(this, 22);
  }
  
}
