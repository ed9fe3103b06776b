/*
 * Builds the category of built-in landscapes for a listing. transform appends one "native"
 * ItemCategory to the list it receives and returns that same list. It walks
 * NativeLandscapeIds.IDS, looks up each id's LandscapeInfo and makes a LandscapeViewItem with
 * translated title, asset thumbnail and premium state. It logs the elapsed time. The constructor
 * sets up the loader dispatcher around a task that refers back to this repository.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.NativeLandscapeIds;

public final class NativeLandscapeRepository implements ListTransformer {
  /**
   * Dispatcher built over a one-tap task holding this repository; exposed to callers through
   * getChangeListener.
   */
  public final EventDispatcher2 loader;
  public final Signal observers;

  /**
   * Initializes a new NativeLandscapeRepository.
   * Repo for native landscapes.
   */
  public NativeLandscapeRepository() {
    OneTapDispatcher2 loadTask = new OneTapDispatcher2(this);
    this.loader = new EventDispatcher2(loadTask, 20);
    new ArrayList();
    this.observers = new Signal(false);
  }

  // The landscape info change listener (the loader) under the name its Kotlin users read.
  public final EventDispatcher2 getChangeListener() {
    return this.loader;
  }

  @Override
  public final List transform(ArrayList arrayList) {
    // Items are collected in a separate list and added to the category in one step after the loop.
    ItemCategory categoryViewItem = new ItemCategory("native", LocaleManager.translate("Live landscapes"));
        MpLoggerKt.p("NativeLandscapeRepository", "loadItems: started");
    int state = AppFlags.value;
    long currentTimeMillis = System.currentTimeMillis();
    String[] ids = NativeLandscapeIds.IDS;
    // The ids array is copied, so the list does not share the static array.
    List idList = CollectionUtils2.listOf(Arrays.copyOf(ids, ids.length));
    ArrayList arrayList2 = new ArrayList(idList.size() + 1);
    Iterator it = idList.iterator();
    while (it.hasNext()) {
      LandscapeInfo nativeLandscapeInfo = LandscapeInfoCollection.getOrNull((String) it.next());
      // Ids with no registered info are skipped without error.
      if (nativeLandscapeInfo == null) {
          continue;
      }

      String name = nativeLandscapeInfo.getManifest().getName();
      // A missing name or id stops the load through ThrowHelpers.throwIllegalState, and arrayList
      // gets no category in that case.
      if (name == null) {
          ThrowHelpers.throwIllegalState("Required value was null.");
          return null;
      }

      String name2 = LocaleManager.translate(name);
      String str = nativeLandscapeInfo.getId();
      if (str == null) {
          ThrowHelpers.throwIllegalState("Required value was null.");
          return null;
      }
      LandscapeViewItem landscapeViewItem = new LandscapeViewItem("native", str);
      landscapeViewItem.landscapeInfo = nativeLandscapeInfo;
      landscapeViewItem.title = name2;
        String landscapeId = nativeLandscapeInfo.getId();

        if (landscapeId != null) {
            if (LandscapeInfo.Companion.isNative(landscapeId)) {
                String substring = landscapeId.substring(SerialNames.lastIndexOf(landscapeId, 6, ".") + 1, landscapeId.length());
                String thumbnailUrl = Strings.concat("assets://landscape/thumb/", substring, ".jpg");
                boolean initialized = DeviceQuirks.initialized;
                landscapeViewItem.thumbnailUrl = thumbnailUrl;
                // An empty translated title hides the title.
                if (name2.length() == 0) {
                    landscapeViewItem.showTitle = false;
                } else {
                    landscapeViewItem.showTitle = true;
                }
                AnalyticsHolder.applyPremiumState(landscapeViewItem);
                // Premium items also hide their title unless DeviceQuirks.premiumUnlocked is set;
                // this runs after applyPremiumState has set isPremium.
                if (landscapeViewItem.isPremium & (!DeviceQuirks.premiumUnlocked)) {
                    landscapeViewItem.showTitle = false;
                }
            } else {
                // Only native ids are supported here; any other id stops the load through
                // Assert.throwError.
                Assert.throwError("NOT supported");
                return null;
            }

            arrayList2.add(landscapeViewItem);
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
    }

    MpLoggerKt.p("NativeLandscapeRepository", "loadItems: finished in " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
    categoryViewItem.items.addAll(arrayList2);
    arrayList.add(categoryViewItem);
    return arrayList;
  }
}
