/*
 * Dresses a person avatar to suit the weather. applyState rolls random hat, hair, clothing and
 * colour choices, weighting many of them by the environment's temperature, and stores them in
 * fields. createArmature builds the skeleton through the superclass and then tints, shows or loads
 * named child sprites from those fields, calling addHand and addLeg for each limb. The static
 * block hands out consecutive ids for hair styles, hats, tops and shoes, and the resulting counts
 * size the per-instance weight arrays. Both main methods share several inherited fields, such as
 * cachedTint, accentTint, bodyTint, helmetColor, poseIndex and legTint.
 */
package unnamed;

import java.util.HashMap;

public final class AvatarRenderer extends PersonAvatar {
   public static final int[] backpackColors;
   public static final int baseballCapId;
   public static final int bootId;
   public static final int cupId;
   public static final int edgeId;
   public static final int[] hairColors;
   public static final int hair2Id;
   public static final int hair3Id;
   /**
    * This counter is advanced by the static block while it assigns hair ids. Starting from zero,
    * it ends at 3, which is the range applyState draws hairStyle from.
    */
   public static int hairStyleCount;
   public static final int hairShortId;
   public static final String[] hatNames;
   public static final int[] hatTypeIds;
   public static final int[] jacketColors;
   public static final int jacketLongId;
   public static final int jacketShortId;
   public static final int peakedCapId;
   public static int poseCount;
   public static final int[] scarfColors;
   public static final int shirtId;
   public static final int shirtLongId;
   public static int shirtStyleCount;
   public static final int shoeId;
   public static int shoeStyleCount;
   public static final int summerHatId;
   public static final int ushankaId;
   public int backpackColor;
   public boolean hasCollar;
   public boolean hasGloves;
   public boolean hasHood;
   public boolean hasPants;
   public boolean hasScarf;
   public boolean hasShortSleeves;
   public boolean hasSleeves;
   public boolean hoodOff;
   public boolean hoodOn;
   public int hairStyle = hairShortId;
   /**
    * Sized from poseCount when each instance is built, which gives one slot per hat id (8 after
    * the static block). applyState fills it as the hat weight table.
    */
   public final float[] poseValues = new float[poseCount];
   public int scarfColor = 16777215;
   /**
    * Holds the per-shoe-id weights that applyState fills before it picks shoeStyle. Its length is
    * shoeStyleCount.
    */
   public final float[] shoeColors = new float[shoeStyleCount];
   public int hairColor = 16777215;
   /**
    * Holds the per-top-id weights (shirt, shirtLong, jacketShort, jacketLong) from which
    * applyState picks topStyle.
    */
   public final float[] topValues = new float[shirtStyleCount];
   public int skinTone = 16777215;
   public int shoeStyle = bootId;
   public int gloveColor = 16777215;
   public int pantsColor = 16777215;
   public int topStyle;

   static {
      // Ids are handed out in sequence from the counter's current value. hairShortId, hair2Id and
      // hair3Id get start, start+1 and start+2, and the count ends one past the last id.
      int start = hairStyleCount;
      hairStyleCount = start + 1;
      hairShortId = start;
      hairStyleCount = hairShortId + 2;
      hair2Id = start + 1;
      hairStyleCount = hairShortId + 3;
      hair3Id = start + 2;
      // poseCount is stepped once per hat id, ending at 8 to cover ids 0 to 7. Ids 0 and 1 get no
      // named constant.
      poseCount = 1;
      poseCount = 2;
      poseCount = 3;
      cupId = 2;
      poseCount = 4;
      peakedCapId = 3;
      poseCount = 5;
      ushankaId = 4;
      poseCount = 6;
      baseballCapId = 5;
      poseCount = 7;
      edgeId = 6;
      poseCount = 8;
      summerHatId = 7;
      // hatTypeIds and hatNames are parallel arrays. Entry i pairs a hat id with the child name
      // that createArmature tints, so id 1 pairs with "beanie" and id 4 with "ushanka".
      hatTypeIds = new int[]{2, 1, 3, 5, 4, 6, 7};
      hatNames = new String[]{"cup", "beanie", "peakedCap", "baseballCap", "ushanka", "edge", "summerHat"};
      hairColors = new int[]{15658734, 5263440, 8487040, 7362883, 5211980, 7048775, 3096176, 4417954, 9570832, 12887407, 14996321, 13863510};
      jacketColors = new int[]{13684944, 5263440, 5263440, 8487040, 7362883, 7492146, 3557685, 3554672, 2634841, 9337431, 8603163};
      scarfColors = new int[]{5263440, 8089174, 5716238, 3887496, 5205070};
      // Tops use the same sequential scheme. shirtId, shirtLongId, jacketShortId and jacketLongId
      // take start to start+3.
      start = shirtStyleCount;
      shirtStyleCount = start + 1;
      shirtId = start;
      shirtStyleCount = shirtId + 2;
      shirtLongId = start + 1;
      shirtStyleCount = shirtId + 3;
      jacketShortId = start + 2;
      shirtStyleCount = shirtId + 4;
      jacketLongId = start + 3;
      backpackColors = new int[]{5263440, 5263440, 5263440, 5263440, 5263440, 5263440, 3887496, 3887496, 5205070, 5205070, 14007441, 8037566, 6296864, 13863510};
      // bootId comes first and shoeId second, which leaves shoeStyleCount two past its starting
      // value.
      start = shoeStyleCount;
      shoeStyleCount = start + 1;
      bootId = start;
      shoeStyleCount = bootId + 2;
      shoeId = start + 1;
   }

