/*
 * Static helpers used across the app, grouped around a few concerns rather than one type: reading
 * text and zip entries from streams and files, mapping content URIs into memory, moving a group
 * span with its slots and anchors between two slot-table writers, an int heap kept in an IntList,
 * building a tracer report as JSON, and small view, layout and font-file utilities. The zip and
 * file readers report I/O failure through NamedError pairs, false or null, while forEachLine and
 * readAll pass I/O errors on. State shared between calls lives outside this class: the per-thread
 * Stage map, the cached device id, and the heap order that pushSorted and pollSmallest both keep
 * in a caller's IntList. Several methods are only alternate names that forward to DirectionUtils
 * or to currentForThread.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.transition.Scene;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.Modifier;
import androidx.work.Data;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rs.core.RsError;

/**
 * Abstract only for handle(TouchEvent), its sole instance member; every other member is static and
 * callable without a subclass.
 */
public abstract class AngleMath {
    public static final long UNSET = Long.MIN_VALUE;
    public static final int NINE = 9;
    public static final int SIX = 6;
    public static final int TEN = 10;
    public static final int FIVE = 5;

    /**
     * Feeds each line of the reader to action.invoke, reusing the reader when it is already a
     * BufferedReader and otherwise wrapping it with an 8192-char buffer. OnceSequence lets the
     * lines be iterated a single time, matching a reader that can only be consumed once. The
     * reader is closed on both paths: after a failure by closeQuietly before the failure
     * propagates, and after success by close, whose IOException escapes unchecked through
     * rethrowUnchecked.
     */
    public static final void forEachLine(Reader reader, ScopeInitializer action) {
        Closeable closeable;
        if (reader instanceof BufferedReader) {
            closeable = (BufferedReader) reader;
        } else {
            closeable = new BufferedReader(reader, 8192);
        }
        try {
            LineSource lineSource = new LineSource(closeable, 1);
            for (Iterator iterator = new OnceSequence(lineSource).iterator(); iterator.hasNext();) {
                Object line = iterator.next();
                action.invoke(line);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                InputStreamSource.closeQuietly(closeable, th);
            }
        }
        try {
            closeable.close();
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Scans the zip stream entry by entry for the one named landscape.ywlj and returns its text as
     * NamedError(text, null). No such entry gives NamedError(null, null), and an IOException gives
     * NamedError(null, error) whose RsError carries the translated title and the exception
     * message, so callers tell the three cases apart by which field is null. The caller's stream
     * is closed on every path.
     */
    public static NamedError readLandscapeEntry(InputStream inputStream) {
        try (ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            for (ZipEntry nextEntry = zipInputStream.getNextEntry(); nextEntry != null; nextEntry = zipInputStream.getNextEntry()) {
                if (CoreUtils.areEqual(nextEntry.getName(), "landscape.ywlj")) {
                    String text = TextStreams.readText(zipInputStream);
                    return new NamedError(text, null);
                }
                // Skips whatever remains of a non-matching entry before moving on to the next.
                zipInputStream.closeEntry();
            }
            return new NamedError(null, null);
        } catch (IOException e) {
            RsError rsError = new RsError("error", LocaleManager.translate("Error"), e.getMessage());
            return new NamedError(null, rsError);
        } finally {
            AndroidUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Maps the whole content behind the URI read-only into memory. Null comes back when the
     * resolver yields no descriptor or an IOException occurs while opening or mapping. The buffer
     * stays valid after both try blocks close the stream and descriptor, because a FileChannel
     * mapping does not depend on the channel that made it.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (openFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Moves the group at index, with all groupSize descendants and their slots, from source into
     * target at target's current group and slot. The target first reserves room, the records and
     * slots are copied, then the copied parent links, data anchors, anchors and source information
     * are rebased onto the target. Depending on the flags the span is then removed from source and
     * target's cursor moved past it. Returns the anchors that moved, already relocated, or the
     * shared empty list when none did. Each group record is five ints; field 1 holds flags, 2 the
     * parent and 4 the data anchor.
     */
    public static List moveSpan(ActionSink source, int index, ActionSink target, boolean removeAsGroup, boolean advanceTarget, boolean removeFromSource) {
        int groupCount = source.groupSize(index);
        int endIndex = index + groupCount;
        int slotsStart = source.dataIndex(source.groups, source.address(index));
        int slotsEnd = source.dataIndex(source.groups, source.address(endIndex));
        int slotCount = slotsEnd - slotsStart;
        // Read before anything moves: either of the two flag bits on the root record means target
        // must refresh its parent's mark state at the end.
        boolean hasMarks = index >= 0 && (source.groups[source.address(index) * 5 + 1] & 0xc000000) != 0;
        target.insertGroups(groupCount);
        target.insertSlots(slotCount, target.currentGroup);
        // Pushing the group gap and slot gap past the span makes the span physically contiguous,
        // so the copies below can address source records directly by index times five and slots
        // from slotsStart.
        if (source.groupGapStart < endIndex) {
            source.moveGroupGapTo(endIndex);
        }
        if (source.slotsGapStart < slotsEnd) {
            source.moveSlotGapTo(slotsEnd, endIndex);
        }
        int[] targetGroups = target.groups;
        int targetGroup = target.currentGroup;
        int[] sourceGroups = source.groups;
        int targetOffset = targetGroup * 5;
        // Copies the span's records, endIndex*5 minus index*5 ints, to the target's current group
        // offset.
        ArrayUtil.copyInto(targetOffset, index * 5, sourceGroups, targetGroups, endIndex * 5);
        Object[] targetSlots = target.slots;
        int targetSlot = target.currentSlot;
        System.arraycopy(source.slots, slotsStart, targetSlots, targetSlot, slotCount);
        int parent = target.parent;
        // Only the root's parent is replaced with target's parent; the loop below shifts the
        // nested ones.
        targetGroups[targetOffset + 2] = parent;
        // indexShift and dataShift map source positions onto target ones. Example: moving index 10
        // to target group 3 gives indexShift -7, so a child whose parent was 10 now points at 3;
        // if the root's copied data index reads 40 but its slots landed at targetSlot 12,
        // dataShift is -28 for every copied group.
        int indexShift = targetGroup - index;
        int targetEnd = targetGroup + groupCount;
        int dataShift = targetSlot - target.dataIndex(targetGroups, targetGroup);
        int gapOwner = target.slotsGapOwner;
        int gapLength = target.slotsGapLen;
        int capacity = targetSlots.length;
        // Re-base the parent links and data anchors of the copied groups
        for (int group = targetGroup; group < targetEnd; group++) {
            if (group != targetGroup) {
                targetGroups[group * 5 + 2] += indexShift;
            }
            int dataIndex = target.dataIndex(targetGroups, group) + dataShift;
            int gapStart;
            // Groups past the slot gap's owner are encoded with a gap start of 0 and the others
            // with the real gap start, so the stored data anchor depends on where the group stands
            // relative to gapOwner.
            if (gapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = target.slotsGapStart;
            }
            targetGroups[group * 5 + 4] = ActionSink.dataIndexToDataAnchor(dataIndex, gapStart, gapLength, capacity);
            // When the walk reaches the gap owner, ownership moves forward one group; the final
            // value is written back to target after the loop.
            if (group == gapOwner) {
                gapOwner++;
            }
        }
        target.slotsGapOwner = gapOwner;
        // locationOf gives, for a group index, a position in each anchor list; the entries between
        // firstAnchor and lastAnchor belong to the span. They are shifted by indexShift, spliced
        // into target's list at the current group's position and removed from source, so the same
        // objects now point into target.
        int firstAnchor = AnchorList.locationOf(source.anchors, index, source.size());
        int lastAnchor = AnchorList.locationOf(source.anchors, endIndex, source.size());
        List list;
        if (firstAnchor < lastAnchor) {
            ArrayList sourceAnchors = source.anchors;
            ArrayList movedAnchors = new ArrayList(lastAnchor - firstAnchor);
            list = movedAnchors;
            for (int anchorIndex = firstAnchor; anchorIndex < lastAnchor; anchorIndex++) {
                ActionSubject locationHolder2 = (ActionSubject) sourceAnchors.get(anchorIndex);
                locationHolder2.location += indexShift;
                movedAnchors.add(locationHolder2);
            }
            int insertAt = AnchorList.locationOf(target.anchors, target.currentGroup, target.size());
            target.anchors.addAll(insertAt, list);
            sourceAnchors.subList(firstAnchor, lastAnchor).clear();
        } else {
            list = EmptyItems.INSTANCE;
        }
        if (!list.isEmpty()) {
            // Source information travels only when both writers keep a map; entries are keyed by
            // the moved anchor objects, so each is removed from source and put into target under
            // the same key.
            HashMap sourceInfo = source.sourceInformationMap;
            HashMap targetInfo = target.sourceInformationMap;
            if (sourceInfo != null && targetInfo != null) {
                int size = list.size();
                for (int position = 0; position < size; position++) {
                    Object groupSourceInfo = sourceInfo.remove((ActionSubject) list.get(position));
                    if (groupSourceInfo != null) {
                        targetInfo.put((ActionSubject) list.get(position), groupSourceInfo);
                    }
                }
            }
        }
        int previousParent = target.parent;
        // fixParentAnchorsFor runs on the span root's new parent once all copies and anchor moves
        // are done.
        target.fixParentAnchorsFor(parent);
        int sourceParent = source.parentOf(source.groups, index);
        boolean anchorsRemoved;
        // With removeFromSource false the source keeps its copy. removeAsGroup enters the
        // enclosing group, when there is one, through two startGroup calls, walks to index and
        // removes it as one group, then leaves through two skipToGroupEnd and endGroup pairs that
        // must stay balanced with the starts. Otherwise the records and slots are cut out
        // directly.
        if (!removeFromSource) {
            anchorsRemoved = false;
        } else if (removeAsGroup) {
            boolean hasEnclosingGroup = sourceParent >= 0;
            if (hasEnclosingGroup) {
                source.startGroup();
                source.advanceBy(sourceParent - source.currentGroup);
                source.startGroup();
            }
            source.advanceBy(index - source.currentGroup);
            anchorsRemoved = source.removeGroup();
            if (hasEnclosingGroup) {
                source.skipToGroupEnd();
                source.endGroup();
                source.skipToGroupEnd();
                source.endGroup();
            }
        } else {
            anchorsRemoved = source.removeGroups(index, groupCount);
            source.removeSlots(slotsStart, slotCount, index - 1);
        }
        // The span's anchors were already moved to target, so a removal that still reports removed
        // anchors is treated as broken state.
        if (anchorsRemoved) {
            Checks.raise("Unexpectedly removed anchors");
        }
        int nodeCount = target.nodeCount;
        int flags = targetGroups[targetOffset + 1];
        // Adds the span root's node contribution to target: 1 when flag bit 0x40000000 is set,
        // otherwise the count held in the low 26 bits of the flags field.
        target.nodeCount = nodeCount + ((0x40000000 & flags) != 0 ? 1 : flags & 0x3ffffff);
        // Without advanceTarget the cursor stays on the inserted root, so the caller keeps working
        // at that position.
        if (advanceTarget) {
            target.currentGroup = targetEnd;
            target.currentSlot = targetSlot + slotCount;
        }
        if (hasMarks) {
            target.updateContainsMark(parent);
        }
        return list;
    }

    /**
     * Reads the reader to its end in 8192-char chunks and returns everything as one string; the
     * reader is left open, and an empty reader gives an empty string.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        return writer.toString();
    }

    public abstract void handle(TouchEvent touchEvent);

    /** The app stage's typography (its theme's styles) on the calling thread. */
    public static TypographyStyles getTheme() {
        return AppContainer.getInstance().getTheme().getStyles();
    }

    /**
     * Adds a shadow layer only for positive elevation. Float.compare orders NaN above zero, so a
     * NaN elevation also takes the shadow path, while zero, negative values and -0.0f return the
     * modifier unchanged. The same DefaultTimes.defaultTime value fills both color arguments.
     */
    public static Modifier withBorder(Modifier modifier, float elevation, EventSource eventSource) {
        boolean positive = Float.compare(elevation, 0.0f) > 0;
        long color = DefaultTimes.defaultTime;
        if (Float.compare(elevation, 0.0f) <= 0 && !positive) {
            return modifier;
        }
        return modifier.then(new ShadowGraphicsLayerElement(elevation, eventSource, positive, color, color));
    }

    /**
     * Pops the head of the heap kept in intList together with every copy of it, and returns that
     * value. The order is the one pushSorted builds: a parent is never smaller than its children,
     * so the head is the largest value. Each removal moves the last element to position 0 and
     * sifts it down toward the larger child. Example: [9, 9, 4] becomes [4, 9], sifts to [9, 4],
     * then the second 9 is removed to leave [4], and 9 is returned. An empty list reaches
     * intList.get(0) before any check.
     */
    public static final int pollSmallest(IntList intList) {
        int initialSize = intList.size;
        int head = intList.get(0);
        // Remove every copy of the head value, restoring heap order after each removal
        while (intList.size != 0 && intList.get(0) == head) {
            int count = intList.size;
            if (count == 0) {
                CollectionErrors.throwNoSuchElement("IntList is empty.");
                return 0;
            }
            int[] elements = intList.elements;
            count--;
            intList.set(0, elements[count]);
            intList.removeAt(intList.size - 1);
            int newSize = intList.size;
            int half = newSize >>> 1;
            int position = 0;
            // Only positions below half have a left child; right is 2*position + 2 and left is
            // right - 1.
            while (position < half) {
                int value = intList.get(position);
                int right = (position + 1) * 2;
                int left = right - 1;
                int leftValue = intList.get(left);
                if (right < newSize) {
                    int rightValue = intList.get(right);
                    if (rightValue > leftValue) {
                        if (rightValue > value) {
                            intList.set(position, rightValue);
                            intList.set(right, value);
                            position = right;
                            continue;
                        }
                        break;
                    }
                }
                if (leftValue <= value) {
                    break;
                }
                intList.set(position, leftValue);
                intList.set(left, value);
                position = left;
            }
        }
        return head;
    }

    /**
     * Inserts value and sifts it up while it is larger than its parent at ((position + 1) >>> 1) -
     * 1. Only the head and the last element are checked for duplicates, so a copy elsewhere can
     * still go in; pollSmallest drains all copies of its head, so one pop returns a value once
     * however many copies it holds. Example: [9, 4] plus 12 appends at position 2, climbs past 9
     * at position 0 and gives [12, 4, 9].
     */
    public static final void pushSorted(IntList intList, int value) {
        if (intList.size != 0 && (intList.get(0) == value || intList.get(intList.size - 1) == value)) {
            return;
        }
        int position = intList.size;
        intList.add(value);
        // Sift the new value up towards the head
        int parentPosition;
        for (; position > 0; position = parentPosition) {
            parentPosition = ((position + 1) >>> 1) - 1;
            int parentValue = intList.get(parentPosition);
            if (value <= parentValue) {
                break;
            }
            intList.set(position, parentValue);
        }
        intList.set(position, value);
    }

    public static final void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void addTransitionListener(Transition transition, EasingBase easingBase) {
        transition.addListener(new TransitionCallbackAdapter(easingBase, 1));
    }

    /**
     * For each anchor in list, looks up the first slot of its group and, when that value is a
     * RecomposeScopeImpl, calls adoptedBy with listener. A group has slots when its first slot
     * index lies before the next group's data index.
     */
    public static void assignListenerToNodes(ActionSink actionSink, List list, androidx.compose.runtime.RecomposeScopeOwner listener) {
        if (!list.isEmpty()) {
            int size = list.size();
            for (int position = 0; position < size; position++) {
                int group = actionSink.anchorIndex((ActionSubject) list.get(position));
                int address = actionSink.address(group);
                int slotStart = actionSink.slotIndex(actionSink.groups, address);
                Object obj;
                // A group with no slots yields SharedConstants.instance. Like any slot value, it
                // only receives the listener if it is a recompose scope.
                if (slotStart < actionSink.dataIndex(actionSink.groups, actionSink.address(group + 1))) {
                    int dataAddress = actionSink.dataIndexToDataAddress(slotStart);
                    obj = actionSink.slots[dataAddress];
                } else {
                    obj = SharedConstants.instance;
                }
                androidx.compose.runtime.RecomposeScopeImpl eventListener2 = obj instanceof androidx.compose.runtime.RecomposeScopeImpl ? (androidx.compose.runtime.RecomposeScopeImpl) obj : null;
                if (eventListener2 != null) {
                    eventListener2.adoptedBy(listener);
                }
            }
        }
    }

    /**
     * Appends obj through scopeInitializer when one is given, in which case its result must be a
     * CharSequence or the cast fails. Otherwise null appends the text null, a Character appends as
     * one char, and anything else appends its String.valueOf form.
     */
    public static void appendValue(StringBuilder sb, Object obj, ScopeInitializer scopeInitializer) throws IOException {
        if (scopeInitializer != null) {
            Object invoke = scopeInitializer.invoke(obj);
            sb.append((CharSequence) invoke);
            return;
        }
        if (obj == null || (obj instanceof CharSequence)) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) String.valueOf(obj));
        }
    }

    /**
     * Picks the record type by the request's language field, used here as the request id:
     * nowcasting and forecast both yield a ForecastRecord, current yields WeatherAlertsData, each
     * built from the same location name, id and request path. Any other id is passed with its text
     * to Checks.illegalArgument, and a null id fails at hashCode first.
     */
    public static WeatherCacheEntry createWeatherRequest(WeatherRequest weatherRequest) {
        String locationName = weatherRequest.locationName;
        String requestId = weatherRequest.language;
        String requestPath = weatherRequest.getRequestPath();
        switch (requestId.hashCode()) {
            case -1409255251:
                if (requestId.equals("nowcasting")) {
                    return new ForecastRecord(locationName, requestId, requestPath);
                }
                break;
            case 466733563:
                if (requestId.equals("forecast")) {
                    return new ForecastRecord(locationName, requestId, requestPath);
                }
                break;
            case 1126940025:
                if (requestId.equals("current")) {
                    return new WeatherAlertsData(locationName, requestId, requestPath);
                }
                break;
            default:
                break;
        }
        Checks.illegalArgument("Unknown request id ".concat(requestId));
        return null;
    }

    /**
     * Builds the report object: app and version data, a lazily cached device id, process and
     * network state, a rooted heuristic, device properties, optional tags and the library block
     * from libraryInfo. org.json's put with a null value removes the key, so a null buildUuid or a
     * null tagList leaves that key out. Package lookup failures and JSON errors propagate to the
     * caller.
     */
    public static final JSONObject buildTracerJson(Context context, TracerLibraryInfo libraryInfo, String sessionUuid, Date date, String issueKey, List tagList) throws PackageManager.NameNotFoundException, JSONException {
        String buildUuid;
        PackageInfo packageInfo = AnalyticsHolder.getPackageInfo(context.getPackageManager(), context.getPackageName());
        String packageName = context.getPackageName();
        WeatherUtils.loadManifests(packageName);
        String mappingUuid = CollectionUtils2.getMetaValue(context, "tracer_mapping_uuid");
        // buildUuid is set only when the meta value exists and is not the all-zero UUID.
        if (mappingUuid == null || mappingUuid.equals("00000000-0000-0000-0000-000000000000")) {
            buildUuid = null;
        } else {
            buildUuid = mappingUuid;
        }
        JSONObject json = new JSONObject();
        json.put("packageName", packageInfo.packageName);
        json.put("versionName", packageInfo.versionName);
        int sdkInt = Build.VERSION.SDK_INT;
        // API 28 and later report the long version code; older releases fall back to the int
        // field.
        json.put("versionCode", sdkInt >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        json.put("buildUuid", buildUuid);
        json.put("sessionUuid", sessionUuid);
        json.put("device", Build.MODEL);
        // The device id is computed once and cached
        String deviceId = AnimatableOps.deviceId;
        if (deviceId == null) {
            synchronized (AnimatableOps.deviceIdLock) {
                // Rereading under the lock keeps a thread that waited on it from computing the id
                // a second time.
                deviceId = AnimatableOps.deviceId;
                if (deviceId == null) {
                    Context applicationContext = context.getApplicationContext();
                    deviceId = AnimatableOps.computeDeviceId(applicationContext);
                    AnimatableOps.deviceId = deviceId;
                }
            }
        }
        json.put("deviceId", deviceId);
        json.put("vendor", Build.MANUFACTURER);
        json.put("osVersion", String.valueOf(sdkInt));
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        int importance = runningAppProcessInfo.importance;
        // Importance 100 and 200 are the foreground and visible levels of RunningAppProcessInfo;
        // anything else counts as background.
        json.put("inBackground", !(importance == 100 || importance == 200));
        String connection = "UNKNOWN";
        // Any failure in the connection lookup leaves UNKNOWN in place.
        try {
            connection = AnalyticsHolder.getConnectionType(context);
        } catch (Exception e) {
        }
        json.put("connection", connection);
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String product = Build.PRODUCT;
        // A missing android_id also counts as emulator here.
        boolean isEmulator = "sdk".equals(product) || "google_sdk".equals(product) || androidId == null;
        String tags = Build.TAGS;
        // rooted ends true when the Superuser.apk file exists, or on a non-emulator whose build
        // tags contain test-keys or that has the su binary; every other case clears it.
        boolean rooted = true;
        if ((isEmulator || tags == null || !SerialNames.contains(tags, "test-keys")) && !new File("/system/app/Superuser.apk").exists()) {
            File su = new File("/system/xbin/su");
            if (isEmulator || !su.exists()) {
                rooted = false;
            }
        }
        json.put("isRooted", rooted);
        JSONObject properties = new JSONObject();
        if (date != null) {
            // Both branches give an ISO-8601 time with a colon in the offset: API 24 supports the
            // XXX pattern, and older releases format the offset as +0300 and insert the colon two
            // chars from the end to make +03:00.
            if (Build.VERSION.SDK_INT >= 24) {
                String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(date);
                properties.put("date", format);
            } else {
                String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
                StringBuilder sb = new StringBuilder(format);
                sb.insert(sb.length() - 2, ':');
                properties.put("date", sb.toString());
            }
        }
        properties.put("board", Build.BOARD);
        properties.put("brand", Build.BRAND);
        String join = TextUtils.join(", ", Build.SUPPORTED_ABIS);
        properties.put("cpuABI", join);
        properties.put("device", Build.DEVICE);
        properties.put("manufacturer", Build.MANUFACTURER);
        properties.put("model", Build.MODEL);
        properties.put("cpuCount", String.valueOf(Runtime.getRuntime().availableProcessors()));
        properties.put("osVersionSdkInt", String.valueOf(Build.VERSION.SDK_INT));
        properties.put("osVersionRelease", Build.VERSION.RELEASE);
        if (issueKey != null) {
            properties.put("issueKey", issueKey);
        }
        json.put("properties", properties);
        JSONArray tagArray = null;
        if (tagList != null) {
            tagArray = new JSONArray();
            Iterator it = tagList.iterator();
            while (it.hasNext()) {
                tagArray.put((String) it.next());
            }
        }
        json.put("tags", tagArray);
        JSONObject library = new JSONObject();
        library.put("packageName", "com.vk.id.tracking.tracer");
        library.put("versionName", libraryInfo.versionName);
        library.put("buildUuid", libraryInfo.buildUuid);
        library.put("environment", libraryInfo.environment);
        json.put("libraryInfo", library);
        return json;
    }

    /**
     * Always throws; the message quotes input.charAt(index), so an index outside input raises
     * StringIndexOutOfBoundsException instead.
     */
    public static final void throwUnexpectedChar(int index, String input, String expected) {
        throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + input.charAt(index) + '\'');
    }

    /**
     * Joins parts with plus signs: after appending a then b the builder reads a+b, with no leading
     * sign before the first part.
     */
    public static final void appendSeparated(StringBuilder sb, String part) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(part);
    }

    /**
     * Copies the raw resource into file and returns copyStreamToFile's result; the resource stream
     * is closed afterwards and a failure to close it is ignored.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int id) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(id);
            return copyStreamToFile(inputStream, file);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Overwrites file with the stream's bytes in 1024-byte chunks, returning true when the end is
     * reached and false after logging any IOException. StrictMode disk writes are allowed for the
     * duration and the previous thread policy is restored in finally, even on failure. The input
     * stream is left for the caller to close.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
        }
    }

    /**
     * Walks from view up through its parents and returns the first DialogContent stored under the
     * fixed tag key; reaching the top or a parent that is not a View returns null.
     */
    public static final DialogContent findTaggedHolder(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(2131363114);
            DialogContent dialogContent = tag instanceof DialogContent ? (DialogContent) tag : null;
            if (dialogContent != null) {
                return dialogContent;
            }
            ViewParent parent = Platform.parentOf(current);
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /** DirectionUtils.mapTypeCode (moved there with the other facing helpers). */
    public static final int mapTypeCode(int code) {
        return DirectionUtils.mapTypeCode(code);
    }

    /**
     * Whether angle lies strictly inside the arc swept from `from` to `to` (radians in [0, 2pi)),
     * going down when decreasing is set and up otherwise; AirplaneActor asks it whether a turn step
     * crossed its target angle.
     */
    public static boolean isAngleBetween(float from, float to, float angle, boolean decreasing) {
        double full = 2.0 * Math.PI;
        double sweep = decreasing ? from - to : to - from;
        double offset = decreasing ? from - angle : angle - from;
        // Java's % keeps the dividend's sign, so adding full and taking % again folds both values
        // into [0, 2pi). Example: from 0.1, to 6.2, decreasing gives sweep -6.1, folded to about
        // 0.18; angle 0 gives offset 0.1, which lies inside, so the result is true. Endpoints are
        // excluded, and from equal to to gives a zero sweep that no angle satisfies.
        sweep = ((sweep % full) + full) % full;
        offset = ((offset % full) + full) % full;
        return offset > 0.0 && offset < sweep;
    }

    // Facing-direction helpers: moved to DirectionUtils (src/main); these delegate.
    public static final int flipDirection(int direction) {
        return DirectionUtils.flipDirection(direction);
    }

    public static final int oppositeDirection(int direction) {
        return DirectionUtils.flipDirection(direction);
    }

    public static final int opposite(int direction) {
        return DirectionUtils.flipDirection(direction);
    }

    public static final int reverseDirection(int direction) {
        return DirectionUtils.flipDirection(direction);
    }

    public static final int reverse(int direction) {
        return DirectionUtils.flipDirection(direction);
    }

    /**
     * sign, toSign, directionFactor and directionSign return DirectionUtils.directionSign; the
     * five names above them return DirectionUtils.flipDirection.
     */
    public static final int sign(int direction) {
        return DirectionUtils.directionSign(direction);
    }

    public static final int toSign(int direction) {
        return DirectionUtils.directionSign(direction);
    }

    public static final int directionFactor(int direction) {
        return DirectionUtils.directionSign(direction);
    }

    public static final int directionSign(int direction) {
        return DirectionUtils.directionSign(direction);
    }

    /**
     * Renders the layer's tile spec, period and layer code as one key string. Example: x 3, y 5,
     * zoom 4 and layer code 2 give x=3,y=5,z=4,time= followed by the period's toString, then
     * ,layer=2.
     */
    public static String formatLocation(LayerDescriptor layerDescriptor) {
        int x = layerDescriptor.spec.x;
        int y = layerDescriptor.spec.y;
        int zoom = layerDescriptor.spec.zoom;
        TimeValue timeValue = layerDescriptor.period;
        int layerId = layerDescriptor.layer.code;
        StringBuilder sb = StringUtil.builderOf("x=", x, ",y=", y, ",z=");
        sb.append(zoom);
        sb.append(",time=");
        sb.append(timeValue);
        sb.append(",layer=");
        sb.append(layerId);
        return sb.toString();
    }

    /**
     * The runnable becomes the scene's enter action, which runs when the scene is entered.
     */
    public static Scene createScene(ViewGroup viewGroup, Runnable runnable) {
        final Scene scene = new Scene(viewGroup);
        scene.setEnterAction(runnable);
        return scene;
    }

    /**
     * A node that is not attached yields Rect2.ZERO. Otherwise inRoot returns the coordinator's
     * bounds in the root, and the default asks the root modifier for the coordinator's local
     * bounding box, passing clipBounds through.
     */
    public static final Rect2 resolveLayoutSize(ItemKey itemKey, boolean inRoot, boolean clipBounds) {
        if (!itemKey.node.attached) {
            return Rect2.ZERO;
        }
        if (inRoot) {
            return IndexChecker.requireCoordinator(itemKey, 8).rootBounds();
        }
        NodeCoordinates coordinator = IndexChecker.requireCoordinator(itemKey, 8);
        return AndroidUtils.findRootModifier(coordinator).localBoundingBoxOf(coordinator, clipBounds);
    }

    /**
     * Creates an empty file in the cache dir named .font<pid>-<tid>-<n>, trying n from 0 to 99.
     * createNewFile succeeds only when the name is free, so taken names are skipped; a missing
     * cache dir, or 100 taken or failing names, gives null. Example: pid 1234 on thread 1240 first
     * tries .font1234-1240-0.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int attempt = 0; attempt < 100; attempt++) {
            File file = new File(cacheDir, prefix + attempt);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Television devices are always TV. Otherwise both pixel dimensions become dp by dividing by
     * the dpi of their axis and multiplying by 160; landscape swaps which dpi belongs to width and
     * height. Only when both reach 600 dp is the device a TABLET. Example: 1200 by 1920 pixels at
     * 320 dpi is 600 by 960 dp, a tablet.
     */
    public static final DeviceType classifyScreen(int width, int height, boolean landscape) {
        if (DeviceQuirks.isTelevision) {
            return DeviceType.TV;
        }
        float widthDensity = landscape ? DeviceQuirks.ydpi() : DeviceQuirks.xdpi();
        float heightDp = height / (landscape ? DeviceQuirks.xdpi() : DeviceQuirks.ydpi()) * 160.0f;
        if (!(width / widthDensity * 160.0f < 600.0f) && !(heightDp < 600.0f)) {
            return DeviceType.TABLET;
        }
        return DeviceType.PHONE;
    }

    /**
     * The stage of the calling thread under the names that its users take.
     */
    public static Stage getInstance() {
        return currentForThread();
    }

    public static Stage current() {
        return currentForThread();
    }

    public static Stage getDefault() {
        return currentForThread();
    }

    public static Stage shared() {
        return currentForThread();
    }

    public static Stage getRenderContext() {
        return currentForThread();
    }

    /**
     * Looks up the Stage registered for the calling thread's id in Stage.instancesByThread; a
     * thread with no entry goes to Checks.illegalState.
     */
    public static Stage currentForThread() {
        HashMap hashMap = Stage.instancesByThread;
        int mode = RuntimeFlags.mode;
        Object obj = hashMap.get(Thread.currentThread().getId());
        if (obj != null) {
            return (Stage) obj;
        }
        Checks.illegalState("Required value was null.");
        return null;
    }

    /**
     * LifecycleState values compare in declared order, so any state after DESTROYED passes: a
     * DisposeObserver for host is attached to the schedule, and both are returned inside an
     * ActionLambda. An already destroyed schedule instead goes to StateErrors.failWith with the
     * host, the message parts and the schedule.
     */
    public static final ActionLambda attachDisposer(HostView host, AbstractSchedule abstractSchedule) {
        if (abstractSchedule.createSession().compareTo(LifecycleState.DESTROYED) > 0) {
            DisposeObserver observer = new DisposeObserver(host, 1);
            abstractSchedule.attach(observer);
            return new ActionLambda(15, abstractSchedule, observer);
        }
        StateErrors.failWith(host, "Cannot configure ", " to disposeComposition at Lifecycle ON_DESTROY: ", abstractSchedule, "is already destroyed");
        return null;
    }

    /**
     * Same call as invalidateSemantics below.
     */
    public static final void disposeComposition(PlayerControl playerControl) {
        IndexChecker.requireLayoutNode(playerControl).invalidateSemantics();
    }

    /**
     * Asks the node's layout node to rebuild its semantics (Compose's
     * SemanticsModifierNode.invalidateSemantics).
     */
    public static final void invalidateSemantics(PlayerControl node) {
        IndexChecker.requireLayoutNode(node).invalidateSemantics();
    }

    /**
     * Builds the bundle around houseActor and fixes its store's chance at 0.6 before handing it
     * out.
     */
    public static ForecastBundle createFadeController(HouseActor houseActor) {
        ForecastBundle forecastBundle = new ForecastBundle(houseActor);
        RoomLightController writePacket = forecastBundle.store;
        writePacket.setChance(0.6f);
        return forecastBundle;
    }

    public static byte[] readEntryBytes(FileEntry fileEntry, String innerFile) {
        String path = fileEntry.path;
        InputStream inputStream = null;
        if (StringUtil.startsWith(path, "assets://", false)) {
            try {
                String assetName = path.substring(9);
                inputStream = AppContextHolder.get().getAssets().open(assetName);
            } catch (IOException ignored) {
            }
        } else {
            InputStream fileStream = null;
            try {
                inputStream = new FileInputStream(fileEntry.getFile());
            } catch (IOException | SecurityException ignored) {
            }
            if (inputStream != null) {
                fileStream = inputStream;
            }
            inputStream = fileStream;
        }
        if (inputStream != null) {
            try {
                ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                try {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    // Entries are skipped without reading; the loop stops at the first exact name
                    // match or at the end of the archive.
                    while (nextEntry != null && !CoreUtils.areEqual(nextEntry.getName(), innerFile)) {
                        nextEntry = zipInputStream.getNextEntry();
                    }
                    byte[] bytes = nextEntry != null ? CoreUtils.readBytes(zipInputStream) : null;
                    zipInputStream.close();
                    return bytes;
                } catch (Throwable th) {
                    InputStreamSource.closeQuietly(zipInputStream, th);
                    throw th;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Fills only maxAge from holdFor and timestamp from utc_observed, each 0 when the key is
     * absent.
     */
    public static WeatherSnapshot readWeatherSnapshot(Data data) {
        WeatherSnapshot snapshot = new WeatherSnapshot();
        data.getString("weather");
        snapshot.maxAge = data.getLong("holdFor", 0L);
        snapshot.timestamp = data.getLong("utc_observed", 0L);
        data.getDouble("lat", 0.0d);
        data.getDouble("lon", 0.0d);
        data.getDouble("altitude", 0.0d);
        data.getFloat("accuracy", 0.0f);
        data.getString("locationId");
        return snapshot;
    }

    /**
     * Opens the entry's file and hands it to readLandscapeEntry, which closes it. If the open
     * throws IOException or SecurityException, the result is NamedError(null, error) with the
     * translated title and the exception message.
     */
    public static NamedError readLandscapeFile(FileEntry fileEntry) {
        FileInputStream fileInputStream = null;
        RsError rsError = null;
        try {
            fileInputStream = new FileInputStream(fileEntry.getFile());
        } catch (IOException e) {
            rsError = new RsError("error", LocaleManager.translate("Error"), e.getMessage());
        } catch (SecurityException e) {
            rsError = new RsError("error", LocaleManager.translate("Error"), e.getMessage());
        }
        return fileInputStream == null ? new NamedError(null, rsError) : readLandscapeEntry(fileInputStream);
    }

    /**
     * Writes bytes startByte through endByte - 1 of value, counted from the most significant byte,
     * into bytes from offset on; each byte is replaced by its ByteCharTable.ENTRIES entry written
     * as two bytes, high first. Example: startByte 2 and endByte 4 select byteIndex 5 then 4,
     * shifts of 40 and 32 bits, and write four bytes. When endByte is not greater than startByte
     * nothing is written; the array needs two bytes of room per selected byte.
     */
    public static final void writeLongAsShorts(long value, byte[] bytes, int offset, int startByte, int endByte) {
        int byteIndex = 7 - startByte;
        int lastIndex = 8 - endByte;
        if (lastIndex <= byteIndex) {
            // Each byte becomes the two bytes of its table entry, high byte first
            while (true) {
                int byteValue = (int) (value >> (byteIndex << 3) & 0xffL);
                int entry = ByteCharTable.ENTRIES[byteValue];
                int next = offset + 1;
                bytes[offset] = (byte) (entry >> 8);
                offset += 2;
                bytes[next] = (byte) entry;
                if (byteIndex == lastIndex) {
                    return;
                }
                byteIndex--;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
