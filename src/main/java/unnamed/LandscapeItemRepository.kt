/*
 * Holds either a landscape category repository or an anchored drag state, depending on which
 * constructor ran. Every field is typed Any, and each method casts it to the type one constructor
 * stored, so calling a method meant for the other role throws ClassCastException. In the
 * repository role, providers are registered by id, and loadItems threads a category list through
 * each enabled provider in order, indexes the result by id and publishes it through itemsState.
 * onItemChange then edits the indexed categories in place. In the drag role, a mutex serialises
 * settle and select animations, and their finally blocks snap the current value to a nearby
 * anchor.
 */
package unnamed

import rs.core.p
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.landscape.LandscapeInfo
import yo.lib.mp.model.landscape.LandscapeInfoCollection
import yo.lib.mp.model.landscape.LandscapeServer
import yo.lib.mp.model.landscape.RandomLandscapeController
import unnamed.LandscapeViewItem as ListItem
import unnamed.ObservableValue2 as ObservableState
import unnamed.ObservableValue2 as BooleanState
import unnamed.SelectionCallback as IdPredicate
import unnamed.SwitchComparator as ComparatorAdapter
import unnamed.LandscapeRepository as ItemStore
import unnamed.ScopeInitializer as Callback
import unnamed.SpecialCategoryFactory as ValueFactory
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex as SerialExecutor
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Aliases for the drag constructor's parameter shapes: a threshold function from a distance to a
 * distance, a velocity threshold provider and a float animation spec.
 */
private typealias AnchorValue = Any
private typealias FloatFunction = (Float) -> Float
private typealias FloatProvider = () -> Float
private typealias AnimationConfig = AnimationSpec<Float>

class LandscapeItemRepository {
    // In the repository role, this is the published category list, which is null until loadItems
    // first runs. In the drag role, it is the positional threshold function that findNearestItem
    // calls with the gap between two anchors.
    val itemsState: Any
    // In the repository role, this is listener 0, subscribed to the showcase repository's state
    // holder. In the drag role, it is the velocity threshold provider read by findNearestItem.
    val showcaseRepoListener: Any
    // In the repository role, this is listener 1 on the author repository's change list. In the
    // drag role, it is the animation spec passed in.
    val authorRepoListener: Any
    // In the repository role, this is listener 2 on the recent items change list. In the drag
    // role, it is the MutatorMutex that settleOffset and selectItem run through, so a mutation of
    // equal or higher priority cancels the one in progress.
    val recentItemsListener: Any
    // In the repository role, this maps category ids to categories; loadItems rebuilds it and
    // never adds the "banner" id. In the drag role, it is snapshot state holding the current
    // anchor value, written through setCurrentItem.
    val categoryToken: Any
    // In the repository role, this maps provider ids to providers and holds every registered
    // provider, enabled or not. In the drag role, it is snapshot state holding the drag target,
    // which is reset to null when selectItem finishes.
    val itemRepositories: Any
    // In the repository role, this lists ids in the order loadItems visits them: enabled providers
    // and special categories only. In the drag role, it is snapshot state holding the anchors,
    // read through getState.
    val categoryOrder: Any
    // In the repository role, this is the special category appended for "create_landscape", built
    // on first read. In the drag role, it is a derived state.
    val createCategoryItem: Any
    // In the repository role, this is the special category appended for "current", built on first
    // read. In the drag role, it is the offset, which starts as NaN and is read by offset,
    // computeOffset and the snap checks.
    val currentCategoryItem: Any
    // In the repository role, this is the signal that onItemChange dispatches each change to. In
    // the drag role, it is a float value starting at 0.
    val itemChangeSignal: Any
    // In the repository role, this is the log tag: the constructor argument with
    // "::ViewItemRepository" appended, so "main" gives "main::ViewItemRepository". In the drag
    // role, it is the anchored drag scope.
    val logTag: Any
    // Only the drag constructor assigns this, as confirmValueChange, which must return a Boolean.
    // reloadCategoryItems also calls it with a LandscapeCategoryState, and reading it before
    // assignment throws UninitializedPropertyAccessException.
    lateinit var onCategoryStateChanged: Callback2
    // In the repository role, setOrganizerParams assigns this, and loadItems reads it on reaching
    // an id without a provider, so that call must come first. In the drag role, it is the drag
    // scope implementation.
    lateinit var myLandscapeOrganizerParams: Any

