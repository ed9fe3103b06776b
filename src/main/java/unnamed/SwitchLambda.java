/*
 * Packs many small callbacks into one Callback2: the constructor stores an opcode and two captured
 * objects, and invoke switches on the opcode, casts those objects and the call argument to the
 * types that branch expects, and runs its body. Branches cover database transactions over stored
 * location and landscape JSON, task-finish handlers, event batching, layout placement, wallpaper
 * colour extraction, recomposer shutdown, search overlay load state and locale switching. Most
 * branches return UnitValue.INSTANCE, a few return another method's result, and two return null
 * after Errors.illegalState. The opcode must match the objects passed in, since non-null objects
 * of the wrong type fail with a ClassCastException inside invoke.
 */
package unnamed;

import yo.app.R;
import android.app.WallpaperColors;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetKt;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetState;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.ad.NativeSplashAdLoadTask;
import yo.lib.mp.model.ad.NativeSplashAdOwner;
import yo.lib.mp.model.debug.DebugWeatherUtil;
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask;
import yo.lib.mp.model.landscape.LoadShowcaseTask;
import yo.lib.mp.window.edit.NativePickPhotoPage;

/**
 * One class stands for many lambdas, so each instance is defined by its opcode plus the two values
 * it captured; any opcode outside 0 to 28, negative ones included, falls through to the default
 * branch.
 */
