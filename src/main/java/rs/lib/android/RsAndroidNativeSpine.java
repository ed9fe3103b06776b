/*
 * Exposes one shared instance whose methods are all native, so each call goes through JNI into
 * compiled code. Because it implements SpineNativeBridge, callers can reach these entry points
 * through that interface. Two addressing styles appear: many methods take a single long as their
 * first argument, while the skeleton-level methods take a pair of ints first. The class keeps no
 * Java-side state, so whatever those longs and ints refer to is held only on the native side.
 */
package rs.lib.android;

import rs.lib.mp.spine.SpineAnimationStateListener;

import unnamed.SpineNativeBridge;

public final class RsAndroidNativeSpine implements SpineNativeBridge {
    public static final RsAndroidNativeSpine INSTANCE = new RsAndroidNativeSpine();

    @Override
    public native int addSkeleton(int index, long ptr, String str, String[] strArr, byte[] bArr, byte[][] bArr2, long[] jArr);

    @Override
    public native void animDataAddEvent(long j, String str, int i, String str2);

    @Override
    public native boolean animDataHasEvent(long j, String str, int i, String str2);

    @Override
    public native void animDataSetDefaultMix(long j, float f);

    @Override
    public native void animDataSetMix(long j, String str, String str2, float f);

    /**
     * Returns a long, as do the other add and set animation calls, including the empty variants.
     * The trackEntry methods near the end each take one long first, so these results fit their
     * first parameter by type.
     */
    @Override
    public native long animStateAddAnimation(long j, int i, int i2, String str, boolean z, float f);

    @Override
    public native long animStateAddEmptyAnimation(long j, int i, int i2, float f, float f2);

    @Override
    public native void animStateClearTrack(long j, int i);

    @Override
    public native void animStateClearTracks(long j);

    @Override
    public native void animStateDisableQueue(long j);

    @Override
    public native void animStateEnableQueue(long j);

    @Override
    public native float animStateGetAnimationDuration(long j, int i, String str);

    @Override
    public native boolean animStateHasAnimation(long j, int i, String str);

    @Override
    public native long animStateSetAnimation(long j, int i, int i2, String str, boolean z);

    @Override
    public native long animStateSetEmptyAnimation(long j, int i, int i2, float f);

    @Override
    public native void animStateSetEmptyAnimations(long j, int i, float f);

    /**
     * Hands a Java listener object across JNI, so native code can later call back into Java
     * through it. trackEntrySetListener does the same for a single long.
     */
    @Override
    public native void animStateSetListener(long j, int i, SpineAnimationStateListener spineAnimationStateListener);

    @Override
    public native void animStateSetTimeScale(long j, float f);

    /**
     * Takes fifteen positional arguments with long runs of floats, so a call site must match each
     * slot exactly; a swapped pair of floats still compiles.
     */
    @Override
    public native void attachSkeletonToSlot(int i, int i2, String str, String str2, float f, float f2, float f3, float f4, float f5, float f6, float f7, int i3, int i4, float f8, boolean z);

    @Override
    public native float boneGetScale(long j);

    @Override
    public native float boneGetWorldX(long j);

    @Override
    public native float boneGetWorldY(long j);

    @Override
    public native float boneGetX(long j);

    @Override
    public native float boneGetY(long j);

    @Override
    public native boolean boneIsActive(long j);

    @Override
    public native void boneSetActive(long j, boolean z);

    @Override
    public native void boneSetScaleX(long j, float f);

    @Override
    public native void boneSetScaleY(long j, float f);

    @Override
    public native void boneSetWorldX(long j, float f);

    @Override
    public native void boneSetWorldY(long j, float f);

    @Override
    public native void boneSetX(long j, float f);

    @Override
    public native void boneSetY(long j, float f);

    /**
     * Pairs by type with destroyCompositeSkin. skinAddChild and skeletonSetSkinObj also take a
     * long of this kind as their second argument.
     */
    @Override
    public native long createCompositeSkin(String str);

    @Override
    public native int createInstanceFromCache(int i, long j, String str, String[] strArr, long[] jArr);

    /**
     * Pairs by type with destroySpineManager. Nothing in this class calls the destroy side, so
     * releasing the returned long is left to whoever holds it.
     */
    @Override
    public native long createSpineManager(String str);

    @Override
    public native void destroyCompositeSkin(long j);

    @Override
    public native void destroySpineManager(long j);