    // Registration order is load order, because registerProvider appends each enabled id. With
    // neither limit flag set, the order is native, create_landscape, random, near, author, recent,
    // showcaseRepo. With GeoUtils.isLimited it is native, near, showcaseRepo, and with only
    // AppInfo.isLimited it is native, random, near, showcaseRepo. Disabled providers still go into
    // the map, so lookups and dispose find all six.
    constructor(someString: String) {
        itemsState = ObservableState<Any?>(null)
        showcaseRepoListener = ItemMapper(this, 0)
        authorRepoListener = ItemMapper(this, 1)
        recentItemsListener = ItemMapper(this, 2)
        // This listener is kept only as a local; dispose detaches it by clearing the native
        // repository's observers rather than by unsubscribing it.
        val nativeRepoListener = ItemMapper(this, 3)
        categoryToken = HashMap<String, ItemCategory>()
        itemRepositories = HashMap<String, ListTransformer>()
        categoryOrder = ArrayList<String>()
        createCategoryItem = LazyValue(ValueFactory(21))
        currentCategoryItem = LazyValue(ValueFactory(22))
        itemChangeSignal = BooleanState<Any?>(false)
        logTag = someString + "::ViewItemRepository"
        ArrayUtil.verifyThread()
        GeoUtils.isReady
        val nativeItemRepository = NativeLandscapeRepository()
        registerProvider("native", nativeItemRepository, true)
        nativeItemRepository.observers.add(nativeRepoListener)
        // create_landscape has no provider, so loadItems fills it with createCategoryItem right
        // after the native provider's output.
        if (!GeoUtils.isLimited && !AppInfo.isLimited()) {
            categoryOrder.add("create_landscape")
        }
        registerProvider("random", RandomLandscapeProvider(), !GeoUtils.isLimited)
        registerProvider("near", LocationLandscapeRepository(), true)
        registerProvider("author", LandscapeRepository2.instance, !GeoUtils.isLimited && !AppInfo.isLimited())
        // The ItemMapper objects subscribed here are the same ones dispose unsubscribes, so these
        // fields must keep their identity.
        LandscapeRepository2.onChange.add(authorRepoListener as Callback)
        registerProvider("recent", RecentItemsProvider.instance, !GeoUtils.isLimited && !AppInfo.isLimited())
        RecentItemsProvider.onChange.add(recentItemsListener as Callback)
        val showcaseRepo = ShowcaseViewItemRepository()
        registerProvider("showcaseRepo", showcaseRepo, true)
        showcaseRepo.stateHolder.add(showcaseRepoListener as Callback)
    }

    // The threshold, velocity and animation arguments land in fields named for the repository
    // role. The anchors start as an empty map and the offset as NaN.
    constructor(
        initialValue: AnchorValue,
        thresholdFunction: FloatFunction,
        velocityThreshold: FloatProvider,
        animationConfig: AnimationConfig,
        confirmValueChange: Callback2
    ) {
        itemsState = thresholdFunction
        showcaseRepoListener = velocityThreshold
        authorRepoListener = animationConfig
        onCategoryStateChanged = confirmValueChange
        recentItemsListener = SerialExecutor()
        myLandscapeOrganizerParams = DragScopeImpl(this)
        categoryToken = mutableStateOf<Any?>(initialValue)
        createCategoryItem = derivedStateOf(StateLambda(this, 3)::invoke)
        derivedStateOf(StateLambda(this, 2)::invoke)
        currentCategoryItem = FloatValue(Float.NaN)
        IntHolder(0)
        // Reads the current snapshot (the value is not used).
        androidx.compose.runtime.snapshots.Snapshot.current
        StateFactory.instance
        itemChangeSignal = FloatValue(0.0f)
        itemRepositories = mutableStateOf<Any?>(null)
        // Because the anchors start empty, selectItem finds no key and sets the current value
        // directly.
        categoryOrder = mutableStateOf<Any?>(MapDraggableAnchors(emptyMap<Any, Float>()))
        logTag = AnchoredScope(this)
    }

    // The provider goes into the map under id, replacing any earlier one, and id joins the load
    // order only when enabled. Registering the same enabled id twice puts it in the order twice,
    // so loadItems runs its transform twice.
    fun registerProvider(id: String, provider: ListTransformer, enabled: Boolean) {
        (itemRepositories as HashMap<String, ListTransformer>)[id] = provider
        if (enabled) {
            (categoryOrder as ArrayList<String>).add(id)
        }
    }

