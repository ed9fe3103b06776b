/*
 * One class serves several unrelated roles, and the meaning of counts, holder, flags and closed
 * depends on how the object was set up. Each method casts the fields to the types its role needs,
 * and throws ClassCastException on any other shape. In the editor shape, closeEditor and
 * selectItem lock a SessionEditor and use a DiskLruEntry. In the counter shape, counts is a
 * long[], flags a boolean[] and holder an int[], all guarded by this. The view shape fades a
 * weakly held view, and mode 4 caches one ArenaWrapper per actor.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.YoModel;

public final class EditorSession {
   /**
    * Its meaning depends on the shape: the editor is finished, the view has faded, or a reference
    * count has crossed zero since the last consumeChanges.
    */
   public boolean closed;
   public Object counts;
   public Object holder;
   public Object flags;
   /**
    * Mode 4 (an interaction's shared partner state): the activity name the partners share;
    * InteractionPartner sets it from its activityName and reads it back as getActivityName().
    */
   public Object owner;
   /** In the prefetch state shape (PrefetchScheduler.composer): the prefetch executor; nothing sets it. */
   public Object executor;

   /**
    * Mode 4 starts an empty actor-to-wrapper map. Mode 6 starts with a lock object, two lists and
    * closed set to true. Every other mode wires the model's location manager with a new
    * GeoLocationInfoWorker and logger, keeps the widget settings data, and routes events through
    * an EventRouter.
    */
   public EditorSession(int mode, boolean flag) {
      switch(mode){
         case 4:
            this.flags = new LinkedHashMap();
            this.holder = new ArenaActor[0];
            break;
         case 6:
            this.counts = new Object();
            this.flags = new ArrayList();
            this.holder = new ArrayList();
            this.closed = true;
            break;
         default:
            LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
            this.counts = locationManager;
            WidgetSettings.DEFAULT.getClass();
            this.flags = WidgetSettings.settingsData;
            GeoLocationInfoWorker worker = new GeoLocationInfoWorker();
            locationManager.getClass();
            locationManager.locationInfoWorker = worker;
            locationManager.logger = new LoggerImpl();
            this.holder = new EventRouter(this, 8);
            break;
      }

   }

   /**
    * Holding the view through a WeakReference lets it be garbage collected while the session
    * lives; fadeOut then does nothing.
    */
   public EditorSession(View view) {
      view.getClass();
      this.counts = new Signal(false);
      this.flags = new Signal(false);
      new ArrayList();
      this.holder = new WeakReference(view);
   }

   /**
    * flags holds one written-flag per file slot. The array has two entries, so selectItem accepts
    * only index 0 or 1 and throws ArrayIndexOutOfBoundsException for any other index.
    */
   public EditorSession(SessionEditor editor, DiskLruEntry entry) {
      this.holder = editor;
      this.counts = entry;
      this.flags = new boolean[2];
   }

   public EditorSession() {
   }

   /**
    * Runs under the editor lock, and a second call throws. The edit is completed only if this
    * session is still the entry's current editor. A session that has been replaced is just marked
    * closed and leaves the entry alone.
    */
   public final void closeEditor(boolean success) {
      SessionEditor editor = (SessionEditor)this.holder;
      synchronized(editor) {
         if (this.closed) {
            throw new IllegalStateException("editor is closed");
         }

         if (AppUtilsKt.equalsNullSafe(((DiskLruEntry)this.counts).currentEditor, this)) {
            editor.completeEdit(this, success);
         }

         this.closed = true;
      }
   }

   /**
    * If the view has already been collected, nothing happens and closed keeps its old value.
    * Otherwise the view is hidden at once and the loaded animation plays over 200 ms with linear
    * timing.
    */
   public final void fadeOut() {
      Object viewRef = ((WeakReference)this.holder).get();
      if (viewRef != null) {
         View view = (View)viewRef;
         Animation animation = AnimationUtils.loadAnimation(view.getContext(), 2130771996);
         animation.setDuration(200L);
         animation.setInterpolator(new LinearInterpolator());
         animation.setAnimationListener(new FadeOutListener(0, view, this));
         view.setVisibility(View.INVISIBLE);
         this.closed = true;
         view.startAnimation(animation);
      }

   }

   /**
    * Under the editor lock, marks slot index as written and returns the entry's dirty file for
    * that slot. If the registry has no such file, it is created first and the creation stream is
    * closed at once.
    */
   public final FilePath selectItem(int index) {
      SessionEditor editor = (SessionEditor)this.holder;
      synchronized(editor) {
         if (this.closed) {
            throw new IllegalStateException("editor is closed");
         }

         ((boolean[])this.flags)[index] = true;
         FilePath file = ((DiskLruEntry)this.counts).dirtyFiles.get(index);
         ItemRegistry registry = editor.registry;
         if (!registry.exists(file)) {
            Errors.closeQuietly(registry.create(file));
         }

         return file;
      }
   }

   /**
    * Returns null when no count has crossed zero since the last call. Otherwise it treats each
    * count above zero as active and compares it with the last reported value, then stores the new
    * activity and clears the pending flag. holder must be at least as long as counts. Example:
    * counts {2, 0} with flags {false, true} gives {1, 2}.
    */
   public final int[] consumeChanges() {
      synchronized(this) {
         if (!this.closed) {
            return null;
         }

         long[] counts = (long[])this.counts;
         int index = 0;
         for (long count : counts) {
            boolean active;
            if (count > 0L) {
               active = true;
            } else {
               active = false;
            }

            boolean[] flags = (boolean[])this.flags;
            boolean wasActive = flags[index];
            // 1 = became active, 2 = became inactive, 0 = unchanged
            if (active != wasActive) {
               int state;
               if (active) {
                  state = 1;
               } else {
                  state = 2;
               }

               ((int[])this.holder)[index] = state;
            } else {
               ((int[])this.holder)[index] = 0;
            }

            flags[index] = active;
            ++index;
         }

         this.closed = false;
         // A copy is returned so callers cannot change the array that later calls overwrite.
         return ((int[])this.holder).clone();
      }
   }

   /**
    * Locks counts rather than this, so it only coordinates with code that locks that same object,
    * such as the mode-6 lock object.
    */
   public final boolean isClosed() {
      boolean result;
      synchronized(this.counts) {
         result = this.closed;
      }

      return result;
   }

   /**
    * Increments the count at each index. A count going from 0 to 1 sets the pending flag and makes
    * the call return true, and a duplicate index is counted twice. Example: counts {0, 3} with
    * acquire(0, 1) become {1, 4} and the call returns true.
    */
   public final boolean acquire(int... indices) {
      boolean changed;
      synchronized(this) {
         changed = false;
         for (int index : indices) {
            if (((long[])this.counts)[index]++ == 0L) {
               changed = true;
               this.closed = true;
            }
         }
      }

      return changed;
   }

   /**
    * Decrements the count at each index, and a count going from 1 to 0 marks a change. Counts are
    * not clamped: releasing at 0 gives -1, which consumeChanges treats as inactive.
    */
   public final boolean release(int... indices) {
      boolean changed;
      synchronized(this) {
         changed = false;
         for (int index : indices) {
            if (((long[])this.counts)[index]-- == 1L) {
               changed = true;
               this.closed = true;
            }
         }
      }

      return changed;
   }

   /**
    * Creates a wrapper on first request and then returns the same ArenaWrapper for that actor. It
    * needs the mode-4 LinkedHashMap in flags.
    */
   public final ArenaWrapper getOrCreateWrapper(ArenaActor actor) {
      LinkedHashMap wrappers = (LinkedHashMap)this.flags;
      ArenaWrapper wrapper = (ArenaWrapper)wrappers.get(actor);
      if (wrapper == null) {
         wrapper = new ArenaWrapper(actor);
         wrappers.put(actor, wrapper);
      }

      return wrapper;
   }
}
