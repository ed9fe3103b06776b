/*
 * Keeps a tree of landscape parts, each of which can bind a display object and place it by
 * distances measured through the view. The object is either found by its slash path inside the
 * parent's container or created on demand. A part moves through init, start, attach and detach in
 * that order, and each step pulls the children along: init copies the landscape and context down,
 * start attaches shallowly under an attached parent, and attach binds the display object before
 * attaching children whose preload is done or disabled. Dispose cancels the preload task,
 * detaches, disposes all children and unlinks from the parent. Five of the six properties report
 * changes through LandscapePartSetter objects built with indices 0 to 4, and the empty on...
 * methods are hooks for subclasses.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoDelta;

public class BaseScene {
    /**
     * Property references handed to setValue, in field order: 0 vectorX, 1 vectorY, 2 distance, 3
     * pseudoZ, 4 parallaxDistance, 5 visible. Each setter below passes the entry for its own
     * property.
     */
    public static final KProperty[] PROPERTIES = {
            new MutablePropertyRef(BaseScene.class, "vectorX", "getVectorX()F", 0),
            new MutablePropertyRef(BaseScene.class, "vectorY", "getVectorY()F", 0),
            new MutablePropertyRef(BaseScene.class, "distance", "getDistance()F", 0),
            new MutablePropertyRef(BaseScene.class, "pseudoZ", "getPseudoZ()F", 0),
            new MutablePropertyRef(BaseScene.class, "parallaxDistance", "getParallaxDistance()F", 0),
            new MutablePropertyRef(BaseScene.class, "visible", "getVisible()Z", 0)};
    public static final ItemPool pool = new ItemPool(10);
    /**
     * When set and the found display object is not a GroupActor, doAttachDob puts it inside a new
     * GroupActor that takes over its position and name. The original is renamed "content" and
     * moved to 0,0.
     */
    public boolean wrapInContainer;
    /**
     * When set, a path with no matching display object leaves the part without one instead of
     * creating a default.
     */
    public boolean skipIfMissing;
    /**
     * Position of the display object as found or placed on attach. updatePosition adds the view
     * point to it, and detach moves the object back to it.
     */
    public Vector2 offset;
    /**
     * Height of the display object at attach when it is Sizable, otherwise 0. updatePosition
     * divides by it when stretching.
     */
    public float baseHeight;
    /**
     * Together with enabled, caches hasVisibleDescendants: once set, later calls return enabled
     * without walking the children.
     */
    public boolean visibilityCached;
    /**
     * Together with parallaxDistance0, caches getAccumulatedScale after its first walk up the
     * tree.
     */
    public boolean accumulatedScaleCached;
    public boolean enabled;
    /**
     * Set by addChild and cleared by removeChild. attach and attachShallow only log when it is
     * null, while most lookups reach the illegal-state helper.
     */
    public BaseScene parent;
    /**
     * Copied from the landscape in init; getContext fails before that.
     */
    public LandscapeContext context;
    /**
     * The display object bound while attached; detach sets it back to null.
     */
    public DisplayObject dob;
    public GroupActor container;
    /**
     * Display object made by createDob when the path finds nothing. It is kept after detach, so a
     * later attach reuses it instead of creating another.
     */
    public DisplayObject defaultDob;
    public String name;
    /**
     * Built by createPreloadTask during init. dispose cancels it if running and disposes it.
     */
    public Task4 preloadTask;
    /**
     * When set, requestPreloadTask returns null for this part and its whole subtree, and
     * attachChildren attaches the part without waiting for a preload.
     */
    public boolean preloadDisabled;
    /**
     * Set in init when createPreloadTask returns null and preload is not disabled. addChild and
     * attachChildren attach a child with this flag right away.
     */
    public boolean noPreloadTask;
    public boolean disposed;
    public boolean initialized;
    public boolean started;
    public boolean attached;
    /**
     * Set by attachPendingChildren after its attached children are handled. attachShallow reads it
     * to pass the call on to every child.
     */
    public boolean attachPending;
    /**
     * When set, attach moves display objects from the container's parent group into this part's
     * container if their name equals a direct child's slash-free path.
     */
    public boolean adoptChildren;
    /**
     * True when doAttachDob found nothing by name, even if a default object is then made. Also
     * true when the bound object is a GroupActor without children that is not a FrameCycler.
     */
    public boolean emptyDob;
    /**
     * Slash-separated path of the display object inside the parent's container, for example "a/b".
     * A null path makes doAttachDob and hideDob do nothing.
     */
    public final String path;
    /**
     * Insertion rule for a created display object: null sorts it among siblings by pseudoZ,
     * "#first" puts it at index 0, and any other value names a sibling whose index is used.
     */
    public final String anchor;
    /**
     * Dispatched with null during detach, after the children are detached and before onDetachHook.
     */
    public final Signal detachSignal;
    /**
     * Backed by ViewModelAccessor mode 0. getLandscapeView reads it, and doAttachDob takes focal
     * length and pixel scale from it.
     */
    public final LazyValue lazyLandscapeView;
    /**
     * Backed by ViewModelAccessor mode 1. getView reads it for positions, pixel scale and the
     * focal length used in attach.
     */
    public final LazyValue lazyView;
    /**
     * Ordered child parts. This order is the order of init, start, attach, event dispatch and
     * preload task composition.
     */
    public ArrayList children;
    /**
     * -1 means no priority. Any other value makes requestPreloadTask wrap the task in a
     * TimedTaskWrapper.
     */
    public long priority;
    public final LazyImpl vectorX;
    public final LazyImpl vectorY;
    public final LazyImpl distance;
    public final LazyImpl pseudoZ;
    /**
     * When false, start hides the display object instead of attaching shallowly under an attached
     * parent.
     */
    public boolean childrenEnabled;
    /**
     * When false, attach skips onPrepareChildren and attachChildren, and getContainer2 accepts
     * only this part's own container.
     */
    public boolean hostsChildren;
    /**
     * When not NaN, updatePosition takes the y coordinate from the view point at this distance
     * instead of the accumulated scale.
     */
    public float lastScale;
    public final float lastAccumulatedScaleValue;
    /**
     * Cached result of getAccumulatedScale; NaN until the first call on a non-root part.
     */
    public float parallaxDistance0;
    public final LazyImpl parallaxDistance;
    public final LazyImpl visible;
    /**
     * Given to the constructor or, when null there, copied from the parent in init.
     */
    public ActionCategories landscape;

    /**
     * A null landscape is allowed here; init later takes the parent's. distance is plain storage,
     * while the other properties report changes through LandscapePartSetter with the index shown.
     */
    public BaseScene(ActionCategories landscapeEyeDecoration, String str, String str2) {
        this.path = str;
        this.anchor = str2;
        this.detachSignal = new Signal(false);
        this.lazyLandscapeView = new LazyValue(new ViewModelAccessor(this, 0));
        this.lazyView = new LazyValue(new ViewModelAccessor(this, 1));
        this.children = new ArrayList();
        this.priority = -1L;
        // NaN marks each float property as not set, and the readers below test for it before use.
        Float valueOf = Float.valueOf(Float.NaN);
        this.vectorX = ListUtils.observable(valueOf, new LandscapePartSetter(this, 0));
        this.vectorY = ListUtils.observable(valueOf, new LandscapePartSetter(this, 1));
        this.distance = ListUtils.stored(valueOf);
        this.pseudoZ = ListUtils.observable(valueOf, new LandscapePartSetter(this, 2));
        this.childrenEnabled = true;
        this.hostsChildren = true;
        this.lastScale = Float.NaN;
        this.lastAccumulatedScaleValue = Float.NaN;
        this.parallaxDistance0 = Float.NaN;
        this.parallaxDistance = ListUtils.observable(valueOf, new LandscapePartSetter(this, 3));
        this.visible = ListUtils.observable(Boolean.TRUE, new LandscapePartSetter(this, 4));
        if (landscapeEyeDecoration != null) {
            this.landscape = landscapeEyeDecoration;
        }
    }

    /**
     * Called by propagateLandscapeDelta on this part before its children.
     */
    public void onLandscapeInfoDelta(LandscapeInfoDelta landscapeInfoDelta) {
    }

    /**
     * Called once from init after landscape and context are set, before the children are
     * initialized.
     */
    public void onInitialize() {
    }

    /**
     * Called by dispatchLandscapeEvent, only while attached.
     */
    public void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
    }

    /**
     * Called by notifyStarted while the part is started.
     */
    public void onStarted() {
    }

    /**
     * Called by applyVisibility before attached children get the same value.
     */
    public void onVisibilityChanged(boolean z) {
    }

    /**
     * x is offset x plus the view point at the accumulated scale; y is offset y plus the point at
     * lastScale when that is set. Example: offset (10, 20) and a point of (100, 50) give 110, 70.
     * With no offset the point is used as is, and without a bound object nothing moves.
     */
    public void updatePosition() {
        DisplayObject displayObject = this.dob;
        if (displayObject != null) {
            float accumulatedScale = getAccumulatedScale();
            Vector2 point = getView().getPointAtDistance(accumulatedScale);
            float[] components = point.components;
            Vector2 offset = this.offset;
            if (offset == null) {
                displayObject.setX(components[0]);
                displayObject.setY(components[1]);
                return;
            }
            float[] offsetComponents = offset.components;
            displayObject.setX(offsetComponents[0] + components[0]);
            float[] yComponents = (!Float.isNaN(this.lastScale) ? getView().getPointAtDistance(this.lastScale) : point).components;
            displayObject.setY(offsetComponents[1] + yComponents[1]);
            float y = yComponents[1];
            float stretchDistance = this.lastAccumulatedScaleValue;
            if (!Float.isNaN(stretchDistance)) {
                // Stretch vertically so the bottom edge reaches the point at stretchDistance
                float dy = getView().getPointAtDistance(stretchDistance).components[1] - y;
                float height = this.baseHeight;
                displayObject.setScaleY((dy + height) / height);
            }
        }
    }

    /**
     * The base version never matches; anyMatchesPath asks every part in the subtree.
     */
    public boolean matchesPath(String str) {
        return false;
    }

    /**
     * Runs once, when started goes from false to true, from either attach or start.
     */
    public void onStartShallow() {
    }

    /**
     * With hostsChildren false, only the scene's own container is accepted; a null container is
     * reported with the landscape id. Otherwise the lookup falls back to container, then dob, then
     * the parent's container, and the result must be a GroupActor.
     */
    public final GroupActor getContainer2() {
        boolean hosts = this.hostsChildren;
        GroupActor container = this.container;
        DisplayObject candidate = container;
        if (!hosts) {
            if (candidate == null) {
                LandscapeInfo landscapeInfo = getLandscape().landscapeInfo;
                CrashReporter.putExtra("landscape", landscapeInfo != null ? landscapeInfo.getId() : null);
                AssertUtils.fail(this, "container is null unexpectedly, this=");
                return null;
            }
            return container;
        }
        if (candidate == null) {
            candidate = this.dob;
        }
        if (candidate == null) {
            BaseScene parent = this.parent;
            if (parent == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            // The recursion climbs until an ancestor with a container or display object is found.
            candidate = parent.getContainer2();
        }
        GroupActor result;
        if (candidate instanceof GroupActor) {
            result = (GroupActor) candidate;
        } else {
            result = null;
        }
        if (result != null) {
            return result;
        }
        // Reached when the found object is not a GroupActor.
        Checks.fail();
        return null;
    }

    /** The scheduler of the thread the scene runs on: its renderer's GL thread. */
    public final CallbackScheduler getScheduler() {
        return getContext().renderer.getScheduler();
    }

    /**
     * Fails until init has copied the context from the landscape.
     */
    public final LandscapeContext getContext() {
        LandscapeContext landscapeContext = this.context;
        if (landscapeContext == null) {
            Checks.throwUninitialized("context");
            throw null;
        }
        return landscapeContext;
    }

    /**
     * NaN until setDistance is called; attach derives it from pseudoZ.
     */
    public float getDistance() {
        return ((Number) this.distance.value).floatValue();
    }

    /**
     * True as soon as this part or an ancestor up the chain has a container. A chain that ends at
     * a parentless part without one goes to the illegal-state helper.
     */
    public boolean isContainerReady() {
        if (this.container == null) {
            BaseScene baseScene = this.parent;
            if (baseScene == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return false;
            } else if (!baseScene.isContainerReady()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fails while no landscape was given or inherited.
     */
    public final ActionCategories getLandscape() {
        ActionCategories landscapeEyeDecoration = this.landscape;
        if (landscapeEyeDecoration == null) {
            Checks.throwUninitialized("landscape");
            throw null;
        }
        return landscapeEyeDecoration;
    }

    public final float getParallaxDistance() {
        return ((Number) this.parallaxDistance.value).floatValue();
    }

    /**
     * Id of the location info in the context's model.
     */
    public final String getModelId() {
        return getContext().model.location.getInfo().getId();
    }

    public final WeatherChangeFlags getContextState() {
        return getLandscape().getContext().renderState;
    }

    /**
     * Fails through the illegal-state helper when the landscape has no stage.
     */
    public final Stage getStage() {
        Stage stage = getLandscape().getStage();
        if (stage != null) {
            return stage;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    public float getPixelScale() {
        return getView().pixelScale;
    }

    public final float getVectorY() {
        return ((Number) this.vectorY.value).floatValue();
    }

    public final LandscapeView2 getView() {
        return (LandscapeView2) this.lazyView.getValue();
    }

    public LandscapeView2 getLandscapeView() {
        return (LandscapeView2) this.lazyLandscapeView.getValue();
    }

    public final boolean getVisible() {
        return (Boolean) this.visible.value;
    }

    /**
     * Pre-order: onUpdate here, then each child's whole subtree, whether attached or not.
     */
    public final void propagateUpdate() {
        onUpdate();
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            BaseScene baseScene = (BaseScene) this.children.get(i);
            baseScene.getClass();
            baseScene.propagateUpdate();
        }
    }

    /**
     * Hides the display object found by path in the parent's container without binding it. A null
     * path or a missing object does nothing.
     */
    public final void hideDob() {
        String str = this.path;
        if (str != null) {
            BaseScene baseScene = this.parent;
            if (baseScene == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            DisplayObject dob = DisplayUtil.findByPath(baseScene.getContainer2(), str);
            if (dob != null) {
                dob.setVisible(false);
            }
        }
    }

    /**
     * Pre-order over the whole tree, attached or not.
     */
    public final void propagateLandscapeDelta(LandscapeInfoDelta landscapeInfoDelta) {
        onLandscapeInfoDelta(landscapeInfoDelta);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            BaseScene baseScene = (BaseScene) this.children.get(i);
            baseScene.getClass();
            baseScene.propagateLandscapeDelta(landscapeInfoDelta);
        }
    }

    /**
     * Must run once per part; a second call reaches the illegal-state helper. initialized is set
     * before onInitialize and the child loop, so a child added meanwhile is initialized by
     * addChild and skipped by the loop. createPreloadTask runs after all children are initialized.
     */
    public final void init() {
        if (!this.initialized) {
            if (this.landscape == null) {
                BaseScene baseScene = this.parent;
                if (baseScene == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                this.landscape = baseScene.getLandscape();
            }
            this.initialized = true;
            this.context = getLandscape().getContext();
            onInitialize();
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                BaseScene baseScene2 = (BaseScene) this.children.get(i);
                baseScene2.getClass();
                if (!baseScene2.initialized) {
                    baseScene2.init();
                }
            }
            // With preload disabled the task is still stored, but noPreloadTask stays false and no
            // finish handler is added.
            Task4 createPreloadTask = createPreloadTask();
            this.preloadTask = createPreloadTask;
            if (!this.preloadDisabled) {
                if (createPreloadTask == null) {
                    this.noPreloadTask = true;
                }
                if (createPreloadTask != null) {
                    if (!createPreloadTask.hasName()) {
                        createPreloadTask.setName("LandscapePart.preloadTask, path=" + this.path);
                    }
                    createPreloadTask.onFinishSignal.add(new MultiTaskEventHandler(13, createPreloadTask, this));
                }
            }
            return;
        }
        ThrowHelpers.throwIllegalState("init() called for the second time");
    }

    /**
     * Reparents the child, appends it, then brings it to this part's state. The child is
     * initialized if this part is initialized, started if this part is started, and attached only
     * when its noPreloadTask flag is set.
     */
    public final void addChild(BaseScene baseScene) {
        baseScene.getClass();
        BaseScene baseScene2 = baseScene.parent;
        if (baseScene2 != null) {
            baseScene2.removeChild(baseScene);
        }
        this.children.add(baseScene);
        baseScene.parent = this;
        if (this.initialized && !baseScene.initialized) {
            baseScene.init();
        }
        if (this.started && !baseScene.started) {
            baseScene.start();
        }
        if (this.attached && !baseScene.attached && baseScene.noPreloadTask) {
            baseScene.attach();
        }
    }

    /**
     * True when any child has a parallax distance or has visible descendants itself; a leaf gives
     * false. Example: child A with NaN distance and no children gives false, then child B with
     * distance 2 gives true and ends the loop. The first result is cached.
     */
    public final boolean hasVisibleDescendants() {
        if (this.visibilityCached) {
            return this.enabled;
        }
        int size = this.children.size();
        boolean z = false;
        for (int i = 0; i < size; i++) {
            BaseScene baseScene = (BaseScene) this.children.get(i);
            baseScene.getClass();
            if (Float.isNaN(baseScene.getParallaxDistance()) && !baseScene.hasVisibleDescendants()) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                break;
            }
        }
        this.enabled = z;
        this.visibilityCached = true;
        return z;
    }

    /**
     * The base version just calls onAttachComplete; attach and start call this.
     */
    public void onPostAttach() {
        onAttachComplete();
    }

    /**
     * True only when a landscape is set and reports initialized.
     */
    public boolean isLandscapeReady() {
        return this.landscape != null && getLandscape().initialized;
    }

    /**
     * The hook runs only for attached parts, but the walk visits every child.
     */
    public final void dispatchFrameAttached() {
        if (this.attached) {
            onFrameAttached();
        }
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((BaseScene) arrayList.get(i)).dispatchFrameAttached();
        }
    }

    /**
     * Offers the event to children in order and stops once one marks it consumed; this part
     * handles nothing itself.
     */
    public final void dispatchEvent(RsKeyEventMessage rsKeyEventMessage) {
        if (!rsKeyEventMessage.consumed) {
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                BaseScene baseScene = (BaseScene) this.children.get(i);
                baseScene.getClass();
                baseScene.dispatchEvent(rsKeyEventMessage);
                if (rsKeyEventMessage.consumed) {
                    return;
                }
            }
        }
    }

    /**
     * A missing parent is only logged. The part is started if needed, and a second attach is
     * logged and ignored. Then the display object is bound, children are attached, and the hooks
     * run in the order onPostAttach, notifyStarted, onFrameAttached.
     */
    public void attach() {
        if (this.parent == null) {
            CrashReporter.putExtra("this", toString());
            CrashlyticsReporter.logException(new IllegalStateException("parent is null"));
        }
        boolean started = this.started;
        if (!started) {
            if (started) {
                MpLoggerKt.severe("LandscapePart.startShallow(), second time call");
            } else {
                onStartShallow();
                this.started = true;
            }
        }
        if (this.attached) {
            MpLoggerKt.severe("LandscapePart.attach(), second call");
            return;
        }
        if (!Float.isNaN(((Number) this.pseudoZ.value).floatValue())) {
            // Distance is pseudoZ over the focal length: pseudoZ 200 with focal length 400 gives
            // 0.5, and doAttachDob multiplies it back to 200 for the display object.
            setDistance(((Number) this.pseudoZ.value).floatValue() / getView().requireOverlay().focalLength);
        }
        attachShallow();
        // Matching objects are collected from the container's parent group, then moved into this
        // part's container in a second pass after the scan.
        if (this.adoptChildren) {
            GroupActor graphicsGroup = getContainer2().requireParent();
            ArrayList matchingChildren = new ArrayList();
            ArrayList<DisplayObject> groupChildren = graphicsGroup.getChildren();
            int groupChildrenSize = groupChildren.size();
            for (int i = 0; i < groupChildrenSize; i++) {
                DisplayObject child = groupChildren.get(i);
                ArrayList arrayList2 = this.children;
                int size2 = arrayList2.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    BaseScene childOfChild = (BaseScene) arrayList2.get(i3);
                    String childOfChildPath = childOfChild.path;
                    // Children with a nested path never match here.
                    if (childOfChildPath != null && SerialNames.contains(childOfChildPath, "/")) {
                        continue;
                    }
                    if (Checks.areEqual(child.getName(), childOfChild.path)) {
                        matchingChildren.add(child);
                    }
                }
            }
            int matchingSize = matchingChildren.size();
            for (int i = 0; i < matchingSize; i++) {
                DisplayObject obj = (DisplayObject) matchingChildren.get(i);
                getContainer2().addChild(obj);
            }
        }
        if (this.hostsChildren) {
            onPrepareChildren();
            attachChildren();
        }
        onPostAttach();
        notifyStarted();
        if (getLandscape().attached && this.attached) {
            onFrameAttached();
        }
    }

    /**
     * The whole branch is skipped for a detached part, and each child checks its own flag.
     */
    public final void dispatchLandscapeEvent(WeatherChangeFlags weatherChangeFlags) {
        if (this.attached) {
            onLandscapeUpdate(weatherChangeFlags);
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                BaseScene baseScene = (BaseScene) this.children.get(i);
                baseScene.getClass();
                baseScene.dispatchLandscapeEvent(weatherChangeFlags);
            }
        }
    }

    /**
     * Invisible children have their display object hidden. Visible ones not yet attached are
     * attached when preload is disabled or absent, so a child still waiting on a preload task is
     * left unattached here.
     */
    public final void attachChildren() {
        ArrayList arrayList = new ArrayList();
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            BaseScene baseScene = (BaseScene) this.children.get(i);
            baseScene.getClass();
            String str = baseScene.path;
            // Direct children already present in the container get attached first
            boolean z = str != null && !SerialNames.contains(str, "/") && getContainer2().getChildByNameOrNull(str) != null;
            if (baseScene.getVisible()) {
                if (!baseScene.attached && (baseScene.preloadDisabled || baseScene.noPreloadTask)) {
                    if (!z) {
                        arrayList.add(baseScene);
                    } else {
                        baseScene.attach();
                    }
                }
            } else {
                baseScene.hideDob();
            }
        }
        int size2 = arrayList.size();
        for (int j = 0; j < size2; j++) {
            ((BaseScene) arrayList.get(j)).attach();
        }
    }

    /**
     * Runs onStarted here, then recurses only into children that are attached and visible.
     */
    public final void notifyStarted() {
        if (this.started) {
            onStarted();
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                BaseScene baseScene = (BaseScene) this.children.get(i);
                baseScene.getClass();
                if (baseScene.attached && baseScene.getVisible()) {
                    baseScene.notifyStarted();
                }
            }
        }
    }

    /**
     * Marks the part attached and binds its display object without attaching child parts; a second
     * call is logged and ignored. Children get attachPendingChildren only if this part's
     * attachPending is set.
     */
    public final void attachShallow() {
        if (this.attached) {
            MpLoggerKt.severe("LandscapePart.attachShallow(), second call");
            return;
        }
        if (this.parent == null) {
            CrashReporter.putExtra("this", toString());
            CrashlyticsReporter.logException(new IllegalStateException("parent is null"));
        }
        this.attached = true;
        if (this.dob != null) {
            MpLoggerKt.severe("LandscapePart.attachDob(), sprite is already attached, this=" + this);
        } else {
            doAttachDob();
        }
        onAttachShallow();
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            BaseScene baseScene = (BaseScene) arrayList.get(i);
            if (this.attachPending) {
                baseScene.attachPendingChildren();
            }
        }
    }

    /**
     * Post-order: attached children are handled first, then this part's flag is set.
     */
    public final void attachPendingChildren() {
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            BaseScene baseScene = (BaseScene) arrayList.get(i);
            if (baseScene.attached) {
                baseScene.attachPendingChildren();
            }
        }
        this.attachPending = true;
    }

    public final DisplayObject requireDobByName(String str) {
        DisplayObject lookup = findDob(str);
        if (lookup != null) {
            return lookup;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    public void onTransformChanged() {
        updatePosition();
    }

    /**
     * The base version asks the parent, so the lookup climbs to a part that overrides it; a
     * parentless part reaches the illegal-state helper.
     */
    public DisplayObject findDob(String str) {
        BaseScene baseScene = this.parent;
        if (baseScene != null) {
            return baseScene.findDob(str);
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * Ignored when the child belongs to another parent. The child is detached before it leaves the
     * list. A child missing from the list is logged, and one still attached afterwards is
     * reported.
     */
    public final void removeChild(BaseScene baseScene) {
        baseScene.getClass();
        if (baseScene.parent == this) {
            if (baseScene.attached) {
                baseScene.detach();
            }
            int indexOf = this.children.indexOf(baseScene);
            if (indexOf != -1) {
                this.children.remove(indexOf).getClass();
            } else {
                MpLoggerKt.severe("LandscapePart.remove(), child not found in parent array.");
            }
            baseScene.parent = null;
            if (baseScene.attached) {
                CrashReporter.putExtra("child", baseScene.toString());
                CrashlyticsReporter.logException(new IllegalStateException("child is attached after removal"));
            }
        }
    }

    /**
     * The attached flag is cleared before the children are detached. The onDetachDob check below
     * depends only on the landscape being attached.
     */
    public void detach() {
        if (!this.attached) {
            MpLoggerKt.severe("LandscapePart.detach(), part is not attached");
            return;
        }
        this.attached = false;
        detachChildren();
        if (getLandscape().attached) {
            onDetachDob();
        }
        this.detachSignal.dispatch(null);
        onDetachHook();
        DisplayObject displayObject = this.dob;
        if (displayObject != null) {
            removeDob();
            Vector2 vector2 = this.offset;
            if (vector2 != null) {
                float[] fArr = vector2.components;
                displayObject.setX(fArr[0]);
                displayObject.setY(fArr[1]);
            }
            this.dob = null;
        }
    }

    /**
     * Each dispose calls removeChild on this part, which shrinks the list, so index 0 holds the
     * next child. The count of 1000 ends the loop if a child fails to leave.
     */
    public final void removeAllChildren() {
        int i = 1000;
        while (!this.children.isEmpty()) {
            BaseScene baseScene = (BaseScene) this.children.get(0);
            baseScene.getClass();
            baseScene.dispose();
            if (--i < 0) {
                MpLoggerKt.severe("infinite loop in LandscapePart");
                break;
            }
        }
        this.children = new ArrayList();
    }

    /**
     * Works on a copy, so children added or removed during a detach do not shift the loop.
     */
    public final void detachChildren() {
        int size = this.children.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            Object obj = this.children.get(i);
            obj.getClass();
            arrayList.add((BaseScene) obj);
        }
        for (int i2 = 0; i2 < size; i2++) {
            BaseScene baseScene = (BaseScene) arrayList.get(i2);
            if (baseScene.attached) {
                baseScene.detach();
            }
        }
    }

    /**
     * Own task first, then the non-null tasks of the children in order, combined into one
     * CompositeTask only when a child has one. Example: own task T and child tasks C1, C2 give a
     * composite of T, C1, C2; no child tasks give T alone, or null.
     */
    public final Task4 requestPreloadTask() {
        if (this.preloadDisabled) {
            return null;
        }
        Task4 task4 = this.preloadTask;
        CompositeTask compositeTask = null;
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            BaseScene baseScene = (BaseScene) this.children.get(i);
            baseScene.getClass();
            Task4 childTask = baseScene.requestPreloadTask();
            if (childTask != null) {
                if (compositeTask == null) {
                    compositeTask = new CompositeTask();
                    compositeTask.setName("LandscapePart.requestCompositePreloadTask(), c, LandscapePart=" + this);
                    if (task4 != null) {
                        compositeTask.add(task4);
                    }
                    task4 = compositeTask;
                }
                compositeTask.add(childTask);
            }
        }
        long priority = this.priority;
        // A priority other than -1 wraps the result; a null result stays null.
        if (priority != -1L && task4 != null) {
            return new TimedTaskWrapper(priority, task4);
        }
        return task4;
    }

    /**
     * Calls onDetachDob on attached parts down the attached branches, without detaching them.
     */
    public final void releaseDobs() {
        if (this.attached) {
            onDetachDob();
        }
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            BaseScene baseScene = (BaseScene) arrayList.get(i);
            if (baseScene.attached) {
                baseScene.releaseDobs();
            }
        }
    }

    /**
     * The root gives NaN and is not cached. Otherwise the result is this part's parallax distance
     * or, when that is NaN, the nearest ancestor's, where the root's value is taken even if NaN.
     * Example: own NaN and parent 3 give 3. The result is cached after the first call.
     */
    public final float getAccumulatedScale() {
        if (this.accumulatedScaleCached) {
            return this.parallaxDistance0;
        }
        EggHuntDecoration root = getLandscape().rootPart;
        if (this == root) {
            return Float.NaN;
        }
        float parallaxDistance = getParallaxDistance();
        BaseScene baseScene = this;
        // Walk up until an ancestor with a parallax distance is found
        for (; Float.isNaN(parallaxDistance) && baseScene != root; parallaxDistance = baseScene.getParallaxDistance()) {
            baseScene = baseScene.parent;
            if (baseScene == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return 0.0f;
            }
        }
        this.parallaxDistance0 = parallaxDistance;
        this.accumulatedScaleCached = true;
        return parallaxDistance;
    }

    /**
     * Order: the preload task is stopped and disposed, the part is detached, children are
     * disposed, onDispose runs, then the part leaves its parent; disposed is set last.
     */
    public void dispose() {
        Task4 task4 = this.preloadTask;
        if (task4 != null) {
            if (task4.isRunning()) {
                task4.cancel();
            }
            task4.dispose();
        }
        if (this.attached) {
            detach();
        }
        removeAllChildren();
        onDispose();
        BaseScene baseScene = this.parent;
        if (baseScene != null) {
            baseScene.removeChild(this);
            this.parent = null;
        }
        this.disposed = true;
    }

    public final DisplayObject requireDob() {
        DisplayObject displayObject = this.dob;
        if (displayObject != null) {
            return displayObject;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    public void onAttachComplete() {
    }

    /**
     * Replacing a non-null container detaches the children and calls onContainerChanged. An
     * attached part then prepares and attaches its children if the new group has any. Passing the
     * same group again does nothing.
     */
    public final void setContainer(GroupActor graphicsGroup) {
        GroupActor oldContainer = this.container;
        if (oldContainer != graphicsGroup) {
            if (oldContainer != null) {
                detachChildren();
                onContainerChanged();
            }
            this.container = graphicsGroup;
            if (this.attached && graphicsGroup.getChildren().size() != 0) {
                onPrepareChildren();
                attachChildren();
            }
        }
    }

    public void onPreloadTask(Task4 task4) {
    }

    /**
     * distance has no change callback, so this only stores the value.
     */
    public void setDistance(float f) {
        this.distance.setValue(PROPERTIES[2], Float.valueOf(f));
    }

    /** setDistance under the name the valley landscape calls it by. */
    public final void setFogDensity(float f) {
        setDistance(f);
    }

    /**
     * Runs from attach when the part and its landscape are both attached, and from
     * dispatchFrameAttached for attached parts.
     */
    public void onFrameAttached() {
    }

    /**
     * Asks the display object for its color transform, lets the context update it for the given
     * value and name, then applies it.
     */
    public final void applyTint(float f, DisplayObject displayObject, String str) {
        displayObject.getClass();
        float[] requestColorTransform = displayObject.requestColorTransform();
        LandscapeContext.updateColorTransform(getContext(), requestColorTransform, f, str, 8);
        displayObject.applyColorTransform();
    }

    public void onAttachShallow() {
    }

    /**
     * A null display object is logged and ignored; otherwise it is tinted under the name "ground".
     */
    public final void applyGround(DisplayObject displayObject, float f) {
        if (displayObject == null) {
            CrashlyticsReporter.logException(new IllegalArgumentException("ob is null"));
            return;
        }
        applyTint(f, displayObject, "ground");
    }

    /**
     * Binds a display object for path: the part before the last slash is looked up in the parent's
     * container and must be a GroupActor, and the rest is the child name. A found object is shown,
     * may be wrapped, and gets pseudoZ as distance times focal length. A missing one leaves the
     * part empty under skipIfMissing; otherwise a default object is placed by vectorX and vectorY
     * and inserted by anchor or pseudoZ. Finally offset and baseHeight are recorded.
     */
    public void doAttachDob() {
        String str = this.path;
        if (str != null) {
            BaseScene baseScene = this.parent;
            GroupActor displayObjectContainer;
            if (baseScene != null) {
                displayObjectContainer = baseScene.getContainer2();
            } else {
                displayObjectContainer = null;
            }
            if (displayObjectContainer == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            String name;
            // Example: "hills/tree" gives the name "tree" inside the object found at "hills".
            if (SerialNames.lastIndexOf(str, 6, "/") != -1) {
                name = str.substring(SerialNames.lastIndexOf(str, 6, "/") + 1);
                DisplayObject parentDob = DisplayUtil.findByPath(displayObjectContainer, str.substring(0, SerialNames.lastIndexOf(str, 6, "/")));
                if (!(parentDob instanceof GroupActor)) {
                    MpLoggerKt.severe("LandscapePart.doAttachDob(), parent is not container");
                    return;
                }
                displayObjectContainer = (GroupActor) parentDob;
            } else {
                name = str;
            }
            DisplayObject displayObjectOrNull = displayObjectContainer.getChildByNameOrNull(name);
            boolean missing = displayObjectOrNull == null;
            this.emptyDob = missing;
            if (!missing || !this.skipIfMissing) {
                LandscapeView2 landscapeView2 = getLandscapeView();
                float f;
                // With no overlay the factor is 1, so pseudoZ equals distance.
                if (landscapeView2 != null && landscapeView2.hasOverlay()) {
                    f = landscapeView2.requireOverlay().focalLength;
                } else {
                    f = 1.0f;
                }
                float defaultHeight = 0.0f;
                attachBlock: {
                    if (displayObjectOrNull != null) {
                        boolean isContainer = displayObjectOrNull instanceof GroupActor;
                        if (!isContainer && this.wrapInContainer) {
                            GroupActor wrapper = new GroupActor();
                            wrapper.setX(displayObjectOrNull.getX());
                            wrapper.setY(displayObjectOrNull.getY());
                            wrapper.setName(displayObjectOrNull.getName());
                            if (isContainer) {
                                wrapper.setInteractive(((GroupActor) displayObjectOrNull).isInteractive());
                            }
                            // The index is read before the object moves into the wrapper, so the
                            // wrapper takes its old slot.
                            int indexOf = displayObjectContainer.getChildren().indexOf(displayObjectOrNull);
                            displayObjectOrNull.setX(0.0f);
                            displayObjectOrNull.setY(0.0f);
                            displayObjectOrNull.setName("content");
                            wrapper.addChild(displayObjectOrNull);
                            displayObjectContainer.addChildAt(wrapper, indexOf);
                            displayObjectOrNull = wrapper;
                        }
                        this.emptyDob = displayObjectOrNull instanceof GroupActor && !(displayObjectOrNull instanceof FrameCycler)
                                && ((GroupActor) displayObjectOrNull).getChildren().size() == 0;
                        displayObjectOrNull.setVisible(true);
                        if (!Float.isNaN(getDistance())) {
                            displayObjectOrNull.setPseudoZ(getDistance() * f);
                        }
                        this.dob = displayObjectOrNull;
                    } else {
                        displayObjectOrNull = this.defaultDob;
                        if (displayObjectOrNull == null) {
                            displayObjectOrNull = createDob();
                            this.defaultDob = displayObjectOrNull;
                        }
                        if (!Float.isNaN(getDistance())) {
                            displayObjectOrNull.setPseudoZ(getDistance() * f);
                        }
                        this.dob = displayObjectOrNull;
                        if (!Float.isNaN(getDistance())) {
                            displayObjectOrNull.setPseudoZ(getDistance() * f);
                        }
                        // Coordinates are view units times pixel scale: vectorX 10 at pixel scale
                        // 2 gives x 20. A NaN leaves the coordinate unchanged.
                        if (landscapeView2 != null) {
                            float pixelScale = landscapeView2.pixelScale;
                            if (!Float.isNaN(((Number) this.vectorX.value).floatValue())) {
                                displayObjectOrNull.setX(((Number) this.vectorX.value).floatValue() * pixelScale);
                            }
                            if (!Float.isNaN(getVectorY())) {
                                displayObjectOrNull.setY(getVectorY() * pixelScale);
                            }
                        }
                        displayObjectOrNull.setName(name);
                        String str3 = this.anchor;
                        if (str3 == null) {
                            if (!Float.isNaN(displayObjectOrNull.getPseudoZ())) {
                                float pseudoZ = displayObjectOrNull.getPseudoZ();
                                if (Float.isNaN(pseudoZ)) {
                                    Diagnostics.fail(StringHelpers.concat("z is NaN for a child.name=", displayObjectOrNull.getName()));
                                    return;
                                }
                                // Insert before the first sibling whose pseudoZ is not greater
                                ArrayList<DisplayObject> siblings = displayObjectContainer.getChildren();
                                int size = siblings.size();
                                int i = 0;
                                DisplayObject sibling;
                                float siblingZ;
                                // NaN siblings are skipped, and the loop stops at the first
                                // sibling whose pseudoZ is at most the new one. Example: siblings
                                // 5, NaN, 2 and a new pseudoZ of 3 put it at index 2, before the
                                // 2.
                                do {
                                    if (i >= size) {
                                        // No such sibling: appended at the end.
                                        displayObjectContainer.addChild(displayObjectOrNull);
                                        break attachBlock;
                                    }
                                    sibling = siblings.get(i);
                                    i++;
                                    siblingZ = sibling.getPseudoZ();
                                } while (Float.isNaN(siblingZ) || !(siblingZ <= pseudoZ));
                                displayObjectContainer.addChildAt(displayObjectOrNull, displayObjectContainer.getChildren().indexOf(sibling));
                            } else {
                                displayObjectContainer.addChild(displayObjectOrNull);
                            }
                        } else if (str3.equals("#first")) {
                            displayObjectContainer.addChildAt(displayObjectOrNull, 0);
                        } else {
                            DisplayObject anchorDob = displayObjectContainer.getChildByNameOrNull(str3);
                            // The fallback index is the last slot, so with three children an
                            // unknown anchor inserts at index 2, before the current last child.
                            int childIndex = displayObjectContainer.getChildren().size() - 1;
                            if (anchorDob == null) {
                                MpLoggerKt.severe("LandscapePart.doAttachDob(), anchor not found, path=" + str + ", anchor=" + str3);
                            } else {
                                childIndex = displayObjectContainer.getChildren().indexOf(anchorDob);
                                if (childIndex == -1) {
                                    MpLoggerKt.severe("LandscapePart, anchorIndex = -1, path=" + str + ", anchor=" + str3);
                                    childIndex = displayObjectContainer.getChildren().size() - 1;
                                }
                            }
                            displayObjectContainer.addChildAt(displayObjectOrNull, childIndex);
                        }
                    }
                }
                // offset keeps the object's position after placement; an existing Vector2 is
                // reused.
                float x = displayObjectOrNull.getX();
                float y = displayObjectOrNull.getY();
                Vector2 vector2 = this.offset;
                if (vector2 == null) {
                    vector2 = new Vector2(x, y);
                    this.offset = vector2;
                }
                float[] fArr = vector2.components;
                fArr[0] = x;
                fArr[1] = y;
                DisplayObject rDob = this.dob;
                if (rDob != null) {
                    // Objects that are not Sizable get height 0.
                    this.baseHeight = rDob instanceof Sizable ? ((Sizable) rDob).getHeight() : defaultHeight;
                    return;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
        }
    }

    /**
     * The observer registered with index 3 sees the change.
     */
    public final void setParallaxDistance(float f) {
        this.parallaxDistance.setValue(PROPERTIES[4], Float.valueOf(f));
    }

    public void onPrepareChildren() {
    }

    /**
     * Runs the hook here, then for attached children only, down attached branches.
     */
    public void applyVisibility(boolean z) {
        onVisibilityChanged(z);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            BaseScene baseScene = (BaseScene) this.children.get(i);
            baseScene.getClass();
            if (baseScene.attached) {
                baseScene.applyVisibility(z);
            }
        }
    }

    public void onContainerChanged() {
    }

    /**
     * Stored until attach turns it into distance through the focal length.
     */
    public final void setPseudoZ(float f) {
        this.pseudoZ.setValue(PROPERTIES[3], Float.valueOf(f));
    }

    /**
     * Default object for a missing path; subclasses may return something else.
     */
    public DisplayObject createDob() {
        return new GroupActor();
    }

    /** The part's x in view units (NaN when it has none of its own). */
    public final float getVectorX() {
        return ((Number) this.vectorX.value).floatValue();
    }

    public final void setVectorX(float f) {
        this.vectorX.setValue(PROPERTIES[0], Float.valueOf(f));
    }

    @Override
    public final String toString() {
        // Appends the name when one is set.
        if (this.name != null) {
            return DebugLog.concat(super.toString(), ", name=", this.name);
        }
        return super.toString();
    }

    /**
     * The base version has none, so init sets noPreloadTask unless preload is disabled.
     */
    public Task4 createPreloadTask() {
        return null;
    }

    public final void setVectorY(float f) {
        this.vectorY.setValue(PROPERTIES[1], Float.valueOf(f));
    }

    public void onDetachHook() {
    }

    /**
     * attachChildren hides the display object of an invisible child instead of attaching it.
     */
    public final void setVisible(boolean z) {
        this.visible.setValue(PROPERTIES[5], Boolean.valueOf(z));
    }

    /**
     * Only the default object is taken out of its parent; an object found in the scene stays in
     * place.
     */
    public void removeDob() {
        DisplayObject displayObject = this.defaultDob;
        if (displayObject != null) {
            GroupActor displayObjectContainer = displayObject.parent;
            if (displayObjectContainer != null) {
                displayObjectContainer.removeChild(displayObject);
            }
        }
    }

    /**
     * Pre-order search that stops at the first match.
     */
    public final boolean anyMatchesPath(String str) {
        if (!matchesPath(str)) {
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                BaseScene baseScene = (BaseScene) this.children.get(i);
                baseScene.getClass();
                if (baseScene.anyMatchesPath(str)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public void onDetachDob() {
    }

    /**
     * A second call is logged and ignored. Under an attached parent the part is attached
     * shallowly, or its object is hidden when childrenEnabled is false; children are started
     * before onPostAttach. A missing parent reaches the illegal-state helper after onStartShallow
     * has run.
     */
    public final void start() {
        boolean started = this.started;
        if (started) {
            MpLoggerKt.severe("LandscapePart.start(), second time call");
            return;
        }
        if (started) {
            MpLoggerKt.severe("LandscapePart.startShallow(), second time call");
        } else {
            onStartShallow();
            this.started = true;
        }
        BaseScene baseScene = this.parent;
        if (baseScene != null) {
            if (baseScene.attached) {
                if (this.childrenEnabled) {
                    onPrepareChildren();
                    attachShallow();
                } else {
                    hideDob();
                }
            }
            int size = this.children.size();
            for (int i = 0; i < size; i++) {
                BaseScene baseScene2 = (BaseScene) this.children.get(i);
                baseScene2.getClass();
                if (!baseScene2.started) {
                    baseScene2.start();
                }
            }
            if (baseScene.attached) {
                onPostAttach();
            }
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public void onDispose() {
    }

    public void onUpdate() {
    }

    // The play state comes from the landscape; setPlay hands a change to the attached tree.
    public boolean hasLandscape() {
        return this.landscape != null && getLandscape().playing;
    }

    public final boolean isPlay() {
        return hasLandscape();
    }

    public final boolean getPlayFlag() {
        return hasLandscape();
    }

    public final void setPlay(boolean play) {
        if (this.attached) {
            applyVisibility(play);
        }
    }

    // Other names under which the parts call the members above.
    public final LandscapeContext getContext2() {
        return getContext();
    }

    // The context as the source of the scene light.
    public final LandscapeContext getLightModel() {
        return getContext();
    }

    public final ActionCategories getLandscapeTask() {
        return getLandscape();
    }

    public final LandscapeContext getLandscapeContext() {
        return getContext();
    }

    public final GroupActor getContainer() {
        return getContainer2();
    }

    public final Stage getStage2() {
        return getStage();
    }

    public final float getDistance2() {
        return getDistance();
    }

    public final float getParallaxDistance2() {
        return getParallaxDistance();
    }

    public final boolean getVisible2() {
        return getVisible();
    }

    public final boolean isVisible() {
        return getVisible();
    }

    public final boolean getHasVisibleDescendants() {
        return hasVisibleDescendants();
    }

    public final void setPseudoZ2(float f) {
        setPseudoZ(f);
    }

    public final LandscapeView2 metrics() {
        return getView();
    }

    /**
     * Season id from the context's model.
     */
    public final String getSeasonId() {
        return getContext().model.season.getSeasonId();
    }

    /**
     * Returns the season id, the same value as getSeasonId.
     */
    public final String getLandscapeId() {
        return getSeasonId();
    }

    public final void addChild2(BaseScene baseScene) {
        addChild(baseScene);
    }

    public final void removeChild2(BaseScene baseScene) {
        removeChild(baseScene);
    }

    public void dispose2() {
        dispose();
    }

    public final void setVisible2(boolean z) {
        setVisible(z);
    }

    public final void addPart(BaseScene baseScene) {
        addChild(baseScene);
    }

    public final void add(BaseScene baseScene) {
        addChild(baseScene);
    }

    /** Disposes and drops all child parts (the form LandscapePresenter calls before a new attach). */
    public final void clear() {
        removeAllChildren();
    }

    public final void removePart(BaseScene baseScene) {
        removeChild(baseScene);
    }

    /**
     * Bit 1 of i set drops str, so the path is null; anchor and landscape start null. Example:
     * ("tree", 0) gives path "tree", and ("tree", 1) gives null.
     */
    public BaseScene(String str, int i) {
        this(null, (i & 1) != 0 ? null : str, null);
    }
}