    // Runs cb1 under the mutex at the MutatePriority whose name equals nc.name; valueOf throws
    // IllegalArgumentException for any other name. The finally block runs whether the block
    // finishes, throws or is cancelled. It snaps to the nearest anchor when the offset is within
    // 0.5 of it and confirmValueChange accepts. With anchors A at 0 and B at 300, an offset of
    // 299.7 snaps to B. An offset of 150.4 is nearest to B but 149.6 away from it, so nothing
    // changes.
    suspend fun settleOffset(nc: StateMachine, cb1: suspend AnchoredDragScope.(MapDraggableAnchors<Any>) -> kotlin.Unit) {
        try {
            (recentItemsListener as SerialExecutor).mutate(MutatePriority.valueOf(nc.name)) {
                SettleAction(this, cb1, null).invoke()
            }
        } finally {
            // The anchors are read after the mutation, so any change made during it is used.
            val anchors = getState()
            val offsetValue = currentCategoryItem as FloatValue
            val closest = anchors.closestAnchor(offsetValue.getFloat())
            if (closest != null &&
                Math.abs(offsetValue.getFloat() - getState().positionOf(closest)) <= 0.5f &&
                onCategoryStateChanged.invoke(closest) as Boolean
            ) {
                setCurrentItem(closest)
            }
        }
    }

    // If itemId is an anchor key, this animates to it through SelectAction under the mutex, then
    // clears the drag target and applies the same 0.5 snap rule as settleOffset. If it is not a
    // key, the current value is set at once, with no animation and without asking
    // confirmValueChange.
    suspend fun selectItem(itemId: Any, nc: StateMachine, sa1: AnchorAction) {
        if (getState().anchors.containsKey(itemId)) {
            try {
                (recentItemsListener as SerialExecutor).mutate(MutatePriority.valueOf(nc.name)) {
                    SelectAction(this, itemId, sa1, null).invoke()
                }
            } finally {
                val dragTarget = itemRepositories as MutableValue<Any?>
                val offsetValue = currentCategoryItem as FloatValue
                dragTarget.value = null
                val closest = getState().closestAnchor(offsetValue.getFloat())
                if (closest != null &&
                    Math.abs(offsetValue.getFloat() - getState().positionOf(closest)) <= 0.5f &&
                    onCategoryStateChanged.invoke(closest) as Boolean
                ) {
                    setCurrentItem(closest)
                }
            }
            // Returning here limits the direct assignment below to ids that are not anchors.
            return
        }
        setCurrentItem(itemId)
    }

    // Picks the anchor to settle on from offset f, current anchor itemId and velocity f1. If
    // itemId's position equals f or is NaN, itemId is kept. When moving up, a velocity at or over
    // the threshold picks the next higher anchor at once. Otherwise that anchor is picked once f
    // reaches itemId's position plus the threshold result for the gap. For example, with itemId at
    // 0, the next anchor at 300 and a threshold of 150, f 200 picks 300 and f 100 keeps itemId. An
    // anchor must exist on the side moved toward, or !! throws.
    fun findNearestItem(f: Float, itemId: Any, f1: Float): Any {
        val threshold = itemsState as FloatFunction
        val v = getState()
        val d = v.positionOf(itemId)
        val velocityLimit = ((showcaseRepoListener as FloatProvider).invoke() as Number).toFloat()
        if (d != f && !d.isNaN()) {
            if (d < f) {
                if (f1 >= velocityLimit) {
                    return v.closestAnchorInDirection(f, true)!!
                }
                val upper = v.closestAnchorInDirection(f, true)!!
                if (!(f < Math.abs(Math.abs((threshold.invoke(Math.abs(v.positionOf(upper) - d)) as Number).toFloat()) + d))) {
                    return upper
                }
            } else {
                // When moving down, a velocity at or below minus the threshold picks the lower
                // anchor at once.
                if (f1 <= -velocityLimit) {
                    return v.closestAnchorInDirection(f, false)!!
                }
                val lower = v.closestAnchorInDirection(f, false)!!
                // distance is |d − |threshold(gap)||. A positive f picks the lower anchor once f ≤
                // distance, and a negative f once |f| ≥ distance. With itemId at 300, the lower
                // anchor at 0 and a threshold of 150, distance is 150: f 100 picks the lower
                // anchor and f 200 keeps itemId. With itemId at 0 and the lower anchor at −300, f
                // −200 picks the lower anchor.
                val distance = Math.abs(
                    d - Math.abs((threshold.invoke(Math.abs(d - v.positionOf(lower))) as Number).toFloat())
                )
                if (if (f < 0.0f) !(Math.abs(f) < distance) else !(f > distance)) {
                    return lower
                }
            }
        }
        return itemId
    }

