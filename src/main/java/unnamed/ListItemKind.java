/*
 * Seven list item kinds, NONE through RECENT, with no behavior.
 */
package unnamed;

public enum ListItemKind {
   NONE,
   TARGET,
   GEO_LOCATION,
   FAVORITE,
   AIRPORT,
   DRAG_HANDLE,
   RECENT;
}
