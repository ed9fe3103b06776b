/*
 * Acts as a no-argument action whose invoke picks one of many small jobs by the index fixed at
 * construction. Depending on the index, it builds UI objects, logs the registry entries, sends
 * pending crash reports, builds arena components over a cached options database, measures screen
 * width or height, or builds a navigation graph of fixed points. Other indexes build a serial
 * descriptor for kotlin.Unit or return values from other classes. Indexes 0 to 28 have their own
 * branches, and any other value falls to the default. Branches that only cause a side effect
 * return UnitValue.INSTANCE. The static newState helper wraps an initial value in an observable.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vk.id.multibranding.internal.MultibrandingAnalyticsContextKt;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetKt;
import com.vk.id.onetap.xml.OneTapBottomSheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rs.core.MpLoggerKt;

public final class StateFactory implements NoArgAction {
    public static StateFactory instance;

    /**
     * Chooses the branch that invoke runs; it cannot change after construction, so one instance
     * always does the same job.
     */
    public final int index;

    public StateFactory(int index) {
        this.index = index;
    }

    /**
     * The owner argument is not stored; only index is kept, so this acts the same as the
     * one-argument constructor.
     */
    public StateFactory(Object owner, int index) {
        this.index = index;
    }

    /**
     * A new observable value holding the initial value (ScrollCaptureHelper's active flag).
     */
    public static ObservableValue2 newState(Object initial) {
        return new ObservableValue2<>(initial);
    }

    /**
     * Runs the branch chosen by index and returns what it produces. Branches that construct
     * objects make a new one on every call rather than caching it; for example, index 6 returns a
     * fresh RsTimer(2000L, 1) each time.
     */
    @Override
    public final Object invoke() {
        // Declared before the switch because only case 14 assigns it, on both of its inner paths.
        SerialDescriptorImpl2 builtins;
        switch (index) {
            case 0:
                final int r = ResourceIds.DEFAULT_ID;
                // Takes the arrow1 image from the shared UI atlas and sets its pivot mode before
                // wrapping it, so the sprite rotates using that pivot.
                final ScalableDisplayObject arrow = Assets.getInstance().getUiAtlas().createImage("arrow1");
                arrow.pivotMode = 2;
                return new RotatingSprite(arrow);
            case 1:
                // Copies the visual modes into a list and returns them as a String array; passing
                // new String[0] lets toArray allocate an array of exactly the list's size.
                final List<String> list = new ArrayList<String>();
                CollectionUtils3.addAllArray(list, LandscapeScriptBase.Companion.getVisualModes());
                return list.toArray(new String[0]);
            case 2:
                // Logs each registry entry as key=value at severe level, then returns Unit; cases
                // 2 and 3 run identical code. An empty registry logs nothing. A key or value that
                // is not a String throws ClassCastException at the cast.
                final Iterator<?> iterator = Registry.entries.entrySet().iterator();
                Object o;
                while (true) {
                    if (iterator.hasNext()) {
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        MpLoggerKt.severe((String)entry.getKey() + "=" + (String)entry.getValue());
                    }
                    else {
                        o = UnitValue.INSTANCE;
                        break;
                    }
                }
                return o;
            case 3:
                final Iterator<?> iterator2 = Registry.entries.entrySet().iterator();
                Object o2;
                while (true) {
                    if (iterator2.hasNext()) {
                        final Map.Entry entry2 = (Map.Entry) iterator2.next();
                        MpLoggerKt.severe((String)entry2.getKey() + "=" + (String)entry2.getValue());
                    }
                    else {
                        o2 = UnitValue.INSTANCE;
                        break;
                    }
                }
                return o2;
            case 4:
                // Pending crash reports are sent only after the shared registry instance has been
                // set; otherwise this call does nothing but return Unit.
                if (Registry.sharedInstance != null) {
                    FirebaseCrashlytics.getInstance().sendUnsentReports();
                }
                return UnitValue.INSTANCE;
            case 5:
                ClassRefs.getOrCreateKotlinClass(SkiScriptContract.class);
                final Context context = AppContextHolder.getContext();
                // The arena components are backed by a response cache over the options.db
                // database, which is opened with an empty list of entity types in its migration.
                final ResponseCache cache = new ResponseCache(new DatabaseHelper(context, "options.db", new SchemaMigration(new EntityType[0]), false, false), null, 20);
                ClassRefs.getOrCreateKotlinClass(SkiScriptContract.class);
                return new ArenaComponents(cache);
            case 6:
                return new RsTimer(2000L, 1);
            case 7:
                // The flag is cleared before dispatching. A listener that marks the monitor dirty
                // again therefore sets a fresh flag that the next call will see. Repeated calls
                // with no new change dispatch nothing.
                if (GarbageMonitor.isDirty) {
                    GarbageMonitor.isDirty = false;
                    GarbageMonitor.changed.dispatch();
                }
                return UnitValue.INSTANCE;
            case 8:
                final boolean b = AnalyticsAsserts.debugLogged;
                final WindowManager windowManager2;
                final Object systemService2 = AppContextHolder.getContext().getSystemService("window");
                // Calling getClass on the service makes a null result fail here with a
                // NullPointerException before the cast.
                systemService2.getClass();
                final WindowManager windowManager = windowManager2 = (WindowManager)systemService2;
                int widthPixels2;
                // On API 30 and later the width comes from the current window's bounds; older
                // versions fall back to the default display's metrics, because
                // getCurrentWindowMetrics does not exist there.
                if (Build.VERSION.SDK_INT >= 30) {
                    widthPixels2 = windowManager.getCurrentWindowMetrics().getBounds().width();
                }
                else {
                    final DisplayMetrics outMetrics2 = new DisplayMetrics();
                    windowManager2.getDefaultDisplay().getMetrics(outMetrics2);
                    widthPixels2 = outMetrics2.widthPixels;
                }
                // The int is autoboxed to an Integer to fit the Object return type.
                return widthPixels2;
            case 9:
                final boolean b2 = AnalyticsAsserts.debugLogged;
                final WindowManager windowManager4;
                final Object systemService4 = AppContextHolder.getContext().getSystemService("window");
                systemService4.getClass();
                final WindowManager windowManager3 = windowManager4 = (WindowManager)systemService4;
                int heightPixels;
                // Same lookup as case 8, but reads the height of the window bounds or display
                // metrics.
                if (Build.VERSION.SDK_INT >= 30) {
                    heightPixels = windowManager3.getCurrentWindowMetrics().getBounds().height();
                }
                else {
                    final DisplayMetrics outMetrics4 = new DisplayMetrics();
                    windowManager4.getDefaultDisplay().getMetrics(outMetrics4);
                    heightPixels = outMetrics4.heightPixels;
                }
                return heightPixels;
            case 10:
                // Only shows a short toast on the app context and returns Unit.
                Toast.makeText(AppContextHolder.getContext(), "Garbage collected", Toast.LENGTH_SHORT).show();
                return UnitValue.INSTANCE;
            case 11:
                return MultibrandingAnalyticsContextKt.a();
            case 12:
                // Builds a fixed graph of 48 nodes, each with an integer id and a 2D position,
                // then links them with 61 edges. All nodes are added before any edge, and every
                // edge names an id that was added above. Ids are not contiguous; for example, 4
                // and 6 are absent while 54 exists.
                final NavGraph navGraph = new NavGraph();
                navGraph.addNode(0, new Vector2(0.0f, 820.0f));
                navGraph.addNode(1, new Vector2(80.0f, 820.0f));
                navGraph.addNode(54, new Vector2(-75.0f, 820.0f));
                navGraph.addNode(5, new Vector2(-220.0f, 820.0f));
                navGraph.addNode(23, new Vector2(-351.0f, 820.0f));
                navGraph.addNode(47, new Vector2(-452.4f, 820.0f));
                navGraph.addNode(48, new Vector2(130.0f, 820.0f));
                navGraph.addNode(24, new Vector2(-1248.0f, 820.0f));
                navGraph.addNode(21, new Vector2(639.6f, 820.0f));
                navGraph.addNode(22, new Vector2(1435.2f, 820.0f));
                navGraph.addNode(35, new Vector2(-650.0f, 940.0f));
                navGraph.addNode(33, new Vector2(-820.0f, 896.0f));
                navGraph.addNode(12, new Vector2(-550.0f, 1230.0f));
                navGraph.addNode(14, new Vector2(-610.0f, 1350.0f));
                navGraph.addNode(15, new Vector2(-630.0f, 1410.0f));
                navGraph.addNode(45, new Vector2(-440.0f, 1090.0f));
                navGraph.addNode(11, new Vector2(110.0f, 1410.0f));
                navGraph.addNode(13, new Vector2(150.0f, 1330.0f));
                navGraph.addNode(20, new Vector2(138.0f, 1230.0f));
                navGraph.addNode(42, new Vector2(228.0f, 1410.0f));
                navGraph.addNode(46, new Vector2(-60.0f, 670.0f));
                navGraph.addNode(10, new Vector2(-436.8f, 1410.0f));
                navGraph.addNode(29, new Vector2(516.36f, 1410.0f));
                navGraph.addNode(30, new Vector2(702.0f, 1410.0f));
                navGraph.addNode(31, new Vector2(1248.0f, 1420.0f));
                navGraph.addNode(32, new Vector2(2808.0f, 1430.0f));
                navGraph.addNode(37, new Vector2(-1310.3999f, 1440.0f));
                navGraph.addNode(43, new Vector2(-750.0f, 1410.0f));
                navGraph.addNode(38, new Vector2(-1715.9999f, 1440.0f));
                navGraph.addNode(39, new Vector2(-2340.0f, 1440.0f));
                navGraph.addNode(25, new Vector2(250.0f, 1210.0f));
                navGraph.addNode(26, new Vector2(450.0f, 1210.0f));
                navGraph.addNode(27, new Vector2(0.0f, 1430.0f));
                navGraph.addNode(28, new Vector2(992.16f, 1410.0f));
                navGraph.addNode(9, new Vector2(-200.0f, 1090.0f));
                navGraph.addNode(34, new Vector2(-318.4f, 1090.0f));
                navGraph.addNode(2, new Vector2(9.0f, 1090.0f));
                navGraph.addNode(3, new Vector2(60.0f, 1090.0f));
                navGraph.addNode(36, new Vector2(-525.0f, 1090.0f));
                navGraph.addNode(18, new Vector2(100.0f, 1010.0f));
                navGraph.addNode(40, new Vector2(200.0f, 1010.0f));
                navGraph.addNode(8, new Vector2(-480.0f, 909.0f));
                navGraph.addNode(7, new Vector2(-210.0f, 909.0f));
                navGraph.addNode(51, new Vector2(-110.0f, 909.0f));
                navGraph.addNode(52, new Vector2(-50.0f, 909.0f));
                navGraph.addNode(50, new Vector2(50.0f, 909.0f));
                navGraph.addNode(49, new Vector2(110.0f, 909.0f));
                navGraph.addNode(44, new Vector2(-1400.0f, 1100.0f));
                // Edges follow the order in which points join along each row of positions. For
                // example, 24, 47, 23, 5 and 54 run along y = 820 from x = -1248 to x = -75.
                navGraph.addEdge(24, 47);
                navGraph.addEdge(47, 23);
                navGraph.addEdge(23, 5);
                navGraph.addEdge(5, 54);
                navGraph.addEdge(0, 1);
                navGraph.addEdge(1, 48);
                navGraph.addEdge(48, 21);
                navGraph.addEdge(21, 22);
                navGraph.addEdge(54, 0);
                navGraph.addEdge(54, 52);
                navGraph.addEdge(52, 2);
                navGraph.addEdge(54, 46);
                navGraph.addEdge(2, 3);
                navGraph.addEdge(2, 50);
                navGraph.addEdge(50, 1);
                navGraph.addEdge(23, 47);
                navGraph.addEdge(23, 8);
                navGraph.addEdge(47, 8);
                navGraph.addEdge(5, 7);
                navGraph.addEdge(7, 51);
                navGraph.addEdge(51, 52);
                navGraph.addEdge(52, 50);
                navGraph.addEdge(50, 49);
                navGraph.addEdge(18, 49);
                navGraph.addEdge(49, 48);
                navGraph.addEdge(7, 9);
                navGraph.addEdge(9, 51);
                navGraph.addEdge(51, 54);
                navGraph.addEdge(7, 8);
                navGraph.addEdge(8, 36);
                navGraph.addEdge(12, 43);
                navGraph.addEdge(34, 45);
                navGraph.addEdge(45, 36);
                navGraph.addEdge(36, 44);
                navGraph.addEdge(9, 34);
                navGraph.addEdge(9, 2);
                navGraph.addEdge(3, 18);
                navGraph.addEdge(18, 40);
                navGraph.addEdge(8, 35);
                navGraph.addEdge(35, 33);
                navGraph.addEdge(45, 12);
                navGraph.addEdge(12, 14);
                navGraph.addEdge(14, 15);
                navGraph.addEdge(15, 10);
                navGraph.addEdge(10, 11);
                navGraph.addEdge(15, 11);
                navGraph.addEdge(11, 42);
                navGraph.addEdge(42, 29);
                navGraph.addEdge(29, 30);
                navGraph.addEdge(30, 31);
                navGraph.addEdge(31, 32);
                navGraph.addEdge(15, 43);
                navGraph.addEdge(43, 37);
                navGraph.addEdge(37, 38);
                navGraph.addEdge(38, 39);
                navGraph.addEdge(11, 13);
                navGraph.addEdge(42, 20);
                navGraph.addEdge(13, 20);
                navGraph.addEdge(20, 3);
                navGraph.addEdge(20, 25);
                navGraph.addEdge(25, 26);
                return navGraph;
            case 13:
                // Does nothing and only returns Unit.
                return UnitValue.INSTANCE;
            case 14:
                final IntConstantKind quaternary = IntConstantKind.QUATERNARY;
                final TypeDescriptor[] array = new TypeDescriptor[0];
                Object o3;
                // Checks run in the order the descriptor builder requires: a blank name is
                // rejected first, then the PRIMARY kind. Here the name is "kotlin.Unit" and the
                // kind is QUATERNARY, so both checks pass and the descriptor is built.
                if (SerialNames.isBlank("kotlin.Unit")) {
                    ThrowHelpers.throwIllegalArgument("Blank serial names are prohibited");
                    o3 = null;
                }
                else {
                    // The double negation means "kind equals PRIMARY"; that kind is turned away
                    // with a message pointing to the class descriptor builder.
                    if (!(quaternary != IntConstantKind.PRIMARY)) {
                        ThrowHelpers.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                        builtins = null;
                    }
                    else {
                        final NamedElementRegistry namedElementRegistry = new NamedElementRegistry("kotlin.Unit");
                        // The element count comes from the fresh registry's ordered names, and the
                        // empty TypeDescriptor array becomes the type-parameter list.
                        builtins = new SerialDescriptorImpl2("kotlin.Unit", quaternary, namedElementRegistry.orderedNames.size(), ArrayUtil.toList(array), namedElementRegistry);
                    }
                    o3 = builtins;
                }
                return o3;
            case 15:
                // Cases 15 to 23 pass the static calls' results back unchanged.
                return OneTapBottomSheet.x();
            case 16:
                return OneTapBottomSheetAnalytics.t();
            case 17:
                return OneTapBottomSheetAnalytics.p();
            case 18:
                return OneTapBottomSheetAnalytics.l();
            case 19:
                return OneTapBottomSheetAnalytics.s();
            case 20:
                return OneTapBottomSheetAnalytics.u();
            case 21:
                return OneTapBottomSheetKt.o();
            case 22:
                return OneTapBottomSheetKt.k();
            case 23:
                return OneTapBottomSheetKt.i();
            case 24:
                // Cases 24 to 28 each return a new view object; the tile and indicator
                // constructors take the number that tells the variants apart.
                return new CrumbBar();
            case 25:
                return new DetailTextTile(1);
            case 26:
                return new DetailTextTile(2);
            case 27:
                return new ModeDelegate(1);
            case 28:
                return new WindIndicator(0);
            // Any index outside 0 to 28, negative or larger, reaches this branch. A wrong index
            // therefore yields WindIndicator(1) instead of failing.
            default:
                return new WindIndicator(1);
        }
    }
}