    // Only author and recent items can pass, and only when the registered provider has the
    // expected type; that store's canRemove then gives the answer. Any other category gives false.
    // A null landscapeInfo throws IllegalStateException first, whatever the category.
    fun acceptsItem(am: ListItem): Boolean {
        val repositories = itemRepositories as HashMap<String, ListTransformer>
        val a: String = am.category
        val info: LandscapeInfo = checkNotNull(am.landscapeInfo)
        info.getLocalPath()
        if (a == "author" && repositories["author"] is LandscapeRepository2) {
            return LandscapeRepository2.store().canRemove(am)
        }
        if (a == "recent" && repositories["recent"] is RecentItemsProvider) {
            return (RecentItemsProvider.store.value as ItemStore).canRemove(am)
        }
        return false
    }

    // Detaches from the showcase state holder and license listener, the author and recent change
    // lists, and the native collection listener and observers, then disposes its own signal and
    // list state. Each step runs only when its id is in the map, and the repository constructor
    // registers all of them.
    fun dispose() {
        val repositories = itemRepositories as HashMap<String, ListTransformer>
        val showcaseItemRepo = repositories["showcaseRepo"] as ShowcaseViewItemRepository?
        if (showcaseItemRepo != null) {
            showcaseItemRepo.stateHolder?.unsubscribe(showcaseRepoListener as ItemMapper)
        }
        if (showcaseItemRepo != null) {
            YoModel.licenseManager.onChange.remove(showcaseItemRepo.licenseListener)
            showcaseItemRepo.stateHolder.dispose()
        }
        if (repositories["author"] as LandscapeRepository2? != null) {
            LandscapeRepository2.onChange?.unsubscribe(authorRepoListener as ItemMapper)
        }
        if (repositories["recent"] as RecentItemsProvider? != null) {
            RecentItemsProvider.onChange?.unsubscribe(recentItemsListener as ItemMapper)
        }
        val nativeRepo = repositories["native"] as NativeLandscapeRepository?
        if (nativeRepo != null) {
            LandscapeInfoCollection.onChange.remove(nativeRepo.changeListener)
            // Clearing all observers also drops the local native listener added in the
            // constructor.
            nativeRepo.observers.clear()
        }
        (itemChangeSignal as BooleanState<*>).dispose()
        (itemsState as ObservableState<*>).dispose()
    }

    // Reads the anchors from snapshot state, so a read inside a Compose snapshot observer is
    // tracked. This works only in the drag role.
    fun getState(): MapDraggableAnchors<Any> {
        return (categoryOrder as MutableValue<Any?>).value as MapDraggableAnchors<Any>
    }

    // The random provider must be registered, or checkNotNull throws. The next id replaces the
    // current one only when the current is expired and a next id exists. If current "a" is expired
    // and next is "b", the result uses "b"; with no next id, the expired "a" is still used. A null
    // id returns null. Otherwise the result is a non-loading item in the "random" category, with a
    // thumbnail from its short id.
    fun getRandomItem(): ListItem? {
        checkNotNull((itemRepositories as HashMap<String, ListTransformer>)["random"]) as RandomLandscapeProvider
        val randomController: RandomLandscapeController = YoModel.landscapeManager.randomController
        var currentId = randomController.currentId
        val nextId = randomController.nextId
        if (randomController.isCurrentExpired && nextId != null) {
            currentId = nextId
        }
        if (currentId == null) {
            return null
        }
        val listItem = ListItem("random", currentId)
        val shortId = LandscapeServer.parseShortId(currentId)
        listItem.thumbnailUrl = LandscapeServer.resolvePhotoThumbnailUrl(shortId)
        listItem.isLoading = false
        listItem.shortId = shortId
        return listItem
    }

    // Returns null before the first loadItems, for ids the providers did not produce, and always
    // for "banner".
    fun getCategory(category: String): ItemCategory? {
        return (categoryToken as HashMap<String, ItemCategory>)[category]
    }

