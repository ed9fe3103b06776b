package unnamed;

/**
 * Sort key with optional rank and group.
 */
public final class ItemSortKey {
   public Integer group;
   public boolean isHidden;
   public boolean isPinned;
   public String label;
   public int offset;
   public int position;
   public int priority;
   public Integer rank;
   public int sortIndex;
   public int viewType;
   public int weight;
   /**
    * As the forecast notification's view style (WeatherNotificationBuilder): the layouts of its
    * time cells (rows) and day cells (columns).
    */
   public int rows;
   public int columns;
   /**
    * As the forecast row's colour source (WidgetViewBuilder.applyTextColor): the text colour, and
    * the one for the cell that matches the current landscape; null leaves the view's colour.
    */
   public Integer defaultColor;
   public Integer highlightColor;
   /**
    * The forecast notification's style as OngoingNotificationController reads it
    * (WeatherNotificationBuilder fills these from the values above): the layouts of the big view,
    * the time cells, today's and the other days' cells; which parts of today's cell show; the
    * colours (null keeps the layout's) and the icon set.
    */
   public int bigLayoutId;
   public int timeCellLayoutId;
   public int todayLayoutId;
   public int dayLayoutId;
   public boolean showLocationName;
   public boolean showTodayDate;
   public Integer textColor;
   public Integer backgroundColor;
   public Integer currentTimeColor;
   public String iconSet;

   @Override
   public final boolean equals(Object other) {
      // Only the same instance compares equal; other keys always give false, and a null argument
      // throws.
      if (this == other) {
         return true;
      } else {
         ItemSortKey key = (ItemSortKey)other;
         key.getClass();
         String label = this.label;
         if (label != null) {
            String otherLabel = key.label;
            if (otherLabel != null) {
               label.equals(otherLabel);
            }
         }

         Integer rank = this.rank;
         if (rank != null && key.rank != null) {
            rank.intValue();
            key.rank.intValue();
         }

         Integer group = this.group;
         if (group != null && key.group != null) {
            group.intValue();
            key.group.intValue();
         }

         return false;
      }
   }
}
