/*
 * Routes a back press to the last enabled callback in a deque, or runs a fallback Runnable when
 * none is enabled. On API 33 and later the constructor builds one platform OnBackInvokedCallback
 * whose handlers call back into this object. That wrapper is registered with the dispatcher only
 * while at least one callback is enabled. updateEnabledCallbacks recomputes that state and toggles
 * registration only when it changes, and addCallback ties a callback to a lifecycle and hands it a
 * reference to that method. handleBackPress picks the target, clears currentCallback and
 * dispatches on the callback's type.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class BackPressHandler {
   /**
    * Run by handleBackPress when no callback in the deque has retain set.
    */
   public final Runnable fallbackAction;
   public final CharArrayDeque callbacks;
   /**
    * Must be set from outside before registration can happen; while null,
    * updateDispatcherRegistration does nothing.
    */
   public OnBackInvokedDispatcher dispatcher;
   public OnBackInvokedCallback callbackWrapper;
   /**
    * When non-null, handleBackPress uses this callback instead of searching the deque; it is reset
    * to null on every press.
    */
   public ListenerHolder currentCallback;
   /**
    * True when any callback in the deque has retain set; its change is what triggers registration
    * or unregistration.
    */
   public boolean hasEnabledCallbacks;
   /**
    * Tracks whether callbackWrapper is currently registered, so register and unregister each run
    * only once per transition.
    */
   public boolean registered;

   public BackPressHandler(Runnable fallbackAction) {
      super();
      this.fallbackAction = fallbackAction;
      this.callbacks = new CharArrayDeque();
      // Below API 33 callbackWrapper stays null, so the handler never touches the platform
      // dispatcher and works only through direct handleBackPress calls.
      if (Build.VERSION.SDK_INT >= 33) {
         // API 34 adds start, progress and cancel handlers to the invoke handler; API 33 gets only
         // the invoke handler.
         if (Build.VERSION.SDK_INT >= 34) {
            ActiveItemSelector onBackStarted = new ActiveItemSelector(this, 0);
            ActiveItemSelector onBackProgressed = new ActiveItemSelector(this, 1);
            ActionInvoker onBackInvoked = new ActionInvoker(this, 0);
            ActionInvoker onBackCancelled = new ActionInvoker(this, 1);
            this.callbackWrapper = BackCallbackFactory.INSTANCE.createCallback(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
         } else {
            ActionInvoker onBackInvoked = new ActionInvoker(this, 2);
            this.callbackWrapper = BackCallbackHelper.INSTANCE.createBackCallback(onBackInvoked);
         }
      }
   }

   /**
    * Registers at priority 0 when enabled and not yet registered, and unregisters when disabled
    * and registered; repeated calls with the same value change nothing.
    */
   public final void updateDispatcherRegistration(boolean enabled) {
      OnBackInvokedDispatcher dispatcher = this.dispatcher;
      if (dispatcher != null && this.callbackWrapper != null) {
         OnBackInvokedCallback callback = this.callbackWrapper;
         BackCallbackHelper helper = BackCallbackHelper.INSTANCE;
         if (enabled && !this.registered) {
            helper.registerCallback(dispatcher, 0, callback);
            this.registered = true;
         } else if (!enabled && this.registered) {
            helper.unregisterCallback(dispatcher, callback);
            this.registered = false;
         }
      }
   }

   /**
    * Scans from the front and stops at the first callback with retain set; an empty or null deque
    * counts as none enabled.
    */
   public final void updateEnabledCallbacks() {
      boolean previous = this.hasEnabledCallbacks;
      CharArrayDeque callbacks = this.callbacks;
      if (callbacks == null || callbacks.isEmpty()) {
         this.hasEnabledCallbacks = false;
      } else {
         Iterator iterator = callbacks.iterator();

         while (true) {
            if (!iterator.hasNext()) {
               this.hasEnabledCallbacks = false;
               break;
            }

            if (((ListenerHolder)iterator.next()).retain) {
               this.hasEnabledCallbacks = true;
               break;
            }
         }
      }

      // Registration is touched only on a real change, for example false to true when the first
      // enabled callback appears.
      if (this.hasEnabledCallbacks != previous && Build.VERSION.SDK_INT >= 33) {
         this.updateDispatcherRegistration(this.hasEnabledCallbacks);
      }
   }

   /**
    * A lifecycle already in DESTROYED is ignored, so the callback gets no observer and no handler
    * reference.
    */
   public final void addCallback(StateEvent owner, ListenerHolder callback) {
      AbstractSchedule lifecycle = owner.getLifecycle();
      if (lifecycle.createSession() != LifecycleState.DESTROYED) {
         OnBackPressedLifecycleObserver lifecycleCallback = new OnBackPressedLifecycleObserver(this, lifecycle, callback);
         callback.listeners.add(lifecycleCallback);
         // Called right after adding the observer so the enabled state and dispatcher registration
         // reflect the new callback at once.
         this.updateEnabledCallbacks();
         MethodRef reference = new MethodRef(
            0, this, BackPressHandler.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 1
         );
         // Gives the callback a reference back to updateEnabledCallbacks, so a change on the
         // callback's side can refresh the enabled state.
         callback.handler = reference;
      }
   }

   /**
    * Whatever the lookup finds, currentCallback always ends as null.
    */
   public final void clearCurrentCallback() {
      if (this.currentCallback == null) {
         List callbackList = this.callbacks;
         ListIterator iterator = callbackList.listIterator(callbackList.size());

         // The last enabled callback is looked up but not used.
         ListenerHolder enabledCallback;
         Object candidate;
         while (true) {
            if (iterator.hasPrevious()) {
               candidate = iterator.previous();
               if (!((ListenerHolder)candidate).retain) {
                  continue;
               }

               enabledCallback = (ListenerHolder)candidate;
               break;
            }

            enabledCallback = null;
            break;
         }
      }

      this.currentCallback = null;
   }

   /**
    * Without a current callback, searches from the end, so the last-added enabled one wins: for [A
    * enabled, B disabled, C enabled] the press goes to C.
    */
   public final void handleBackPress() {
      ListenerHolder callback = this.currentCallback;
      if (this.currentCallback == null) {
         CharArrayDeque callbacks = this.callbacks;
         ListIterator iterator = callbacks.listIterator(callbacks.getSize());

         Object candidate;
         while (true) {
            if (iterator.hasPrevious()) {
               candidate = iterator.previous();
               if (!((ListenerHolder)candidate).retain) {
                  continue;
               }

               callback = (ListenerHolder)candidate;
               break;
            }

            callback = null;
            break;
         }
      }

      // Cleared before dispatching, so the next press searches the deque again unless something
      // sets currentCallback in between.
      this.currentCallback = null;
      if (callback != null) {
         // Type 0 means the owner is a FragmentManager whose own back handling runs; any other
         // type invokes the owner as a ScopeInitializer with the callback.
         switch(callback.type) {
            case 0:
               androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager)callback.owner;
               androidx.fragment.app.FragmentManagerBackAccess.handleOnBackPressed(fragmentManager);
               break;
            default:
               ((ScopeInitializer)callback.owner).invoke(callback);
         }
      } else {
         this.fallbackAction.run();
      }
   }
}