    // Author items come straight from the author repository's id map, not from the loaded
    // category. Other ids return the first item in the indexed category with that landscapeId, or
    // null.
    fun findItem(category: String, id: String): ListItem? {
        if (category == "author") {
            if ((itemRepositories as HashMap<String, ListTransformer>)["author"] as LandscapeRepository2? != null) {
                ArrayUtil.verifyThread()
                return LandscapeRepository2.itemsById[id]
            }
        } else {
            val itemCategory = (categoryToken as HashMap<String, ItemCategory>)[category]
            if (itemCategory != null) {
                return itemCategory.items.firstOrNull { it.landscapeId == id }
            }
        }
        return null
    }

    // Scans the published list in order, banner categories included. Returns the first item whose
    // id matches and for which predicate returns true. Throws IllegalStateException before the
    // first loadItems, and the predicate must return a Boolean.
    fun findItemMatching(id: String, predicate: Callback2): ListItem? {
        val categories = checkNotNull((itemsState as ObservableState<*>).value) as List<ItemCategory>
        val size = categories.size
        var listItem: ListItem? = null
        for (index in 0 until size) {
            listItem = categories[index].items.firstOrNull {
                it.landscapeId == id && predicate.invoke(it) as Boolean
            }
            if (listItem != null) {
                return listItem
            }
        }
        return listItem
    }

    // Always present in the repository role, since the constructor registers it.
    fun getShowcaseRepo(): ShowcaseViewItemRepository {
        return checkNotNull((itemRepositories as HashMap<String, ListTransformer>)["showcaseRepo"]) as ShowcaseViewItemRepository
    }

    // Removes an author or recent item through its store, passing the item's index in that
    // repository's list. An item not found there is left alone. Any other category throws
    // IllegalStateException "Not supported".
    fun removeItem(viewItem: ListItem) {
        val repositories = itemRepositories as HashMap<String, ListTransformer>
        val id = viewItem.landscapeId
        val category = viewItem.category
        if (category == "author") {
            if (repositories["author"] as LandscapeRepository2? != null) {
                ArrayUtil.verifyThread()
                val index = LandscapeRepository2.items.indexOfFirst { it.landscapeId == id }
                if (index < 0) {
                    return
                }
                LandscapeRepository2.store().remove(viewItem, IdPredicate(index, 1))
            }
        } else {
            if (category != "recent") {
                error("Not supported")
            }
            if (repositories["recent"] as RecentItemsProvider? != null) {
                val index = RecentItemsProvider.items.indexOfFirst { it.landscapeId == id }
                if (index < 0) {
                    return
                }
                (RecentItemsProvider.store.value as ItemStore).remove(viewItem, IdPredicate(index, 3))
            }
        }
    }

    // Threads one list through categoryOrder. Each provider's transform receives the categories
    // built so far, and its result replaces them, copied into a new ArrayList that stays mutable
    // for the appends below. Ids without a provider add createCategoryItem or currentCategoryItem
    // unless hideSpecialCategories is set. The result is indexed, categories that need a
    // background load are reloaded, and the list is published last.
    fun loadItems() {
        ArrayUtil.verifyThread()
        BuildFlags.level
        val startTime = System.currentTimeMillis()
        var items = ArrayList<ItemCategory>()
        val iterator = (categoryOrder as ArrayList<String>).iterator()
        while (iterator.hasNext()) {
            val category = iterator.next()
            val listTransformer = (itemRepositories as HashMap<String, ListTransformer>)[category]
            if (listTransformer != null) {
                items = ArrayList(listTransformer.transform(items) as Collection<ItemCategory>)
            }
            if (listTransformer == null) {
                // Reaching an id without a provider reads the organizer params, which throws
                // UninitializedPropertyAccessException until setOrganizerParams runs.
                val params = myLandscapeOrganizerParams as LandscapeOrganizerParams
                if (!params.hideSpecialCategories) {
                    if (category == "create_landscape") {
                        items.add((createCategoryItem as LazyValue).value as ItemCategory)
                        continue
                    }
                    if (category == "current") {
                        items.add((currentCategoryItem as LazyValue).value as ItemCategory)
                    }
                }
            }
        }
        (categoryToken as HashMap<String, ItemCategory>).clear()
        // The index was cleared first, so categories a provider dropped disappear. Each category
        // enters the index before its reload, because reloadCategoryItems looks it up there.
        // During these reloads, itemsState still holds the previous list, since the new one is
        // published only after the loop.
        for (category in items) {
            val categoryId = category.id
            if ("banner" != categoryId) {
                categoryToken[categoryId] = category
            }
            // Locked categories, and the author category while it holds a stub (or is one: no
            // landscape of the author's is the current one), are loaded in the background
            if (category.locked || ("author" == categoryId && (category.stub || category.items.firstOrNull { it.isStub } != null))) {
                reloadCategoryItems(categoryId)
            }
        }
        p(logTag as String, "loadItems: finished in " + (System.currentTimeMillis() - startTime) + " ms")
        (itemsState as ObservableState<*>).update(items)
    }

