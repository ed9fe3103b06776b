/*
 * Runs one of six composite loading jobs, chosen by an integer mode fixed at construction:
 * building an armature factory collection from binary skeleton resources (0), loading forecast
 * data (1), opening a landscape from a Uri (2), saving a JSON object to disk (3), requesting a
 * commenter token from the comments server (4), and joining a sprite tree with an armature
 * collection (5). Each constructor fills the untyped fields input, state and holder with objects
 * for its mode. doInit, doStart, doFinish and toString switch on mode and cast those fields back.
 * doInit queues child tasks, and doFinish reads their results once the composite completes, so
 * anything doFinish reads must already have been set by the constructor or by doInit. Mode 5
 * creates a mode-0 instance of this class as a child and reads that child's input when it
 * finishes.
 */
package unnamed;

import android.net.Uri;

import dragonBones.objects.fb.FbAnimation;
import dragonBones.objects.fb.FbArmature;
import dragonBones.objects.fb.FbArmatureItem;
import dragonBones.objects.fb.FbBone;
import dragonBones.objects.fb.FbDisplay;
import dragonBones.objects.fb.FbFrame;
import dragonBones.objects.fb.FbSkin;
import dragonBones.objects.fb.FbSlot;
import dragonBones.objects.fb.FbTimeline;
import dragonBones.objects.fb.FbTransform;

import java.util.ArrayList;
import java.util.HashMap;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.commento.CommentsServer;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifestDiskLoadTask;

public final class MultiModeLoadTask extends CompositeTask {

    /**
     * Chooses the branch in every switch below. The Config, Uri, options and forecast constructors
     * set it to 5, 2, 3 and 1. The baseUrl constructor takes it from the caller: only 4 gets the
     * token setup, and any other value gets the armature setup.
     */
    public final int mode;

    /**
     * Mode 0: the ArmatureFactoryCollection result, once it has succeeded. Mode 1: the WeatherForecast. Mode 2:
     * the Uri. Mode 3: the JSON to save. Mode 5: the Config.
     */
    public Object input;
    /**
     * Holds a different value in each mode: the slash-terminated base path in mode 0, the
     * LandscapeEntry in mode 2, the file path in mode 3, the raw baseUrl in mode 4, and the
     * SpriteTreeDiskLoadTask created by doInit in mode 5.
     */
    public Object state;
    /**
     * Holds a different companion in each mode: the list of FbObjectLoadRequest children in mode
     * 0, the LandscapeInfo chosen in doInit in mode 2, the OptionsManager in mode 3, and the
     * mode-0 child task created in doInit in mode 5.
     */
    public Object holder;

