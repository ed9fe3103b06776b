/*
 * Supplies default values for composition locals and similar lazily built slots. Each shared
 * instance holds a fixed index, and invoke() switches on that index to build or return the
 * matching value. Some cases return shared constants or booleans. Others build a fresh object on
 * every call, such as an HTTP client, a UUID or a PathMeasureWrapper. Three cases end by throwing
 * instead of returning. The settings constructor uses index 25, which falls through to the default
 * branch and looks up a tracer manifest.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.util.Log;

import androidx.compose.ui.node.ComposeUiNode;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.util.UUID;

import okhttp3.OkHttpClient;

public final class CompositionLocalFactory extends FunctionBase2 implements NoArgAction {
   /**
    * Every shared instance passes arity 0, and its second argument picks the switch case in
    * invoke(), so each index here must match its case below.
    */
   public static final CompositionLocalFactory localUriHandler = new CompositionLocalFactory(0, 0);
   public static final CompositionLocalFactory localViewConfiguration = new CompositionLocalFactory(0, 1);
   public static final CompositionLocalFactory localWindowInfo = new CompositionLocalFactory(0, 2);
   public static final CompositionLocalFactory localDensity = new CompositionLocalFactory(0, 3);
   public static final CompositionLocalFactory trueValue = new CompositionLocalFactory(0, 4);
   public static final CompositionLocalFactory falseValue = new CompositionLocalFactory(0, 5);
   public static final CompositionLocalFactory okHttpClientFactory = new CompositionLocalFactory(0, 6);
   public static final CompositionLocalFactory nullValue = new CompositionLocalFactory(0, 7);
   public static final CompositionLocalFactory inputMethodHook = new CompositionLocalFactory(0, 8);
   public static final CompositionLocalFactory disabledFlag = new CompositionLocalFactory(0, 9);
   public static final CompositionLocalFactory enabledFlag = new CompositionLocalFactory(0, 10);
   public static final CompositionLocalFactory defaultSize48 = new CompositionLocalFactory(0, 11);
   public static final CompositionLocalFactory defaultCounter = new CompositionLocalFactory(0, 12);
   public static final CompositionLocalFactory hiddenFlag = new CompositionLocalFactory(0, 13);
   public static final CompositionLocalFactory randomId = new CompositionLocalFactory(0, 14);
   public static final CompositionLocalFactory pathMeasure = new CompositionLocalFactory(0, 15);
   public static final CompositionLocalFactory nullOwner = new CompositionLocalFactory(0, 16);
   public static final CompositionLocalFactory lazyState = new CompositionLocalFactory(0, 17);
   public static final CompositionLocalFactory inactiveFlag = new CompositionLocalFactory(0, 18);
   public static final CompositionLocalFactory emptyTheme = new CompositionLocalFactory(0, 19);
   /**
    * The ripple theme local's default (DefaultPaddings reads it under this name).
    */
   public static final CompositionLocalFactory EMPTY = emptyTheme;
   public static final CompositionLocalFactory defaultRegistry = new CompositionLocalFactory(0, 20);
   public static final CompositionLocalFactory zeroSize = new CompositionLocalFactory(0, 21);
   public static final CompositionLocalFactory defaultScope = new CompositionLocalFactory(0, 22);
   public static final CompositionLocalFactory newPool = new CompositionLocalFactory(0, 23);
   public static final CompositionLocalFactory defaultFactory = new CompositionLocalFactory(0, 24);
   /**
    * Chooses the branch of invoke(): 0 to 24 are the shared constants above, 25 comes from the
    * settings constructor, and any value outside 0 to 24 reaches the default branch.
    */
   public final int index;

   /**
    * The settings argument is not read. Index 25 has no case, so invoke() on this instance always
    * does the manifest lookup.
    */
   public CompositionLocalFactory(AnalyticsTracker settings) {
      super(0);
      this.index = 25;
   }

   public CompositionLocalFactory(int arity, int index) {
      super(arity);
      this.index = index;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      LibraryManifest manifest = null;
      switch (index) {
         // Cases 0 to 2 never return a value. If noLocalProvidedFor returns instead of throwing,
         // the following throw null still raises a NullPointerException.
         case 0:
            CompositionLocalErrors.noLocalProvidedFor("LocalUriHandler");
            throw null;
         case 1:
            CompositionLocalErrors.noLocalProvidedFor("LocalViewConfiguration");
            throw null;
         case 2:
            CompositionLocalErrors.noLocalProvidedFor("LocalWindowInfo");
            throw null;
         case 3:
            {
               // A new LongValue wrapping LongValue.defaultValue is built on each call.
               long defaultValue = LongValue.defaultValue;
               return new LongValue(defaultValue);
            }
         case 4:
            return Boolean.TRUE;
         case 5:
            return Boolean.FALSE;
         // A new client is built on every invoke, so callers that need one shared client must keep
         // the result themselves.
         case 6:
            return new OkHttpClient();
         case 7:
            return null;
         case 8:
            {
               // Falls back to a no-op accessor when the hidden fields are missing
               InputMethodHelper accessor;
               // All three hidden-field lookups must succeed. If any name is missing, fields
               // already found are dropped and the empty provider is used. Only
               // NoSuchFieldException is caught, so other reflection failures reach the caller.
               try {
                  Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                  servedViewField.setAccessible(true);
                  Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                  nextServedViewField.setAccessible(true);
                  Field handlerField = InputMethodManager.class.getDeclaredField("mH");
                  handlerField.setAccessible(true);
                  accessor = new InputMethodFieldAccessor(handlerField, servedViewField, nextServedViewField);
               } catch (NoSuchFieldException e) {
                  accessor = EmptyInputMethodProvider.INSTANCE;
               }
               return accessor;
            }
         case 9:
            return Boolean.FALSE;
         case 10:
            return Boolean.TRUE;
         // Unlike cases 9 to 20, which return constants or fixed defaults, this case and case 21
         // build a new FloatUtils (48 here, 0 there) on every call.
         case 11:
            return new FloatUtils(48.0F);
         case 12:
            // Builds a new UI node through the Compose node constructor on each read.
            return ComposeUiNode.Companion.getConstructor().invoke();
         case 13:
            return Boolean.FALSE;
         case 14:
            // A new random UUID on every call, so two reads never share an id.
            return UUID.randomUUID();
         case 15:
            return new PathMeasureWrapper(new PathMeasure());
         case 16:
            return null;
         case 17:
            return new StateHolder();
         case 18:
            return Boolean.FALSE;
         case 19:
            return RippleThemes.DEFAULT;
         case 20:
            return new ValueRegistry();
         case 21:
            return new FloatUtils(0.0F);
         case 22:
            return TextStyleSpec.DEFAULT;
         case 23:
            return new ObjectPool();
         case 24:
            return DefaultFactory.INSTANCE;
         // Index 25 and any other unmatched index end here. If the lookup throws, manifest stays
         // null, the failure is logged under the "Tracer" tag and null is returned.
         default:
            try {
               manifest = ViewUtils2.getTracerManifest();
            } catch (Exception e) {
               Log.e("Tracer", "Could not find manifest for library com.vk.id.tracking.tracer");
            }
            return manifest;
      }
   }
}