   public AvatarRenderer(ScaledItem item, SpineSkeletonLoader loader) {
      super(item, loader);
   }

   @Override
   public final DisplayObjectGroup createArmature(String name) {
      // The superclass builds the skeleton, and everything below only colours, shows or loads
      // children. requireValue expects "Head", "Body" and the limb nodes to exist, while
      // findValueByName results may be null.
      DisplayObjectGroup armature = super.createArmature(name);
      SpriteNode head = armature.requireValue("Head");
      TransformState transform = head.transform;
      // For the head scale, size is fallbackY minus 12, and the scaleInverse value is divided by 1
      // + size*0.05. For example, a size of 8 gives a divisor of 1.4.
      float size = this.environment.fallbackY - 12.0F;
      transform.scaleX = transform.scaleY = FloatMath.scaleInverse(size, 0.16F, 8.0F, 1.0F) / (size * 0.4F / 8.0F + 1.0F);
      head.setChildColorLight(this.cachedTint, "skin");
      head.setChildColorLight(this.cachedTint, "face");
      // Only the hair child matching hairStyle gets accentTint.
      if (this.hairStyle == hairShortId) {
         head.setChildColor(this.accentTint, "hairShort");
      }

      if (this.hairStyle == hair2Id) {
         head.setChildColor(this.accentTint, "hair2");
      }

      if (this.hairStyle == hair3Id) {
         head.setChildColor(this.accentTint, "hair3");
      }

      // Walks the seven hat entries and colours only the one whose id equals poseIndex. A
      // poseIndex of 0 matches none of them. The summer hat alone is loaded as a sprite before it
      // is tinted.
      for (int index = 0; index < 7; ++index) {
         int hatType = hatTypeIds[index];
         String hatName = hatNames[index];
         if (this.poseIndex == hatType) {
            if (hatType == summerHatId) {
               head.loadSprite(hatName);
            }

            int color = this.helmetColor;
            if (this.poseIndex == ushankaId && hatType == cupId) {
               color = this.skinTone;
            }

            if (hatType == edgeId && this.hasHood) {
               color = this.hairColor;
            }

            head.setChildColor(color, hatName);
         }
      }

      // applyState never sets both of these flags, because hoodOff requires that there is no hood.
      if (this.hoodOn) {
         head.setChildColor(this.bodyTint, "hoodOn");
      }

      if (this.hoodOff) {
         head.setChildColor(this.bodyTint, "hoodOff");
      }

      SpriteNode body = armature.requireValue("Body");
      if (this.hasCollar) {
         body.setChildColorLight(this.bodyTint, "collar");
      }

      // The scarf is drawn one of two ways. If the Body sprite tree's root data lists "scarf" in
      // its lazy node map, the scarf is a Body child and is only tinted. Otherwise a separate
      // "Scarf" node, if present, is shown or hidden. The casts assume the root is a GroupActor
      // holding a SpriteState.
      SpriteNode bodyNode = armature.findValueByName("Body");
      TextureSource scarfAnnotation = null;
      if (bodyNode != null) {
         SpriteBinding tree = bodyNode.tree;
         if (tree != null) {
            DisplayObject root = tree.root;
            Object data = ((GroupActor)root).data;
            scarfAnnotation = (TextureSource)((HashMap)((SpriteState)data).lazyNodes.getValue()).get("scarf");
         }
      }

      if (scarfAnnotation != null) {
         if (this.hasScarf) {
            bodyNode.setChildColorLight(this.scarfColor, "scarf");
         }
      } else {
         SpriteNode scarf = armature.findValueByName("Scarf");
         if (scarf != null) {
            scarf.setVisible(this.hasScarf);
            if (this.hasScarf) {
               Object display = scarf.getDisplay();
               ((DisplayObject)display).setColorLight(this.scarfColor);
            }
         }
      }

      if (this.topStyle == jacketLongId) {
         body.setChildColorLight(this.bodyTint, "jacketLong");
      }

      if (this.topStyle == jacketShortId) {
         body.setChildColorLight(this.bodyTint, "jacketShort");
      }

      if (this.topStyle == shirtId) {
         body.setChildColorLight(this.bodyTint, "shirt");
      }

      if (this.topStyle == shirtLongId) {
         body.setChildColorLight(this.bodyTint, "shirtLong");
      }

      // Every top except the long jacket also colours the pelvis child with pantsColor.
      if (this.topStyle == shirtId || this.topStyle == shirtLongId || this.topStyle == jacketShortId) {
         body.setChildColorLight(this.pantsColor, "pelvis");
      }

      if (this.hasBackpack) {
         body.setChildColorLight(this.backpackColor, "backpack");
      }

      // Nodes are looked up as "Hand" or "Leg" plus the side, so HandLeft, HandRight,
      // HandUmbrella, LegLeft and LegRight must all exist.
      this.addHand(armature, "Left");
      this.addHand(armature, "Right");
      this.addHand(armature, "Umbrella");
      this.addLeg(armature, "Left");
      this.addLeg(armature, "Right");
      return armature;
   }

