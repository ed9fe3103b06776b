/*
 * Sets the navigation bar height and a permanent-key flag once, when the class loads. It first
 * checks Build.MODEL, and for some entries Build.MANUFACTURER, against a table of known devices.
 * If no entry matches, it estimates the height from the screen density plus the system
 * navigation_bar_height dimension. Both public fields are plain statics that every reader shares.
 * The fallback needs RsSystemContext to be initialized before this class is first touched;
 * otherwise the fields keep their defaults.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;

import java.util.Locale;

import yo.host.YoWindowApplication;

public abstract class DeviceInfo {
    /**
     * Stays -1 when no table entry matches and RsSystemContext.instance is still null at class
     * load.
     */
    public static int navigationBarHeight;
    /**
     * Only a table match sets this to true, so the density fallback always leaves it false.
     */
    public static boolean hasPermanentKey;

    static {
        navigationBarHeight = -1;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        int height = -1;
        boolean hasKey = false;
        // The checks are independent ifs rather than an else-if chain, so when several match, the
        // later assignment wins.
        if ("HTC Incredible S".equals(model)) {
            height = 78;
            hasKey = true;
        }

        if ("HTC One X".equals(model)) {
            height = 110;
            hasKey = true;
        }

        if ("HTC One_M8".equals(model)) {
            height = 310;
            hasKey = true;
        }

        if ("ME173X".equals(model)) {
            height = 130;
        }

        if ("SPH-M820-BST".equals(model)) {
            height = 80;
            hasKey = true;
        }

        if ("SPH-L720".equals(model)) {
            height = 170;
            hasKey = true;
        }

        if ("SM-A510".equals(model)) {
            height = 270;
        }

        if ("SM-G930F".equals(model)) {
            height = 460;
        }

        if ("SM-P601".equals(model)) {
            height = 60;
        }

        if ("SM-N900".equals(model)) {
            height = 400;
        }

        if ("SM-N900A".equals(model)) {
            height = 400;
        }

        if ("SM-N910F".equals(model)) {
            height = 520;
        }

        if ("SM-N9005".equals(model)) {
            height = 320;
        }

        if ("SM-S890L".equals(model)) {
            height = 130;
        }

        if ("SM-T705".equals(model)) {
            height = 175;
        }

        if ("C5170".equals(model) || "C5155".equals(model)) {
            height = 66;
        }

        if ("C6603".equals(model)) {
            height = 340;
        }

        if ("GT-I9190".equalsIgnoreCase(model)) {
            height = 150;
        }

        if (SerialNames.indexOfText("GT-I930", model, 0, 6) != -1) {
            height = 210;
        }

        if ("GT-I9505".equalsIgnoreCase(model)) {
            height = 290;
        }

        if ("GT-N7000".equalsIgnoreCase(model)) {
            height = 200;
        }

        if ("GT-N7100".equalsIgnoreCase(model)) {
            height = 170;
        }

        if ("IQ238".equals(model)) {
            height = 90;
            hasKey = true;
        }

        // The model name alone is not enough here: an M1 from another manufacturer keeps -1 or an
        // earlier value. The three manufacturer-guarded entries below follow the same rule.
        if ("M1".equals(model)) {
            if ("HT".equals(manufacturer)) {
                height = 90;
            }
        }

        if ("ALCATEL ONE TOUCH 7047D".equals(model)) {
            if ("TCT".equals(manufacturer)) {
                height = 100;
            }
        }

        if ("Philips W3500".equals(model)) {
            if ("Philips".equals(manufacturer)) {
                height = 100;
            }
        }

        if ("K01A".equals(model)) {
            if ("asus".equals(manufacturer)) {
                height = 120;
            }
        }

        if ("MT13".equals(model)) {
            height = 190;
        }

        if ("Lenovo K900_ROW".equalsIgnoreCase(model)) {
            height = 260;
        }

        if ("Lenovo A7000-a".equalsIgnoreCase(model)) {
            height = 200;
        }

        if ("A1-840FHD".equals(model)) {
            height = 285;
        }

        if ("D6653".equals(model)) {
            height = 105;
        }

        if ("D6503".equals(model)) {
            height = 420;
        }

        if ("ZTE V807".equals(model)) {
            height = 70;
        }

        if ("LG-D802".equals(model)) {
            height = 400;
        }

        if ("7043K".equals(model)) {
            height = 100;
        }

        if ("M353".equals(model)) {
            height = 200;
        }

        // Runs for every model. An exact "Pixel XL" gives 470, a model containing "pixel" and
        // "pro" gives 654, and any other Pixel gives 400. A model that matches none of these keeps
        // the height chosen above.
        if (!model.equals("Pixel XL")) {
            String lowerModel = model.toLowerCase(Locale.getDefault());
            String lowerTerm = "Pixel".toLowerCase(Locale.getDefault());
            boolean matches = SerialNames.containsText(lowerModel, lowerTerm);
            if (matches) {
                lowerModel = model.toLowerCase(Locale.getDefault());
                lowerTerm = "Pro".toLowerCase(Locale.getDefault());
                matches = SerialNames.containsText(lowerModel, lowerTerm);
                if (matches) {
                    height = 654;
                    hasKey = true;
                } else {
                    height = 400;
                    hasKey = true;
                }
            } else {
                matches = StringsKt2.containsString(model, "Pixel", false);
                if (matches) {
                    height = 400;
                    hasKey = true;
                }
            }
        } else {
            height = 470;
            hasKey = true;
        }

        // These two checks come after the Pixel block, so their values override it.
        if ("Android SDK built for x86".equals(model)) {
            height = 400;
            hasKey = true;
        }

        if ("Nexus 5".equals(model)) {
            height = 460;
        }

        // -1 means no table entry matched, so the height must be derived from the device.
        if (height == -1) {
            RsSystemContext systemContext = RsSystemContext.instance;
            if (systemContext == null) {
                Log3.info("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            } else {
                // The cast throws ClassCastException if the stored context is not a
                // YoWindowApplication.
                Context context = (YoWindowApplication) systemContext.context;
                int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
                float scaled = (float) densityDpi;
                // The base estimate is half of densityDpi; for example, 480 dpi gives 240.
                scaled = scaled * 0.5f;
                height = (int) scaled;
                boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
                // Key code 4 is KEYCODE_BACK.
                boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
                // The system dimension is added only when the device has neither a menu key nor a
                // back key. For example, 240 plus a 126 px dimen gives 366. An identifier of 0
                // means the resource was not found, so nothing is added.
                if (!hasMenuKey && !hasBackKey) {
                    float delta = 0.0f;
                    Resources r = context.getResources();
                    String resName = "navigation_bar_height";
                    String resType = "dimen";
                    int identifier = r.getIdentifier(resName, resType, "android");
                    if (identifier > 0) {
                        delta = (float) r.getDimensionPixelSize(identifier);
                    }

                    height += (int) delta;
                }

                navigationBarHeight = height;
                hasPermanentKey = hasKey;
            }
        } else {
            navigationBarHeight = height;
            hasPermanentKey = hasKey;
        }
    }
}
