package unnamed;

import yo.host.YoWindowApplication;

public final class SystemSettingsSnapshot {
   public boolean dark;
   public String locale;
   public boolean is24h;
   public ThemeMode theme;
   public boolean wearable;
   public boolean sdCard;
   public int rotation;
   public float scale;
   public int height;
   public int width;
   public boolean protanopia;
   // The widget's own appearance settings (WidgetInfos) and its id, as the widget controllers
   // read them from the snapshot.
   public int widgetId;
   public boolean roundedCorners;
   public int textColor;
   public int backgroundColor;
   public float backgroundAlpha;
   public String iconTheme;
   public boolean bold;
   // Whether the widget shows its control buttons (the widgets' showControls setting).
   public boolean showControls;
   // The widget's font size setting (0: the layout's own size) and whether it shows the weather
   // (on unless turned off), as the small clock's content copies them.
   public int fontSize;
   public boolean showWeather = true;

   /**
    * Returns null and reports an error if no Scene instance exists yet. Theme, scale and size are
    * copied before that check.
    */
   public static SystemSettingsSnapshot fromSources(WidgetInfos infos, WidgetLocation location) {
      SystemSettingsSnapshot ss = new SystemSettingsSnapshot();
      ss.theme = infos.theme;
      ss.scale = infos.scale;
      ss.width = infos.width;
      ss.height = infos.height;
      ss.widgetId = location.id;
      ss.roundedCorners = infos.roundedCorners;
      ss.textColor = infos.textColor;
      ss.backgroundColor = infos.backgroundColor;
      ss.backgroundAlpha = infos.backgroundAlpha;
      ss.iconTheme = infos.iconSet;
      ss.bold = infos.boldFont;
      ss.showControls = infos.showControls;
      RsSystemContext scene = RsSystemContext.instance;
      if (scene != null) {
         YoWindowApplication application = (YoWindowApplication) scene.application;
         ss.locale = infos.getLocale(application);
         ss.is24h = infos.is24h;
         ss.rotation = location.rotation;
         ss.wearable = location.wearable;
         ss.protanopia = infos.protanopia;
         ss.sdCard = true;
         // Both dark theme variants count as dark.
         ss.dark = ss.theme == ThemeMode.THEME_DARK || ss.theme == ThemeMode.THEME_DARK_COLOR;
         return ss;
      }

      DebugLog.report("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
      return null;
   }
}