    // Adds delta f to the offset, counting NaN as 0, and clamps the result between the lowest and
    // highest anchor positions. For example, an offset of 280 plus 50 with anchors at 0 and 300
    // gives 300. With no anchors the maximum is NaN, and every comparison against NaN is false, so
    // no upper clamp applies.
    fun computeOffset(f: Float): Float {
        val offsetValue = currentCategoryItem as FloatValue
        val f1 = (if (offsetValue.getFloat().isNaN()) 0.0f else offsetValue.getFloat()) + f
        val c = getState().minPosition()
        val iterator = getState().anchors.values.iterator()
        val max: Float?
        if (!iterator.hasNext()) {
            max = null
        } else {
            var floatValue = iterator.next()
            while (iterator.hasNext()) {
                floatValue = Math.max(floatValue, iterator.next())
            }
            max = floatValue
        }
        return f1.coerceIn(c, max ?: Float.NaN)
    }

    // Returns the started load task, or null when none is started. The random category gets no
    // task. Instead, its first item's thumbnail is recomputed using the same expiry rule as
    // getRandomItem, and onCategoryStateChanged receives an expanded "random" state if the
    // thumbnail changed. That path needs an indexed random category with at least one item.
    fun reloadCategoryItems(category: String): LandscapeLoadTask2? {
        val state = itemsState as ObservableState<*>
        val categories = categoryToken as HashMap<String, ItemCategory>
        p(logTag as String, "reloadCategoryItems: " + category)
        ArrayUtil.verifyThread()
        if ("random" == category) {
            val randomCategory = checkNotNull(categories["random"])
            val thumbnailUrl = randomCategory.items[0].thumbnailUrl
            checkNotNull((itemRepositories as HashMap<String, ListTransformer>)["random"]) as RandomLandscapeProvider
            val first = randomCategory.items[0]
            val randomController: RandomLandscapeController = YoModel.landscapeManager.randomController
            var currentId = randomController.currentId
            val nextId = randomController.nextId
            if (randomController.isCurrentExpired && nextId != null) {
                currentId = nextId
            }
            first.thumbnailUrl = if (currentId != null)
                LandscapeServer.resolvePhotoThumbnailUrl(LandscapeServer.getShortId(currentId)!!) else null
            if (randomCategory.items[0].thumbnailUrl != thumbnailUrl) {
                val categoryState = LandscapeCategoryState()
                categoryState.categoryName = "random"
                categoryState.expanded = true
                onCategoryStateChanged.invoke(categoryState)
                return null
            }
            return null
        }
        val owner = getCategory(category)
        // A missing recent category is created on demand. Outside geo-limited mode it is locked,
        // indexed and appended to the published list, and then a sorted copy is published. In
        // limited mode it is dropped, so the lookup below finds nothing.
        if (owner == null && "recent" == category && getCategory("recent") == null) {
            val recentCategory = ItemCategory("recent", LocaleManager.get("Recent"))
            recentCategory.items.clear()
            val limited = GeoUtils.isLimited
            if (!limited) {
                recentCategory.locked = true
            }
            if (!limited) {
                categories["recent"] = recentCategory
                val list = checkNotNull(state.value) as MutableList<ItemCategory>
                list.add(recentCategory)
                val newList = ArrayList(list)
                ListSorter.sort(newList, ComparatorAdapter(DispatchingLambda2(this, 26), 6))
                state.update(newList)
            }
        }
        // An indexed category with no items is locked, and the current list is published again.
        if (owner != null && owner.items.isEmpty()) {
            val current = state.value
            if (current != null) {
                owner.locked = true
                state.update(current)
            }
        }
        val loaded = getCategory(category)
        // In debug builds a missing category throws IllegalStateException; otherwise it is
        // reported and null is returned.
        if (ClockFlags.isDebug && loaded == null) {
            error("Category item missing")
        }
        if (loaded == null) {
            DebugLog.instance
            Diagnostics.report("Category item missing")
            return null
        }
        BuildFlags.level
        // Starts a load task for the indexed category and hands it to the caller.
        val ne = LandscapeLoadTask2(this, category, loaded)
        ne.start()
        return ne
    }