public final class SwitchLambda implements Callback2 {
    /**
     * Chooses the switch branch in invoke and fixes how first and second are cast there.
     */
    public final int opcode;
    /**
     * Captured value whose type depends on opcode; in several branches it is the receiver whose
     * fields or methods are used, and in cases 10, 11 and the default it may be null.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the three values without checking them, so a wrong pairing shows up only later, when
     * invoke casts them.
     */
    public SwitchLambda(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the body chosen by opcode, passing obj as the single call argument; branches that
     * ignore obj treat it as a plain trigger.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            // Wraps the argument map with the captured owner and options in a new OwnedMap, which
            // is the return value instead of UnitValue.
            case 0:
                MapOwner it = (MapOwner) this.first;
                MapOptions it2 = (MapOptions) this.second;
                Map it3 = (Map) obj;
                return new OwnedMap(it, it3, it2);
            case 1:
                return LoadShowcaseTask.onCacheReadFinish((LoadShowcaseTask) this.first, (ManualTask) this.second, (Task4) obj);
            case 2:
                return LoadShowcaseTask.onServerLoadFinish((LoadShowcaseTask) this.first, (ServerLoadTask) this.second, (PendingResponse) obj);
            // Runs inside a transaction: it registers a rollback and a commit action, loads the
            // stored JSON for the reader's key, parses it into a LocationInfo and, when that
            // location names a city, loads and parses the city record as its parent.
            case 3:
                SkiScriptContract this$02 = (SkiScriptContract) this.first;
                LocationInfoReader it6 = (LocationInfoReader) this.second;
                TransactionScope it7 = (TransactionScope) obj;
                UnitValue unitValue = UnitValue.INSTANCE;
                TransactionScopeImpl transactionHolder = (TransactionScopeImpl) it7;
                Transaction transaction = transactionHolder.transaction;
                ActionFunction actionFunction = new ActionFunction(it6, 27);
                // checkThread runs before each list add, so registering actions from a thread the
                // transaction rejects stops here rather than changing the lists.
                transaction.checkThread();
                transaction.rollbackActions.add(actionFunction);
                final int i2 = 21;
                Transaction transaction2 = transactionHolder.transaction;
                LocationStoreFactory locationStoreFactory = new LocationStoreFactory(i2);
                transaction2.checkThread();
                transaction2.commitActions.add(locationStoreFactory);
                // Any exception in the lookup path, including the IllegalStateException for a
                // missing city value, is logged as severe and rethrown, so the caller's
                // transaction sees the failure.
                try {
                    LocalDataDao localDataDao = ((ArenaComponents) this$02).handlerFour;
                    String id = it6.key;
                    final int i3 = 14;
                    DispatchFunction locationJsonMapper = new DispatchFunction(i3);
                    MultiActionFunction actionFunction2 = new MultiActionFunction(locationJsonMapper, 0);
                    Location3 executeGetQuery = (Location3) new GetQuery(localDataDao, id, actionFunction2).execute();
                    // When no row exists for the key, nothing is written to the reader: location,
                    // resolved and error keep their earlier values and the branch still returns
                    // unitValue.
                    if (executeGetQuery != null) {
                        String json = executeGetQuery.json;
                        LocationInfo location2;
                        // The labelled block lets a parse failure jump out with location2 set to
                        // null after reporting the bad JSON as a crash key, instead of throwing.
                        parseLocation: {
                            kotlinx.serialization.json.JsonElement element;
                            try {
                                element = JsonUtils.parseJson(json);
                            } catch (Exception e) {
                                CrashlyticsReporter.setCustomKey("json", json);
                                DebugLog.report(e);
                                location2 = null;
                                break parseLocation;
                            }
                            kotlinx.serialization.json.JsonObject jsonObject = JsonElements.asJsonObject(element);
                            location2 = new LocationInfo();
                            location2.readJson(jsonObject);
                        }
                        it6.location = location2;
                        // A null location2 means the JSON failed to parse, which becomes an
                        // RsError; a parsed location without a city leaves error untouched and
                        // resolved unset.
                        if (location2 == null) {
                            it6.error = new RsError("error", "Parse location json error", (String) null);
                        } else if (location2.getLocation().hasCity()) {
                            String str2 = location2.getLocation().city;
                            if (str2 == null) {
                                throw new IllegalStateException("Required value was null.");
                            }
                            // The city value is turned into a lookup id by ensureGnPrefix, and
                            // that id is used both for the query and in the "city not found for"
                            // message.
                            String id2 = ViewBridge.ensureGnPrefix(str2);
                            LocalDataDao localDataDao2 = ((ArenaComponents) this$02).handlerFour;
                            DispatchFunction locationJsonMapper2 = new DispatchFunction(i3);
                            MultiActionFunction actionFunction3 = new MultiActionFunction(locationJsonMapper2, 0);
                            Location3 executeGetQuery2 = (Location3) new GetQuery(localDataDao2, id2, actionFunction3).execute();
                            if (executeGetQuery2 == null) {
                                it6.error = new RsError("city not found for ".concat(id2));
                            } else {
                                String resolvedJson = executeGetQuery2.json;
                                LocationInfo it8;
                                parseResolved: {
                                    kotlinx.serialization.json.JsonElement resolvedElement;
                                    try {
                                        resolvedElement = JsonUtils.parseJson(resolvedJson);
                                    } catch (Exception e) {
                                        CrashlyticsReporter.setCustomKey("json", resolvedJson);
                                        DebugLog.report(e);
                                        it8 = null;
                                        break parseResolved;
                                    }
                                    kotlinx.serialization.json.JsonObject resolvedObject = JsonElements.asJsonObject(resolvedElement);
                                    it8 = new LocationInfo();
                                    it8.readJson(resolvedObject);
                                }
                                // setParent and resolved are assigned even when the city JSON
                                // failed to parse, so both can be null alongside the "Parse json
                                // error" error.
                                location2.setParent(it8);
                                it6.resolved = it8;
                                if (it8 == null) {
                                    it6.error = new RsError("error", "Parse json error", (String) null);
                                }
                            }
                        }
                    }
                    return unitValue;
                } catch (Exception e2) {
                    MpLoggerKt.severe(AbstractState.toLogMessage(e2));
                    throw e2;
                }
            case 4:
                Task4 task = (LandscapeManifestLoadTask) this.first;
                ManifestContainer container2 = (ManifestContainer) this.second;
                // Removing all finish listeners first and clearing container2.loadTask means the
                // container no longer holds this task, whether or not it succeeded.
                task.onFinishSignal.removeAll();
                container2.loadTask = null;
                // onManifestLoaded runs only for a successful task; a failed one leaves the
                // container with no load task and no manifest callback.
                if (task.isSuccess()) {
                    container2.onManifestLoaded();
                }
                return UnitValue.INSTANCE;
            // In a transaction, deletes every id in secondList, inserts each parcel in firstList,
            // then stores source under the "location" key of handlerOne.
            case 5:
                ItemTask task2 = (ItemTask) this.first;
                SkiScriptContract this$03 = (SkiScriptContract) this.second;
                TransactionScope it10 = (TransactionScope) obj;
                TransactionScopeImpl transactionHolder2 = (TransactionScopeImpl) it10;
                Transaction transaction3 = transactionHolder2.transaction;
                final int i4 = 23;
                LocationStoreFactory locationStoreFactory2 = new LocationStoreFactory(i4);
                transaction3.checkThread();
                transaction3.rollbackActions.add(locationStoreFactory2);
                LocationStoreFactory locationStoreFactory3 = new LocationStoreFactory(24);
                Transaction transaction4 = transactionHolder2.transaction;
                transaction4.checkThread();
                transaction4.commitActions.add(locationStoreFactory3);
                // Each delete is followed by its own change notification for the "location" table,
                // so n ids produce n notifications.
                for (String str3 : (List<String>) task2.secondList) {
                    LocalDataDao behavior2 = ((ArenaComponents) this$03).handlerFour;
                    behavior2.driver.get(585292105, "DELETE FROM location WHERE locationId = ?", new StringMatchFunction(str3, 2));
                    behavior2.notifyChanged(585292105, tables -> ((ScopeInitializer) tables).invoke("location"));
                }
                List list = (List) task2.firstList;
                // A null firstList skips insertion; a parcel whose insert throws is reported and
                // skipped, so the remaining parcels are still written.
                if (list != null) {
                    for (LocationInfoParcel locationInfoParcel : (List<LocationInfoParcel>) list) {
                        try {
                            ((ArenaComponents) this$03).handlerFour.insertJsonOrLocation(locationInfoParcel.id, locationInfoParcel.json);
                        } catch (Exception e5) {
                            DebugLog.report(e5);
                        }
                    }
                }
                String str4 = (String) task2.source;
                if (str4 != null) {
                    ((ArenaComponents) this$03).handlerOne.insertJsonOrLocation("location", str4);
                }
                return UnitValue.INSTANCE;
            // Wraps the captured task in a NewTaskCommand and dispatches it on the loader's
            // loadSignal so listeners receive the new task.
            case 6:
                CompositeTask it11 = (CompositeTask) this.first;
                WeatherLocationLoader this$04 = (WeatherLocationLoader) this.second;
                NewTaskCommand newTaskCommand = new NewTaskCommand(it11);
                this$04.loadSignal.dispatch(newTaskCommand);
                return UnitValue.INSTANCE;
            // Registers rollback and commit actions on the transaction, then stores the captured
            // id under the "location" key; obj is used only to reach the transaction.
            case 7:
                LocalDataDao this$05 = (LocalDataDao) this.first;
                String locationId2 = (String) this.second;
                TransactionScope it13 = (TransactionScope) obj;
                TransactionScopeImpl transactionHolder3 = (TransactionScopeImpl) it13;
                Transaction transaction5 = transactionHolder3.transaction;
                LocationStoreFactory locationStoreFactory4 = new LocationStoreFactory(27);
                transaction5.checkThread();
                transaction5.rollbackActions.add(locationStoreFactory4);
                LocationStoreFactory locationStoreFactory5 = new LocationStoreFactory(28);
                Transaction transaction6 = transactionHolder3.transaction;
                transaction6.checkThread();
                transaction6.commitActions.add(locationStoreFactory5);
                this$05.insertJsonOrLocation("location", locationId2);
                return UnitValue.INSTANCE;
            // Inserts every parcel of the captured list in order with no per-item catch, so the
            // first failing insert stops the loop and propagates.
            case 8:
                ArrayList list2 = (ArrayList) this.first;
                LocalDataDao this$06 = (LocalDataDao) this.second;
                Iterator it15 = list2.iterator();
                while (it15.hasNext()) {
                    LocationInfoParcel locationInfoParcel2 = (LocationInfoParcel) it15.next();
                    this$06.insertJsonOrLocation(locationInfoParcel2.id, locationInfoParcel2.json);
                }
                return UnitValue.INSTANCE;
            case 9:
                SkiScriptContract this$07 = (SkiScriptContract) this.first;
                String landscapeJson = (String) this.second;
                ((ArenaComponents) this$07).handlerOne.insertJsonOrLocation("landscape", landscapeJson);
                return UnitValue.INSTANCE;
            // Cases 10, 11 and the default share one shape: pass the captured second value to an
            // optional ScopeInitializer and do nothing when it is null.
            case 10:
                ScopeInitializer scopeInitializer = (ScopeInitializer) this.first;
                SpineGaitActor spineGaitActor = (SpineGaitActor) this.second;
                if (scopeInitializer != null) {
                    scopeInitializer.invoke(spineGaitActor);
                }
                return UnitValue.INSTANCE;
            case 11:
                ScopeInitializer scopeInitializer2 = (ScopeInitializer) this.first;
                yo.lib.mp.gl.landscape.arena.ArenaActor arenaActor = (yo.lib.mp.gl.landscape.arena.ArenaActor) this.second;
                if (scopeInitializer2 != null) {
                    scopeInitializer2.invoke(arenaActor);
                }
                return UnitValue.INSTANCE;
            case 12:
                // Appends the event id paired with the call argument to pendingOps while holding
                // the batcher's lock, so concurrent callers never add at the same time.
                EventBatcher this$08 = (EventBatcher) this.first;
                EventId e6 = (EventId) this.second;
                synchronized (this$08.lock) {
                    this$08.pendingOps.add(new BoundValue(e6, obj));
                }
                return UnitValue.INSTANCE;
            case 13:
                // Acts only when the captured set contains obj; the pool entry for obj is either a
                // single EventId or an ObjectChunkArrays of them, and each id found is added to
                // stateHolder.
                Set e22 = (Set) this.first;
                EventBatcher this$09 = (EventBatcher) this.second;
                if (e22.contains(obj)) {
                    ChunkArrays chunkArrays = this$09.pool;
                    ObjectChunkArrays objectChunkArrays = this$09.stateHolder;
                    Object obj2 = chunkArrays.get(obj);
                    if (obj2 != null) {
                        if (obj2 instanceof ObjectChunkArrays) {
                            ObjectChunkArrays map = (ObjectChunkArrays) obj2;
                            Object[] objArr = map.objects;
                            long[] jArr = map.control;
                            // length is the index of the last control word scanned; the loop walks
                            // words 0 through length, each covering eight slots.
                            int length = jArr.length - 2;
                            if (length >= 0) {
                                int i5 = 0;
                                while (true) {
                                    long j2 = jArr[i5];
                                    // each control byte below 0x80 marks an occupied slot
                                    if ((~j2 << 7 & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                        // i6 is 8 for every word before the last and 7 for the
                                        // last: with length 3 and i5 1, ~(1 - 3) is 1 and shifts
                                        // to 0, while with i5 3, ~0 is -1 and shifts to 1.
                                        int i6 = 8 - ((~(i5 - length)) >>> 31);
                                        for (int i7 = 0; i7 < i6; i7++) {
                                            if ((j2 & 255) < 128) {
                                                // Slot i7 of word i5 is object index i5 * 8 + i7, so
                                                // word 2, slot 3 reads objArr[19]; the control word
                                                // then shifts right one byte for the next slot.
                                                objectChunkArrays.add((EventId) objArr[(i5 << 3) + i7]);
                                            }
                                            j2 >>= 8;
                                        }
                                        // A word that scanned fewer than eight slots is the last
                                        // one, so the loop ends there instead of reaching the
                                        // index check below.
                                        if (i6 != 8) {
                                            break;
                                        }
                                    }
                                    if (i5 == length) {
                                        break;
                                    }
                                    i5++;
                                }
                            }
                        } else {
                            objectChunkArrays.add((EventId) obj2);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 14:
                return NativePickPhotoPage.callOnSaveFinished((CompositeTask) this.first, (NativePickPhotoPage) this.second, (PendingResponse) obj);
            case 15:
                return NativeSplashAdOwner.loadFinishLambda((NativeSplashAdOwner) this.first, (NativeSplashAdLoadTask) this.second, (PendingResponse) obj);
            // Adds the captured ThreadSwitchTask to the OceanLandscape receiver through its
            // ActionCategories addTask.
            case 16:
                ActionCategories this$010 = (OceanLandscape) this.first;
                ThreadSwitchTask threadSwitchTask = (ThreadSwitchTask) this.second;
                this$010.addTask(threadSwitchTask);
                return UnitValue.INSTANCE;
            case 17:
                return OneTapBottomSheetKt.a((OneTapBottomSheetState) this.first, (ScopeInitializer) this.second, (Throwable) obj);
            case 18:
                PaddingMeasurePolicy this$011 = (PaddingMeasurePolicy) this.first;
                SizedLayout measurable = (SizedLayout) this.second;
                LayoutAlignment layout = (LayoutAlignment) obj;
                // clipToBounds picks placeRtlAware over placeAt; both place the measurable at the
                // left and top padding converted to rounded pixels for this layout.
                if (this$011.clipToBounds) {
                    LayoutAlignment.placeRtlAware(layout, measurable, CommonHelpers.toRoundedPx(layout, this$011.paddingLeft), CommonHelpers.toRoundedPx(layout, this$011.paddingTop));
                } else {
                    LayoutAlignment.placeAt(layout, measurable, CommonHelpers.toRoundedPx(layout, this$011.paddingLeft), CommonHelpers.toRoundedPx(layout, this$011.paddingTop));
                }
                return UnitValue.INSTANCE;
            case 19:
                ActionCategories this$012 = (PhotoLandscapeTask) this.first;
                CompositeTask compositeTask = (CompositeTask) this.second;
                this$012.addTask(compositeTask);
                return UnitValue.INSTANCE;
            // Takes the loaded sprite as renderedBitmap, attaches the parallax layer only if none
            // exists yet, starts rendering when the sprite is non-null and finally drops the
            // finished render task.
            case 20:
                LandscapeView this$013 = (LandscapeView) this.first;
                WaterAnimationLoadTask spriteLoadTask = (WaterAnimationLoadTask) this.second;
                this$013.renderedBitmap = spriteLoadTask.sprite;
                if (this$013.parallaxContainer == null) {
                    this$013.attachParallaxLayer();
                }
                Sprite baseSprite = this$013.renderedBitmap;
                if (baseSprite != null) {
                    this$013.startRenderer(baseSprite);
                }
                this$013.renderTask = null;
                return UnitValue.INSTANCE;
            case 21:
                PhotoLoadTask task3 = (PhotoLoadTask) this.first;
                Metrics st = (Metrics) this.second;
                RsBitmap bitmap = (RsBitmap) obj;
                boolean z = LinuxQuirks.isAndroidBackgroundFix;
                // Colours are extracted only when the task asks to update the cover and the device
                // is on API 27 or newer; otherwise the holder keeps its previous value.
                if (task3.updateCover && Build.VERSION.SDK_INT >= 27) {
                    ThemeColorsHolder quadRenderer = st.holder;
                    MpLoggerKt.p("RsBitmapHelper.extractAndroidWallpaperColorsToTexture()");
                    long currentTimeMillis = System.currentTimeMillis();
                    if (Build.VERSION.SDK_INT < 27) {
                        quadRenderer.value = null;
                    } else {
                        Bitmap bitmap2 = null;
                        // Only a non-empty bitmap with four channels is copied into an ARGB_8888
                        // Bitmap; any other bitmap leaves bitmap2 null, which clears the holder's
                        // value.
                        if (!bitmap.isEmpty() && bitmap.channelCount == 4) {
                            byte[] bArr = bitmap.pixels;
                            // Null pixels on a non-empty four-channel bitmap go to
                            // Errors.illegalState and the branch returns null instead of
                            // UnitValue.
                            if (bArr == null) {
                                Errors.illegalState("Required value was null.");
                                return null;
                            }
                            ByteBuffer wrap = ByteBuffer.wrap(bArr);
                            Bitmap createBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888);
                            createBitmap.copyPixelsFromBuffer(wrap);
                            bitmap2 = createBitmap;
                        }
                        if (bitmap2 == null) {
                            quadRenderer.value = null;
                        } else {
                            WallpaperColors fromBitmap = WallpaperColors.fromBitmap(bitmap2);
                            int argb = fromBitmap.getPrimaryColor().toArgb();
                            Color secondaryColor = fromBitmap.getSecondaryColor();
                            // Missing colours fall back down the chain: secondary uses primary,
                            // tertiary uses secondary, and if that is also absent, primary, so all
                            // three ARGB values are always set.
                            int argb2 = secondaryColor != null ? secondaryColor.toArgb() : fromBitmap.getPrimaryColor().toArgb();
                            Color tertiaryColor = fromBitmap.getTertiaryColor();
                            if (tertiaryColor == null) {
                                Color secondaryColor2 = fromBitmap.getSecondaryColor();
                                tertiaryColor = secondaryColor2 == null ? fromBitmap.getPrimaryColor() : secondaryColor2;
                            }
                            quadRenderer.value = new ThemeColors(argb, argb2, tertiaryColor.toArgb());
                            // The temporary Bitmap is recycled right after extraction; only the
                            // three ints stored in ThemeColors outlive it.
                            bitmap2.recycle();
                            MpLoggerKt.p("wallpaperColors extracted ms=" + (System.currentTimeMillis() - currentTimeMillis));
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 22:
                // Removes the captured actor from the scene's spawnedItems when this callback
                // fires.
                HalloweenScene this$014 = (HalloweenScene) this.first;
                yo.lib.mp.gl.landscape.arena.ArenaActor spawnedActor = (yo.lib.mp.gl.landscape.arena.ArenaActor) this.second;
                this$014.spawnedItems.remove(spawnedActor);
                return UnitValue.INSTANCE;
            case 23:
                // Forwards each value to the captured sink first, then to the optional subscriber,
                // so both see values in the same order.
                ValueSink this_restartOn = (ValueSink) this.first;
                ValueSink subscriber = (ValueSink) this.second;
                this_restartOn.process(obj);
                if (subscriber != null) {
                    subscriber.process(obj);
                }
                return UnitValue.INSTANCE;
            case 24:
                // Under the recomposer lock, records the shutdown cause and moves the state flow
                // to ShutDown.
                RecomposerCore this$015 = (RecomposerCore) this.first;
                Throwable th = (Throwable) this.second;
                Throwable finishedWithError = (Throwable) obj;
                synchronized (this$015.lock) {
                    // With no captured cause, failure becomes null whatever obj holds; with a
                    // cause, a non-cancellation finishing error is attached to it as suppressed,
                    // while a CancellationException is dropped.
                    if (th != null) {
                        if (finishedWithError != null) {
                            if (finishedWithError instanceof CancellationException) {
                                finishedWithError = null;
                            }
                            if (finishedWithError != null) {
                                AbstractState.addSuppressed(th, finishedWithError);
                            }
                        }
                    } else {
                        th = null;
                    }
                    // failure is written before the state change, so code that sees ShutDown under
                    // the same lock also sees the recorded cause.
                    this$015.failure = th;
                    this$015.stateFlow.updateState(null, androidx.compose.runtime.Recomposer.State.ShutDown);
                }
                return UnitValue.INSTANCE;
            case 25:
                final SearchOverlayFragment this$016 = (SearchOverlayFragment) this.first;
                final FragmentActivity context = (FragmentActivity) this.second;
                LoadState it20 = (LoadState) obj;
                // PROGRESS shows the loading group, hides the content group and disables the
                // action button; any other state reverses all three.
                boolean z2 = it20 == LoadState.PROGRESS;
                ReplyBinding quadRenderer2 = this$016.binding;
                // binding is checked before each use; a null binding goes to throwUninitialized,
                // and the throw null after it only ends the branch for the compiler.
                if (quadRenderer2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                View findViewById = ((ViewGroup) quadRenderer2.root).findViewById(R.id.loading_status_group);
                EasingBase.setVisible(findViewById, z2);
                ReplyBinding quadRenderer3 = this$016.binding;
                if (quadRenderer3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                View findViewById2 = ((ViewGroup) quadRenderer3.root).findViewById(R.id.content_group);
                EasingBase.setVisible(findViewById2, !z2);
                ReplyBinding quadRenderer4 = this$016.binding;
                if (quadRenderer4 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                quadRenderer4.getActionButton().setEnabled(!z2);
                // SUCCESS also closes the search, and ERROR shows a long "Error" toast in the
                // captured activity; other states change only the views above.
                if (it20 == LoadState.SUCCESS) {
                    this$016.hideSearch();
                }
                if (it20 == LoadState.ERROR) {
                    Toast.makeText(context, "Error", Toast.LENGTH_LONG).show();
                }
                return UnitValue.INSTANCE;
            // Passes the captured task to the captured ScopeInitializer, with no null check on
            // either.
            case 26:
                ScopeInitializer scopeInitializer3 = (ScopeInitializer) this.first;
                Task4 task4 = (Task4) this.second;
                scopeInitializer3.invoke(task4);
                return UnitValue.INSTANCE;
            case 27:
                PreloadConfig preloadConfig = (PreloadConfig) this.first;
                LandscapeController2 controller = (LandscapeController2) this.second;
                PendingResponse it22 = (PendingResponse) obj;
                // requireTarget yields the finished JsonDiskLoad; a null json goes to
                // Errors.illegalState and returns null, otherwise the JSON adjusted with the
                // preload value is set as metar data on the controller's weather loader.
                JsonDiskLoad jsonDiskLoad = (JsonDiskLoad) it22.requireTarget();
                kotlinx.serialization.json.JsonObject cVar = jsonDiskLoad.json;
                if (cVar == null) {
                    Errors.illegalState("Required value was null.");
                    return null;
                }
                controller.sunMoonHandler.weatherLoader.setMetarData(DebugWeatherUtil.adjustCurrentDomStartTime(cVar, preloadConfig.value));
                return UnitValue.INSTANCE;
            case 28:
                // Stores the holder's string as deviceLocale before calling setLocale with the
                // same value, and only then runs the callback, so it observes the new locale.
                ValueHolder3 it23 = (ValueHolder3) this.first;
                NoArgAction cb = (NoArgAction) this.second;
                String str5 = (String) it23.value;
                ActionDispatcher actionDispatcher = LocaleManager.sync;
                LocaleManager.deviceLocale = str5;
                LocaleManager.setLocale((String) it23.value);
                cb.invoke();
                return UnitValue.INSTANCE;
            default:
                ScopeInitializer st2 = (ScopeInitializer) this.first;
                ScriptAction action = (ScriptAction) this.second;
                if (st2 != null) {
                    st2.invoke(action);
                }
                return UnitValue.INSTANCE;
        }
    }
}
