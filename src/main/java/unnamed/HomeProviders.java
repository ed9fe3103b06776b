/*
 * Bundles many small adapters into one class: the int kind picks a role, and two untyped slots,
 * primary and secondary, hold that role's collaborators, which each method casts back to the types
 * it expects. Constructors fix kind and fill the slots. Methods shared by several roles (the
 * action-mode callbacks, onFinish, toString) switch on kind, while the rest assume the caller
 * built the matching kind. The roles include driving a contextual action bar, routing finished
 * tasks to their owners, rebuilding seek bar drawables so bitmaps tile, and running kind 28
 * lifecycle dispatchers, one per fragment manager, kept in a static weak map and chained to their
 * parents.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.appdata.AppdataFileDownloadTask;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public class HomeProviders implements ActionModeCallback, FinishListener, ImageRequestHandler, Runnable, ResultProgressListener, androidx.core.os.CancellationSignal.OnCancelListener, Converter, TextFilter {
    /**
     * The order fixes the indices read in loadFromAttributes: index 0 is the indeterminate
     * drawable and index 1 the progress drawable.
     */
    public static final int[] DRAWABLE_ATTRS = {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    /**
     * Final, so an instance keeps one role for life; explicit-kind constructors accept any value,
     * and methods that switch on kind take their default branch for kinds they don't list.
     */
    public final int kind;
    /**
     * Its type depends on kind: for example an EditText for kind 23, the callback list for kind
     * 28, the spannable acceptInput creates lazily, or the finished task in most onFinish
     * branches.
     */
    public Object primary;
    /**
     * Also kind-dependent: the text watcher for kind 23, a weak reference to the fragment manager
     * for kind 28, a request map for kind 26; tileify and clearPending treat null as not yet set.
     */
    public Object secondary;

    /**
     * Kind 23 keeps the field in primary and its emoji watcher in secondary, and gives the field
     * one editable factory shared by every instance.
     */
    public HomeProviders(EditText editText) {
        this.kind = 23;
        this.primary = editText;
        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation: the unlocked test skips the lock once the factory exists, and
        // the second test under the lock stops two threads that both saw null from each creating
        // and publishing a factory.
        if (EditableFactory.instance == null) {
            Object lock;
            lock = EditableFactory.lock;
            synchronized (lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory factory = new EditableFactory();
                    try {
                        // Passing false loads the class without running its static initializers.
                        // Any failure is swallowed, which leaves editableClass unset while the
                        // factory is still published below.
                        EditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EditableFactory.class.getClassLoader());
                    } catch (Throwable e) {}
                    EditableFactory.instance = factory;
                }
            }
        }
        // Every kind 23 field gets the same shared factory instance rather than one of its own.
        editText.setEditableFactory(EditableFactory.instance);
    }

    /**
     * General form for kinds with no dedicated constructor; the slot objects must match the types
     * that kind's methods cast to, or those methods throw ClassCastException when they run.
     */
    public HomeProviders(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves secondary null until a method of that kind sets it.
     */
    public HomeProviders(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    /**
     * Takes secondary before primary, the reverse of the three-argument constructor; the boolean
     * only selects this overload and is not stored.
     */
    public HomeProviders(Object secondary, int kind, Object primary, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 21, the response converter: convert decodes with the strategy held in primary, using
     * the format supplied by the serializer held in secondary.
     */
    public HomeProviders(kotlinx.serialization.DeserializationStrategy loader, MultiRoleHolder serializer) {
        this.kind = 21;
        this.primary = loader;
        this.secondary = serializer;
    }

    /**
     * Kind 26: primary is the id and secondary starts as an empty map from request id to provider
     * id, so resolveRequest returns null for every known id until entries are put in the map; this
     * class adds none.
     */
    public HomeProviders(String id) {
        this.kind = 26;
        // reads the request class's static field, which initializes that class
        Object defaultId = WeatherRequest.requestTypes;
        this.secondary = new HashMap<>();
        this.primary = id;
    }

    /**
     * Kind 28 registers itself in DISPATCHERS during construction, which is how
     * lifecycleDispatcher finds it on later calls. The copy-on-write list lets dispatch iterate a
     * snapshot while callbacks change, and holding the manager only weakly keeps the map value
     * from keeping its own weak key alive.
     */
    public HomeProviders(androidx.fragment.app.FragmentManager manager) {
        this.kind = 28;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = new WeakReference<>(manager);
        DISPATCHERS.put(manager, this);
    }

    /** The lifecycle dispatchers (kind 28) by their fragment manager. */
    public static final WeakHashMap<androidx.fragment.app.FragmentManager, HomeProviders> DISPATCHERS = new WeakHashMap<>();

    /** A fragment manager's lifecycle dispatcher (kind 28), made on first use. */
    public static HomeProviders lifecycleDispatcher(androidx.fragment.app.FragmentManager manager) {
        // Null means no dispatcher is registered for this manager yet; the constructor then both
        // builds and registers one, so a second call with the same manager returns that same
        // instance.
        HomeProviders dispatcher = DISPATCHERS.get(manager);
        return dispatcher != null ? dispatcher : new HomeProviders(manager);
    }

    private androidx.fragment.app.FragmentManager fragmentManager() {
        // Returns null once the manager has been collected, since the weak reference in secondary
        // is the only hold this object has on it.
        return (androidx.fragment.app.FragmentManager) ((WeakReference) secondary).get();
    }

    /**
     * Kind 27 keeps exactly one of the two: a view Animation in primary or an Animator in
     * secondary, with the other slot null.
     */
    public HomeProviders(Animation animation) {
        this.kind = 27;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * The Animator form uses secondary rather than primary, so the null slot shows which form an
     * instance holds.
     */
    public HomeProviders(Animator animator) {
        this.kind = 27;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Kind 6, with both slots left null.
     */
    public HomeProviders() {
        this.kind = 6;
    }

    /**
     * Kind 4: secondary is the host and primary a listener built for that same host.
     */
    public HomeProviders(PanelHost host) {
        this.kind = 4;
        this.secondary = host;
        this.primary = new PanelHostListener(host);
    }

    /**
     * Result code 0 means success; any other code is passed to the callback as the failure reason.
     * Both outcomes are posted to the executor in secondary instead of calling the callback in
     * primary on the current thread.
     */
    public void onTypefaceResult(TypefaceResult result) {
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) this.secondary;
        androidx.core.provider.FontsContractCompat.FontRequestCallback callback = (androidx.core.provider.FontsContractCompat.FontRequestCallback) this.primary;
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            // The typeface and the code are read into locals first, so each lambda captures the
            // value rather than the result object.
            executor.execute(() -> callback.onTypefaceRetrieved(typeface));
            return;
        }
        executor.execute(() -> callback.onTypefaceRequestFailed(resultCode));
    }

    public void clearPending() {
        // A null secondary means nothing is pending, so only the first call after secondary is set
        // clears it and asks the target in primary to update with true; later calls do nothing.
        if (secondary != null) {
            secondary = null;
            ((UpdateTarget) primary).update(true);
        }
    }

    /**
     * Adds at most one sprite per host: a host that already has an animation is left unchanged.
     * Passing -1 picks a random start frame; any other index is used as given and must be valid
     * for the frames array.
     */
    public void attachCharacter(Cloud host, int index) {
        if (host.animation != null) {
            return;
        }
        if (index == -1) {
            index = ArrayUtil.randomInt(0, 4);
        }
        // The atlas in secondary must be set; without it the method reports an illegal state
        // instead of adding a sprite.
        TickerDialogHost atlas = (TickerDialogHost) this.secondary;
        if (atlas != null) {
            Cell[] frames = TickerDialogHost.findByPrefix(atlas, "amelie");
            FrameCycler sequence = new FrameCycler(frames);
            // The sequence starts hidden and parked on the chosen frame.
            sequence.setVisible(false);
            sequence.showFrame(index);
            AnimatedIcon sprite = new AnimatedIcon(host, sequence);
            host.addChild(sprite);
            ScalableDisplayObject area = host.image;
            Cell frame = sprite.view.frames[index];
            // Scales so the chosen frame's region fills the host image: an image 120 wide and a
            // region 60 wide give scaleX 2. The two axes scale independently, so the aspect ratio
            // can change.
            sprite.setScaleX(area.getWidth() / frame.region.getWidth());
            sprite.setScaleY(area.getHeight() / frame.region.getHeight());
            // Mirrored about half the time, by a uniform draw falling below 0.5.
            if (RandomSource.DEFAULT.nextDouble() < 0.5) {
                sprite.mirrored = true;
            }
            // Storing the sprite here is what makes the early return at the top skip later calls.
            host.animation = sprite;
            return;
        }
        Checks.illegalState("Required value was null.");
    }

    /**
     * Rebuilds progress drawables so bitmaps tile instead of stretching: it recurses into layer
     * lists, turns each bitmap into a rounded shape painted with a repeating shader, and returns
     * any other drawable unchanged. When clip is true, a bitmap result is wrapped in a
     * ClipDrawable so its level controls how much of it shows.
     */
    public Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable drawable1 = (LayerDrawable) drawable;
            int numberOfLayers = drawable1.getNumberOfLayers();
            Drawable[] drawables = new Drawable[numberOfLayers];
            int i = 0;
            for (int i1 = 0; i1 < numberOfLayers; i1++) {
                int id = drawable1.getId(i1);
                // Only the progress and secondaryProgress layers are clipped, so other layers,
                // such as the background, stay fully drawn at any level.
                drawables[i1] = tileify(drawable1.getDrawable(i1),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            // The new layer list receives only the drawables, so the second loop copies each
            // layer's id, gravity, size and insets by index; without it, lookups by layer id and
            // the layer layout would be lost.
            LayerDrawable drawable2 = new LayerDrawable(drawables);
            for (; i < numberOfLayers; i++) {
                drawable2.setId(i, drawable1.getId(i));
                drawable2.setLayerGravity(i, drawable1.getLayerGravity(i));
                drawable2.setLayerWidth(i, drawable1.getLayerWidth(i));
                drawable2.setLayerHeight(i, drawable1.getLayerHeight(i));
                drawable2.setLayerInsetLeft(i, drawable1.getLayerInsetLeft(i));
                drawable2.setLayerInsetRight(i, drawable1.getLayerInsetRight(i));
                drawable2.setLayerInsetTop(i, drawable1.getLayerInsetTop(i));
                drawable2.setLayerInsetBottom(i, drawable1.getLayerInsetBottom(i));
                drawable2.setLayerInsetStart(i, drawable1.getLayerInsetStart(i));
                drawable2.setLayerInsetEnd(i, drawable1.getLayerInsetEnd(i));
            }
            return drawable2;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable drawable1 = (BitmapDrawable) drawable;
            Bitmap bitmap = drawable1.getBitmap();
            // Keeps the first bitmap met as a sample tile; later bitmaps, in this call or later
            // ones, leave it as it is.
            if (secondary == null) {
                secondary = bitmap;
            }
            // The eight radii are x and y pairs for the four corners, so every corner is rounded
            // by 5 pixels both ways.
            float[] fs = {5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            RoundRectShape shape = new RoundRectShape(fs, null, null);
            ShapeDrawable drawable2 = new ShapeDrawable(shape);
            // The shader repeats the bitmap along x and clamps it along y, so a wide bar repeats
            // the tile sideways while edge pixels fill any extra height.
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            Shader.TileMode mode1 = Shader.TileMode.CLAMP;
            BitmapShader shader = new BitmapShader(bitmap, mode, mode1);
            drawable2.getPaint().setShader(shader);
            // Copies the bitmap's color filter, so a tint on the original drawable survives the
            // swap.
            drawable2.getPaint().setColorFilter(drawable1.getPaint().getColorFilter());
            if (clip) {
                return new ClipDrawable(drawable2, 3, 1);
            }
            return drawable2;
        }
        return drawable;
    }

    @Override
    public void onResult(Object result) {
        // Reads the page id of the fragment held in primary and selects that page in the pager of
        // the controller held in secondary.
        int pageId = ((PageFragment) ((FragmentHolder) primary).fragment).pageId;
        ((PageController) secondary).pager.select(pageId, 0);
    }

    @Override
    public void onProgress(int value) {}

    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        // Kind 2 handles the menu itself; every other kind forwards to the callback wrapped in
        // primary.
        switch (kind) {
            case 2:
                {
                    int itemId = item.getItemId();
                    int action;
                    // Each of two menu item ids maps to one action code, which is what the
                    // listener receives; any other id is reported and false is returned, leaving
                    // the click unhandled.
                    if (itemId == 2131361878) {
                        action = 4096;
                    } else {
                        if (itemId != 2131361895) {
                            DebugLog.report(TextUtil.prefixed(item.getItemId(), "Unknown item id "));
                            return false;
                        }
                        action = 16;
                    }
                    TextUtil.logValue(action, "onActionItemClicked: ", "ActionModeStateUiController");
                    OrganizerListener listener = (OrganizerListener) ((BitmapBackupManager) primary).tertiary;
                    // The listener may be null, in which case the click is still consumed and true
                    // is returned.
                    if (listener != null) {
                        listener.onIndexChanged(action);
                    }
                    return true;
                }
            default:
                return ((ActionModeCallback) primary).onActionItemClicked(mode, item);
        }
    }

    @Override
    public Object convert(Object value) throws IOException {
        // Reads the whole body as one string, then decodes it with the strategy in primary through
        // the format the serializer in secondary returns; read errors surface as IOException, and
        // decode errors propagate unchanged.
        ResponseBody body = (ResponseBody) value;
        MultiRoleHolder serializer = (MultiRoleHolder) this.secondary;
        kotlinx.serialization.DeserializationStrategy loader = (kotlinx.serialization.DeserializationStrategy) this.primary;
        String s = body.string();
        return ((kotlinx.serialization.StringFormat) serializer.getTarget()).decodeFromString(loader, s);
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        switch (this.kind) {
            case 2:
                {
                    MpLoggerKt.printTagged("ActionModeStateUiController", "onDestroyActionMode");
                    // Kind 2 only tells the listener, if there is one, to reset.
                    OrganizerListener listener = (OrganizerListener) ((BitmapBackupManager) primary).tertiary;
                    if (listener != null) {
                        listener.onReset();
                    }
                    return;
                }
            default:
                {
                    ((ActionModeCallback) primary).onDestroyActionMode(mode);
                    // After the wrapped callback has run, this tears down the delegate's bar
                    // state: it drops a still-posted popup show, fades the bar out, reports the
                    // finished mode and clears it.
                    CompatDelegate delegate = (CompatDelegate) this.secondary;
                    // The popup show was posted to the decor view, so it is removed from there in
                    // case the mode ends before that show runs.
                    if (delegate.actionModePopup != null) {
                        delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
                    }
                    if (delegate.actionModeView != null) {
                        // A running fade is cancelled before the new one starts, so two fades
                        // don't compete over the same view's alpha.
                        WeakViewAnimator fadeAnim = delegate.fadeAnim;
                        if (fadeAnim != null) {
                            fadeAnim.cancel();
                        }
                        WeakViewAnimator animator = new WeakViewAnimator(delegate.actionModeView);
                        animator.setAlpha(0.0F);
                        delegate.fadeAnim = animator;
                        animator.setListener(new AnimationEndListener2(this, 2));
                    }
                    // The app callback gets the mode before the field is cleared, since clearing
                    // it first would hand the callback null.
                    delegate.appCompatCallback.onSupportActionModeFinished(delegate.actionMode);
                    delegate.actionMode = null;
                    ViewGroup group = delegate.subDecor;
                    // Requests insets again so the content is laid out without the bar, then
                    // refreshes the back-handling state now that no mode is active.
                    androidx.core.view.ViewCompat.requestApplyInsets(group);
                    delegate.updateBackInvokedState();
                    return;
                }
        }
    }

    @Override
    public void onComplete() {}

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        switch (kind) {
            case 2:
                {
                    // Kind 2 inflates its menu and stores the mode in the manager's primary slot;
                    // returning true lets the mode start.
                    mode.getMenuInflater().inflate(2131689485, menu);
                    ((BitmapBackupManager) this.primary).primary = mode;
                    return true;
                }
            default:
                return ((ActionModeCallback) this.primary).onCreateActionMode(mode, menu);
        }
    }

    @Override
    public void loadInto(RequestCreator creator, Callback callback) {
        // Loads into a target built from the loader in primary and the item in secondary, so the
        // bitmap arrives through that target rather than through callback.
        BitmapThumbnailLoader loader = (BitmapThumbnailLoader) this.primary;
        LandscapeViewItem item = (LandscapeViewItem) this.secondary;
        creator.into(new ThumbnailTarget(loader, item));
    }

    /**
     * The bitmap thumbnail handler (kind 13) loads into a Picasso Target, which has no view to put
     * a placeholder in and gets the result itself; as TaggedDispatcher's bitmap handler, these do
     * nothing.
     */
    @Override
    public void setPlaceholderRes(int resId) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public Object getResult() {
        // For the acceptInput role: the spannable that method built, or null if no glyph has been
        // spanned yet.
        return (ModifiableSpannable) primary;
    }

    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        switch (this.kind) {
            case 2:
                {
                    // Each of the four items is looked up by id and paired with one action code
                    // below; findItem returns null for an id missing from the inflated menu, so
                    // that menu must contain all four.
                    MenuItem item = menu.findItem(2131361880);
                    MenuItem item1 = menu.findItem(2131361892);
                    MenuItem item2 = menu.findItem(2131361895);
                    MenuItem item3 = menu.findItem(2131361878);
                    MenuFlags state = (MenuFlags) this.secondary;
                    item3.setVisible(state.itemList.hasItemWithId(4096));
                    // Two titles come from the action-code labels and two from translated strings.
                    item3.setTitle(AppUtilsKt.actionLabel(4096));
                    MenuFlagSet actions = state.itemList;
                    item.setVisible(actions.hasItemWithId(268435456));
                    item.setTitle(AppUtilsKt.actionLabel(268435456));
                    item1.setVisible(actions.hasItemWithId(1));
                    item1.setTitle(LocaleManager.translate("Properties"));
                    item2.setVisible(actions.hasItemWithId(16));
                    item2.setTitle(LocaleManager.translate("Share"));
                    return false;
                }
            default:
                {
                    // Other kinds request insets for the sub-decor before the wrapped callback
                    // prepares its menu.
                    ViewGroup group = ((CompatDelegate) this.secondary).subDecor;
                    androidx.core.view.ViewCompat.requestApplyInsets(group);
                    return ((ActionModeCallback) this.primary).onPrepareActionMode(mode, menu);
                }
        }
    }

    @Override
    public boolean acceptInput(CharSequence sequence, int start, int end, GlyphEntry glyph) {
        // Accepts every glyph; bit 4 of cacheFlags only decides whether a span is added.
        if ((glyph.cacheFlags & 4) > 0) {
            return true;
        }
        if (primary == null) {
            // Made once, for the first glyph that needs a span: Spannable input is wrapped as it
            // is, so spans land on the caller's own text, while plain text is first copied into a
            // SpannableString. Later calls reuse it even if a different sequence is passed.
            primary = new ModifiableSpannable(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        }
        GlyphSpan span = new GlyphSpan(glyph);
        ((ModifiableSpannable) primary).setSpan(span, start, end, 33);
        return true;
    }

    // Each dispatch forwards to the parent fragment manager's dispatcher, then to the registered callbacks.
    public void dispatchOnFragmentActivityCreated(boolean recursive) {
        // Forwarding with recursive true walks up one level per call until a manager whose
        // getParent returns null. Because this happens before the local list is read, the topmost
        // ancestor's callbacks run first, then each level down to this one.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentActivityCreated(true);
        }
        // The copy-on-write iterator walks a snapshot, so callbacks added during a dispatch are
        // first seen by the next one.
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentAttached(boolean recursive) {
        // The attached dispatch also reads the host's context before walking up, so it needs the
        // manager's host to be present.
        androidx.fragment.app.FragmentManager manager = fragmentManager();
        Context context = manager.getHost().getContext();
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(manager);
        if (parent != null) {
            // The parent's manager comes from the parent fragment itself, and its dispatcher is
            // looked up or created through lifecycleDispatcher.
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentAttached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentCreated(boolean recursive) {
        // Same walk as the attached dispatch: ancestors first, then this manager's list.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentDestroyed(boolean recursive) {
        // The destroyed event also reaches ancestors before this manager's own callbacks.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentDestroyed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentDetached(boolean recursive) {
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentDetached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentPaused(boolean recursive) {
        // Paused follows the same ancestors-first order.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentPaused(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    @Override
    public void onCancel() {
        ((Animator) primary).end();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + secondary + " has been canceled.");
        }
    }

    @Override
    public void onFinish(PendingResponse event) {
        // Each kind reads its own pair: most branches hold the finished task in primary and its
        // owner in secondary, while kind 10 holds the owner in primary and the task in secondary.
        switch (this.kind) {
            case 8:
                {
                    AppUpdateHelper helper = (AppUpdateHelper) this.secondary;
                    UpdateInfoTask task = (UpdateInfoTask) this.primary;
                    // Only a successful query outside the HUAWEI store acts. The two status checks
                    // are independent, so one result can trigger both completeUpdate and
                    // startUpdateFlow.
                    if (task.isSuccess() && StoreFeatures.storeType != StoreType.HUAWEI) {
                        UpdateInfoResult result = task.result;
                        if (result != null) {
                            AppUpdateInfo info = result.info;
                            if (info.installStatus() == 11) {
                                helper.completeUpdate();
                            }
                            if (info.updateAvailability() == 3) {
                                helper.startUpdateFlow(result, 1);
                            }
                        } else {
                            // A successful task with no result is treated as an illegal state.
                            Checks.illegalState("Required value was null.");
                        }
                    }
                    return;
                }
            case 9:
                {
                    AppdataFileDownloadTask task = (AppdataFileDownloadTask) this.primary;
                    // A cancelled or failed download leaves localPath unchanged; a success without
                    // a result file is an illegal state.
                    if (!task.isCancelled() && task.getError() == null) {
                        TrackHolder bitmapTask = (TrackHolder) this.secondary;
                        FileDirectory resultFile = task.getResultFile();
                        if (resultFile != null) {
                            bitmapTask.localPath = resultFile.path;
                        } else {
                            Checks.illegalState("Required value was null.");
                        }
                    }
                    return;
                }
            case 10:
                {
                    TrackHolder bitmapTask = (TrackHolder) this.primary;
                    // Clears the owner's loadTask first, so the owner stops pointing at the
                    // finished composite whether or not it failed.
                    bitmapTask.loadTask = null;
                    Task4 loadTask = (CompositeTask) this.secondary;
                    RsError error = loadTask.getError();
                    RsError error1 = loadTask.getError();
                    String serverPath = bitmapTask.path;
                    boolean cancelled = loadTask.isCancelled();
                    MpLoggerKt.p("loadTask.error=" + error1 + ", serverPath=" + serverPath + ", isCancelled=" + cancelled);
                    // A cancelled load is not treated as an error: only an uncancelled task with
                    // an error finishes the owner with that error, and success needs nothing here.
                    if (!loadTask.isCancelled() && error != null) {
                        bitmapTask.errorFinish(error);
                    }
                    return;
                }
            case 11:
                {
                    Task4 mainTask = (Task4) this.primary;
                    MpLoggerKt.p("mainTask.onFinishCallback(), mainTask.isSuccess=" + mainTask.isSuccess()
                            + ", mainTask.isCancelled=" + mainTask.isCancelled());
                    // On success, the file at localPath is decoded by a new texture task added to
                    // the owner's composite loadTask. localPath must be set by then, as the kind 9
                    // branch does when its download succeeds, or the uninitialized check throws.
                    if (mainTask.isSuccess()) {
                        TrackHolder bitmapTask = (TrackHolder) this.secondary;
                        Renderer2 loader = bitmapTask.texture;
                        String bitmapPath = bitmapTask.localPath;
                        if (bitmapPath == null) {
                            CommonUtils.throwUninitialized("bitmapPath");
                            throw null;
                        }
                        Metrics options = ((TextureHolder) bitmapTask).texture;
                        TextureLoadTask decodeTask = new TextureLoadTask(loader, bitmapPath, options);
                        // The decode task inherits the owner's priority and reports back through a
                        // kind 5 TaskCallback on the owner.
                        decodeTask.priority = bitmapTask.priority;
                        decodeTask.setOnFinishCallbackFun(new TaskCallback(bitmapTask, 5));
                        CompositeTask loadTask = bitmapTask.loadTask;
                        if (loadTask != null) {
                            loadTask.add(decodeTask);
                        } else {
                            Checks.illegalState("Required value was null.");
                        }
                    }
                    return;
                }
            case 16:
                {
                    ServerLoadTask task = (ServerLoadTask) this.primary;
                    if (task.isSuccess()) {
                        LandscapeUpdateCheck check = (LandscapeUpdateCheck) this.secondary;
                        // The server version defaults to 1 when the JSON lacks it. A newer server
                        // version marks the local landscape for redownload, for example server 3
                        // against local manifest 2; equal or older versions, and ids not in the
                        // collection, are left alone.
                        int version = JsonUtils.getJsonInt(task.getJsonObject(), "version", 1);
                        LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(check.landscapeId);
                        if (orNull != null && orNull.getManifest().getVersion() < version) {
                            orNull.setRedownloadPending(true);
                            orNull.apply();
                        }
                    }
                    return;
                }
            case 25:
                {
                    ItemTask task = (ItemTask) this.primary;
                    // Cancelled tasks finish nothing. Otherwise an error fails the request, and
                    // success hands the request the task's first list before calling done.
                    if (!task.isCancelled()) {
                        RsError error = task.getError();
                        FbObjectLoadRequest request = (FbObjectLoadRequest) this.secondary;
                        if (error != null) {
                            request.errorFinish(error);
                        } else {
                            request.result = task.firstList;
                            request.done();
                        }
                    }
                    return;
                }
            default:
                {
                    // For any other kind, a non-null value is stored on the receiver before its
                    // listener is told, so the listener can read the value back from the receiver;
                    // a null value is dropped.
                    TaskValue value = ((ValueTask) this.primary).value;
                    if (value != null) {
                        ValueReceiver receiver = (ValueReceiver) this.secondary;
                        receiver.value = value;
                        receiver.listener.onValue(value);
                    }
                    return;
                }
        }
    }

    public void dispatchOnFragmentPreAttached(boolean recursive) {
        // Like the attached dispatch, this needs the host's context before walking up to the
        // ancestors.
        androidx.fragment.app.FragmentManager manager = fragmentManager();
        Context context = manager.getHost().getContext();
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(manager);
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentPreAttached(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentPreCreated(boolean recursive) {
        // Pre-created runs ancestors first, like the other dispatches.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentPreCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentResumed(boolean recursive) {
        // Resumed keeps the same order: ancestors, then this manager's callbacks.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentResumed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    /**
     * Kind 1 (PageState's press tracker for onNavigate; primary the node, secondary the tracked
     * press): drops the tracked press and ends its press interaction as cancelled, as when the
     * pointer moved past the touch slop or another handler took the gesture. onNavigate starts and
     * releases that press in the node's second slot (flag true), so it is cancelled there.
     */
    public void clearTask() {
        this.secondary = null;
        ((PageState) this.primary).fadeOutRipple(true);
    }

    @Override
    public void run() {
        // Selects the landscape whose id is in secondary only when it isn't already selected, so a
        // repeated run starts no second selection.
        LandscapeController landscape = ((LandscapeSwitcher) primary).host.getController().getLandscape();
        String landscapeId = (String) this.secondary;
        if (landscape.isSelected(landscapeId)) {
            return;
        }
        landscape.selector.selectLandscape(landscapeId);
    }

    public void dispatchOnFragmentSaveInstanceState(boolean recursive) {
        // Saving state also reaches ancestors before this level.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentSaveInstanceState(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentStarted(boolean recursive) {
        // Started walks up the same way before reading the local list.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentStarted(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    @Override
    public String toString() {
        // Kinds 5 and 12 print their two slots under field names, with kind 5 printing secondary
        // as endReason before primary as endState; other kinds use Object's default.
        switch (kind) {
            case 5:
                return "AnimationResult(endReason=" + this.secondary + ", endState=" + this.primary + ")";
            case 12:
                return "timeParams=" + this.primary + ", amPm=" + this.secondary;
            default:
                return super.toString();
        }
    }

    public void dispatchOnFragmentStopped(boolean recursive) {
        // Stopped follows the same ancestors-first walk.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentStopped(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentViewCreated(boolean recursive) {
        // View-created runs the ancestors' dispatch first.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentViewCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public void dispatchOnFragmentViewDestroyed(boolean recursive) {
        // View-destroyed ends the set of dispatches with the same ancestors-first walk.
        androidx.fragment.app.Fragment parent = androidx.fragment.app.FragmentManagerParentAccess.getParent(fragmentManager());
        if (parent != null) {
            lifecycleDispatcher(parent.getParentFragmentManager()).dispatchOnFragmentViewDestroyed(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Checks.fail();
        }
    }

    public String getProviderId(String requestId) {
        // Same lookup as resolveRequest.
        return resolveRequest(requestId);
    }

    public String resolveRequest(String requestId) {
        // Only ids in the request type set are looked up, and the map can still return null for a
        // listed id that has no entry. Any other id is reported and yields null.
        if (WeatherRequest.requestTypes.contains(requestId)) {
            return (String) ((HashMap) secondary).get(requestId);
        }
        DebugLog.report("Unexpected requestId=".concat(requestId));
        return null;
    }

    public void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        AbsSeekBar seekBar = (AbsSeekBar) this.primary;
        // Reads both attributes in one pass, with defStyleAttr supplying style defaults.
        AttributeReader attributes = AttributeReader.obtainWithStyle(seekBar.getContext(), set, DRAWABLE_ATTRS, defStyleAttr, 0);
        Drawable drawable = attributes.getDrawable(0);
        if (drawable != null) {
            // An animated indeterminate drawable is rebuilt frame by frame. Each frame is tiled
            // and clipped, keeps its duration, and is set to level 10000, the top of the drawable
            // level range, so the clip shows the whole frame; the copy also keeps the one-shot
            // setting.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable drawable1 = (AnimationDrawable) drawable;
                int numberOfFrames = drawable1.getNumberOfFrames();
                AnimationDrawable drawable2 = new AnimationDrawable();
                drawable2.setOneShot(drawable1.isOneShot());
                for (int i1 = 0; i1 < numberOfFrames; i1++) {
                    Drawable drawable3 = tileify(drawable1.getFrame(i1), true);
                    drawable3.setLevel(10000);
                    drawable2.addFrame(drawable3, drawable1.getDuration(i1));
                }
                drawable2.setLevel(10000);
                drawable = drawable2;
            }
            seekBar.setIndeterminateDrawable(drawable);
        }
        // The progress drawable is tiled without top-level clipping; inside a layer list, tileify
        // still clips the progress layers.
        Drawable drawable1 = attributes.getDrawable(1);
        if (drawable1 != null) {
            seekBar.setProgressDrawable(tileify(drawable1, false));
        }
        // Released only after both drawables have been read.
        attributes.recycle();
    }

    public AutofillId createAutofillId(long virtualId) {
        // Virtual autofill ids exist only from API 29, so earlier versions get null. The view in
        // secondary must already have an autofill id, or requireNonNull throws; the new id pairs
        // that id with virtualId inside the capture session held in primary.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.primary;
            androidx.core.view.autofill.AutofillIdCompat holder = androidx.core.view.ViewCompat.getAutofillId((View) secondary);
            Objects.requireNonNull(holder);
            return session.newAutofillId(holder.toAutofillId(), virtualId);
        }
        return null;
    }
}