   @Override
   public final void applyState() {
      // Temperature drives most of the probabilities below through mapRange over the ranges given
      // at each call. Direct draws use RandomSource2.PROVIDER.
      int[] lightColors = ColorSets.lightColors;
      this.updateTint();
      this.accentTint = InputStreamSource.pickRandom(InputStreamSource.palette1);
      // cachedTint is read only after updateTint() has run. One specific skin value forces
      // accentTint, the hair colour, to 0.
      int skin = this.cachedTint;
      boolean defaultGloves = false;
      if (skin == 5592405) {
         this.accentTint = 0;
      }

      Actor environment = this.environment;
      float temperature = environment.getWeather().temperature.value;
      float hatTemperature = environment.getWeather().temperature.value;
      // Hat weights are stored by hat id, and slot 0 weighs having no hat. Slots 6 and 7 (edge and
      // summer hat) are not written here, so they keep their previous value, which is zero on a
      // fresh instance.
      float[] hatWeights = this.poseValues;
      hatWeights[0] = AnalyticsHolder.mapRange(hatTemperature, 0.01F, 10.0F, 0.0F, 2.0F);
      float warmWeight = AnalyticsHolder.mapRange(hatTemperature, 0.0F, 10.0F, 0.0F, 1.0F);
      hatWeights[peakedCapId] = warmWeight;
      hatWeights[baseballCapId] = warmWeight;
      float coolWeight = AnalyticsHolder.mapRange(hatTemperature, 5.0F, 16.0F, 1.0F, 0.0F);
      hatWeights[cupId] = coolWeight;
      hatWeights[1] = coolWeight;
      hatWeights[ushankaId] = AnalyticsHolder.mapRange(hatTemperature, -5.0F, 0.0F, 1.0F, 0.0F);
      // hatType keeps the drawn id even if the hood below resets poseIndex to 0, so hasHood still
      // reflects the drawn hat.
      int hatType = ArrayUtil.weightedIndex(hatWeights);
      this.poseIndex = hatType;
      boolean hood;
      // A hood is possible only above -10, with a chance of at most 0.2 scaled by mapRange over 20
      // to 30.
      if (hatTemperature > -10.0F && RandomSource2.PROVIDER.nextFloat() < AnalyticsHolder.mapRange(hatTemperature, 20.0F, 30.0F, 1.0F, 0.0F) * 0.2) {
         hood = true;
      } else {
         hood = false;
      }

      this.hoodOn = hood;
      if (hood) {
         this.poseIndex = 0;
      }

      // hoodOff needs no hood and no ushanka, and then has a 0.2 chance. hasHood needs the drawn
      // hat to be id 2 or id 1, and then has a 0.5 chance.
      this.hoodOff = !hood && this.poseIndex != ushankaId && RandomSource2.PROVIDER.nextFloat() < 0.2;
      this.hasHood = (hatType == cupId || hatType == 1) && RandomSource2.PROVIDER.nextFloat() < 0.5;
      MixedVector hsb = this.mixer;
      DefaultRandom random;
      // With an ushanka, helmetColor is one of the first six ushankaColors, and skinTone is that
      // colour with z lowered by 0.1. Otherwise helmetColor is one of the twelve hairColors.
      // random is assigned in both branches because later draws use it.
      if (this.poseIndex == ushankaId) {
         int[] ushankaColors = ColorSets.ushankaColors;
         random = RandomSource2.PROVIDER;
         MathUtils.colorToVector(this.helmetColor = ushankaColors[(int)(random.nextFloat() * 6.0F)], hsb);
         hsb.z -= 0.1F;
         this.skinTone = MathUtils.vectorToColor(hsb);
      } else {
         random = RandomSource2.PROVIDER;
         int colorIndex = (int)(random.nextFloat() * 12.0F);
         this.helmetColor = hairColors[colorIndex];
      }

      // Hair is forced to hairShortId under any hat or a hood.
      float styleCount = hairStyleCount;
      this.hairStyle = (int)(random.nextFloat() * styleCount);
      if (this.poseIndex != 0 || this.hoodOn) {
         this.hairStyle = hairShortId;
      }

      float scarfChance = AnalyticsHolder.mapRange(temperature, 0.0F, 8.0F, 0.9F, 0.0F);
      this.hasScarf = random.nextFloat() < scarfChance;
      // The short jacket weight uses the -10 to 0 range below zero and the 15 to 20 range
      // otherwise.
      float jacketShortWeight = temperature < 0.0F
            ? AnalyticsHolder.mapRange(temperature, -10.0F, 0.0F, 0.0F, 1.0F)
            : AnalyticsHolder.mapRange(temperature, 15.0F, 20.0F, 1.0F, 0.0F);
      float[] topWeights = this.topValues;
      topWeights[jacketShortId] = jacketShortWeight;
      topWeights[jacketLongId] = AnalyticsHolder.mapRange(temperature, 5.0F, 16.0F, 1.0F, 0.0F);
      float shirtWeight = AnalyticsHolder.mapRange(temperature, 5.0F, 16.0F, 0.0F, 1.0F);
      // The plain shirt gets a fifth of the long shirt's weight, so a shirtWeight of 1 gives 0.2
      // against 1.
      topWeights[shirtId] = shirtWeight * 0.2F;
      topWeights[shirtLongId] = shirtWeight;
      int top = this.topStyle = ArrayUtil.weightedIndex(topWeights);
      int[] palette2 = InputStreamSource.palette2;
      this.bodyTint = InputStreamSource.pickRandom(top == jacketLongId ? jacketColors : palette2);
      float shortsChance = AnalyticsHolder.mapRange(temperature, 10.0F, 30.0F, 0.0F, 1.0F);
      boolean wearsShorts;
      if (random.nextFloat() < shortsChance) {
         wearsShorts = true;
      } else {
         wearsShorts = false;
      }

      // The backpack colour is drawn even when hasBackpack is false.
      this.hasPants = !wearsShorts;
      this.hasBackpack = random.nextFloat() < 0.1;
      this.backpackColor = InputStreamSource.pickRandom(backpackColors);
      float sleeveChance = AnalyticsHolder.mapRange(temperature, 15.0F, 25.0F, 1.0F, 0.2F);
      int currentTop = this.topStyle;
      // Jackets always count as sleeved. Short sleeves are possible only without sleeves, and
      // collar and gloves only with them.
      this.hasSleeves = currentTop == jacketLongId || currentTop == jacketShortId || random.nextFloat() < sleeveChance;
      this.hasShortSleeves = false;
      if (!this.hasSleeves) {
         this.hasShortSleeves = random.nextFloat() < 0.7;
      }

      this.hasCollar = false;
      if (this.hasSleeves) {
         float collarChance = AnalyticsHolder.mapRange(temperature, 0.0F, 10.0F, 1.0F, 0.0F);
         this.hasCollar = random.nextFloat() < collarChance;
      }

      this.hasGloves = false;
      if (this.hasSleeves) {
         float gloveChance = AnalyticsHolder.mapRange(temperature, -5.0F, 15.0F, 1.0F, 0.0F);
         // defaultGloves is false, so a failed roll leaves hasGloves false.
         this.hasGloves = random.nextFloat() < gloveChance ? true : defaultGloves;
      }

      int[] accentColors = InputStreamSource.accentColors;
      this.pantsColor = InputStreamSource.pickRandom(!wearsShorts ? accentColors : palette2);
      int shoe = shoeId;
      // Boots keep a fixed weight of 1, while the shoe weight is mapRange of 5 to 15 onto 0.01 to
      // 1.
      float shoeWeight = AnalyticsHolder.mapRange(temperature, 5.0F, 15.0F, 0.01F, 1.0F);
      float[] shoeWeights = this.shoeColors;
      shoeWeights[shoe] = shoeWeight;
      shoeWeights[bootId] = 1.0F;
      this.shoeStyle = ArrayUtil.weightedIndex(shoeWeights);
      this.legTint = InputStreamSource.pickRandom(temperature > 10.0F ? lightColors : scarfColors);
      this.scarfColor = random.nextFloat() < 0.5 ? lightColors[(int)(random.nextFloat() * 5.0F)] : this.helmetColor;
      int hoodColor;
      // Sixty percent of the time, hairColor is helmetColor with z moved 0.1 toward 0.5 (0.7
      // becomes 0.6, 0.3 becomes 0.4). Otherwise it is bodyTint.
      if (random.nextFloat() < 0.6) {
         MathUtils.colorToVector(this.helmetColor, hsb);
         float lightness = hsb.z;
         hsb.z = lightness > 0.5 ? lightness - 0.1F : lightness + 0.1F;
         hoodColor = MathUtils.vectorToColor(hsb);
      } else {
         hoodColor = this.bodyTint;
      }

      this.hairColor = hoodColor;
      if (this.hasGloves) {
         // gloveColor is left unchanged when there are no gloves.
         this.gloveColor = random.nextFloat() < 0.5 ? this.helmetColor : this.bodyTint;
      }

      this.plainColor = InputStreamSource.pickRandom(BitmapUtils.palette);
   }