    /**
     * Mode 4 keeps only the raw baseUrl. Every other value gets an empty request list for
     * addArmatureResources, a base path with one slash appended (so "skel" becomes "skel/"), and a
     * task name that carries the URL.
     */
    public MultiModeLoadTask(String baseUrl, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 4:
                this.state = baseUrl;
                break;
            default:
                this.holder = new ArrayList();
                this.state = baseUrl.concat("/");
                setName("ArmatureFactoryCollectionLoadTask(), baseUrl=".concat(baseUrl));
                break;
        }
    }

    /**
     * Mode 5: the config supplies the renderer and base URL that doInit uses to build both child
     * tasks.
     */
    public MultiModeLoadTask(ActionCategories config) {
        super();
        this.mode = 5;
        this.input = config;
    }

    /**
     * Mode 2: doInit and updateLandscapeFlags fill in the fresh LandscapeEntry held in state.
     * holder stays null until doInit picks a LandscapeInfo.
     */
    public MultiModeLoadTask(Uri uri) {
        super();
        this.mode = 2;
        this.input = uri;
        this.state = new LandscapeEntry();
    }

    /**
     * Mode 3: the save path is copied from the OptionsManager here, so a later reassignment of its
     * filePath field does not change where this task writes.
     */
    public MultiModeLoadTask(OptionsManager options, kotlinx.serialization.json.JsonObject json) {
        super();
        this.mode = 3;
        this.holder = options;
        String path = options.filePath;
        this.state = path;
        this.input = json;
        setName("JsonDiskSaveTask, path=".concat(path));
    }

    /**
     * Mode 1: doInit takes the request parameters from this forecast, and doFinish posts its
     * follow-up through it.
     */
    public MultiModeLoadTask(WeatherForecast forecastTimeline) {
        super();
        this.mode = 1;
        this.input = forecastTimeline;
    }

    public void addArmatureResources(String[] resources, float scale) {
        int count = resources.length;
        for (int i = 0; i < count; i++) {
            String base = (String) this.state;
            String resource = resources[i];
            // When StringSearch.indexOf finds a slash in the resource, the text up to and
            // including it replaces the task's base path, and only the remainder is used as the
            // resource name.
            int slashIndex = StringSearch.indexOf(resource, 6, "/");
            if (slashIndex != -1) {
                base = resource.substring(0, slashIndex + 1);
                resource = resource.substring(slashIndex + 1);
            }

            if (!StringsKt2.startsWith(base, "assets://", false)) {
                base = "assets://".concat(base);
            }

            StringValue resourceValue = new StringValue(StringConcat.concat(base, resource, ".bin"));
            FbObjectLoadRequest request = new FbObjectLoadRequest();
            PreferenceStore extras = (request.extras = new PreferenceStore());
            request.setName("FbObjectLoadTask, mpResourceId=" + "FbArmature");
            request.locator = resourceValue;
            request.parserName = "FbArmature";
            // The bare resource name set here is what doFinish reads back with getName and uses as
            // the map key for this armature's registry.
            request.setName(resource);
            // The scale is stored boxed in the request extras. doFinish casts it back to Float and
            // copies it into the registry.
            extras.values.put("extra_scale", scale);
            ((ArrayList) this.holder).add(request);
        }
    }

    @Override
    public void doStart() {
        switch (this.mode) {
            case 0: {
                super.doStart();
                int value = ClockSettings.defaultValue;
                System.currentTimeMillis();
                return;
            }
            // Mode 3 runs the base start, then announces the save by dispatching a "start" event,
            // with this task as its target, on the options' savingState signal.
            case 3: {
                super.doStart();
                PendingResponse startEvent = new PendingResponse("start");
                startEvent.target = this;
                ((OptionsManager) this.holder).savingState.dispatch(startEvent);
                return;
            }
            // The other modes only run the base start.
            default:
                super.doStart();
                return;
        }
    }

    /**
     * Mode 2 only: state must hold the LandscapeEntry from the Uri constructor and input must hold
     * the Uri. The entry is enabled only when holder has a LandscapeInfo with a manifest. In that
     * case it is marked not built in, and it is locked exactly when the Uri scheme is "content".
     * Without a manifest, builtIn and locked are left untouched.
     */
    public void updateLandscapeFlags() {
        LandscapeEntry le = (LandscapeEntry) this.state;
        le.enabled = true;

        LandscapeInfo info = (LandscapeInfo) this.holder;
        if (info == null || !info.hasManifest) {
            le.enabled = false;
        } else {
            le.builtIn = false;
            le.locked = Intrinsics.areEqual(((Uri) this.input).getScheme(), "content");
        }
    }

    /**
     * Modes 0 and 1 never call the base doFinish. Mode 5 and every mode without its own case call
     * it first.
     */
    @Override
    public void doFinish(PendingResponse event) {
        switch (this.mode) {
            // Mode 0: on success, each parse request's FbArmatureAdapter becomes a
            // NamedItemRegistry holding one Record per armature item. The registries are gathered
            // into an ArmatureFactoryCollection keyed by request name. Any null required value or
            // duplicate entry returns early, and then input is never set.
            case 0: {
                ArrayList parsers = (ArrayList) this.holder;

                // When the composite did not succeed, nothing is built and input keeps whatever it
                // held before.
                if (isSuccess()) {
                    ArmatureFactoryCollection result = new ArmatureFactoryCollection();

                    int count = parsers.size();
                    for (int i = 0; i < count; i++) {
                        FbObjectLoadRequest task = (FbObjectLoadRequest) parsers.get(i);

                        // The name read here is the bare resource name set in
                        // addArmatureResources. A null name stops the build.
                        String kindOf = task.getName();
                        if (kindOf == null) {
                            Checks.illegalState("Required value was null.");
                            return;
                        }

                        // The result is cast to FbArmatureAdapter, which matches the FbArmature
                        // parser name given to each request.
                        FbArmatureAdapter adapter = (FbArmatureAdapter) task.result;
                        FbArmature armature = adapter.armature;
                        // Every animation below divides frame counts by this frame rate to get
                        // milliseconds.
                        int frameRate = armature.getFrameRate();
                        // There is one registry per parse request. Its scale starts at 1 and is
                        // replaced by the request's extra_scale at the end. Its lookup collects
                        // displays by name across all armature items in the file.
                        NamedItemRegistry registry = new NamedItemRegistry();
                        registry.scale = 1.0F;
                        registry.items = new ArrayList();
                        registry.lookup = new HashMap();
                        armature.getName();
                        int j = armature.getArmatureLength();

                        // Each armature item becomes a Record: items holds bone setup poses,
                        // children holds slot names with their parents, state holds the skin, and
                        // listeners holds the animations.
                        for (int n = 0; n < j; n++) {
                            FbArmatureItem fbArmatureItem = armature.armature(n);
                            ItemEntry e;
                            if (fbArmatureItem != null) {
                                e = new ItemEntry(fbArmatureItem);
                            } else {
                                e = null;
                            }

                            if (e == null) {
                                Checks.illegalState("Required value was null.");
                                return;
                            }

                            FbArmatureItem fbArmatureItem1 = (FbArmatureItem) e.value;

                            Record actorRecord = new Record();
                            actorRecord.items = new ArrayList();
                            actorRecord.children = new ArrayList();
                            actorRecord.listeners = new ArrayList();
                            actorRecord.name = fbArmatureItem1.getName();

                            // Bones are read in file order. Each NamedValue3 keeps the bone name
                            // and setup transform, and the animation pass later removes that setup
                            // pose from every keyframe.
                            int len = fbArmatureItem1.getBoneLength();
                            for (int i4 = 0; i4 < len; i4++) {
                                FbBone bone = fbArmatureItem1.bone(i4);
                                ItemEntry e1;
                                if (bone != null) {
                                    e1 = new ItemEntry(bone);
                                } else {
                                    e1 = null;
                                }

                                if (e1 == null) {
                                    Checks.illegalState("Required value was null.");
                                    return;
                                }

                                bone = (FbBone) e1.value;
                                NamedValue3 nv = new NamedValue3();
                                TransformState boneTransform = nv.value = new TransformState();
                                nv.name = bone.getName();
                                bone.getParent();
                                bone.getLength();
                                bone.getInheritRotation();
                                bone.getInheritScale();

                                FbTransform fbTransform = bone.getTransform();
                                // Bones have no pivot, so null is passed where displays pass their
                                // pivot vector.
                                JsonUtils.applyTransform(fbTransform != null ? new ItemEntry(fbTransform) : null, boneTransform, null);

                                ArrayList items = actorRecord.items;
                                // A bone equal to one already in the list, as judged by indexOf,
                                // is logged as ArgumentError and aborts the whole build.
                                if (items.indexOf(nv) >= 0) {
                                    Log3.info("ArgumentError");
                                    return;
                                }
                                items.add(nv);
                            }

                            // Every armature item must have a skin. Without one the build stops.
                            FbSkin fbSkin = fbArmatureItem1.getSkin();
                            ItemEntry e2;
                            if (fbSkin != null) {
                                e2 = new ItemEntry(fbSkin);
                            } else {
                                e2 = null;
                            }

                            if (e2 == null) {
                                Checks.illegalState("Required value was null.");
                                return;
                            }

                            fbSkin = (FbSkin) e2.value;
                            int slotLength = fbSkin.getSlotLength();
                            // The first pass over the skin's slots records only name and parent.
                            // It fills the record's children, which the bone pass later searches
                            // by parent name.
                            for (int idx = 0; idx < slotLength; idx++) {
                                FbSlot fbSlot = fbSkin.slot(idx);
                                ItemEntry e3;
                                if (fbSlot != null) {
                                    e3 = new ItemEntry(fbSlot);
                                } else {
                                    e3 = null;
                                }
                                if (e3 == null) {
                                    Checks.illegalState("Required value was null.");
                                    return;
                                }

                                FbSlot fbSlot1 = (FbSlot) e3.value;
                                SlotData slotData = new SlotData();
                                slotData.name = fbSlot1.getName();
                                slotData.parent = fbSlot1.getParent();

                                ArrayList children = actorRecord.children;
                                if (children.indexOf(slotData) >= 0) {
                                    Log3.info("ArgumentError");
                                    return;
                                }
                                children.add(slotData);
                            }

                            // The second pass over the same slots builds full SlotData entries
                            // with their displays. They are stored in this SkinData, which becomes
                            // the record's state.
                            SkinData settings = new SkinData();
                            settings.slots = new ArrayList();

                            // The skin name is not stored, but a null name still stops the build.
                            if (fbSkin.getName() == null) {
                                Checks.illegalState("Required value was null.");
                                return;
                            }

                            int slotCount = fbSkin.getSlotLength();
                            for (int slotIdx = 0; slotIdx < slotCount; slotIdx++) {
                                FbSlot slot = fbSkin.slot(slotIdx);
                                ItemEntry e4;
                                if (slot != null) {
                                    e4 = new ItemEntry(slot);
                                } else {
                                    e4 = null;
                                }

                                if (e4 == null) {
                                    Checks.illegalState("Required value was null.");
                                    return;
                                }

                                FbSlot fbSlot2 = (FbSlot) e4.value;
                                SlotData slotData = new SlotData();
                                slotData.name = fbSlot2.getName();
                                slotData.parent = fbSlot2.getParent();

                                FbDisplay fbDisplay = fbSlot2.getDisplay();
                                ItemEntry e5;
                                if (fbDisplay != null) {
                                    e5 = new ItemEntry(fbDisplay);
                                } else {
                                    e5 = null;
                                }

                                // A slot without a display keeps a null display and is still added
                                // to the skin.
                                if (e5 != null) {
                                    DisplayData helper = new DisplayData();
                                    TransformState transformState = new TransformState();
                                    helper.transform = transformState;
                                    helper.pivot = new Vector2();
                                    FbDisplay fbDisplay1 = (FbDisplay) e5.value;

                                    // Display name and type are both required. If either is null,
                                    // the build stops.
                                    String vName = fbDisplay1.getName();
                                    if (vName == null) {
                                        Checks.illegalState("Required value was null.");
                                        return;
                                    }
                                    helper.name = vName;

                                    String vType = fbDisplay1.getType();
                                    if (vType == null) {
                                        Checks.illegalState("Required value was null.");
                                        return;
                                    }
                                    helper.type = vType;

                                    helper.pivot = new Vector2();
                                    FbTransform fbs = fbDisplay1.getTransform();
                                    ItemEntry e6 = fbs != null ? new ItemEntry(fbs) : null;

                                    String hStr = helper.type;
                                    if (hStr == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("type");
                                        throw null;
                                    }
                                    // Armature displays keep their own transform
                                    if (!"armature".equals(hStr)) {
                                        JsonUtils.applyTransform(e6, transformState, helper.pivot);
                                    }

                                    // lookup is keyed by display name for the whole registry, so a
                                    // later display with the same name replaces the earlier one.
                                    HashMap looper = registry.lookup;
                                    String hKey = helper.name;
                                    if (hKey == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("name");
                                        throw null;
                                    }
                                    looper.put(hKey, helper);

                                    slotData.display = helper;
                                }

                                ArrayList skinItems = settings.slots;
                                // A slot equal to one already in the skin aborts the build, just
                                // as a duplicate bone does.
                                if (skinItems.indexOf(slotData) != -1) {
                                    Log3.info("ArgumentError");
                                    return;
                                }
                                skinItems.add(slotData);
                            }
                            actorRecord.state = settings;

                            // Each animation becomes a NamedChildGroup. Its own frames go into
                            // frames, bone timelines into timelines, and slot timelines into
                            // slotInfos.
                            int animCount = fbArmatureItem1.getAnimationLength();
                            for (int animIdx = 0; animIdx < animCount; animIdx++) {
                                FbAnimation anim = fbArmatureItem1.animation(animIdx);
                                ItemEntry e6;
                                if (anim != null) {
                                    e6 = new ItemEntry(anim);
                                } else {
                                    e6 = null;
                                }
                                if (e6 == null) {
                                    Checks.illegalState("Required value was null.");
                                    return;
                                }

                                FbAnimation fbAnimation = (FbAnimation) e6.value;
                                NamedChildGroup childGroup = new NamedChildGroup();
                                childGroup.extraTimelines = new ArrayList();
                                childGroup.timelines = new ArrayList();
                                childGroup.slotInfos = new ArrayList();

                                String animName = fbAnimation.getName();
                                if (animName == null) {
                                    Checks.illegalState("Required value was null.");
                                    return;
                                }
                                childGroup.name = animName;
                                // Duration in milliseconds
                                childGroup.duration = CollectionUtils2.roundToInt(fbAnimation.getDuration() * 1000.0F / frameRate);
                                fbAnimation.getLoop();
                                fbAnimation.getScale();

                                // The animation's frames are each built with
                                // JsonUtils.buildFrameState using the frame rate. Positions are
                                // assigned only after all of them have been added.
                                int frameCount = fbAnimation.getFrameLength();
                                for (int frameIdx = 0; frameIdx < frameCount; frameIdx++) {
                                    FbFrame frameRef = fbAnimation.frame(frameIdx);
                                    ItemEntry e7;
                                    if (frameRef != null) {
                                        e7 = new ItemEntry(frameRef);
                                    } else {
                                        e7 = null;
                                    }

                                    if (e7 == null) {
                                        Checks.illegalState("Required value was null.");
                                        return;
                                    }

                                    childGroup.addFrame(JsonUtils.buildFrameState(e7, frameRate));
                                }

                                JsonUtils.assignFramePositions(childGroup);

                                int duration = childGroup.duration;
                                int timelineCount = fbAnimation.getTimelineLength();
                                // Each timeline is read twice. It is read once as a bone timeline
                                // (an ItemInfo whose TransformState starts at unit scale) and once
                                // as a slot timeline (a SlotInfo). Both are named after the
                                // timeline.
                                for (int tlIdx = 0; tlIdx < timelineCount; tlIdx++) {
                                    FbTimeline tl = fbAnimation.timeline(tlIdx);
                                    ItemEntry e8;
                                    if (tl != null) {
                                        e8 = new ItemEntry(tl);
                                    } else {
                                        e8 = null;
                                    }
                                    if (e8 == null) {
                                        Checks.illegalState("Required value was null.");
                                        return;
                                    }

                                    FbTimeline fbTimeline = (FbTimeline) e8.value;
                                    // This value is the animation's duration in milliseconds, not
                                    // a start time. It becomes the bone timeline's duration.
                                    int boneStart = childGroup.duration;
                                    ItemInfo itemInfo = new ItemInfo();
                                    TransformState transformState = new TransformState();
                                    transformState.scaleX = 1.0F;
                                    transformState.scaleY = 1.0F;
                                    itemInfo.data = transformState;
                                    itemInfo.name = fbTimeline.getName();

                                    fbTimeline.getScale();
                                    fbTimeline.getOffset();
                                    fbTimeline.getPX();
                                    fbTimeline.getPY();
                                    itemInfo.duration = boneStart;

                                    int subTimelineLen = fbTimeline.getFrameLength();
                                    for (int subTlIdx = 0; subTlIdx < subTimelineLen; subTlIdx++) {
                                        FbFrame subFrame = fbTimeline.frame(subTlIdx);
                                        ItemEntry e9;
                                        if (subFrame != null) {
                                            e9 = new ItemEntry(subFrame);
                                        } else {
                                            e9 = null;
                                        }

                                        if (e9 == null) {
                                            Checks.illegalState("Required value was null.");
                                            return;
                                        }

                                        itemInfo.addFrame(JsonUtils.buildFrameState(e9, frameRate));
                                    }

                                    JsonUtils.assignFramePositions(itemInfo);

                                    ArrayList frameTimes = itemInfo.frames;
                                    // A timeline may have no frames (the slot path below reads
                                    // the same one); only a non-empty one lowers the duration.
                                    if (frameTimes.size() > 0) {
                                        Frame lastFrameState = (Frame) frameTimes.get(frameTimes.size() - 1);
                                        duration = Math.min(duration, lastFrameState.position);
                                    }

                                    ArrayList timelines = childGroup.timelines;
                                    // A bone timeline is added even when it has no frames, unless
                                    // an equal entry is already in the list.
                                    if (timelines.indexOf(itemInfo) == -1) {
                                        timelines.add(itemInfo);
                                    }

                                    // The same timeline index is fetched again for the slot view.
                                    // A null here stops the build, just as above.
                                    FbTimeline fbTimeline2 = fbAnimation.timeline(tlIdx);
                                    ItemEntry e10;
                                    if (fbTimeline2 != null) {
                                        e10 = new ItemEntry(fbTimeline2);
                                    } else {
                                        e10 = null;
                                    }

                                    if (e10 == null) {
                                        Checks.illegalState("Required value was null.");
                                        return;
                                    }

                                    FbTimeline fbTimeline3 = (FbTimeline) e10.value;
                                    int slotStart = childGroup.duration;
                                    SlotInfo slotInfo = new SlotInfo();
                                    slotInfo.name = fbTimeline3.getName();

                                    fbTimeline3.getScale();
                                    fbTimeline3.getOffset();
                                    slotInfo.duration = slotStart;

                                    int subFrameCount = fbTimeline3.getFrameLength();
                                    for (int sfIdx = 0; sfIdx < subFrameCount; sfIdx++) {
                                        FbFrame sf = fbTimeline3.frame(sfIdx);
                                        ItemEntry e11;
                                        if (sf != null) {
                                            e11 = new ItemEntry(sf);
                                        } else {
                                            e11 = null;
                                        }

                                        if (e11 == null) {
                                            Checks.illegalState("Required value was null.");
                                            return;
                                        }

                                        FrameInfo frameInfo = new FrameInfo();
                                        // Slot frames carry only timing, which
                                        // JsonUtils.applyFrameDuration fills in from the source
                                        // frame and the frame rate.
                                        JsonUtils.applyFrameDuration(e11, frameInfo, frameRate);

                                        FbFrame fbFrame = (FbFrame) e11.value;
                                        fbFrame.getHide();
                                        fbFrame.getDisplayIndex();

                                        slotInfo.addFrame(frameInfo);
                                    }

                                    JsonUtils.assignFramePositions(slotInfo);

                                    ArrayList slotFrames = slotInfo.frames;
                                    // Unlike a bone timeline, a slot timeline is kept only when it
                                    // has at least one frame.
                                    if (slotFrames.size() > 0) {
                                        Frame slotFrameInfo = (Frame) slotFrames.get(slotFrames.size() - 1);
                                        duration = Math.min(duration, slotFrameInfo.position);

                                        ArrayList slotInfos = childGroup.slotInfos;
                                        if (slotInfos.indexOf(slotInfo) == -1) {
                                            slotInfos.add(slotInfo);
                                        }
                                    }
                                }

                                ArrayList timeTimings = childGroup.frames;
                                if (timeTimings.size() != 0) {
                                    Frame timingState = (Frame) timeTimings.get(timeTimings.size() - 1);
                                    Math.min(duration, timingState.position);
                                }

                                // This pass turns each bone's keyframes into offsets from its
                                // setup pose. A bone is processed when a bone timeline (found by
                                // findTimeline) or a slot timeline has its name. A match only
                                // among slot timelines reaches the null check below and stops the
                                // build.
                                ArrayList records = actorRecord.items;
                                ArrayList childRecords = actorRecord.children;

                                int arrSize = records.size();
                                for (int arrIdx = 0; arrIdx < arrSize; arrIdx++) {
                                    NamedValue3 nv2 = (NamedValue3) records.get(arrIdx);
                                    TimelineHolder holder = childGroup.findTimeline(nv2.name);

                                    String name = nv2.name;
                                    ArrayList timelineEntries = childGroup.slotInfos;
                                    int entryCount = timelineEntries.size();
                                    SlotInfo infoEntry = null;
                                    // Linear search for the first slot timeline whose name equals
                                    // the bone name. It stays null when there is none.
                                    for (int infoIdx = 0; infoIdx < entryCount; infoIdx++) {
                                        SlotInfo slotInfo2 = (SlotInfo) timelineEntries.get(infoIdx);
                                        if (Intrinsics.areEqual(slotInfo2.name, name)) {
                                            infoEntry = slotInfo2;
                                            break;
                                        }
                                    }

                                    if (holder != null || infoEntry != null) {
                                        int recCount2 = childRecords.size();
                                        for (int recIdx2 = 0; recIdx2 < recCount2
                                                && !Intrinsics.areEqual(((SlotData) childRecords.get(recIdx2)).parent, nv2.name); recIdx2++) {}

                                        if (holder == null) {
                                            Checks.illegalState("Required value was null.");
                                            return;
                                        }

                                        // Frames are walked in order, and previous tracks the
                                        // frame just adjusted. Each frame's skew is therefore
                                        // unwrapped against the previous frame's already adjusted
                                        // skew.
                                        ArrayList holderTimeline = holder.frames;
                                        int holderCount = holderTimeline.size();
                                        FrameState previous = null;
                                        for (int holderIdx = 0; holderIdx < holderCount; holderIdx++) {
                                            FrameState frameState2 = (FrameState) holderTimeline.get(holderIdx);

                                            // Make the frame relative to the bone's setup pose
                                            TransformState ts = frameState2.transform;
                                            // The pivot is applied before the setup pose is
                                            // removed. Position and skew become differences and
                                            // scale becomes a ratio. For example, x 15 on a bone
                                            // set up at x 10 becomes 5, and scaleX 2 on a setup
                                            // scaleX of 0.5 becomes 4.
                                            ts.applyPivot(frameState2.pivot);
                                            TransformState nsTs = nv2.value;
                                            ts.x = ts.x - nsTs.x;
                                            ts.y -= nsTs.y;
                                            float skewX = ts.skewX -= nsTs.skewX;
                                            float skewY = ts.skewY -= nsTs.skewY;
                                            ts.scaleX /= nsTs.scaleX;
                                            ts.scaleY /= nsTs.scaleY;

                                            // Unwrap the skew angles so consecutive frames turn the short way
                                            if (previous != null) {
                                                // For example, with previous skewX 3.0 and current
                                                // skewX -3.0, the difference is -6.0, which is below
                                                // -π. Adding 2π gives about 0.283, so skewX becomes
                                                // about 3.283 instead of jumping back nearly a full
                                                // turn.
                                                TransformState prevTs = previous.transform;
                                                float prevRot = prevTs.skewX;
                                                float depressed = skewX - prevRot;
                                                if (depressed > Math.PI) {
                                                    depressed -= 6.2831855F;
                                                }
                                                if (depressed < -Math.PI) {
                                                    depressed += 6.2831855F;
                                                }
                                                ts.skewX = prevRot + depressed;

                                                float prevSkew = prevTs.skewY;
                                                float skewDelta = skewY - prevSkew;
                                                if (skewDelta > Math.PI) {
                                                    skewDelta -= 6.2831855F;
                                                }
                                                if (skewDelta < -Math.PI) {
                                                    skewDelta += 6.2831855F;
                                                }
                                                ts.skewY = prevSkew + skewDelta;
                                            }

                                            previous = frameState2;
                                        }
                                    }
                                }

                                // Each animation is added to the record once. An equal one already
                                // present is skipped without aborting, unlike bones and slots.
                                ArrayList listeners = actorRecord.listeners;
                                if (listeners.indexOf(childGroup) < 0) {
                                    listeners.add(childGroup);
                                }
                            }

                            // A record equal to one already in the registry aborts the build.
                            // Otherwise the record joins the registry's items.
                            ArrayList itemsFinal = registry.items;
                            if (itemsFinal.indexOf(actorRecord) >= 0) {
                                Log3.info("ArgumentError");
                                return;
                            }
                            itemsFinal.add(actorRecord);
                        }

                        // The scale stored by addArmatureResources is copied into the registry,
                        // which is then filed under the request name. Mode 5's request for
                        // "train_collection_skeleton" is filed under that name with the scale mode
                        // 5 passed in.
                        PreferenceStore extrasCopy = task.extras;
                        Object scaleValue = extrasCopy.values.get("extra_scale");
                        registry.scale = (Float) scaleValue;
                        result.map.put(kindOf, registry);
                        // The converted request is removed from the composite's children.
                        remove(task);
                    }
                    // input is set only after every request has converted without an early return.
                    // Mode 5 reads the collection from here.
                    this.input = result;
                }
                return;
            }
            // Mode 1: on success, a ContinuationDispatcher wrapping this task is posted through
            // the forecast's threadChecker.
            case 1: {
                if (isSuccess()) {
                    WeatherForecast forecastTimeline = (WeatherForecast) this.input;
                    forecastTimeline.threadChecker.post(new ContinuationDispatcher(this, 20));
                }
                return;
            }
            // Mode 5: after the base finish and only on success, the sprite tree from the loader
            // in state is attached to the collection built by the mode-0 child in holder. A
            // missing loader, child or child result raises the uninitialized-property error. A
            // sprite tree that loaded as null is reported as illegal state.
            case 5: {
                super.doFinish(event);
                if (isSuccess()) {
                    SpriteTreeDiskLoadTask spriteTree = (SpriteTreeDiskLoadTask) this.state;
                    if (spriteTree == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spriteTreeLoadTask");
                        throw null;
                    }

                    SpriteTree spriteTreeValue = spriteTree.spriteTree;
                    if (spriteTreeValue != null) {
                        MultiModeLoadTask multiModeLoadTask = (MultiModeLoadTask) this.holder;
                        if (multiModeLoadTask == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("armatureFactoryCollectionLoadTask");
                            throw null;
                        }
                        ArmatureFactoryCollection modelHolder = (ArmatureFactoryCollection) multiModeLoadTask.input;
                        if (modelHolder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("result");
                            throw null;
                        }
                        // The collection is reset before the sprite tree is assigned to it.
                        modelHolder.reset();
                        modelHolder.spriteTree = spriteTreeValue;
                    } else {
                        Checks.illegalState("Required value was null.");
                    }
                }
                return;
            }
            default:
                super.doFinish(event);
                return;
        }
    }

    @Override
    public final void doInit() {
        switch (this.mode) {
            // Mode 0: every request queued by addArmatureResources becomes a child task. Requests
            // queued after this point are not added.
            case 0: {
                ArrayList parsers = (ArrayList) this.holder;
                int loop1 = parsers.size();
                for (int i = 0; i < loop1; i++) {
                    Object item = parsers.get(i);
                    add((Task4) item);
                }
                return;
            }
            // Mode 1: when the forecast already has raw JSON, no child is added. Otherwise a cache
            // load task for the forecast request is added. Its useCache comes from the location's
            // sunMoonHandler.dirty flag, and its finish callback is a CopyModelAction tagged 0.
            case 1: {
                WeatherForecast fTimeline = (WeatherForecast) this.input;
                kotlinx.serialization.json.JsonObject rawJson = fTimeline.rawJson;
                WeatherModel weatherModel = fTimeline.location;
                if (rawJson == null) {
                    WeatherRequest fRequest = fTimeline.createRequest();
                    WeatherCacheLoadTask getTaskForkast = new WeatherCacheLoadTask(fRequest);
                    getTaskForkast.useCache = weatherModel.sunMoonHandler.dirty;
                    getTaskForkast.setOnFinishCallbackFun(new CopyModelAction(getTaskForkast, this, 0));
                    add(getTaskForkast);

                    // A second, nowcasting request is added only when the home location's resolved
                    // source for current weather, or for forecast, matches the provider ids tested
                    // here. It reuses the forecast's cache key, uses the location's startName as
                    // client item, and gets a CopyModelAction tagged 1.
                    if (WeatherRequestCache.resolveSourceFor(weatherModel.getHomeNameValue(), "current").equals("foreca-nowcasting")
                            || WeatherRequestCache.resolveSourceFor(weatherModel.getHomeNameValue(), "forecast").equals("foreca")) {
                        WeatherRequest nPlan = WeatherRequestCache.createRequest(weatherModel.getHomeNameValue(), "nowcasting", fTimeline.cacheKey);
                        nPlan.clientItem = weatherModel.startName;
                        WeatherCacheLoadTask getTaskHighFive = new WeatherCacheLoadTask(nPlan);
                        getTaskHighFive.useCache = weatherModel.sunMoonHandler.dirty;
                        getTaskHighFive.setOnFinishCallbackFun(new CopyModelAction(getTaskHighFive, this, 1));
                        add(getTaskHighFive);
                    }
                }
                return;
            }
            // Mode 2: the Uri string is resolved to a LandscapeInfo, reusing the collection's
            // entry or creating a new one.
            case 2: {
                Uri uri = (Uri) this.input;
                DebugLog.debug("OpenLandscapeTask", "opening " + uri + " ...");

                String adjustedSrc = uri.toString();
                // holderResult carries the chosen info to the manifest listener below, which reads
                // it after this method returns.
                Holder holderResult = new Holder();

                LandscapeInfo info = LandscapeInfoCollection.getOrNull(adjustedSrc);
                holderResult.value = info;
                if (info == null) {
                    info = new LandscapeInfo(adjustedSrc);
                    holderResult.value = info;
                }

                this.holder = info;

                // The collection is queried again, and a new info is put only when it still has no
                // entry for this source.
                LandscapeInfo existingScenario = LandscapeInfoCollection.getOrNull(adjustedSrc);
                if (existingScenario == null) {
                    LandscapeInfoCollection.put((LandscapeInfo) holderResult.value);
                }

                LandscapeEntry target = (LandscapeEntry) this.state;
                target.landscapeInfo = (LandscapeInfo) holderResult.value;

                // Without a manifest, a disk load task for it is added, and its finish listener
                // receives this task and holderResult. Only when the manifest is already known are
                // the landscape flags computed right away.
                if (!target.landscapeInfo.hasManifest) {
                    Task4 missingTask = new LandscapeManifestDiskLoadTask(adjustedSrc);
                    Signal missingSignal = missingTask.onFinishSignal;
                    ActionDispatcher5 action2 = new ActionDispatcher5(missingTask, 27, this, holderResult);
                    missingSignal.addListener(action2);
                    add(missingTask);
                } else {
                    updateLandscapeFlags();
                }
                return;
            }
            // Mode 3: the JSON is serialised to text at init time. A HorizonLevelLoader child
            // writes it to the path captured in the constructor.
            case 3: {
                String text = JsonUtils.jsonToString((kotlinx.serialization.json.JsonObject) this.input);
                String path = (String) this.state;

                HorizonLevelLoader lvlPendingSave = new HorizonLevelLoader(path, text);
                add(lvlPendingSave);
                return;
            }
            // Mode 4: builds a token request to the comments server with its base headers, plus a
            // finish listener that receives this task and the request.
            case 4: {
                ArrayUtil.ensureInitialized();
                MpLoggerKt.log("SignWithGoogleTokenTask", "downloadCommenterToken: ...");

                CommentsServer commentsServer = CommentsServer.INSTANCE;
                ServerLoadTask tRequest = new ServerLoadTask(commentsServer.getNewTokenUrl());
                tRequest.setHeaders(commentsServer.buildBaseHeaders());

                Signal tSignal = tRequest.onFinishSignal;
                CallbackDispatcher2 wrapped = new CallbackDispatcher2(11, this, tRequest);
                tSignal.addListener(wrapped);

                // The request is started here, before it is added to this composite as a child.
                tRequest.start();
                add(tRequest, false, "successive");

                // A continuation bound to this task is also attached to this task's own finish
                // signal, so it is notified when the whole job finishes.
                Signal parentSignal = this.onFinishSignal;
                ActionContinuation finalAction = new ActionContinuation(this, 0);
                parentSignal.addListener(finalAction);
                return;
            }
            // Mode 5, and any mode without its own case: adds a sprite tree loader for the
            // train_collection folder under the config's base URL, keeping the loader in state for
            // doFinish.
            default: {
                String baseUrl = StringConcat.concatStrings(((ActionCategories) this.input).getBaseUrl(), "/train_collection");
                SpriteTreeDiskLoadTask spriteTreeLoadTask2 = new SpriteTreeDiskLoadTask(
                        ((ActionCategories) this.input).getRenderer(),
                        baseUrl,
                        4
                );
                add(spriteTreeLoadTask2);
                this.state = spriteTreeLoadTask2;

                // The base URL is read again. When it is null, no armature child is created and
                // holder stays null, so a successful doFinish would then raise the
                // uninitialized-property error.
                String settings = ((ActionCategories) this.input).getBaseUrl();
                if (settings != null) {
                    MultiModeLoadTask multiModeTask = new MultiModeLoadTask(settings, 0);
                    // The new child is a mode-0 instance of this class with one skeleton resource
                    // queued before it is added, as addArmatureResources requires. It is kept in
                    // holder for doFinish.
                    multiModeTask.addArmatureResources(new String[] { "train_collection_skeleton" }, 1.7916666F);
                    add(multiModeTask);
                    // The child's onFinishCallback is a SceneHolder bound to this task.
                    multiModeTask.onFinishCallback = new SceneHolder(this, 1);
                    this.holder = multiModeTask;
                } else {
                    Checks.illegalState("Required value was null.");
                }
                return;
            }
        }
    }

    /**
     * Mode 3 appends the save path to the base description, and the other modes use the base text
     * unchanged.
     */
    @Override
    public String toString() {
        switch (this.mode) {
            case 3:
                return StringConcat.join(super.toString(), ", path=", (String) this.state);
            default:
                return super.toString();
        }
    }
}
