/*
 * A street lorry that carries one of seven decorations. Each decoration sets a sprite, an offset,
 * a set of colour styles and, for some kinds, a sound. applyDecoration picks a kind by weight from
 * colorScales and then one of that kind's styles at random. It attaches the sprite "Lorry" plus
 * the capitalised decoration name, scaled from the landscape. setDirection mirrors the neon logo,
 * applyDefaultSound chooses a tune by kind, and updateColorTransforms tints the coloured parts
 * with the chosen style multiplied by the current light. The static block numbers the kinds and
 * fills DECORATIONS, which every instance reads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class LorrySymbol extends VehicleActor {
   public static final int PIZZA;
   public static final int ICE_CREAM;
   public static final int HOT_DOG;
   public static final int BREAD;
   public static final int MILK;
   public static final int MEAT;
   public static final int POST;
   /**
    * Keyed by kind id (0 to 6); each entry holds the name, sprite offset and styles for that kind.
    */
   public static final HashMap DECORATIONS;
   /**
    * Counts the assigned kind ids; after static setup it is 7 and sizes colorScales.
    */
   public static int nextId;
   // Weights for picking a decoration kind, indexed by kind.
   public final float[] colorScales;
   /**
    * -1 until a kind is chosen or set.
    */
   public int decorationKind = -1;
   public LorryStyle style;
   /**
    * Counts plays of the phase-1 pizza tune so that two tunes alternate.
    */
   public int tarantellaStep;
   public GroupActor decorationClip;

   public final void applyDecoration() {
      // Sprite offsets are multiplied by this, e.g. a vector scale of 1 turns the pizza x of
      // -65.75 into about -55.89.
      float scale = this.getLandscapeVectorScale() * 0.85F;
      SpriteTree sprites = this.scene.getActorsSpriteTree();
      this.decorationKind = RandomPicks.weightedIndex(this.colorScales);
      LorryDecoration decoration = (LorryDecoration)DECORATIONS.get(this.decorationKind);
      LorryStyle[] styles = decoration.styles;
      // One style is chosen at random from a copy of the decoration's style array.
      Object picked = ListUtils.randomElement(Arrays.copyOf(styles, styles.length));
      if (picked == null) {
         ThrowHelpers.throwIllegalState("Required value was null.");
         return;
      }

      this.style = (LorryStyle)picked;
      String name = decoration.name;
      String capitalized;
      if (name == null) {
         capitalized = null;
      } else {
         // Only the first letter is raised, e.g. "iceCream" gives the sprite name "LorryIceCream".
         String first = name.substring(0, 1).toUpperCase(Locale.ROOT);
         capitalized = first.concat(name.substring(1));
      }

      this.decorationClip = sprites.getSprite("Lorry" + capitalized);
      this.decorationClip.setX(decoration.x * scale);
      this.decorationClip.setY(decoration.y * scale);
      this.getContainer().addChild(this.decorationClip);
      // The pizza decoration shows its neon logo and its flag each with an independent one-in-two
      // chance.
      if (this.decorationKind == PIZZA) {
         DisplayObject neonLogo = this.decorationClip.getChildByName("neonLogo");
         RandomBase random = RandomGenerator.PROVIDER;
         neonLogo.setVisible(random.nextDouble() < 0.5);
         DisplayObject flag = this.decorationClip.getChildByName("flag");
         flag.setVisible(random.nextDouble() < 0.5);
         if (!flag.isVisible()) {
            // With the flag hidden, the logo's y grows by 8 × scale, e.g. 6.8 at scale 0.85.
            neonLogo.setY(8.0F * scale + neonLogo.getY());
         }
      }

   }

   /**
    * Builds the decoration clip for the kind and style already chosen: the steps applyDecoration
    * takes after its random picks. VillageScene's parked lorry sets its kind, picks one of that
    * decoration's styles itself and then calls this.
    */
   public final void applyStyle() {
      float scale = this.getLandscapeVectorScale() * 0.85F;
      SpriteTree sprites = this.scene.getActorsSpriteTree();
      LorryDecoration decoration = (LorryDecoration)DECORATIONS.get(this.decorationKind);
      String name = decoration.name;
      String capitalized;
      if (name == null) {
         capitalized = null;
      } else {
         String first = name.substring(0, 1).toUpperCase(Locale.ROOT);
         capitalized = first.concat(name.substring(1));
      }

      this.decorationClip = sprites.getSprite("Lorry" + capitalized);
      this.decorationClip.setX(decoration.x * scale);
      this.decorationClip.setY(decoration.y * scale);
      this.getContainer().addChild(this.decorationClip);
      if (this.decorationKind == PIZZA) {
         DisplayObject neonLogo = this.decorationClip.getChildByName("neonLogo");
         RandomBase random = RandomGenerator.PROVIDER;
         neonLogo.setVisible(random.nextDouble() < 0.5);
         DisplayObject flag = this.decorationClip.getChildByName("flag");
         flag.setVisible(random.nextDouble() < 0.5);
         if (!flag.isVisible()) {
            neonLogo.setY(8.0F * scale + neonLogo.getY());
         }
      }
   }

   @Override
   public final void ensureSpeed() {
      // A decoration is picked and attached before the base speed handling runs.
      this.applyDecoration();
      super.ensureSpeed();
   }

   @Override
   public final void setDirection(int direction) {
      // Acts only on a real change of direction and needs decorationClip to be set; kinds with no
      // neon logo skip the mirroring.
      if (super.getDirection() != direction) {
         super.setDirection(direction);
         DisplayObject neonLogo = this.decorationClip.getChildByNameOrNull("neonLogo");
         if (neonLogo != null) {
            float scaleX;
            // Direction 2 keeps the logo unmirrored, and any other direction flips it with scaleX
            // -1.
            if (super.getDirection() == 2) {
               scaleX = 1.0F;
            } else {
               scaleX = -1.0F;
            }

            neonLogo.setScaleX(scaleX);
         }
      }

   }

   @Override
   public final void applyDefaultSound() {
      int kind = this.decorationKind;
      String sound;
      if (kind == PIZZA) {
         if (this.phase == 1) {
            // The counter goes up before the test, so the first phase-1 play is "tarantella-02",
            // the second "-03", and so on alternately.
            if (++this.tarantellaStep % 2 == 0) {
               sound = "tarantella-03";
            } else {
               sound = "tarantella-02";
            }
         } else {
            sound = "tarantella-01";
         }

         this.playSound(sound, 1.0F);
         return;
      }

      if (kind == ICE_CREAM) {
         if (this.phase == 1) {
            sound = "entertainer-03";
         } else {
            sound = "entertainer-01";
         }

         // This one-in-five override applies in every phase and replaces the phase choice.
         if (RandomGenerator.PROVIDER.nextDouble() < 0.2) {
            sound = "entertainer-02";
         }

         this.playSound(sound, 1.0F);
         return;
      }

      if (kind == MILK) {
         // The moo sound name takes a random index formatted by FlowBuilder.
         this.playSound("moo-".concat(FlowBuilder.formatIndex(ListUtils.randomInt(1, 4))), 1.0F);
         return;
      }

      super.applyDefaultSound();
   }

   @Override
   public final void updateColorTransforms() {
      super.updateColorTransforms();
      DisplayObject part = this.getContainer().getChildByNameOrNull("color1");
      // The same scratch buffer is refilled for each coloured part: style colour first, then
      // multiplied by the base light.
      float[] light = this.baseColorTransform;
      float[] temp = this.colorBuffer;
      if (part != null) {
         Constants2.setColorFromArgb(this.style.color1, temp);
         Constants2.multiplyRgba(temp, light, null);
         part.setColorTransform(temp);
      }

      part = this.getContainer().getChildByNameOrNull("color2");
      if (part != null) {
         Constants2.setColorFromArgb(this.style.color2, temp);
         Constants2.multiplyRgba(temp, light, null);
         part.setColorTransform(temp);
      }

      part = this.getContainer().getChildByNameOrNull("color3");
      if (part != null) {
         Constants2.setColorFromArgb(this.style.color3, temp);
         Constants2.multiplyRgba(temp, light, null);
         part.setColorTransform(temp);
      }

      // The whole decoration is tinted only when none of its separately lit parts is showing.
      boolean partVisible = false;
      DisplayObject neonLogo = this.decorationClip.getChildByNameOrNull("neonLogo");
      if (neonLogo != null && neonLogo.isVisible()) {
         // The neon logo gets the separate light transform, while the flag and pizza take the base
         // one.
         neonLogo.setColorTransform(this.lightColorTransform);
         partVisible = true;
      }

      DisplayObject flag = this.decorationClip.getChildByNameOrNull("flag");
      if (flag != null && flag.isVisible()) {
         flag.setColorTransform(light);
         partVisible = true;
      }

      DisplayObject pizza = this.decorationClip.getChildByNameOrNull("pizza");
      if (pizza != null && pizza.isVisible()) {
         pizza.setColorTransform(light);
         partVisible = true;
      }

      if (!partVisible) {
         this.decorationClip.setColorTransform(light);
      }
   }

   public LorrySymbol(StreetLife streetLife) {
      super(streetLife, "LorrySymbol");
      this.setRelativeWidth(160.55F);
      this.setOffset(72.0F, -27.0F);
      // One weight per kind id. Every kind gets a nonzero weight, ranging from 0.1 for hot dog up
      // to 0.8 for ice cream.
      this.colorScales = new float[nextId];
      this.colorScales[ICE_CREAM] = 0.8F;
      float[] scales = this.colorScales;
      int pizza = PIZZA;
      scales[pizza] = 0.5F;
      scales[POST] = 0.5F;
      scales[pizza] = 0.5F;
      scales[MILK] = 0.4F;
      scales[MEAT] = 0.4F;
      scales[BREAD] = 0.5F;
      scales[HOT_DOG] = 0.1F;
      this.fallbackNames = new String[]{TextStyle.nameOf(5)};
      this.defaultSpeed = 1.0F;
   }

   static {
      LorryStyle[] breadStyles = new LorryStyle[]{new LorryStyle(15521455, 15521455, 8698065), new LorryStyle(15919309, 15521455, 8698065), new LorryStyle(12550229, -1, -1), new LorryStyle(15919309, -1, -1), new LorryStyle(13087632, -1, -1)};
      LorryStyle[] milkStyles = new LorryStyle[]{new LorryStyle(14410730, -1, -1)};
      LorryStyle[] meatStyles = new LorryStyle[]{new LorryStyle(11884894, -1, -1), new LorryStyle(15521455, -1, -1), new LorryStyle(13087632, -1, -1)};
      LorryStyle[] pizzaStyles = new LorryStyle[]{new LorryStyle(15919309, 9600344, 9600344), new LorryStyle(15919309, -1, -1), new LorryStyle(15521455, -1, -1), new LorryStyle(13087632, -1, -1), new LorryStyle(15919309, 8698065, 8698065), new LorryStyle(15521455, 14246982, 3706168)};
      LorryStyle[] iceCreamStyles = new LorryStyle[]{new LorryStyle(15919309, 16757951, 16757951), new LorryStyle(15919309, 10801832, 10801832), new LorryStyle(15919309, 8698065, 8698065)};
      LorryStyle[] hotDogStyles = new LorryStyle[]{new LorryStyle(13087632, -1, -1)};
      LorryStyle[] postStyles = new LorryStyle[]{new LorryStyle(5144239, 8698065, 8698065)};
      // Each decoration kind gets the next sequential id.
      PIZZA = nextId++;
      ICE_CREAM = nextId++;
      HOT_DOG = nextId++;
      BREAD = nextId++;
      MILK = nextId++;
      MEAT = nextId++;
      POST = nextId++;
      // Kind ids are boxed as the map keys, and the offsets are unscaled sprite coordinates.
      HashMap map = new HashMap();
      map.put(PIZZA, new LorryDecoration("pizza", -65.75F, -128.05F, pizzaStyles));
      map.put(ICE_CREAM, new LorryDecoration("iceCream", -70.3F, -113.65F, iceCreamStyles));
      map.put(HOT_DOG, new LorryDecoration("hotDog", -109.6F, -138.05F, hotDogStyles));
      map.put(BREAD, new LorryDecoration("bread", -66.2F, -91.9F, breadStyles));
      map.put(MILK, new LorryDecoration("milk", -69.45F, -96.6F, milkStyles));
      map.put(MEAT, new LorryDecoration("meat", -75.25F, -96.9F, meatStyles));
      map.put(POST, new LorryDecoration("post", -31.8F, -79.0F, postStyles));
      DECORATIONS = map;
   }
}
