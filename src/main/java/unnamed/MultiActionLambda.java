/*
 * A deferred action over one string argument, whose behaviour is picked by an integer code. Some
 * codes open the argument as a URL. Others pass it to analytics helpers and return their result,
 * turn it into a File, mark a landscape for reload, or select and save a location. Any code not
 * listed stores the string as egg hunt options JSON.
 */
package unnamed;

import com.vk.id.group.subscription.compose.analytics.GroupSubscriptionAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;

import java.io.File;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.EggHuntOptions;
import yo.lib.mp.window.edit.SkyEdgePage;

public final class MultiActionLambda implements NoArgAction {
    public final int actionType;
    public final String argument;

    public MultiActionLambda(String argument, int actionType) {
      this.actionType = actionType;
      this.argument = argument;
    }

    @Override
    public final Object invoke() {
      int type = this.actionType;
      UnitValue unit = UnitValue.INSTANCE;
      String arg = this.argument;
      // Codes 0, 1 and 8 do the same thing. Code 7 is the same but logs instead when the argument
      // is null.
      switch (type) {
        case 0:
          DeviceQuirks.handleUrl(arg);
          return unit;
        case 1:
          DeviceQuirks.handleUrl(arg);
          return unit;
        case 2:
          return GroupSubscriptionAnalytics.e(arg);
        case 3:
          return GroupSubscriptionAnalytics.f(arg);
        case 4:
          if (SerialNames.indexOfPrefix(arg, "file://", 0, 6) == 0) {
            arg = arg.substring(7);
          }
          return new File(arg);
        case 5:
          return OneTapBottomSheetAnalytics.i(arg);
        case 6:
          return OneTapBottomSheetAnalytics.g(arg);
        case 7:
          if (arg == null) {
            MpLoggerKt.severe("url missing");
          } else {
            DeviceQuirks.handleUrl(arg);
          }
          return unit;
        case 8:
          DeviceQuirks.handleUrl(arg);
          return unit;
        case 9:
          return SkyEdgePage.markLandscapeReloadPending(arg);
        case 10:
          LocationManager2 lm = YoModel.INSTANCE.getLocationManager();
          // The location is treated as home only for the exact string "#home". save() persists the
          // selection right after it is made.
          boolean equals = "#home".equals(arg);
          lm.selectLocation(arg, equals);
          lm.save();
          return unit;
        // This branch also catches negative codes and any code above 10.
        default:
          // Treat as "EggHuntOptions" by default.
          EggHuntOptions.INSTANCE.setJsonString(arg);
          return unit;
      }
    }
}