   /**
    * The skin child shows gloveColor with gloves and cachedTint without. After applyState, at most
    * one of sleeve and shortSleeve is tinted.
    */
   public final void addHand(DisplayObjectGroup armature, String side) {
      SpriteNode hand = armature.requireValue("Hand".concat(side));
      if (this.hasSleeves) {
         hand.setChildColorLight(this.bodyTint, "sleeve");
      }

      if (this.hasShortSleeves) {
         hand.setChildColorLight(this.bodyTint, "shortSleeve");
      }

      int color;
      if (this.hasGloves) {
         color = this.gloveColor;
      } else {
         color = this.cachedTint;
      }

      hand.setChildColor(color, "skin");
   }

   public final void addLeg(DisplayObjectGroup armature, String side) {
      SpriteNode leg = armature.requireValue("Leg".concat(side));
      SpriteNode thigh = armature.findValueByName("Thigh".concat(side));
      GroupActor legSprite;
      // With a separate thigh node, later calls pass a null target. Otherwise the leg's own thigh
      // child is tinted, and the loaded "leg" sprite, which must be a GroupActor, becomes the
      // target for the children below.
      if (thigh != null) {
         int pantsColor = this.pantsColor;
         legSprite = null;
         thigh.setChildColorLightOn(null, "pants", pantsColor);
      } else {
         leg.requireChild("thigh").setColorLight(this.pantsColor);
         DisplayObject sprite = leg.loadSprite("leg");
         legSprite = (GroupActor)sprite;
      }

      if (this.hasPants) {
         leg.setChildColorLightOn(legSprite, "pants", this.pantsColor);
      } else {
         leg.setChildColorLightOn(legSprite, "skin", this.cachedTint);
      }

      // Exactly one footwear child is added for the two shoe ids, tinted with legTint.
      if (this.shoeStyle == bootId) {
         leg.addColoredChild(legSprite, "boot", this.legTint);
      }

      if (this.shoeStyle == shoeId) {
         leg.addColoredChild(legSprite, "shoe", this.legTint);
      }
   }
}
