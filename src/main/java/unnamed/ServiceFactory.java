package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Locale;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.options.DebugOptions;

/**
 * Builds or performs one thing per call, chosen by the type code fixed at construction. invoke
 * switches on that code and returns a new object (calendars, scenes, collections, paints,
 * widgets), a system service, null, or the unit value after a side effect. The controller-taking
 * constructor always selects code 4, the notification manager, and does not keep the controller.
 */
public final class ServiceFactory implements NoArgAction {
   public final int type;

   public ServiceFactory(AlertNotificationController controller) {
      this.type = 4;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      UnitValue unit = UnitValue.INSTANCE;
      switch (type) {
         case 0: {
            DebugOptions options = DebugOptions.INSTANCE;
            // Flips the global debug flag on each call and returns unit.
            options.setDebugMode(!options.isDebugMode());
            return unit;
         }
         case 1:
            return NumberFormats.newGmtCalendar();
         case 2: {
            Locale locale = Locale.ENGLISH;
            GregorianCalendar calendar = new GregorianCalendar(locale);
            return new CalendarBuilder(calendar);
         }
         case 3:
            // Does nothing and returns unit.
            return unit;
         case 4: {
            // Reads the notification system service from the application context held by
            // AppContextHolder.
            Object service = AppContextHolder.requireContext().getSystemService("notification");
            return (NotificationManager)service;
         }
         case 5:
            return new HorseMeadowScene();
         case 6:
            return new StreetScene();
         case 7:
            return new SceneLandscape2();
         case 8:
            return new OceanLandscape();
         case 9:
            return new SeasonalLandscapeScreen();
         case 10:
            return new SimpleLandscape();
         case 11:
            return new VillageScene();
         case 12:
            return new SeaSceneScreen();
         case 13:
            return new SkyScene();
         case 14:
            return new BridgeLandscape();
         case 15:
            return new ValleyLandscape();
         case 16:
            // Runs only when the logger's getRd flag is on and no author landscape is in progress.
            // After a thread check on the main engine, a non-empty bitmap cache is logged, stored
            // as a crash-report key, and reported as a severe leftover.
            if (MpLogger.INSTANCE.getRd()) {
               AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
               if (!AuthorLandscapeState.isInProgress()) {
                  LinkedHashMap cache = BitmapManager.bitmapCache;
                  EngineLocator.main().checkThread();
                  if (!BitmapManager.bitmapCache.isEmpty()) {
                     String dump = BitmapManager.dumpCache();
                     MpLoggerKt.p(StringMargins.trimMarginIndent("\n        BitmapManager...\n        " + dump + "\n        "));
                     String items = BitmapManager.dumpCache();
                     CrashlyticsReporter.setCustomKey("items", items);
                     MpLoggerKt.severe("YoWindow.dispose() Items left in BitmapManager");
                  }
               }
            }

            return unit;
         case 17: {
            Context application = AppContextHolder.application;
            // Calls throwUninitialized when the application context was never set.
            if (application == null) {
               AppUtilsKt.throwUninitialized("application");
               throw null;
            }

            Looper mainLooper = application.getMainLooper();
            return new Handler(mainLooper);
         }
         case 18:
            return new ArrayList();
         case 19:
            return new LinkedHashMap();
         case 20:
            return null;
         case 21: {
            Paint paint = new Paint();
            // Sets alpha to half of the full 255, rounded by roundToInt.
            paint.setAlpha(CollectionUtils.roundToInt(127.5F));
            return paint;
         }
         case 22: {
            ArrayList list = new ArrayList();
            // Builds five fixed Dimensions pairs and returns them as an array; the last two use -1
            // as their second value.
            list.add(new Dimensions(13998678, 13203245));
            list.add(new Dimensions(9079434, 7368816));
            list.add(new Dimensions(14540253, 11184810));
            list.add(new Dimensions(15658734, -1));
            list.add(new Dimensions(3158064, -1));
            return (Dimensions[])list.toArray(new Dimensions[0]);
         }
         case 23: {
            PressureArrowWidget widget = new PressureArrowWidget();
            widget.arrowColor = 16777215;
            widget.arrowAlpha = 1.0F;
            return widget;
         }
         case 24:
            // These text widget items differ only by the code passed in.
            return new TextWidgetItem(4);
         case 25:
            return new TextWidgetItem(8);
         case 26:
            return new TextWidgetItem(6);
         case 27:
            return new TextWidgetItem(7);
         case 28:
            return new TextWidgetItem(2);
         default:
            // Any other code, including 29 and above or negative codes, yields a
            // LocationDisplayController.
            return new LocationDisplayController();
      }
   }

   /**
    * Selects which branch invoke takes.
    */
   public ServiceFactory(int type) {
      this.type = type;
   }
}