    @Override
    public native void dropSkeletonGlObjects(int i, int i2);

    /**
     * Returns an int and takes a boolean, while dropSkeletonGlObjects takes the same leading int
     * pair and returns nothing.
     */
    @Override
    public native int freeSkeleton(int i, int i2, boolean z);

    /**
     * Returns void and takes a float array, so the array is the only way a position can reach the
     * caller. getBonePositionForTime, getBounds and getSlotBounds share this shape.
     */
    @Override
    public native void getBonePosition(int i, int i2, String str, float[] fArr);

    @Override
    public native void getBonePositionForTime(int i, int i2, String str, float f, float[] fArr);

    @Override
    public native void getBounds(int i, int i2, int i3, float[] fArr);

    /**
     * Unlike the other bounds readers, this one returns an int in addition to taking a float
     * array.
     */
    @Override
    public native int getSlotAtlasRegion(int i, int i2, String str, float[] fArr);

    @Override
    public native void getSlotBounds(int i, int i2, String str, float[] fArr);

    @Override
    public native void renderSkeleton(int i, int i2, int i3);

    @Override
    public native void setBonePosition(int i, int i2, String str, float f, float f2);

    @Override
    public native void setBoneScale(int i, int i2, String str, float f, float f2);

    /**
     * Takes two float arrays; setSlotColorTransform adds a slot name and a boolean to the same
     * shape.
     */
    @Override
    public native void setColorTransform(int i, int i2, float[] fArr, float[] fArr2);

    @Override
    public native void setSkeleton(int i, int i2, String str, long[] jArr);

    @Override
    public native void setSlotColor4(int i, int i2, String str, float[] fArr);

    @Override
    public native void setSlotColorTransform(int i, int i2, String str, float[] fArr, float[] fArr2, boolean z);

    @Override
    public native long skeletonFindBone(long j, String str);

    @Override
    public native long skeletonFindSkin(long j, String str);

    @Override
    public native String skeletonGetSkin(long j);

    @Override
    public native String skeletonGetSlotAt(long j, int i);

    @Override
    public native int skeletonGetSlotCount(long j);

    @Override
    public native boolean skeletonHasSlot(long j, String str);

    @Override
    public native void skeletonSetAttachment(long j, String str, String str2);

    @Override
    public native void skeletonSetScaleX(long j, float f);

    @Override
    public native void skeletonSetScaleY(long j, float f);

    @Override
    public native void skeletonSetSkin(long j, String str);

    @Override
    public native void skeletonSetSkinObj(long j, long j2);

    @Override
    public native void skeletonSetToSetupPose(long j);

    @Override
    public native void skinAddChild(long j, long j2);

    @Override
    public native void trackEntrySetShortestRotation(long j, boolean z);

    @Override
    public native float trackEntryGetAnimationEnd(long j);

    @Override
    public native String trackEntryGetAnimationName(long j);

    @Override
    public native float trackEntryGetAnimationStart(long j);

    @Override
    public native boolean trackEntryGetLoop(long j);

    @Override
    public native float trackEntryGetTrackRemainingTime(long j);

    @Override
    public native float trackEntryGetTrackTime(long j);

    @Override
    public native boolean trackEntryIsComplete(long j);

    @Override
    public native void trackEntrySetAlpha(long j, float f);

    @Override
    public native void trackEntrySetAnimationEnd(long j, float f);

    @Override
    public native void trackEntrySetAnimationLast(long j, float f);

    @Override
    public native void trackEntrySetAnimationStart(long j, float f);

    @Override
    public native void trackEntrySetDelay(long j, float f);

    @Override
    public native void trackEntrySetListener(long j, int i, SpineAnimationStateListener spineAnimationStateListener);

    @Override
    public native void trackEntrySetLoop(long j, boolean z);

    @Override
    public native void trackEntrySetMixDuration(long j, float f);

    @Override
    public native void trackEntrySetMixTime(long j, float f);

    @Override
    public native void trackEntrySetReverse(long j, boolean z);

    @Override
    public native void trackEntrySetTimeScale(long j, float f);

    @Override
    public native void trackEntrySetTrackEnd(long j, float f);

    @Override
    public native void trackEntrySetTrackTime(long j, float f);

    /**
     * Takes the same leading int pair as the skeleton methods, plus a float delta. Nothing on the
     * Java side limits delta, so zero or negative values reach native code as given.
     */
    @Override
    public native void update(int i, int j, float delta);
}
