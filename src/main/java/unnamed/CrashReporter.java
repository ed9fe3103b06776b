/*
 * Static helpers for a view-building base class, in several groups. Crash-report keys, breadcrumbs
 * and exceptions are passed to CrashlyticsReporter under many alias names. Store and upgrade
 * intents are built and launched with fallbacks and logging. Compose focus traversal (enter, exit,
 * ancestor search and deactivate) branches on the ordinal of each StateValue node's focus state
 * and recurses through child and ancestor nodes. The rest are Compose remember and restart-group
 * helpers, index checks, text and bitmap measuring, gradient interpolation and camera URIs; the
 * static state they share is the enabled flag and the MinLinesConstrainer.lastInstance cache.
 */
package unnamed;

import coil.size.Scale;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.AndroidRuntimeException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.FileProvider;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;
import androidx.credentials.exceptions.domerrors.DomError;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.StoreUtil;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class CrashReporter {
   // The alarm clock's logging switch and helpers live in AlarmClockLog (these delegate).

   public static final Intent createOpenDocumentTreeIntent() {
      // Builds a directory-tree picker intent; EXTRA_INITIAL_URI only exists from API 26, so older
      // versions get the intent without a starting location.
      Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
      if (Build.VERSION.SDK_INT >= 26) {
         intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/root/primary"));
      }

      // Write and persistable grants let the caller write into the returned tree and keep access
      // after takePersistableUriPermission.
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
      return intent;
   }

   /**
    * Both pixel sizes are divided by density to get dp, and the smaller one is truncated;
    * 1080x2400 at density 2.75 gives 392.7 and 872.7, so 392.
    */
   public static int getMinScreenDp(Context context) {
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      float width = displayMetrics.widthPixels;
      float density = displayMetrics.density;
      return (int) Math.min(displayMetrics.heightPixels / density, width / density);
   }

   public static final void invalidateLayout(MeasureHost node) {
      IndexChecker.requireLayoutNode(node).invalidate();
   }

   public static final void invokeInComposer(Composer composer, BinaryFunction content) {
      // Confirms content is a two-argument function before invoking it with the composer and 1 as
      // its second argument.
      CommenterJsonMapper.checkFunctionArity(2, content);
      content.invoke(composer, 1);
   }

   public static final boolean isFirebaseNotificationIntent(Intent intent) {
      // Calling equals on the constant means a null action gives false rather than throwing; the
      // origin extra is compared through AppUtilsKt.equalsNullSafe.
      return "android.intent.action.MAIN".equals(intent.getAction()) && AppUtilsKt.equalsNullSafe(intent.getStringExtra("origin"), "firebase-notification");
   }

   public static final float lerp(float start, float stop, float fraction) {
      // A fraction of 0 gives start and 1 gives stop; start 10, stop 20, fraction 0.25 gives 2.5 *
      // 2 + 7.5 = 12.5, and fractions outside 0..1 extrapolate.
      return fraction * stop + (1.0F - fraction) * start;
   }

   /**
    * Adds a key and its value to the crash reports, once the shared registry exists.
    */
   public static void putExtra(String key, String value) {
      // Before the shared registry exists the key is dropped without error; String.valueOf sends a
      // null value as the text "null".
      if (Registry.sharedInstance != null) {
         FirebaseCrashlytics.getInstance().setCustomKey(key, String.valueOf(value));
      }
   }

   public static void logBreadcrumb(String message) {
      CrashlyticsReporter.logBreadcrumb(message);
   }

   /** Reports a failure that has a message only. */
   public static void logException(String message) {
      // Wrapping the message gives a report with a stack trace that starts at this call.
      logException(new RuntimeException(message));
   }

   public static void logException(Throwable throwable) {
      // Every exception alias in this class ends here and then in CrashlyticsReporter.
      CrashlyticsReporter.logException(throwable);
   }

   public static final ItemKey findFirstMatchingNode(LayoutTransform node, int mask) {
      // The search starts at the first child below the given node; the aggregate mask on that
      // child lets the method return null without walking when no node further down has any of the
      // mask bits.
      ItemKey child = ((ItemKey) node).node.child;
      if (child != null && (child.aggregateChildKindSet & mask) != 0) {
         for (; child != null; child = child.child) {
            int kindSet = child.kindSet;
            // The kind bit 2 test runs before the mask test, so a node that has bit 2 stops the
            // search with null even if it also matches the mask.
            if ((kindSet & 2) != 0) {
               return null;
            }

            if ((kindSet & mask) != 0) {
               return child;
            }
         }

         return null;
      }

      return null;
   }

   public static final void startStoreForResult(Activity activity, int source, int requestCode) {
      // Uses the same upgrade intent that createPurchaseIntent and createSubscriptionIntent
      // return, so all three stay in step.
      Intent intent = buildUpgradeIntent(activity, source);

      try {
         activity.startActivityForResult(intent, requestCode);
         return;
      } catch (ActivityNotFoundException e) {
         // When no activity can handle the intent, the failure is logged and a web store page is
         // opened for the same request code; an exception from this second start is not caught
         // here.
         CrashlyticsReporter registry = Registry.sharedInstance;
         logException(e);
         Intent fallback = new Intent("android.intent.action.VIEW");
         fallback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         fallback.setData(Uri.parse("https://play.google.com/store/apps/details?id=yo.app&referrer=utm_source%3Dyowindow_free"));
         activity.startActivityForResult(fallback, requestCode);
         return;
      }
   }

   public static final void openStore(Context context, boolean install) {
      // Subscription-based licenses go to the in-app full-version offer; a start failure is logged
      // and the method returns before the analytics event.
      if (YoModel.INSTANCE.getLicenseManager().isSubscriptionPowered()) {
         Intent intent = WeatherUtils.createFullVersionOfferIntent(context, 0, 1, install);

         try {
            context.startActivity(intent);
            return;
         } catch (AndroidRuntimeException e) {
            CrashlyticsReporter registry = Registry.sharedInstance;
            logException(e);
            return;
         }
      }

      String storeUrl = StoreUtil.getUnlimitedStorePageUrl();
      // The license is not subscription-based, so the store page is opened with a VIEW intent,
      // then a web store page; if neither resolves, a short toast is shown.
      Intent intent = CommonHelpers.createIntentWithFlags(268435456, "android.intent.action.VIEW");
      intent.setData(Uri.parse(storeUrl));

      try {
         context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         Intent fallback = CommonHelpers.createIntentWithFlags(268435456, "android.intent.action.VIEW");
         fallback.setData(Uri.parse("https://play.google.com/store/apps/details?id=yo.app&referrer=utm_source%3Dyowindow_free"));

         try {
            context.startActivity(fallback);
         } catch (ActivityNotFoundException e1) {
            Toast.makeText(context, "No Activity found to open the store", 0).show();
         }
      }

      // Analytics is logged only on the store-page path, and only once AnalyticsHolder.analytics
      // has been set.
      RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
      if (analytics != null) {
         analytics.logEvent2("click_open_unlimited_in_store", null);
      }
   }

   public static final FocusRedirectResult enterFocusedChild(StateValue node) {
      // Branches on the focus state ordinal: 0 and 3 give None, 2 gives Cancelled, and 1 (an
      // active parent, as the error message calls it) looks at its focused child.
      int ordinal = node.getFocusState().ordinal();
      FocusRedirectResult none = FocusRedirectResult.None;
      if (ordinal != 0) {
         FocusRedirectResult childResult = null;
         FocusRedirectResult cancelled = FocusRedirectResult.Cancelled;
         if (ordinal == 1) {
            // An ordinal-1 node must have a focused child; without one an IllegalArgumentException
            // is thrown.
            StateValue child = IndexChecker.findNearestChildNode(node);
            if (child != null) {
               FocusRedirectResult result = enterFocusedChild(child);
               if (result != none) {
                  childResult = result;
               }

               // Only when the child yields None does this node run its own custom enter step; the
               // isProcessingCustomEnter flag makes a re-entrant call return None instead of
               // recursing, and finally clears it.
               if (childResult == null) {
                  if (!node.isProcessingCustomEnter) {
                     node.isProcessingCustomEnter = true;

                     try {
                        node.fetchFocusProperties();
                        FocusOwnerState focusOwner = (FocusOwnerState) ((ComposeOwnerView) IndexChecker.requireOwner(node)).getFocusOwner();
                        StateValue previous = focusOwner.getActiveFocusTarget();
                        StateValue current = focusOwner.getActiveFocusTarget();
                        // No change of active focus target (or no target) means None; otherwise
                        // the shared FocusRequestState decides between Cancelled and Redirected.
                        if (previous == current || current == null) {
                           return none;
                        }

                        if (FocusRequestState.requested == FocusRequestState.cancel) {
                           return cancelled;
                        }

                        return FocusRedirectResult.Redirected;
                     } finally {
                        node.isProcessingCustomEnter = false;
                     }
                  }

                  return none;
               }

               return childResult;
            }

            ThrowHelpers.throwIllegalArgument("ActiveParent with no focused child");
            return null;
         }

         if (ordinal == 2) {
            return cancelled;
         }

         if (ordinal != 3) {
            ThrowHelpers.throwNoWhenBranchMatched();
            return null;
         }
      }

      return none;
   }

   public static final FocusRedirectResult exitFocus(StateValue node) {
      // Works like the custom enter step in enterFocusedChild, but it is guarded by
      // isProcessingCustomExit, and None is the result when the node is already exiting or the
      // target did not move.
      if (!node.isProcessingCustomExit) {
         node.isProcessingCustomExit = true;

         try {
            node.fetchFocusProperties();
            FocusOwnerState focusOwner = (FocusOwnerState) ((ComposeOwnerView) IndexChecker.requireOwner(node)).getFocusOwner();
            StateValue previous = focusOwner.getActiveFocusTarget();
            StateValue current = focusOwner.getActiveFocusTarget();
            if (previous != current && current != null) {
               if (FocusRequestState.requested == FocusRequestState.cancel) {
                  return FocusRedirectResult.Cancelled;
               }

               return FocusRedirectResult.Redirected;
            }
         } finally {
            node.isProcessingCustomExit = false;
         }
      }

      return FocusRedirectResult.None;
   }

   public static final FocusRedirectResult visitAncestorsForFocus(StateValue node) {
      // Ordinals 0 and 2 give None, 1 enters the focused child, and 3 searches upward for the
      // nearest ancestor that is a StateValue.
      int ordinal = node.getFocusState().ordinal();
      FocusRedirectResult none = FocusRedirectResult.None;
      if (ordinal != 0) {
         FocusRedirectResult ancestorResult = null;
         if (ordinal == 1) {
            StateValue child = IndexChecker.findNearestChildNode(node);
            if (child != null) {
               return enterFocusedChild(child);
            }

            ThrowHelpers.throwIllegalArgument("ActiveParent with no focused child");
            return null;
         }

         if (ordinal != 2) {
            if (ordinal == 3) {
               // Parent links are only meaningful on an attached node, so this check comes before
               // they are read.
               if (!node.node.attached) {
                  ThrowHelpers.throwIllegalState("visitAncestors called on an unattached node");
               }

               // Walk up the modifier chains of the layout tree to the nearest focus target ancestor
               ItemKey current = node.node.parent;
               // The search first runs up this layout node's own modifier chain from the node's
               // parent, then moves to each enclosing layout node from the tail of its chain; the
               // aggregate bit 0x400 on a chain head skips chains that have no such node.
               LayoutHostNode layoutNode = IndexChecker.requireLayoutNode(node);
               ItemKey found;
               search: while (true) {
                  if (layoutNode == null) {
                     found = null;
                     break;
                  }

                  if ((layoutNode.nodes.head.aggregateChildKindSet & 0x400) != 0) {
                     for (; current != null; current = current.parent) {
                        if ((current.kindSet & 0x400) != 0) {
                           found = current;
                           NodeVector stack = null;
                           while (found != null) {
                              if (found instanceof StateValue) {
                                 break search;
                              }

                              // A delegating node with bit 0x400 is opened: a single matching
                              // delegate is followed directly, and two or more are pushed onto a
                              // NodeVector (capacity 16) and popped one at a time.
                              if ((found.kindSet & 0x400) != 0 && found instanceof LayoutNode2) {
                                 ItemKey delegate = ((LayoutNode2) found).delegateHead;
                                 int count = 0;
                                 for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                       if (++count == 1) {
                                          found = delegate;
                                       } else {
                                          if (stack == null) {
                                             stack = new NodeVector(new ItemKey[16]);
                                          }

                                          if (found != null) {
                                             stack.add(found);
                                             found = null;
                                          }

                                          stack.add(delegate);
                                       }
                                    }
                                 }

                                 if (count == 1) {
                                    continue;
                                 }
                              }

                              found = IndexChecker.popNode(stack);
                           }
                        }
                     }
                  }

                  // When a chain is exhausted, the search moves to the parent layout node's tail;
                  // with no parent, current becomes null, and the next pass sets found to null and
                  // ends the search.
                  layoutNode = layoutNode.getParentNode();
                  if (layoutNode != null) {
                     ModifierChain chain = layoutNode.nodes;
                     if (chain != null) {
                        current = chain.tail;
                        continue;
                     }
                  }

                  current = null;
               }

               StateValue ancestor = (StateValue) found;
               if (ancestor == null) {
                  return none;
               }

               // The ancestor's ordinal decides the result: 0 exits it, 1 recurses (which enters
               // its focused child), 2 gives Cancelled, and 3 climbs further and falls back to
               // exiting the ancestor when that climb gives None.
               int ancestorOrdinal = ancestor.getFocusState().ordinal();
               if (ancestorOrdinal != 0) {
                  if (ancestorOrdinal != 1) {
                     if (ancestorOrdinal != 2) {
                        if (ancestorOrdinal == 3) {
                           FocusRedirectResult result = visitAncestorsForFocus(ancestor);
                           if (result != none) {
                              ancestorResult = result;
                           }

                           if (ancestorResult == null) {
                              return exitFocus(ancestor);
                           }

                           return ancestorResult;
                        }

                        ThrowHelpers.throwNoWhenBranchMatched();
                        return null;
                     }

                     return FocusRedirectResult.Cancelled;
                  }

                  return visitAncestorsForFocus(ancestor);
               }

               return exitFocus(ancestor);
            }

            ThrowHelpers.throwNoWhenBranchMatched();
            return null;
         }
      }

      return none;
   }

   public static final void ensureVisibleRange(ActionSink sink, ActionTags tags, int index) {
      while (true) {
         int parent = sink.parent;
         // Stops once index is strictly inside the current parent group, or when both parent and
         // index are 0; with parent 5 and group end 12, index 8 returns at once, while index 15
         // closes groups until an enclosing group contains it.
         if (index > parent && index < sink.currentGroupEnd || parent == 0 && index == 0) {
            return;
         }

         // Each pass closes one group; a tag value is popped first when that group is a node, so
         // the tags stay matched to the open node groups.
         sink.skipToGroupEnd();
         if (sink.isNode(sink.parent)) {
            tags.popValue();
         }

         sink.endGroup();
      }
   }

   public static final ComposeEffectHolder rememberLoopTransition(String label, Composer composer) {
      Object value = composer.rememberedValue();
      // SharedConstants.instance marks an empty slot, so the holder is created on the first
      // composition only and reused after that; Content is composed on every call.
      if (value == SharedConstants.instance) {
         value = new ComposeEffectHolder();
         composer.updateRememberedValue(value);
      }

      ComposeEffectHolder transition = (ComposeEffectHolder) value;
      transition.Content(composer, 0);
      return transition;
   }

   public static void setCustomKeyBoolean(String key, boolean value) {
      CrashlyticsReporter.setCustomKeyBoolean(key, value);
   }

   public static void setCustomKeyFloat(String key, float value) {
      CrashlyticsReporter.setCustomKeyFloat(key, value);
   }

   /**
    * The int and long setters take the value before the key, unlike the boolean, float and string
    * setters; aliases below keep each setter's order.
    */
   public static void setCustomKeyInt(int value, String key) {
      CrashlyticsReporter.setCustomKeyInt(value, key);
   }

   public static void setCustomKeyLong(long value, String key) {
      CrashlyticsReporter.setCustomKeyLong(value, key);
   }

   /**
    * Sets a Crashlytics key to the value, by the value's own type; another object is sent as
    * its text.
    */
   public static void setCustomKey(String key, Object value) {
      CrashlyticsReporter.setCustomKey(key, value);
   }

   /**
    * Set once crash reporting is set up for this process.
    */
   public static boolean enabled;

   public static void putBoolean(String key, boolean value) {
      setCustomKeyBoolean(key, value);
   }

   public static void setFlag(String key, boolean value) {
      setCustomKeyBoolean(key, value);
   }

   public static void putInt(int value, String key) {
      setCustomKeyInt(value, key);
   }

   public static void setContextInt(int value, String key) {
      setCustomKeyInt(value, key);
   }

   /**
    * This overload is chosen only by argument order (int, String); setCustomKey("k", 5) boxes the
    * 5 and goes to the Object overload instead.
    */
   public static void setCustomKey(int value, String key) {
      setCustomKeyInt(value, key);
   }

   public static void reportValue(int value, String key) {
      setCustomKeyInt(value, key);
   }

   public static void putLong(long value, String key) {
      setCustomKeyLong(value, key);
   }

   public static void setLong(long value, String key) {
      setCustomKeyLong(value, key);
   }

   public static void setFloat(String key, float value) {
      setCustomKeyFloat(key, value);
   }

   public static void putString(String key, String value) {
      setCustomKeyString(key, value);
   }

   public static void setString(String key, String value) {
      setCustomKeyString(key, value);
   }

   public static void setKey(String key, String value) {
      setCustomKeyString(key, value);
   }

   public static void logWarning(String key, String value) {
      setCustomKeyString(key, value);
   }

   public static void putValue(String key, Object value) {
      setCustomKey(key, value);
   }

   /**
    * Leaves the message in the crash log; the flag is unused.
    */
   public static void logMessage(String message, boolean unused) {
      logBreadcrumb(message);
   }

   public static void report(Throwable throwable) {
      logException(throwable);
   }

   public static void setParam(String key, Object value) {
      setCustomKey(key, value);
   }

   public static void setStringParam(String key, String value) {
      setCustomKeyString(key, value);
   }

   public static void recordException(Throwable throwable) {
      logException(throwable);
   }

   public static void setCustomKeyString(String key, String value) {
      CrashlyticsReporter.setCustomKeyString(key, value);
   }

   public static String cornerRadiusToString(long packed) {
      // The high 32 bits hold the x radius float and the low 32 bits hold y; equal values print as
      // circular, and a NaN pair never compares equal, so it prints as elliptical.
      int xBits = (int) (packed >> 32);
      float x = Float.intBitsToFloat(xBits);
      int yBits = (int) (packed & 0xffffffffL);
      if (x == Float.intBitsToFloat(yBits)) {
         return "CornerRadius.circular(" + AnalyticsHolder.formatFloat(Float.intBitsToFloat(xBits), 1) + ")";
      }

      return "CornerRadius.elliptical(" + AnalyticsHolder.formatFloat(Float.intBitsToFloat(xBits), 1) + ", " + AnalyticsHolder.formatFloat(Float.intBitsToFloat(yBits), 1) + ")";
   }

   public static String pointerIdToString(long value) {
      // A value of 7 gives "PointerId(value=7)".
      return "PointerId(value=" + value + ")";
   }

   public static void logAlarmClock(String message, Object... args) {
      AlarmClockLog.logAlarmClock(message, args);
   }

   public static BitmapWrapper createBitmap(int width, int height, int config) {
      androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb();
      Bitmap.Config bitmapConfig = CollectionUtils2.toBitmapConfig(config);
      Bitmap bitmap;
      // Before API 26 there is no color-space overload, so the bitmap is created without one and
      // alpha is set on it explicitly.
      if (Build.VERSION.SDK_INT >= 26) {
         bitmap = BitmapApi26.createBitmap(width, height, CollectionUtils2.toBitmapConfig(config), androidx.compose.ui.graphics.AndroidColorSpace_androidKt.toAndroidColorSpace(colorSpace));
      } else {
         bitmap = Bitmap.createBitmap((DisplayMetrics) null, width, height, bitmapConfig);
         bitmap.setHasAlpha(true);
      }

      return new BitmapWrapper(bitmap);
   }

   /**
    * renderSlot under the name its restart lambda calls.
    */
   public static final void renderLazyItem(LazyItemProvider provider, Object content, int index, Object key, Composer composer, int changedFlags) {
      renderSlot(provider, content, index, key, composer, changedFlags);
   }

   public static final void renderSlot(LazyItemProvider provider, Object content, int index, Object key, Composer composer, int changedFlags) {
      Composer target = composer;
      // The fixed group key ties this restart group to its slot position, so the key must not
      // change.
      target.startRestartGroup(1439843069);
      // Each argument adds its own "changed" or "same" bit (4/2, 32/16, 256/128, 2048/1024) to the
      // caller's flags.
      int flags = (target.changedInstance(provider) ? 4 : 2) | changedFlags | (target.changedInstance(content) ? 32 : 16) | (target.changed(index) ? 256 : 128) | (target.changedInstance(key) ? 2048 : 1024);
      // 1170 equals 2|16|128|1024, the four "same" bits, so the body is skipped only when all four
      // arguments are unchanged and bit 1 of the flags is clear.
      if (target.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
         ((SaveableStateHolder) content).SaveableStateProvider(key, BitmapUtils.composableLambda(980966366, new ItemContentLambda(index, provider, key), target), target, 48);
      } else {
         target.skipToGroupEnd();
      }

      ScopeUpdateScope scope = target.endRestartGroup();
      if (scope != null) {
         // The restart scope redraws with the same arguments when only this group is invalidated.
         scope.updateScope(new ScopeUpdateAdapter(new ComposeLambdaAdapter(provider, content, index, key, changedFlags)));
      }
   }

   public static final FloatAnimationState rememberTransition(ComposeEffectHolder transition, LoaderFactory animationSpec, String label, Composer composer, int changedFlags) {
      // The animation always runs from 0 to 360; only the transition and animationSpec come from
      // the caller.
      Float initialValue = 0.0F;
      Float targetValue = 360.0F;
      int shifted = changedFlags << 3;
      int flags = changedFlags & 0x3fe | shifted & 0xe000 | shifted & 0x70000;
      // Three remembered slots are read in a fixed order (animation state, updater, initializer);
      // Compose matches slots by position, so this order must not change between compositions.
      Object state = composer.rememberedValue();
      Object empty = SharedConstants.instance;
      if (state == empty) {
         state = new FloatAnimationState(transition, initialValue, targetValue, animationSpec);
         composer.updateRememberedValue(state);
      }

      FloatAnimationState animation = (FloatAnimationState) state;
      // Each term is 1 when the caller's bit pair for that value has the changed pattern (32, 256
      // or 16384), or when the XOR test leaves the pair undecided and composer.changed reports a
      // new value.
      int changed = ((flags & 0x70 ^ 0x30) > 32 && composer.changed(initialValue) || (flags & 0x30) == 32 ? 1 : 0)
            | ((flags & 0x380 ^ 0x180) > 256 && composer.changed(targetValue) || (flags & 0x180) == 256 ? 1 : 0)
            | (((0xe000 & flags ^ 0x6000) <= 16384 || !composer.changed(animationSpec)) && (flags & 0x6000) != 16384 ? 0 : 1);
      Object updater = composer.rememberedValue();
      // The updater task is rebuilt when any of the three values changed and is run as a side
      // effect on every composition.
      if (changed != 0 || updater == empty) {
         MultiCaseTask task = new MultiCaseTask(initialValue, animation, targetValue, animationSpec, 2);
         composer.updateRememberedValue(task);
         updater = task;
      }

      InputStreamSource.runSideEffect((NoArgAction) updater, composer);
      boolean transitionChanged = composer.changed(transition);
      Object initializer = composer.rememberedValue();
      // The initializer depends only on the transition, so it is rebuilt only when the transition
      // object changes.
      if (transitionChanged || initializer == empty) {
         initializer = new DispatchCallback(23, transition, animation);
         composer.updateRememberedValue(initializer);
      }

      InputStreamSource.rememberEffect(animation, (ScopeInitializer) initializer, composer);
      return animation;
   }

   public static final void checkElementIndex(int index, int size) {
      // Valid element indexes are 0 to size-1; index 3 with size 3 throws
      // IndexOutOfBoundsException.
      if (index >= 0 && index < size) {
         return;
      }

      ThrowHelpers.throwIndexOutOfBounds(TextJoin.joinTwo("index: ", index, size, ", size: "));
   }

   public static final void checkPositionIndex(int index, int size) {
      // Position indexes may equal size; index 3 with size 3 passes, and index 4 throws.
      if (index >= 0 && index <= size) {
         return;
      }

      ThrowHelpers.throwIndexOutOfBounds(TextJoin.joinTwo("index: ", index, size, ", size: "));
   }

   public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
      // Out-of-range ends are reported with the size; fromIndex 2 and toIndex 1 with size 5 are
      // inside the range but reversed, so they give IllegalArgumentException instead.
      if (fromIndex >= 0 && toIndex <= size) {
         if (fromIndex <= toIndex) {
            return;
         }

         ThrowHelpers.throwIllegalArgument(TextJoin.joinTwo("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
         return;
      }

      AssertUtils.throwWithSize(size, TextJoin.joinThree("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: "));
   }

   public static int checkAppOpPermission(Context context, String permission) {
      int pid = android.os.Process.myPid();
      int uid = android.os.Process.myUid();
      String packageName = context.getPackageName();
      // The result follows PermissionChecker's codes: 0 granted, -1 when checkPermission returns
      // PERMISSION_DENIED or no package is found for the uid, and -2 when the app op is denied.
      if (context.checkPermission(permission, pid, uid) != -1) {
         String op = AppOpsManagerCompat.permissionToOp(permission);
         // A permission with no app op counts as granted as soon as the runtime check passes.
         if (op != null) {
            if (packageName == null) {
               String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
               if (packagesForUid == null || packagesForUid.length <= 0) {
                  return -1;
               }

               packageName = packagesForUid[0];
            }

            int currentUid = android.os.Process.myUid();
            String currentPackageName = context.getPackageName();
            // checkOrNoteProxyOp is used when the uid and package are this app's own; otherwise
            // the op is noted as a proxy with noteProxyOpNoThrow, and any nonzero mode means -2.
            if ((currentUid == uid && Objects.equals(currentPackageName, packageName)
                  ? AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName)
                  : AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName)) != 0) {
               return -2;
            }
         }

         return 0;
      }

      return -1;
   }

   public static final boolean deactivateFocus(StateValue node, boolean blocked) {
      // Ordinals 0 and 3 count as already deactivated, and for ordinal 2 the caller's blocked flag
      // is returned.
      int ordinal = node.getFocusState().ordinal();
      if (ordinal != 0) {
         if (ordinal == 1) {
            StateValue child = IndexChecker.findNearestChildNode(node);
            // The focused child is deactivated first, recursively; only if that succeeds (or there
            // is no child) does this node move from ActiveParent to Inactive, so a refusal leaves
            // its state as it was.
            if (child != null ? deactivateFocus(child, blocked) : true) {
               node.onFocusStateChange(FocusStatus.ActiveParent, FocusStatus.Inactive);
               return true;
            }

            return false;
         }

         if (ordinal == 2) {
            return blocked;
         }

         if (ordinal != 3) {
            ThrowHelpers.throwNoWhenBranchMatched();
            return false;
         }
      }

      return true;
   }

   public static final double computeScale(int width, int height, int targetWidth, int targetHeight, FitMode mode) {
      // Integer sizes are turned into doubles before dividing, so a zero width gives Infinity
      // rather than an exception.
      double scaleX = (double) targetWidth / width;
      double scaleY = (double) targetHeight / height;
      int ordinal = mode.ordinal();
      if (ordinal != 0) {
         if (ordinal == 1) {
            return Math.min(scaleX, scaleY);
         }

         ThrowHelpers.throwNoWhenBranchMatched();
         return 0.0;
      }

      // Ordinal 0 uses the larger factor and ordinal 1 the smaller; a 200x100 source into 100x100
      // gives factors 0.5 and 1.0, so mode 0 returns 1.0 (covers the target) and mode 1 returns
      // 0.5 (fits inside).
      return Math.max(scaleX, scaleY);
   }

   public static final Uri createCameraImageUri(Context context) {
      // From API 24 the image is a temporary file in the app cache shared through FileProvider;
      // earlier versions get a plain file URI in the public Pictures directory, and no file is
      // created there.
      if (Build.VERSION.SDK_INT >= 24) {
         String fileName = createCameraFileName();
         File directory = new File(context.getCacheDir(), "camera");
         if (!directory.exists()) {
            directory.mkdirs();
         }

         File file;
         try {
            // createTempFile adds a unique part between the timestamp prefix and ".jpg", so two
            // captures in the same second do not collide.
            file = File.createTempFile(fileName, ".jpg", directory);
         } catch (IOException e) {
            // A file that cannot be created is logged and gives a null URI, so callers must handle
            // null.
            MpLoggerKt.severe(e);
            file = null;
         }

         if (file == null) {
            return null;
         }

         String authority = ResultUtils.fileProviderAuthority;
         // The FileProvider authority must have been set in ResultUtils first; if it is null, an
         // uninitialized-property error is thrown.
         if (authority == null) {
            AppUtilsKt.throwUninitializedProperty("fileProviderAuthority");
            throw null;
         }

         return FileProvider.getUriForFile(context, authority, file);
      }

      File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
      return Uri.fromFile(new File(picturesDirectory, createCameraFileName().concat(".jpg")));
   }

   public static final Intent buildUpgradeIntent(Context context, int source) {
      // This is the same branch that openStore takes, but here the offer intent gets the caller's
      // source, 0 and false instead of 0, 1 and the install flag.
      if (!YoModel.INSTANCE.getLicenseManager().isSubscriptionPowered()) {
         Intent intent = CommonHelpers.createIntentWithFlags(268435456, "android.intent.action.VIEW");
         intent.setData(Uri.parse(StoreUtil.getUnlimitedStorePageUrl()));
         return intent;
      }

      return WeatherUtils.createFullVersionOfferIntent(context, source, 0, false);
   }

   public static final Drawable getTintedDrawable(Context context, int drawableResId, int color) {
      return DrawableTints.getTintedDrawable(context, drawableResId, color);
   }

   public static ViewModel createInstance(Class type) {
      try {
         Constructor constructor;
         try {
            // Only a declared no-argument constructor is accepted, and it must be public; the two
            // reflection failures and a missing constructor are reported as cannot-create errors.
            constructor = type.getDeclaredConstructor();
         } catch (NoSuchMethodException e) {
            ErrorReporter.throwCannotCreate("Cannot create an instance of ", type, e);
            return null;
         }

         if (Modifier.isPublic(constructor.getModifiers())) {
            try {
               Object instance = constructor.newInstance();
               return (ViewModel) instance;
            } catch (InstantiationException e) {
               ErrorReporter.throwCannotCreate("Cannot create an instance of ", type, e);
               return null;
            } catch (IllegalAccessException e) {
               ErrorReporter.throwCannotCreate("Cannot create an instance of ", type, e);
               return null;
            }
         }

         Checks.throwRuntimeError(type, "Cannot create an instance of ");
         return null;
      } catch (Throwable thrown) {
         // Anything else thrown, such as an InvocationTargetException from the constructor, is
         // rethrown unchanged through rethrowUnchecked.
         throw rethrowUnchecked(thrown);
      }
   }

   public static void logAlarmClockFormatted(String format, Object... args) {
      AlarmClockLog.logAlarmClockFormatted(format, args);
   }

   public static final boolean pointerIdEquals(long first, long second) {
      // Ids are compared as raw long values, so equal bits mean equal ids.
      return first == second;
   }

   public static final boolean isSameInputId(long first, long second) {
      return first == second;
   }

   public static final float approximateCbrt(float value) {
      // Bit-level initial estimate refined by two Newton iterations
      float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3L) + 709952852);
      // Each step is Newton's method for x³ = v, x - (x³ - v) / (3x²), rewritten as x - (x - v /
      // x²) / 3.
      float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
      return refined - (refined - value / (refined * refined)) * 0.33333334F;
   }

   public static final void putLandscapeExtras(LandscapeOrganizerResult result, Intent intent) {
      // Seven fields are written under fixed keys; the code that reads this result must use the
      // same key strings.
      intent.putExtra("selectedLandscapeId", result.selectedLandscapeId);
      intent.putExtra("extra_landscape_modified", result.isLandscapeModified);
      intent.putExtra("extra_landscape_name", result.landscapeName);
      intent.putExtra("extra_landscape_unlocked", result.isLandscapeUnlocked);
      intent.putExtra("extra_gallery_and_camera_buttons_discovery", result.isGalleryAndCameraButtonsDiscovery);
      intent.putExtra("extra_geo_landscape_binding", result.geoLandscapeBinding);
      intent.putExtra("extra_surprise_id", result.surpriseId);
   }

   public static MinLinesConstrainer getCachedTextLayout(MinLinesConstrainer previous, LayoutDirection layoutDirection, TextStyleSpec textStyle, UnitConverter density, FontResolver fontFamilyResolver) {
      // The previous instance is reused when the direction, merged style, density scale and the
      // same font resolver instance (compared by identity) all match; otherwise the static last
      // instance is tried with the same test.
      if (previous != null && layoutDirection == previous.direction && TextStyles.mergeTextStyles(textStyle, layoutDirection).equals(previous.style) && density.getScale() == previous.densityValues.density && fontFamilyResolver == previous.fontResolver) {
         return previous;
      }

      MinLinesConstrainer last = MinLinesConstrainer.lastInstance;
      if (last != null && layoutDirection == last.direction && TextStyles.mergeTextStyles(textStyle, layoutDirection).equals(last.style) && density.getScale() == last.densityValues.density && fontFamilyResolver == last.fontResolver) {
         return last;
      }

      TextStyleSpec resolvedStyle = TextStyles.mergeTextStyles(textStyle, layoutDirection);
      float densityValue = density.getScale();
      float fontScale = density.getUnitSize();
      DensityImpl densityValues = new DensityImpl(densityValue, fontScale);
      // A new constrainer replaces the static cache, so the cache holds one entry only.
      return MinLinesConstrainer.lastInstance = new MinLinesConstrainer(layoutDirection, resolvedStyle, densityValues, fontFamilyResolver);
   }

   public static Exception createCredentialException(DomError behavior, String errorMessage, GetPublicKeyCredentialDomException exception) {
      // Builds a new exception from the given DOM error and message.
      return new GetPublicKeyCredentialDomException(behavior, errorMessage);
   }

   public static String createCameraFileName() {
      // Locale.US keeps the digits of the yyyyMMdd_HHmmss stamp in ASCII whatever the default
      // locale is.
      return CommonHelpers.concat2("camera_landscape_", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()));
   }

   public static final Rect measureTextBounds(TextPaint paint, CharSequence charSequence, int start, int end) {
      if (charSequence instanceof Spanned) {
         Spanned spanned = (Spanned) charSequence;
         // Starting the transition search at start - 1 finds any metric-affecting span edge inside
         // the range; when there is none, the whole range is measured at once below.
         if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
            // Measure each run with its metric-affecting spans applied
            Rect bounds = new Rect();
            Rect runBounds = new Rect();
            TextPaint runPaint = new TextPaint();
            int next;
            for (; start < end; start = next) {
               // Each run has a single set of metric-affecting spans; they are applied to a fresh
               // copy of the paint, so one run's spans never leak into the next.
               next = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
               MetricAffectingSpan[] spans = spanned.getSpans(start, next, MetricAffectingSpan.class);
               runPaint.set(paint);
               for (MetricAffectingSpan span : spans) {
                  // Zero-length spans are skipped, so a span that covers no characters does not
                  // change the metrics.
                  if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                     span.updateMeasureState(runPaint);
                  }
               }

               // getTextBounds takes a CharSequence only from API 29; earlier versions measure
               // through a String copy.
               if (Build.VERSION.SDK_INT >= 29) {
                  runPaint.getTextBounds(charSequence, start, next, runBounds);
               } else {
                  runPaint.getTextBounds(charSequence.toString(), start, next, runBounds);
               }

               // Run widths add up in right while left stays 0; top and bottom start at 0, so the
               // box always includes the baseline, and runs of width 30 and 20 give right 50.
               int right = bounds.right;
               bounds.right = runBounds.width() + right;
               bounds.top = Math.min(bounds.top, runBounds.top);
               bounds.bottom = Math.max(bounds.bottom, runBounds.bottom);
            }

            return bounds;
         }
      }

      Rect bounds = new Rect();
      if (Build.VERSION.SDK_INT >= 29) {
         paint.getTextBounds(charSequence, start, end, bounds);
         return bounds;
      }

      paint.getTextBounds(charSequence.toString(), start, end, bounds);
      return bounds;
   }

   public static int[] getRealScreenSize(Context context) {
      return DisplayUnits.getRealScreenSize(context);
   }

   public static final HexColor interpolateGradientColor(ArrayList stops, float ratio, HexColor result) {
      // The caller's result object is filled and returned; a new one is made only when none is
      // given.
      if (result == null) {
         result = new HexColor(0);
      }

      // Ratios are clamped to 0..255 after a log line, so 300 behaves like 255.
      if (ratio < 0.0F || ratio > 255.0F) {
         MpLoggerKt.severe("GradientUtil.getLinearValue(), ratio is out of range, ratio=" + ratio);
         if (ratio < 0.0F) {
            ratio = 0.0F;
         }

         if (ratio > 255.0F) {
            ratio = 255.0F;
         }
      }

      // An empty stop list gives null, so callers must handle null.
      if (stops.size() == 0) {
         MpLoggerKt.severe("GradientUtil.getLinearAlphaColor(), cpa.size=0");
         return null;
      }

      ColorStop lower = (ColorStop) stops.get(0);
      // Stops are expected in ascending ratio order; a ratio below the first stop, or a single
      // stop, takes that stop's color and alpha as they are.
      if (ratio < lower.ratio) {
         result.color = ((ColorStop) stops.get(0)).color;
         result.alpha = ((ColorStop) stops.get(0)).alpha;
         return result;
      }

      int size = stops.size();
      int index = 1;
      if (size == 1) {
         result.color = ((ColorStop) stops.get(0)).color;
         result.alpha = ((ColorStop) stops.get(0)).alpha;
         return result;
      }

      ColorStop upper;
      while (true) {
         if (index >= stops.size()) {
            upper = null;
            break;
         }

         upper = (ColorStop) stops.get(index);
         if (upper.ratio >= ratio) {
            break;
         }

         index++;
         lower = upper;
      }

      // No stop at or above the ratio means it is past the last stop, and that gives null with a
      // log line.
      if (upper == null) {
         MpLoggerKt.severe("GradientUtil.getLinearAlphaColor(), p2=0");
         return null;
      }

      float lowerRatio = lower.ratio;
      // With stops at 0 and 100, a ratio of 25 gives a fraction of 0.25 for both the color blend
      // and the alpha.
      float fraction = (ratio - lowerRatio) / (upper.ratio - lowerRatio);
      result.color = InputStreamSource.blendColor(fraction, lower.color, upper.color);
      float lowerAlpha = lower.alpha;
      result.alpha = FloatMath.scaleOffset(upper.alpha, lowerAlpha, fraction, lowerAlpha);
      return result;
   }

   public static final Intent createOpenDocumentIntent() {
      // OPENABLE limits results to documents that can be opened as streams; the type is any, and
      // EXTRA_MIME_TYPES narrows it to application and image files.
      Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("*/*");
      Bundle extras = new Bundle();
      extras.putStringArray("android.intent.extra.MIME_TYPES", new String[]{"application/*", "image/*"});
      intent.putExtras(extras);
      return intent;
   }

   // A result role of the merged class: no subclass in the tree plays it and nothing calls these
   // on a CrashReporter, so they are not abstract (the view wrapper subclasses, ContentViewFactory and
   // FrameContainerAdapter, implement only createView/bindViews).
   public void onFailure(Throwable error) {
   }

   public void onResult(MultiPanelController result) {
   }

   public abstract void bindViews(View first, View second);

   public abstract View createView(ViewGroup parent);

   /** Crash-report keys and reports under the names some callers use. */
   public static void W(String key, Object value) {
      setCustomKey(key, value);
   }

   public static void errorSet(String key, String value) {
      setCustomKeyString(key, value);
   }

   public static void H(Throwable throwable) {
      recordException(throwable);
   }

   /** PermissionChecker's check: 0 when the permission and its app op are granted. */
   public static int checkSelfPermission(Context context, String permission) {
      return checkAppOpPermission(context, permission);
   }

   public static int getScreenWidthDp(Context context) {
      // Width here comes from the resource configuration, in dp, unlike getMinScreenDp, which
      // derives dp from display metrics.
      return context.getResources().getConfiguration().screenWidthDp;
   }

   public static int[] getDisplaySize(Context context) {
      return getRealScreenSize(context);
   }

   public static int[] screenSizeOf(Context context) {
      return getRealScreenSize(context);
   }

   /** The purchase and subscription offers open the same upgrade screen. */
   public static final Intent createPurchaseIntent(Context context, int source) {
      return buildUpgradeIntent(context, source);
   }

   public static final Intent createSubscriptionIntent(Context context, int source) {
      return buildUpgradeIntent(context, source);
   }

   public static final void launch(Activity activity, int source, int requestCode) {
      startStoreForResult(activity, source, requestCode);
   }

   public static final Uri createCameraUri(Context context) {
      return createCameraImageUri(context);
   }

   public static final Drawable tintedDrawable(Context context, int drawableResId, int color) {
      return getTintedDrawable(context, drawableResId, color);
   }

   public static final Drawable tintedIcon(Context context, int drawableResId, int color) {
      return getTintedDrawable(context, drawableResId, color);
   }

   public static final Drawable loadIcon(Context context, int drawableResId, int color) {
      return getTintedDrawable(context, drawableResId, color);
   }

   public static final HexColor findGradientColor(ArrayList stops, float ratio, HexColor result) {
      return interpolateGradientColor(stops, ratio, result);
   }

   public static final void attachResult(LandscapeOrganizerResult result, Intent intent) {
      putLandscapeExtras(result, intent);
   }

   public static final void reportStep(ActionSink sink, ActionTags tags, int index) {
      ensureVisibleRange(sink, tags, index);
   }

   public static ViewModel reportUnsupported(Class type) {
      return createInstance(type);
   }

   public static final void refreshLayout(MeasureHost node) {
      invalidateLayout(node);
   }

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The generic cast is erased, so a checked throwable is thrown without being declared; the
      // RuntimeException return type lets callers write throw rethrowUnchecked(e).
      throw (T) thrown;
   }

   /** Detaches a state model from its owner (ActionRunner4 case 2). */
   public static void detach(StateModel model) {
      model.owner = null;
   }
}