    val offset: Float
        get() {
            val offsetValue = currentCategoryItem as FloatValue
            check(!offsetValue.getFloat().isNaN()) {
                "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?"
            }
            return offsetValue.getFloat()
        }

    /** Starts the repository with a load request: its items are loaded (loadItems). */
    fun start(request: LoadRequest) {
        loadItems()
    }

    /** The selected item that a list bound last (the lists post it from their bind). */
    var selectedItem: ListItem? = null

    /**
     * A selected item posted from a list's bind: it is kept as selectedItem. (setCurrentItem is
     * the anchored drag state's, which the other constructor builds; it does not apply here.)
     */
    fun postValue(item: ListItem) {
        selectedItem = item
    }

    // Writes the current anchor value state. settleOffset and selectItem call this after their
    // snap checks pass, and selectItem also calls it for ids that are not anchors.
    fun setCurrentItem(item: Any) {
        (categoryToken as MutableValue<Any?>).value = item
    }

    // Stores params and pushes them to the author and recent repositories. Random is enabled only
    // when selectedLandscapeId is exactly "#random". The near provider gets the resolved location
    // info, which must not be null or checkNotNull throws. Call this before loadItems whenever a
    // special category is in the order.
    fun setOrganizerParams(organizeParams: LandscapeOrganizerParams) {
        this.myLandscapeOrganizerParams = organizeParams
        val repositories = itemRepositories as HashMap<String, ListTransformer>
        if (repositories["native"] as NativeLandscapeRepository? != null) {
            myLandscapeOrganizerParams
        }
        if (repositories["author"] as LandscapeRepository2? != null) {
            LandscapeRepository2.params = myLandscapeOrganizerParams as LandscapeOrganizerParams
        }
        if (repositories["recent"] as RecentItemsProvider? != null) {
            RecentItemsProvider.params = myLandscapeOrganizerParams as LandscapeOrganizerParams
        }
        val repoRandom = repositories["random"] as RandomLandscapeProvider?
        if (repoRandom != null) {
            val landscapeOrganizerParams = myLandscapeOrganizerParams as LandscapeOrganizerParams
            repoRandom.randomEnabled = "#random" == landscapeOrganizerParams.selectedLandscapeId
        }
        val repoNear = repositories["near"] as LocationLandscapeRepository?
        if (repoNear != null) {
            val landscapeOrganizerParams = myLandscapeOrganizerParams as LandscapeOrganizerParams
            repoNear.myLocationInfo = checkNotNull(landscapeOrganizerParams.resolveLocationInfo())
        }
    }

    fun validateNative(hj: ItemChange) {
        hj.item as ListItem
        val category = (categoryToken as HashMap<String, ItemCategory>)["native"]
        if (category != null) {
            for (item in category.items) {
            }
        }
    }

    // Applies one item change to the indexed category named by categoryId(). An update replaces
    // the item with the same landscapeId, and a removal deletes it; if both flags are set, the
    // update wins. Unknown categories or ids change nothing, but the change is still dispatched on
    // itemChangeSignal.
    fun onItemChange(hj: ItemChange) {
        val categories = categoryToken as HashMap<String, ItemCategory>
        val item = hj.item
        if (hj.updated) {
            val cItem = categories[hj.categoryId()]
            if (cItem != null) {
                val index = cItem.items.indexOfFirst { it.landscapeId == (item as ListItem).landscapeId }
                if (index != -1) {
                    cItem.items[index] = item as ListItem
                }
            }
        } else if (hj.removed) {
            val cItem = categories[hj.categoryId()]
            if (cItem != null) {
                val index = cItem.items.indexOfFirst { it.landscapeId == (item as ListItem).landscapeId }
                if (index != -1) {
                    cItem.items.removeAt(index)
                }
            }
        }
        (itemChangeSignal as BooleanState<*>).dispatch(hj)
    }
}
