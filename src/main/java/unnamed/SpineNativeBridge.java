/*
 * Declares the calls for Spine skeleton animation: loading and freeing skeletons, per-frame update
 * and render, bones, slots, skins, animation data, animation state and track entries. Objects are
 * addressed two ways: long values for bones, skeletons, skins, animation data, states and track
 * entries, and int ids for skeleton instances. createSpineManager and createCompositeSkin return
 * long values of the type their destroy counterparts take. Several void methods take a float[] as
 * their last parameter.
 */
package unnamed;

import rs.lib.mp.spine.SpineAnimationStateListener;

public interface SpineNativeBridge {

   /**
    * Takes raw bytes, an array of byte arrays and a long[], and returns an int.
    */
   int addSkeleton(int id, long atlas, String content, String[] skins, byte[] bytes, byte[][] images,
                   long[] preCreatedAnimations);

   /**
    * Every animData method takes a long first, separate from the long the animState methods take.
    */
   void animDataAddEvent(long data, String from, int to, String event);

   boolean animDataHasEvent(long data, String from, int to, String event);

   void animDataSetDefaultMix(long data, float duration);

   void animDataSetMix(long data, String from, String to, float duration);

   /**
    * The animState add and set methods return a long, the same type every trackEntry method takes
    * as its first argument.
    */
   long animStateAddAnimation(long state, int trackIndex, int value, String name, boolean loop, float at);

   long animStateAddEmptyAnimation(long state, int trackIndex, int value, float mixDuration, float at);

   void animStateClearTrack(long state, int trackIndex);

   void animStateClearTracks(long state);

   void animStateDisableQueue(long state);

   void animStateEnableQueue(long state);

   float animStateGetAnimationDuration(long state, int skeletonId, String name);

   boolean animStateHasAnimation(long state, int skeletonId, String name);

   long animStateSetAnimation(long state, int skeletonId, int trackEntryId, String name, boolean loop);

   long animStateSetEmptyAnimation(long state, int trackIndex, int instanceId, float mixDuration);

   void animStateSetEmptyAnimations(long state, int instanceId, float mixDuration);

   /**
    * Registers a SpineAnimationStateListener for a state with an int id; trackEntrySetListener
    * does the same for one entry.
    */
   void animStateSetListener(long state, int instanceId, SpineAnimationStateListener listener);

   void animStateSetTimeScale(long state, float scale);

   /**
    * Passes many floats in a row, then an int, a float and a boolean; nothing in the types tells
    * the floats apart, so callers must keep the exact order.
    */
   void attachSkeletonToSlot(int dst, int id, String slotName, String attName, float scale, float offsetX,
                             float offsetY, float rotation, float skewX, float skewY, float index, int mpId, int r, float g,
                             boolean b);

   /**
    * Each bone accessor reads or writes a single float or boolean on one long bone value.
    */
   float boneGetScale(long bone);

   float boneGetWorldX(long bone);

   float boneGetWorldY(long bone);

   float boneGetX(long bone);

   float boneGetY(long bone);

   boolean boneIsActive(long bone);

   void boneSetActive(long bone, boolean mpId);

   void boneSetScaleX(long bone, float value);

   void boneSetScaleY(long bone, float value);

   void boneSetWorldX(long bone, float value);

   void boneSetWorldY(long bone, float value);

   void boneSetX(long bone, float value);

   void boneSetY(long bone, float local);

   /**
    * skinAddChild joins two long skins; createCompositeSkin's result is what destroyCompositeSkin
    * takes.
    */
   long createCompositeSkin(String name);

   int createInstanceFromCache(int dst, long r, String src, String[] id, long[] mpId);

   /**
    * Takes a cache directory path and returns a long of the type destroySpineManager takes.
    */
   long createSpineManager(String cacheDir);

   void destroyCompositeSkin(long id);

   void destroySpineManager(long id);

   void dropSkeletonGlObjects(int instanceId, int mask);

   int freeSkeleton(int id, int skeletonId, boolean to);

   /**
    * These int-addressed calls take a float[] last and return void, except getSlotAtlasRegion,
    * which also returns an int.
    */
   void getBonePosition(int type, int level, String out, float[] result);

   void getBonePositionForTime(int id, int name, String value, float x, float[] result);

   void getBounds(int id, int boneId, int offsetX, float[] offsetY);

   int getSlotAtlasRegion(int x, int y, String level, float[] skeletonId);

   void getSlotBounds(int w, int h, String format, float[] type);

   /**
    * renderSkeleton and update take only int ids, plus one float for update.
    */
   void renderSkeleton(int id, int instanceId, int viewId);

   void setBonePosition(int id, int skeletonId, String out, float name, float component2);

   void setBoneScale(int id, int skinId, String skinName, float instanceId, float attachmentName);

   /**
    * Colors are passed as float arrays; setSlotColorTransform takes two arrays and a boolean.
    */
   void setColorTransform(int skeletonId, int instanceId, float[] mulColors, float[] addColors);

   void setSkeleton(int id, int type, String skeletonId, long[] name);

   void setSlotColor4(int skeletonId, int depth, String type, float[] entryId);

   void setSlotColorTransform(int skeletonId, int depth, String type, float[] d, float[] dd, boolean enabled);

   /**
    * Lookups on a long skeleton return a long, a String, an int or a boolean; skeletonGetSlotAt
    * takes an int index.
    */
   long skeletonFindBone(long result, String name);

   long skeletonFindSkin(long r, String id);

   String skeletonGetSkin(long bone);

   String skeletonGetSlotAt(long atlas, int skinId);

   int skeletonGetSlotCount(long r);

   boolean skeletonHasSlot(long skeletonId, String name);

   void skeletonSetAttachment(long format, String level, String parentAttachmentName);

   void skeletonSetScaleX(long skeleton, float value);

   void skeletonSetScaleY(long skeleton, float value);

   void skeletonSetSkin(long skeleton, String to);

   void skeletonSetSkinObj(long skeleton, long entryId);

   void skeletonSetToSetupPose(long result);

   void skinAddChild(long name, long skin);

   /**
    * Track-entry getters each return one float, boolean or String for a long entry.
    */
   float trackEntryGetAnimationEnd(long trackEntryId);

   String trackEntryGetAnimationName(long index);

   float trackEntryGetAnimationStart(long skinId);

   boolean trackEntryGetLoop(long skeleton);

   float trackEntryGetTrackRemainingTime(long skeletonId);

   float trackEntryGetTrackTime(long name);

   boolean trackEntryIsComplete(long trackEntryId);

   /**
    * Track-entry setters each write a single float or boolean.
    */
   void trackEntrySetAlpha(long baseAlpha, float alpha);

   void trackEntrySetAnimationEnd(long animationEnd, float duration);

   void trackEntrySetAnimationLast(long animationLast, float instanceId);

   void trackEntrySetAnimationStart(long skinId, float animationStart);

   void trackEntrySetDelay(long type, float delay);

   void trackEntrySetListener(long id, int listenerId, SpineAnimationStateListener listener);

   void trackEntrySetLoop(long instanceId, boolean loop);

   void trackEntrySetMixDuration(long max, float baseAlpha);

   void trackEntrySetMixTime(long baseAlpha, float alpha);

   void trackEntrySetReverse(long mixDuration, boolean duration);

   void trackEntrySetShortestRotation(long value, boolean shortestRotation);

   void trackEntrySetTimeScale(long instanceId, float animationLast);

   void trackEntrySetTrackEnd(long eventData, float type);

   void trackEntrySetTrackTime(long trackEntryId, float trackTime);

   void update(int id, int nativePtr, float elapsedSec);

}
