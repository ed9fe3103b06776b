/*
 * A multi-role object whose constructors set an integer kind and fill three untyped slots (owner,
 * target, source), which each method then casts to the types its role needs. Kind 0 records tree
 * edits as op codes plus arguments, and applyChanges replays them onto another Scene that edits
 * LayoutHostNode children directly through a stack of current nodes. Kind 8 keeps a dependency
 * graph: link adds edges, notifyEvent marks token edges, and dispatchPending moves ready nodes
 * from the pending list to the resolved list. Other kinds hold per-thread values, the unlock
 * dialog, widget and weather models, a request-body converter, and task-finish and widget-intent
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.moment.MomentController;

public final class Scene implements ActionTags, Converter, FinishListener, RetryCallback, RunCallback {
   public static Scene instance;
   public static Scene sharedInstance;
   public static boolean initialized;
   /** The resource that failed to load at start, or null; the activities then show it. */
   public static String loadError;
   public static String tag;
   /** The app Scene's main-thread scheduler (also its target), under the name WallpaperController and TaskCallback3 read. */
   public HandlerScheduler scheduler;
   /**
    * Fixed by the constructor; pushValue, popValue, the record methods, reuseNode and onApplyEnd
    * treat 0 as the recording role and any other value as the direct-edit role, while onFinish
    * picks on 5, 19 or anything else.
    */
   public final int kind;
   /**
    * The three slots mean different things per kind, so a method must only be called on a Scene
    * built by the constructor whose slot types it casts to.
    */
   public Object owner;
   public Object target;
   public Object source;
   /** The unlock dialog's dismiss action (kind 18; DismissDispatcher 13 runs it once). */
   public Object dismissAction;
   /**
    * An analytics tracker's settings (AnalyticsTracker.config): the executor it sends on (an
    * ExecutorService) and its configured app token (a ValueHolder). Nothing in the tree builds a
    * tracker's config yet.
    */
   public Object executor;
   public Object appToken;
   /** The unlock dialog that buildDialog made, while it is shown. */
   public AlertDialog dialog;

   /**
    * Kind 2: the handler on the main looper is kept in owner, and its HandlerScheduler is both
    * target and scheduler.
    */
   public Scene(YoWindowApplication app) {
      this.kind = 2;
      Handler handler = new Handler(app.getMainLooper());
      this.owner = handler;
      this.target = new HandlerScheduler(handler);
      this.scheduler = (HandlerScheduler) this.target;
      this.source = app;
      try {
         System.loadLibrary("rslibMp");
      } catch (UnsatisfiedLinkError error) {
         // the native library is loaded again in the background
         MultiRoleHolder onFailure = new MultiRoleHolder(error, 0);
         QuadRenderer loader = new QuadRenderer(25);
         QuadRenderer.formatLog("Beginning load of %s...", "rslibMp");
         // The constructor does not wait for this thread, so everything below runs whether or not
         // the background load has finished.
         new Thread(new AsyncRunnable(loader, app, onFailure)).start();
      }
      HandlerScheduler scheduler = (HandlerScheduler) this.target;
      // Binds the scheduler to the constructing thread and publishes it as
      // EngineLocator.mainController before RsSystemContext gets the same handler and scheduler.
      EngineLocator.registerThread(scheduler, Thread.currentThread());
      EngineLocator.mainController = scheduler;
      RsSystemContext.initialize(app, handler, scheduler);
      YoWindowApplication application = AuthorLandscapeState.application;
      if (application == null) {
         Checks.throwUninitialized("application");
         // The throw after the Checks call ends this path; if the helper returned, throwing null
         // would raise a NullPointerException.
         throw null;
      }
      MpLoggerKt.p("ApplicationContextAccess.application set=" + application);
   }

   /**
    * Kind 9: the view is validated before its skinRegistry is read, and a null registry fails
    * instead of being stored as target.
    */
   public Scene(StreetLife view) {
      this.kind = 9;
      this.source = view;
      this.owner = view.getStage();
      view.validate();
      ArmatureFactoryCollection factories = view.skinRegistry;
      if (factories == null) {
         Checks.fail("Required value was null.");
         throw null;
      }
      this.target = factories;
   }

   public Scene(Object owner, int kind, Object target, Object source) {
      this.kind = kind;
      this.owner = owner;
      this.target = target;
      this.source = source;
   }

   /**
    * Kind 18: only owner is set; buildDialog casts it to the activity that hosts the unlock
    * dialog.
    */
   public Scene(Activity activity) {
      this.kind = 18;
      this.owner = activity;
   }

   public Scene(Context context, LocationManager locationManager) {
      this.kind = 14;
      this.source = new NightState();
      this.owner = context;
      this.target = locationManager;
   }

   public Scene(ExecutorBundle bundle) {
      this.kind = 12;
      this.owner = bundle.executor;
      this.target = bundle.primary;
      this.source = bundle.secondary;
   }

   /**
    * Kind 0 recorder: owner collects op codes, target collects the arguments those ops consume in
    * order, and source keeps the root.
    */
   public Scene(Object root) {
      this.kind = 0;
      this.owner = new OperationList();
      this.target = new ArgumentList();
      this.source = root;
   }

   /**
    * Kind 4: convert reads these three slots to build a request body.
    */
   public Scene(MediaType contentType, ElementSerializer serializer, StringFormat format) {
      this.kind = 4;
      this.owner = contentType;
      this.target = serializer;
      this.source = format;
   }

   /**
    * Kind 20 widget model: a null locationId fails before anything is built, and the WeatherModel
    * uses the app's location manager with its location marked fixed.
    */
   public Scene(WidgetLocation info) {
      this.kind = 20;
      this.owner = info;
      if (info.locationId == null) {
         Checks.fail("locationId is null");
         throw null;
      }
      AppLocationManager locationManager = AuthorLandscapeState.getModel().locationManager;
      WeatherModel model = new WeatherModel(locationManager, "widget");
      model.setLocationId(info.locationId);
      ModelComponents components = model.components;
      components.managed = true;
      LocationComponent location = components.location;
      location.fixed = true;
      this.target = model;
      // The suspended debug flag drives both the location and the weather update flags, so they
      // always start with the same value.
      boolean updatesEnabled = !DebugSettings.suspended;
      location.flag.setValue(updatesEnabled);
      components.weather.getFlag().setValue(updatesEnabled);
      String name = Strings.prefixed(info.id, "widget model, id=");
      this.source = new LiveMomentModel(model, name);
   }

   /**
    * Kind 10: owner is the ModelHolder that getModelRoot reads.
    */
   public Scene(ModelHolder holder) {
      this.kind = 10;
      this.owner = holder;
      new LinkedHashMap<>();
   }

   /**
    * Kind 6 keeps per-thread values in an AtomicReference starting at SlotHolder.EMPTY and uses
    * source as the writers' lock; kind 8 sets owner, target (resolved) and source (pending) to
    * fresh lists; kind 16 uses three weak maps; any other kind gets a MultiRoleAdapter and an
    * IntBox at 0.
    */
   public Scene(int kind) {
      this.kind = kind;
      switch (kind) {
         case 6:
            this.owner = new AtomicReference<>(SlotHolder.EMPTY);
            this.source = new Object();
            return;
         case 8:
            this.owner = new ArrayList<>();
            this.target = new ArrayList<>();
            this.source = new ArrayList<>();
            return;
         case 16:
            this.owner = new WeakHashMap<>();
            this.target = new WeakHashMap<>();
            this.source = new WeakHashMap<>();
            return;
         default: {
            this.owner = new MultiRoleAdapter(7);
            IntBox box = new IntBox();
            box.value = 0;
            this.target = box;
            return;
         }
      }
   }

   /**
    * Only kind is set; all three slots stay null.
    */
   public Scene(int kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Kind 15: source snapshots typeface.value at construction so isLoading can compare later
    * values against it, and target links the next Scene of the chain.
    */
   public Scene(TypefaceValue typeface, Scene next) {
      this.kind = 15;
      this.owner = typeface;
      this.target = next;
      this.source = typeface.value;
   }

   /**
    * Kind 17 direct editor: target is the current node, starting at the root kept in source, and
    * owner is the stack pushValue saves parents on.
    */
   public Scene(LayoutHostNode root) {
      this.kind = 17;
      this.source = root;
      this.owner = new ArrayList<>();
      this.target = root;
   }

   /**
    * Kind 22: owner is the WeatherModel for the given id, target its LiveMomentModel, and source a
    * MomentController over that model's moment.
    */
   public Scene(String id) {
      this.kind = 22;
      WeatherModel model = new WeatherModel(YoModel.INSTANCE.getLocationManager(), id);
      this.owner = model;
      LiveMomentModel momentModel = new LiveMomentModel(model, "main moment model");
      this.target = momentModel;
      this.source = new MomentController(momentModel.moment);
      String debugSeasonId = YoModel.debugSeasonId;
      // YoModel's debug season and weather overrides are applied before location and weather
      // updates are switched on.
      momentModel.season.seasonIdValue.setValue(MomentWeather.propertyDelegates[1], debugSeasonId);
      momentModel.weatherState.setDebugWeather(YoModel.debugWeather);
      this.setLocationEnabled(true);
      SunMoonController controller = momentModel.sunMoonController;
      // The flag is set before start(), so this path starts the controller at most once.
      if (!controller.started) {
         controller.started = true;
         controller.start();
      }
   }

   private void noOp() {
   }

   /**
    * Inflates the unlock layout (large variant when DeviceQuirks.useLargeLayout), fills title,
    * message and button text, and keeps the dialog in this.dialog; the caller shows it.
    */
   public AlertDialog buildDialog(String title, String message, String buttonText, Drawable image) {
      Activity activity = (Activity) this.owner;
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      View view = LayoutInflater.from(activity).inflate(DeviceQuirks.useLargeLayout ? 2131558863 : 2131558862, null, false);
      // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
      boolean portrait = activity.getResources().getConfiguration().orientation == 1;
      ImageView imageView = (ImageView) view.findViewById(2131362382);
      // The image shows only when one is given and the screen is portrait or not small; for
      // example an image in landscape on a small screen stays hidden.
      LayoutInflaters.setVisible(imageView, image != null && (portrait || !DeviceQuirks.isSmallScreen()));
      if (image != null) {
         imageView.setImageDrawable(image);
         // Listener role 0 handles the image tap and role 1 the button, so both lead to the same
         // unlock flow through different codes.
         imageView.setOnClickListener(new UnlockDialogClickListener(this, 0));
      }
      Button button = (Button) view.findViewById(2131362401);
      button.setText(buttonText);
      button.setOnClickListener(new UnlockDialogClickListener(this, 1));
      ((TextView) view.findViewById(2131363012)).setText(title);
      ((TextView) view.findViewById(2131362402)).setText(message);
      builder.setView(view);
      AlertDialog dialog = builder.create();
      // Role 13 of DismissDispatcher runs the stored dismiss action when the dialog closes.
      dialog.setOnDismissListener(new DismissDispatcher(this, 13));
      this.dialog = dialog;
      return dialog;
   }

   /**
    * The main thread reads target directly; any other thread looks up its id in the current
    * SlotHolder snapshot without locking and gets null if it never stored a value.
    */
   public Object currentValue() {
      long threadId = MemoryUtils.currentThreadId();
      if (threadId == MainThreadId.MAIN_THREAD_ID) {
         return this.target;
      }
      SlotHolder slots = (SlotHolder) ((AtomicReference) this.owner).get();
      int index = slots.indexOf(threadId);
      if (index >= 0) {
         return slots.values[index];
      }
      return null;
   }

   /**
    * A null target fails here instead of returning null to the caller.
    */
   public ArmatureFactoryCollection getArmatureFactoryCollection() {
      ArmatureFactoryCollection factories = (ArmatureFactoryCollection) this.target;
      if (factories == null) {
         Checks.throwUninitialized("armatureFactoryCollection");
         throw null;
      }
      return factories;
   }

   // Moves every pending node whose incoming dependencies are satisfied to the resolved list, until nothing changes.
   public void dispatchPending() {
      ArrayList pending = (ArrayList) this.source;
      boolean changed;
      do {
         changed = false;
         // Walking from the end lets pending.remove(index) run without shifting entries still to
         // be visited.
         for (int index = pending.size() - 1; index >= 0; index--) {
            DependencyNode node = (DependencyNode) pending.get(index);
            // Nodes already in state 1 are skipped, so an entry left in the pending list is never
            // resolved twice.
            if (node.state == 1) {
               continue;
            }
            ArrayList incoming = node.incoming;
            // A node with no incoming edges is ready at once; requiresAll picks between waiting
            // for every incoming edge and waiting for any one.
            if (incoming != null) {
               int size = incoming.size();
               if (node.requiresAll) {
                  boolean allResolved = true;
                  for (int i = 0; i < size; i++) {
                     if (((Dependency) incoming.get(i)).state != 1) {
                        allResolved = false;
                        break;
                     }
                  }
                  if (!allResolved) {
                     continue;
                  }
               } else {
                  boolean anyResolved = false;
                  for (int i = 0; i < size; i++) {
                     if (((Dependency) incoming.get(i)).state == 1) {
                        anyResolved = true;
                        break;
                     }
                  }
                  if (!anyResolved) {
                     continue;
                  }
               }
            }
            node.state = 1;
            node.onResolved();
            ArrayList outgoing = node.outgoing;
            if (outgoing != null) {
               int size = outgoing.size();
               for (int i = 0; i < size; i++) {
                  Dependency dependency = (Dependency) outgoing.get(i);
                  // Untokened, unconditioned edges are satisfied as soon as their source node
                  // resolves; a node without allowMultiple satisfies only the first such edge.
                  if (dependency.token == null && dependency.condition == null) {
                     node.resolvedCount++;
                     dependency.state = 1;
                     if (!node.allowMultiple) {
                        break;
                     }
                  }
               }
            }
            pending.remove(index);
            ((ArrayList) this.target).add(node);
            changed = true;
         }
      } while (changed);
   }

   /**
    * Returns the direct editor to a clean state: the stack is emptied, the root becomes current
    * again and loses all its children.
    */
   public void resetStack() {
      ((ArrayList) this.owner).clear();
      this.target = this.source;
      ((LayoutHostNode) this.source).removeAllChildren();
   }

   /**
    * Valid only where owner is a WeatherModel (kind 22); location and weather are toggled
    * together.
    */
   public void setLocationEnabled(boolean enabled) {
      ModelComponents components = ((WeatherModel) this.owner).components;
      components.location.setEnabled(enabled);
      components.weather.setEnabled(enabled);
   }

   /**
    * Membership uses ArrayList.contains, so equal nodes are not added twice and each call scans
    * the whole list.
    */
   public void addIfAbsent(DependencyNode node) {
      ArrayList nodes = (ArrayList) this.owner;
      if (!nodes.contains(node)) {
         nodes.add(node);
      }
   }

   /**
    * Replays this recorder's ops onto applier. Codes: 0 pop, 1 push arg, 2 remove(index, count), 3
    * move(from, to, count), 4 reset, 5 insert(index, arg), 6 update(index, arg), 7 side
    * effect(function, value), 8 reuse current node; other codes read nothing more. For example ops
    * [1, 5, 0, 0] with args [parent, child] pushes parent, inserts child at 0, pops, and ends with
    * argIndex 2 equal to the args size.
    */
   public void applyChanges(Scene applier, ReuseState state) {
      OperationList ops = (OperationList) this.owner;
      int opCount = ops.size;
      ArgumentList args = (ArgumentList) this.target;
      ArgumentList reusedNodes = new ArgumentList();
      // The cursor is advanced before each read, so a failure reports the offset of the failing read.
      int cursor = 0;
      try {
         try {
            int argIndex = 0;
            while (cursor < opCount) {
               switch (ops.get(cursor++)) {
                  case 0:
                     applier.popValue();
                     break;
                  case 1:
                     applier.pushValue(args.get(argIndex));
                     argIndex++;
                     break;
                  case 2: {
                     int from = ops.get(cursor++);
                     applier.recordRemove(from, ops.get(cursor++));
                     break;
                  }
                  case 3: {
                     int first = ops.get(cursor++);
                     int second = ops.get(cursor++);
                     applier.recordMove3(first, second, ops.get(cursor++));
                     break;
                  }
                  case 4:
                     applier.resetStack();
                     break;
                  case 5:
                     applier.recordChange(ops.get(cursor++), args.get(argIndex));
                     argIndex++;
                     break;
                  case 6: {
                     // an update only checks the node type here
                     ops.get(cursor++);
                     LayoutHostNode node = (LayoutHostNode) args.get(argIndex);
                     argIndex++;
                     break;
                  }
                  case 7: {
                     Object effect = args.get(argIndex);
                     RemoveMeFunction function = (RemoveMeFunction) effect;
                     Object value = args.get(argIndex + 1);
                     argIndex += 2;
                     function.invoke(applier.getRoot(), value);
                     break;
                  }
                  case 8: {
                     Object current = applier.target;
                     if (current instanceof ReusableNode) {
                        ReusableNode reusable = (ReusableNode) current;
                        // onReused runs only if the node was still in the reusable set, and
                        // removing it there means a later replay will not call it again.
                        if (state.reusableSet.remove(reusable)) {
                           reusable.onReused();
                        }
                     }
                     // Every node reused in this pass is collected so a failure can report them.
                     reusedNodes.add(current);
                     applier.reuseNode();
                     break;
                  }
                  default:
                     break;
               }
            }
            // A mismatch means recording and replay disagree on how many arguments some op takes.
            if (argIndex != args.size) {
               Checks.fail("Applier operation size mismatch");
            }
            // Both lists are cleared only after a full successful replay; on failure they are
            // handed, uncleared, to the exception.
            args.clear();
            ops.size = 0;
            return;
         } catch (Exception error) {
            // cursor - 1 is the position of the last op word read before the failure.
            throw new ApplyChangesException(args, reusedNodes, ops, cursor - 1, error);
         }
      } finally {
         // The applier is notified of the end of the batch whether the replay succeeded or threw.
         applier.onApplyEnd();
      }
   }

   /**
    * One Dependency object is shared by the target's incoming list and the source's outgoing list,
    * so marking it resolved is seen from both ends; the lists are created on first use and
    * repeated calls add duplicate edges.
    */
   public static void link(DependencyNode from, DependencyNode to, Token token) {
      Dependency dependency = new Dependency(from, to, token);
      ArrayList incoming = to.incoming;
      if (incoming == null) {
         incoming = new ArrayList<>();
         to.incoming = incoming;
      }
      incoming.add(dependency);
      ArrayList outgoing = from.outgoing;
      if (outgoing == null) {
         outgoing = new ArrayList<>();
         from.outgoing = outgoing;
      }
      outgoing.add(dependency);
   }

   /**
    * Marks outgoing edges of resolved nodes whose token is the same object as token (compared by
    * ==), then lets dispatchPending resolve any nodes this unblocks.
    */
   public void notifyEvent(Token token) {
      ArrayList resolved = (ArrayList) this.target;
      for (int i = 0; i < resolved.size(); i++) {
         DependencyNode node = (DependencyNode) resolved.get(i);
         ArrayList outgoing = node.outgoing;
         boolean allowMultiple = node.allowMultiple;
         // A node without allowMultiple takes part only until one of its outgoing edges is
         // resolved; for example after resolvedCount reaches 1 it is skipped entirely.
         if (outgoing != null && (allowMultiple || node.resolvedCount <= 0)) {
            int size = outgoing.size();
            for (int j = 0; j < size; j++) {
               Dependency dependency = (Dependency) outgoing.get(j);
               if (dependency.state != 1 && dependency.token == token) {
                  dependency.state = 1;
                  node.resolvedCount++;
                  if (!allowMultiple) {
                     break;
                  }
               }
            }
         }
      }
      this.dispatchPending();
   }

   @Override
   public void onApplyEnd() {
      switch (this.kind) {
         case 0:
            break;
         default: {
            NodeOwner nodeOwner = ((LayoutHostNode) this.source).owner;
            if (nodeOwner != null) {
               ((HostView) nodeOwner).onEndApplyChanges();
            }
            break;
         }
      }
   }

   @Override
   public void onFinish(PendingResponse event) {
      switch (this.kind) {
         case 5: {
            ScreenshotSharer sharer = (ScreenshotSharer) this.owner;
            // The screenshot task (LoadTask4): it captures the frame and keeps the shared file's uri.
            LoadTask4 task = (LoadTask4) event.getTask();
            // A cancelled task is ignored here.
            if (!task.isCancelled()) {
               RsError error = task.getError();
               Dialog dialog = sharer.progressDialog;
               if (dialog != null) {
                  dialog.dismiss();
               }
               sharer.progressDialog = null;
               sharer.isRunning = false;
               if (error != null) {
                  Toast.makeText(sharer.fragment.getActivity(), LocaleManager.translate("Error"), Toast.LENGTH_SHORT).show();
               }
               if (error == null) {
                  String uriString = task.statusMessage;
                  if (uriString != null) {
                     Uri uri = Uri.parse(uriString);
                     sharer.openSharingIntent(uri, (String) this.target, (String) this.source);
                  } else {
                     Checks.fail("Required value was null.");
                  }
               }
            }
            return;
         }
         case 19: {
            WeatherCacheEntry record = ((WeatherCacheLoadTask) this.owner).cachedWeather;
            if (RuntimeChecks.equal(LocationIds.HOME, (String) this.target)) {
               MpLoggerKt.p("resolved home, record...\n" + record);
            }
            ((ScopeInitializer) this.source).invoke(record);
            return;
         }
         default: {
            PreloadTask preloadTask = (PreloadTask) this.target;
            Task4 task = (LandscapeLoader) this.owner;
            RsError error = task.getError();
            if (error != null) {
               String prefix = (String) this.source;
               String message = error.internalMessage;
               MpLoggerKt.severe(new StringBuilder(prefix).append(", Landscape load error: ").append(message).toString());
            }
            // Loading is cleared whether or not the load failed, then the follow-up is posted to
            // the main scheduler before the task is disposed.
            preloadTask.getModel().landscapeLoading = false;
            EngineLocator.main().post(new LocationPreloadAction(preloadTask, 3));
            task.dispose();
            return;
         }
      }
   }

   @Override
   public void pushValue(Object value) {
      switch (this.kind) {
         case 0:
            ((OperationList) this.owner).add(1);
            ((ArgumentList) this.target).add(value);
            return;
         default:
            ((ArrayList) this.owner).add(this.target);
            this.target = value;
            return;
      }
   }

   @Override
   public void recordChange(int index, Object value) {
      switch (this.kind) {
         case 0: {
            OperationList ops = (OperationList) this.owner;
            ops.add(5);
            ops.add(index);
            ((ArgumentList) this.target).add(value);
            return;
         }
         default: {
            LayoutHostNode node = (LayoutHostNode) value;
            ((LayoutHostNode) this.target).insertChild(index, node);
            return;
         }
      }
   }

   @Override
   public void recordMove3(int from, int to, int count) {
      switch (this.kind) {
         case 0: {
            OperationList ops = (OperationList) this.owner;
            ops.add(3);
            ops.add(from);
            ops.add(to);
            ops.add(count);
            return;
         }
         default:
            ((LayoutHostNode) this.target).moveChildren(from, to, count);
            return;
      }
   }

   @Override
   public void recordRemove(int index, int count) {
      switch (this.kind) {
         case 0: {
            OperationList ops = (OperationList) this.owner;
            ops.add(2);
            ops.add(index);
            ops.add(count);
            return;
         }
         default:
            ((LayoutHostNode) this.target).removeChildren(index, count);
            return;
      }
   }

   @Override
   public void recordSideEffect(RemoveMeFunction function, Object value) {
      switch (this.kind) {
         case 0: {
            ((OperationList) this.owner).add(7);
            ArgumentList args = (ArgumentList) this.target;
            args.add(function);
            args.add(value);
            return;
         }
         default:
            function.invoke(this.getRoot(), value);
            return;
      }
   }

   @Override
   public void recordUpdate(int index, Object value) {
      switch (this.kind) {
         case 0: {
            OperationList ops = (OperationList) this.owner;
            ops.add(6);
            ops.add(index);
            ((ArgumentList) this.target).add(value);
            return;
         }
         default: {
            LayoutHostNode node = (LayoutHostNode) value;
            return;
         }
      }
   }

   @Override
   public void popValue() {
      switch (this.kind) {
         case 0:
            ((OperationList) this.owner).add(0);
            return;
         default: {
            ArrayList stack = (ArrayList) this.owner;
            this.target = stack.remove(stack.size() - 1);
            return;
         }
      }
   }

   /**
    * Removes one occurrence of the action from the list under the key; if the list becomes empty
    * the key is dropped, and a missing key changes nothing.
    */
   public void removeFromMap() {
      java.util.Map map = (java.util.Map) this.owner;
      String key = (String) this.target;
      List list = (List) map.get(key);
      if (list != null) {
         list.remove((NoArgAction) this.source);
      }
      if (list != null && !list.isEmpty()) {
         map.put(key, list);
      } else if (list != null) {
         map.remove(key);
      }
   }

   public Object getRoot() {
      return this.target;
   }

   @Override
   public void run() {
      WidgetProvider provider = (WidgetProvider) this.owner;
      Context context = (Context) this.target;
      Intent intent = (Intent) this.source;
      WidgetHost host = AuthorLandscapeState.getWidgetHost();
      BaseBundle extras = intent.getExtras();
      if (extras != null) {
         int widgetId = extras.getInt("appWidgetId");
         if ("yo.widget.ACTION_REMOVE_WIDGET".equalsIgnoreCase(intent.getAction())) {
            provider.onDeleted(context, new int[]{widgetId});
            return;
         }
         WidgetController controller = host.getController(widgetId);
         MpLoggerKt.p("WidgetProvider.onReceiveAfterHostReady(), widgetId=" + widgetId + ", widgetController=" + controller);
         if (controller != null) {
            String resolvedId = ((WeatherModel) controller.presenterHolder.target).getResolvedId();
            if (LocationInfoCache.get(resolvedId) == null) {
               AssertReporter reporter = AnalyticsAsserts.reporter;
               LogAsserts.logValue("resolvedId", resolvedId, "WidgetProvider, locationInfo missing, skipped, download LoctaionInfo");
               if (resolvedId != null) {
                  LocationDownloader.enqueueLocationDownload(resolvedId, "WidgetProvider");
                  return;
               }
            } else {
               controller.onIntent(intent);
            }
         }
      }
   }

   /**
    * Valid only on a kind 10 Scene whose owner is a ModelHolder.
    */
   public WeatherRequestSource getModelRoot() {
      return ((ModelHolder) this.owner).params.getRequestSource();
   }

   /**
    * True only when the widget's resolved id is the selected location and is not home; for example
    * selected "a" and home "b" make "a" current, but if home were also "a" the result is false.
    */
   public boolean isCurrentLocation() {
      String id = ((WeatherModel) this.target).getResolvedId();
      if (id != null) {
         String selectedId = AuthorLandscapeState.getSelection().selectedId;
         String homeId = AuthorLandscapeState.getModel().locationManager.getHomeId();
         if (id.equals(selectedId) && !id.equals(homeId)) {
            return true;
         }
      }
      return false;
   }

   /**
    * False only when the owner's value is still the same object as the source snapshot and no next
    * Scene in the chain is loading; a change at any link makes the whole chain report loading.
    */
   public boolean isLoading() {
      if (((ValueState) this.owner).getValue() == this.source) {
         Scene next = (Scene) this.target;
         if (next == null || !next.isLoading()) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void resolve(boolean clearError, boolean repeat) {
      if (clearError) {
         ((ThreadSwitchTask) this.owner).setError(null);
      }
      CallbackScheduler threadController = ((Task4) this.target).getThreadController();
      PendingResponse callback = (PendingResponse) this.source;
      threadController.post(new FlagUpdateAction(callback, clearError, repeat, 1));
   }

   /**
    * The main thread writes target without locking; other threads lock on source, update their
    * existing slot in place, or publish a new SlotHolder that adds their id.
    */
   public void setCurrentValue(Object value) {
      long threadId = MemoryUtils.currentThreadId();
      if (threadId == MainThreadId.MAIN_THREAD_ID) {
         this.target = value;
         return;
      }
      synchronized (this.source) {
         SlotHolder slots = (SlotHolder) ((AtomicReference) this.owner).get();
         int index = slots.indexOf(threadId);
         if (index >= 0) {
            slots.values[index] = value;
            return;
         }
         ((AtomicReference) this.owner).set(slots.with(threadId, value));
      }
   }

   @Override
   public Object convert(Object value) {
      StringFormat format = (StringFormat) this.source;
      MediaType contentType = (MediaType) this.owner;
      ElementSerializer serializer = (ElementSerializer) this.target;
      return RequestBody.create(contentType, format.encodeToString(serializer, value));
   }

   @Override
   public void reuseNode() {
      switch (this.kind) {
         case 0:
            ((OperationList) this.owner).add(8);
            return;
         default: {
            LayoutHostNode node = (LayoutHostNode) this.target;
            ModifierChain chain = node.nodes;
            if (!node.isAttached()) {
               Checks.fail("onReuse is only expected on attached node");
            }
            SubcomposeState layoutState = node.subcompositionsState;
            if (layoutState != null) {
               layoutState.setActive(false);
            }
            node.deactivated = false;
            if (node.pendingReuse) {
               node.pendingReuse = false;
            } else {
               // Each of the three passes covers all attached modifiers before the next starts, so
               // every beforeReset runs before any reset, and every reset before any afterReset.
               ItemKey head = node.nodes.head;
               for (ItemKey current = head; current != null; current = current.child) {
                  if (current.attached) {
                     current.beforeReset();
                  }
               }
               for (ItemKey current = head; current != null; current = current.child) {
                  if (current.attached) {
                     current.reset();
                  }
               }
               for (; head != null; head = head.child) {
                  if (head.attached) {
                     head.afterReset();
                  }
               }
            }
            int oldId = node.id;
            NodeOwner nodeOwner = node.owner;
            if (nodeOwner != null) {
               // The node leaves the rect tracker while it still has its old id and rejoins only
               // after the new id and modifier updates.
               RectTracker rectManager = ((HostView) nodeOwner).getRectManager();
               if (rectManager != null) {
                  rectManager.remove(node);
               }
            }
            // The new id comes from the global counter, and the owner's node map is rekeyed from
            // the old id to the new one.
            node.id = IdGenerator.counter.addAndGet(1);
            NodeOwner nodeOwner1 = node.owner;
            if (nodeOwner1 != null) {
               HostView hostView = (HostView) nodeOwner1;
               hostView.getLayoutNodeMap().remove(oldId);
               hostView.getLayoutNodeMap().put(node.id, node);
            }
            // onReuse runs from the tail of the modifier chain towards the head.
            for (ItemKey current = chain.tail; current != null; current = current.parent) {
               current.onReuse();
            }
            chain.update();
            if (chain.has(8)) {
               node.invalidateSemantics();
            }
            LayoutHostNode.markReused(node);
            NodeOwner nodeOwner2 = node.owner;
            if (nodeOwner2 != null) {
               HostView hostView = (HostView) nodeOwner2;
               if (androidx.compose.ui.ComposeUiFlags.isSemanticAutofillEnabled) {
                  CaptureManager captureManager = hostView.captureManager;
                  if (captureManager != null) {
                     HostView managerView = captureManager.view;
                     androidx.compose.ui.autofill.PlatformAutofillManager callback = captureManager.callback;
                     androidx.collection.MutableIntSet trackedIds = captureManager.trackedIds;
                     // Autofill stops tracking the old id, and the new id is tracked only if the
                     // node's semantics offer the autofill text action.
                     if (trackedIds.remove(oldId)) {
                        callback.notifyViewVisibilityChanged(managerView, oldId, false);
                     }
                     androidx.compose.ui.semantics.SemanticsConfiguration config = node.getSemanticsConfig();
                     if (config != null && config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnAutofillText())) {
                        trackedIds.add(node.id);
                        callback.notifyViewVisibilityChanged(managerView, node.id, true);
                     }
                  }
               }
            }
            NodeOwner nodeOwner3 = node.owner;
            if (nodeOwner3 != null) {
               RectTracker rectManager = ((HostView) nodeOwner3).getRectManager();
               if (rectManager != null) {
                  rectManager.add(node);
               }
            }
            return;
         }
      }
   }
}
