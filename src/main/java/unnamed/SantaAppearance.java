/*
 * Builds a randomized avatar look for a GentlemanActor and applies it to a skeleton armature.
 * applyState reads the weather temperature and the actor's state, then rolls hair, hat, body
 * garment, colours, sleeves, accessory, pants, socks and shoes into the instance fields.
 * createArmature later reads those fields to show, hide and tint named children of each armature
 * part, through the helpers addFaceDetails, addHatLayer, addHand and addLegs. The states bear,
 * moroz and claus skip most of that and get fixed looks. applyState must run before
 * createArmature, and fields still at -1 are the only ones it fills, so choices already made
 * survive later calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class SantaAppearance extends PersonAvatar {
  /**
   * Variant names for the special states; the default path of createArmature removes children with
   * these names from every layer, and its loop bound of 3 matches this array's length.
   */
  public static final String[] santaNames = { "bear", "moroz", "claus" };
  /**
   * Actor this look belongs to; its state picks the createArmature path and the applyState branch,
   * and its scale shifts the bear hat.
   */
  public final GentlemanActor owner;

  /**
   * Copied from the actor's weather at the start of applyState; the bear hat list and every
   * temperature-based weight read it.
   */
  public float temperature;

  public boolean isBald;

  public boolean hasBeard;

  public boolean hasMoustache;

  /**
   * Index into the body-garment slots COAT_NONE..WINTER_JACKET_TYPE (0..4), chosen in applyState
   * and read by createArmature for tinting.
   */
  public int bodyType;

  public boolean hasScarf;

  public boolean hasShirtChest;

  public boolean hasBodyChest;

  public boolean hasShirtCollar;

  public boolean hasTie;

  public boolean hasBowTie;

  public boolean hasTShirtStripes;

  public boolean hasButtons;

  public boolean hasPants;

  /**
   * Hair slot, HAIR_DEFAULT (0) or HAIR_ALT (1); both are indexes into headWeights.
   */
  public int hairStyle;

  /**
   * Shared weight buffer, 11 entries: indices 0 and 1 for hair, 0..10 for hats. It is cleared
   * before each reuse so earlier weights don't carry over.
   */
  public final float[] headWeights;

  public final float[] bodyWeights;

  public int scarfColor;

  public int bowTieColor;

  public int tShirtColor;

  /**
   * -1 means not chosen yet; otherwise 0 for none, SLEEVE_LONG or SLEEVE_SHORT.
   */
  public int sleeveType;

  /**
   * -1 until applyState decides; 1 means arm skin is replaced by sleeveColor in addHand.
   */
  public int sleeveState;

  public int sleeveColor;

  /**
   * Weighted picker over accessory ids. Weights 0.8, 0.1, 0.02 and 0.02 go to none, diplomat,
   * portfel and violin.
   */
  public GradientBuilder accessoryChooser;

  /**
   * -1 until picked once from accessoryChooser; after that applyState keeps the earlier value.
   */
  public int accessoryType;

  public int lowerColor;

  /**
   * -1 until applyState rolls it, only for shoe A or for shoe B without pants; 1 makes addLegs
   * draw a sock.
   */
  public int sockState;

  public int sockColor;

  /**
   * Per-shoe weights of length shoeWeightCount (3). applyState sets only the SHOE_TYPE_A entry,
   * and the other entries keep their earlier values.
   */
  public final float[] shoeWeights;

  public int shoeType;

  /**
   * Sets the defaults that applyState treats as not chosen: -1 for sleeves, socks and accessory,
   * and SHOE_NONE for shoes. The static block has already sized the weight arrays by then.
   */
  public SantaAppearance(GentlemanActor santa, SpineSkeletonLoader loader) {
    super(santa, loader);

    owner = santa;

    hairStyle = HAIR_DEFAULT;
    headWeights = new float[headWeightCount];
    bodyWeights = new float[bodyWeightCount];

    // 0xFFFFFF is white and 0x555555 is grey in RGB; both are kept until applyState changes them.
    scarfColor = 0xFFFFFF;
    bowTieColor = 0x555555;

    tShirtColor = 0xFFFFFF;

    sleeveType = -1;
    sleeveState = -1;
    sleeveColor = 0xFFFFFF;

    //noinspection unchecked
    accessoryChooser = new GradientBuilder(new ObjectPair[] {
      new ObjectPair(0.8f, 0),
      new ObjectPair(0.1f, ACCESSORY_DIPLOMAT),
      new ObjectPair(0.02f, ACCESSORY_PORTFEL),
      new ObjectPair(0.02f, ACCESSORY_VIOLIN) });
    accessoryType = -1;

    lowerColor = 0xFFFFFF;

    sockState = -1;
    sockColor = 0xFFFFFF;

    shoeWeights = new float[shoeWeightCount];
    shoeType = SHOE_NONE;

    variantCount = 9;
    umbrellaIndex = 5;
  }

  /**
   * For each layer in the armature's namedValues list, looks up the child named by the variant.
   * createArmature passes "bear", "moroz" or "claus".
   */
  public static void applyVariantToLayers(DisplayObjectGroup animator, String name) {
    for (SpriteNode layer : (java.util.List<SpriteNode>) animator.namedValues) {
      layer.getChild(name);
    }
  }

  /**
   * Builds the base armature through the superclass, then dresses it from the fields set in
   * applyState. The three special states return early with fixed looks; every other state gets the
   * full clothing pass below.
   */
  @Override
  public DisplayObjectGroup createArmature(String side) {
    DisplayObjectGroup animator = super.createArmature(side);

    // Bear path: the hat is HAT_STYLE_D (ushanka). Above 15 degrees, B (cap) and J (summerHat) are
    // added as candidates.
    if (owner.state == GentlemanActor.STATE_BEAR) {
      List<Integer> available = new ArrayList<Integer>();
      int defaultHat = HAT_STYLE_D;

      available.add(defaultHat);
      if (temperature > 15.0f) {
        available.add(HAT_STYLE_B);
        available.add(HAT_STYLE_J);
      }

      // No hat (0) by default; with a 25% chance one of the candidates is taken, e.g. D, B or J at
      // 20 degrees.
      poseIndex = 0;
      if (RandomHolder.random.nextDouble() < 0.25) {
        Object[] options = available.toArray(new Integer[0]);
        Object picked = ListUtils.randomElement(Arrays.copyOf(options, options.length));
        // A null pick aborts through Checks.fail and returns null instead of an armature.
        if (picked == null) {
          Checks.fail("Required value was null.");
          return null;
        }
        poseIndex = ((Number) picked).intValue();
      }

      // poseIndex is already set here, not -1, so chooseHeadwear only picks the hat colour into
      // headHint.
      chooseHeadwear();

      animator.requireValue("HandDown").setVisible(false);
      animator.requireValue("HandUmbrella").setVisible(false);
      animator.requireValue("Umbrella").setVisible(false);

      applyVariantToLayers(animator, "bear");

      // addHatLayer returns null when poseIndex is 0, so the scaling is skipped for a bare head.
      DisplayObject hat = addHatLayer(animator.requireValue("Head"));
      if (hat != null) {
        // The ushanka is scaled to 1.3 and the other hats to 1.5. The offset grows with the
        // actor's scale: at scale 2 the hat moves by -10.5 on x and about -7.17 on y.
        float scale = poseIndex == defaultHat ? 1.3f : 1.5f;
        hat.setScaleX(scale);
        hat.setScaleY(scale);
        hat.setX(hat.getX() + headOffset.components[0] * owner.getScale());
        hat.setY(hat.getY() + headOffset.components[1] * owner.getScale());
      }
      return animator;
    }

    // Moroz and claus force skin tint white and hair colour 0xEEEEEE, then tint beard and
    // moustache with it; claus also hides the down hand, the umbrella hand and the umbrella.
    if (owner.state == GentlemanActor.STATE_MOROZ) {
      cachedTint = 0xFFFFFF;
      plainColor = 0xEEEEEE;
      applyVariantToLayers(animator, "moroz");

      SpriteNode head = animator.requireValue("Head");
      addFaceDetails(head);
      head.setChildColor(plainColor, "beard");
      head.setChildColor(plainColor, "moustache");
      return animator;
    }

    if (owner.state == GentlemanActor.STATE_CLAUS) {
      cachedTint = 0xFFFFFF;
      plainColor = 0xEEEEEE;
      animator.requireValue("HandDown").setVisible(false);
      animator.requireValue("HandUmbrella").setVisible(false);
      animator.requireValue("Umbrella").setVisible(false);

      applyVariantToLayers(animator, "claus");

      SpriteNode head = animator.requireValue("Head");
      addFaceDetails(head);
      head.setChildColor(plainColor, "beard");
      head.setChildColor(plainColor, "moustache");
      return animator;
    }

    // Default path: detaches any special-variant child from each layer whose display is a
    // GroupActor, so none of the three special looks shows.
    for (SpriteNode layer : (java.util.List<SpriteNode>) animator.namedValues) {
      if (!(layer.getDisplay() instanceof GroupActor)) continue;

      GroupActor container = (GroupActor) layer.getDisplay();
      for (int i = 0; i < 3; i++) {
        DisplayObject child = container.getChildByNameOrNull(santaNames[i]);
        if (child == null) continue;

        if (child.parent != null) child.parent.removeChild(child);
      }
    }

    SpriteNode head = animator.requireValue("Head");
    addFaceDetails(head);

    // Head hair parts are tinted only when the matching flag or style is set; all of them use
    // plainColor from applyState.
    if (hairStyle == HAIR_DEFAULT) {
      head.setChildColor(plainColor, "hair");
    }
    if (isBald) {
      head.setChildColor(plainColor, "baldHair");
    }

    if (hasBeard) {
      head.setChildColor(plainColor, "beard");
    }
    if (hasMoustache) {
      head.setChildColor(plainColor, "moustache");
    }

    addHatLayer(head);

    SpriteNode body = animator.requireValue("Body");
    GroupActor torso = (GroupActor) body.getDisplay();

    // At most one outer garment matches, because bodyType holds a single slot index.
    if (bodyType == COAT_TYPE) {
      body.setChildColorLight(bodyTint, "coat");
    }
    if (bodyType == WINTER_JACKET_TYPE) {
      body.setChildColorLight(bodyTint, "winterJacket");
    }

    if (bodyType == JACKET_TYPE) {
      body.setChildColorLight(bodyTint, "jacket");
    }

    // A t-shirt is drawn under COAT_NONE and SHIRT_LONG; stripes need both a t-shirt and
    // hasTShirtStripes.
    boolean hasShirt = bodyType == COAT_NONE || bodyType == SHIRT_LONG;
    if (hasShirt) body.setChildColorLight(bodyTint, "tshirt");
    if (hasShirt && hasTShirtStripes) body.setChildColorLight(tShirtColor, "tShirtStripes");

    if (bodyType == SHIRT_LONG) body.setChildColorLight(bodyTint, "shirtLong");
    if (hasShirtCollar) body.setChildColorLight(bodyTint, "shirtCollar");

    if (hasShirtChest) body.setChildColor(0xFFFFFF, "shirtChest");
    if (hasBodyChest) body.setChildColorLight(cachedTint, "bodyChest");

    if (hasTie) body.getChild("tie");
    if (hasBowTie) body.setChildColor(bowTieColor, "bowTie");

    // The scarf hangs on the head in the Front, Back and SitFront armatures and on the body in all
    // others.
    if (hasScarf) {
      String targetParent = Intrinsics.areEqual(animator.name, "Front") ||
        Intrinsics.areEqual(animator.name, "Back") ||
        Intrinsics.areEqual(animator.name, "SitFront") ? "Head" : "Body";

      animator.requireValue(targetParent).setChildColorLight(scarfColor, "scarf");
    }

    if (hasButtons) body.getChild("buttons");

    // The pelvis is tinted with the lower colour only outside SitFront and only for garments that
    // leave it visible (none, long shirt, jacket).
    if (!Intrinsics.areEqual(animator.name, "SitFront") &&
        (bodyType == COAT_NONE ||
        bodyType == SHIRT_LONG ||
        bodyType == JACKET_TYPE)) {
      body.setChildColorLight(lowerColor, "pelvis");
    }

    // SitFront has a separate PelvisFront part, shown and tinted only when no garment covers it
    // (COAT_NONE).
    if (Intrinsics.areEqual(animator.name, "SitFront")) {
      SpriteNode front = animator.requireValue("PelvisFront");
      DisplayObject display = (DisplayObject) front.getDisplay();
      boolean visible = bodyType == COAT_NONE;
      front.setVisible(visible);

      if (visible) display.setColorLight(lowerColor);
    }

    // HandDown exists only in some armatures; it shows when the hands are carrying an accessory.
    SpriteNode downHand = animator.findValueByName("HandDown");
    if (downHand != null) {
      downHand.setVisible(weatherState == HANDS_CARRYING);
      addHand(animator, "Down");
    }

    // Hands and legs run last; addHand reads sleeve and accessory fields, addLegs reads pants,
    // socks and shoes.
    addHand(animator, "Left");
    addHand(animator, "Right");
    addHand(animator, "Umbrella");

    addLegs(animator, "Left");
    addLegs(animator, "Right");

    return animator;
  }

  /**
   * Moroz uses its own body child instead of the superclass colouring; every other state falls
   * through to super.
   */
  @Override
  public void applyBodyColor(SpriteNode body, GroupActor torso) {
    boolean isMoroz = owner.state == GentlemanActor.STATE_MOROZ;
    if (isMoroz) body.findChild(torso, "moroz");

    if (!isMoroz) super.applyBodyColor(body, torso);
  }

  /**
   * Carrying always uses HandDown; otherwise the name is "Hand" plus the side of this armature,
   * e.g. "HandLeft".
   */
  @Override
  public String getHandNameForSide(DisplayObjectGroup armature) {
    if (weatherState == HANDS_CARRYING) return "HandDown";

    String targetSide = sideOf(armature);
    return "Hand".concat(targetSide);
  }

  /**
   * Profile and Front use this armature's own side. Other armatures use the side opposite
   * referenceArmature, e.g. a reference on "Left" yields "HandRight". A missing reference fails
   * through Checks.fail and returns null.
   */
  @Override
  public String getHandName(DisplayObjectGroup armature) {
    if (Intrinsics.areEqual(armature.name, "Profile") ||
        Intrinsics.areEqual(armature.name, "Front")) {
      return getHandNameForSide(armature);
    }

    DisplayObjectGroup reference = referenceArmature;
    if (reference == null) {
      Checks.fail("Required value was null.");
      return null;
    }

    String oppositeSide = sideOf(reference).equals("Left") ? "Right" : "Left";
    return "Hand" + oppositeSide;
  }

  /**
   * Rolls every look field for ordinary states; the bear, moroz and claus states change nothing
   * here except temperature. Each state branch sets hat, body, pants and shoes, and the shared
   * tail then fills the -1 sentinels for accessory, hands, sleeves and socks.
   */
  @Override
  public void applyState() {
    int[] mainColors = PartTables.bowTieColors;
    int[] specialLegColors = PartTables.summerShoeColors;
    // The local names don't match the tables: shoeColors holds pantsColors and specialLegColors
    // holds summerShoeColors. The code below uses them by local name.
    int[] shoeColors = PartTables.pantsColors;
    int[] bodyR = PartTables.clothesColors;
    int[] defaultLegs = PartTables.defaultShoeColors;

    GentlemanActor santa = owner;
    temperature = santa.getWeather().temperature.value;

    if (santa.state != GentlemanActor.STATE_BEAR &&
        santa.state != GentlemanActor.STATE_MOROZ &&
        santa.state != GentlemanActor.STATE_CLAUS) {

      updateTint();

      int[] colors = AvatarRenderer.hairColors;
      plainColor = RandomPicks.randomElementOf(colors);
      if (cachedTint == 0x555555) plainColor = 0;

      // Hair: weight 0.9 on HAIR_DEFAULT and 0.1 on HAIR_ALT. Only the alternate style can turn
      // bald, with a 50% chance.
      ArrayUtil.clear(headWeights);
      headWeights[HAIR_DEFAULT] = 0.9f;
      headWeights[HAIR_ALT] = 0.1f;
      hairStyle = ListUtils.weightedIndex(headWeights);

      if (hairStyle == HAIR_ALT) isBald = RandomHolder.random.nextDouble() < 0.5;

      RandomSource rng = RandomHolder.random;
      hasBeard = rng.nextDouble() < 0.1;
      hasMoustache = rng.nextDouble() < 0.1;

      // The factor 26 yields index 0..25, so hairColors must hold at least 26 entries. This roll
      // replaces the plainColor picked above, and the 0x555555 check zeroes it again.
      plainColor = colors[(int) (rng.nextDouble() * 26.0f)];
      if (cachedTint == 0x555555) plainColor = 0;

      int[] features = PartTables.featureColors;
      // The factor 10 picks index 0..9 of featureColors.
      featureColor = features[(int) (rng.nextDouble() * 10.0f)];

      // State 1: hat from C, F and B weighted by temperature, a coat by getPartWeight, then tie or
      // bow tie. hasShirtChest follows the neckwear.
      if (santa.state == 1) {
        ArrayUtil.clear(headWeights);
        headWeights[HAT_STYLE_C] = AnalyticsHolder.mapRange(temperature, 5.0f, 25.0f, 1.0f, 0.0f);
        headWeights[HAT_STYLE_F] = AnalyticsHolder.mapRange(temperature, 5.0f, 25.0f, 1.0f, 0.0f);
        headWeights[HAT_STYLE_B] = AnalyticsHolder.mapRange(temperature, -5.0f, 10.0f, 0.0f, 1.0f);
        poseIndex = ListUtils.weightedIndex(headWeights);

        // hatColors index 0..10 from the factor 11; headHint is kept when a hat colour was already
        // set.
        if (headHint == -1) headHint = PartTables.hatColors[(int) (rng.nextDouble() * 11.0f)];

        ArrayUtil.clear(bodyWeights);
        bodyWeights[COAT_TYPE] = getPartWeight(COAT_TYPE);
        bodyType = ListUtils.weightedIndex(bodyWeights);
        bodyTint = bodyR[(int) (rng.nextDouble() * 13.0f)];

        if (bodyType == COAT_NONE) {
          hasShirtCollar = rng.nextDouble() < 0.5;
          if (!hasShirtCollar) {
            hasTie = rng.nextDouble() > 0.5;
          }
        }

        // A tie with a 50% chance; otherwise a bow tie with a 90% chance.
        if (rng.nextDouble() < 0.5) {
          hasTie = true;
        } else {
          hasBowTie = rng.nextDouble() > 0.1;
        }
        hasShirtChest = hasTie || hasBowTie;

        hasPants = true;
        // The factor 8 picks pants colour index 0..7; the factor 1.0 always gives index 0 of
        // defaultShoeColors.
        lowerColor = shoeColors[(int) (rng.nextDouble() * 8.0f)];
        shoeType = SHOE_TYPE_A;
        legTint = defaultLegs[(int) (rng.nextDouble() * 1.0f)];
      }

      else if (santa.state == GentlemanActor.STATE_MILITARY) {
        // One military colour (index 0..3) is used for the hat hint, body and pants alike; the hat
        // is militaryHat except for a 10% chance of none.
        int random = (int) (rng.nextDouble() * 4.0f);
        int randomHeadHint = PartTables.militaryColors[random];

        poseIndex = rng.nextDouble() < 0.1 ? 0 : HAT_STYLE_H;
        // The hint is set only while it is still unset, the same test as in the
        // other branches.
        if (headHint == -1) headHint = randomHeadHint;

        ArrayUtil.clear(bodyWeights);
        bodyWeights[COAT_TYPE] = getPartWeight(COAT_TYPE);
        bodyWeights[SHIRT_LONG] = getPartWeight(SHIRT_LONG);
        // Bare-shirt weight is multiplied by 4, so in warm weather COAT_NONE wins over coat and
        // long shirt more often.
        bodyWeights[COAT_NONE] = getPartWeight(COAT_NONE) * 4.0f;
        bodyType = ListUtils.weightedIndex(bodyWeights);
        bodyTint = randomHeadHint;

        if (bodyType == COAT_NONE) {
          hasShirtCollar = rng.nextDouble() < 0.5;
          if (!hasShirtCollar) {
            hasTie = rng.nextDouble() > 0.5;
          }
        }

        hasPants = true;
        lowerColor = randomHeadHint;
        shoeType = SHOE_TYPE_A;
        legTint = defaultLegs[(int) (rng.nextDouble() * 1.0f)];
      } else if (santa.state == GentlemanActor.STATE_STRIPED) {
        poseIndex = rng.nextDouble() < 0.1 ? 0 : HAT_STYLE_J;
        bodyType = COAT_NONE;
        bodyTint = PartTables.stripedOutfitColors[(int) (rng.nextDouble() * 1.0f)];
        hasShirtCollar = true;
        hasTShirtStripes = true;
        tShirtColor = PartTables.stripeColors[(int) (rng.nextDouble() * 5.0f)];
        hasPants = false;
        lowerColor = 0xEEEEEE;
        shoeType = SHOE_TYPE_A;
        legTint = specialLegColors[(int) (rng.nextDouble() * 5.0f)];
      } else if (santa.state == GentlemanActor.STATE_JACKET) {
        // One of two outfit colours tints hat, jacket, pants and shoes together.
        int randomColors = PartTables.outfitColors[(int) (rng.nextDouble() * 2.0f)];
        ArrayUtil.clear(headWeights);
        headWeights[HAT_STYLE_C] = 1.0f;
        headWeights[HAT_STYLE_G] = 1.0f;
        headWeights[HAT_STYLE_B] = 1.0f;
        headWeights[HAT_STYLE_J] = 1.0f;
        int winterHairStyle = ListUtils.weightedIndex(headWeights);

        // The chance of no hat is the temperature-based mapRange value times 0.8; otherwise one of
        // C, G, B or J, each with weight 1.
        float p = AnalyticsHolder.mapRange(temperature, 0.0f, 30.0f, 0.0f, 1.0f);
        poseIndex = rng.nextDouble() < p * 0.8f ? 0 : winterHairStyle;

        if (headHint == -1) headHint = randomColors;
        bodyType = JACKET_TYPE;
        bodyTint = randomColors;

        // A bow tie with a 20% chance (only above 0.8); without one the shirt collar is shown.
        hasBowTie = rng.nextDouble() > 0.8;
        bowTieColor = mainColors[(int) (rng.nextDouble() * 2.0f)];
        if (!hasBowTie) {
          hasShirtCollar = true;
        }

        hasPants = true;
        lowerColor = randomColors;
        shoeType = SHOE_TYPE_A;
        legTint = randomColors;
      } else if (santa.state == GentlemanActor.STATE_DARK_SUIT) {
        // Index 0 (no hat) gets a temperature-based weight, A gets 1 and H gets 0.5; the whole
        // outfit is 0x303030.
        ArrayUtil.clear(headWeights);
        headWeights[0] = AnalyticsHolder.mapRange(temperature, 5.0f, 25.0f, 0.0f, 1.0f);
        headWeights[HAT_STYLE_A] = 1.0f;
        headWeights[HAT_STYLE_H] = 0.5f;
        poseIndex = ListUtils.weightedIndex(headWeights);

        if (headHint == -1) headHint = 0x303030;

        ArrayUtil.clear(bodyWeights);
        bodyWeights[SHIRT_LONG] = getPartWeight(SHIRT_LONG);
        bodyWeights[COAT_NONE] = getPartWeight(COAT_NONE);
        bodyType = ListUtils.weightedIndex(bodyWeights);
        bodyTint = 0x303030;

        hasPants = wantsPants();
        lowerColor = 0x303030;
        shoeType = SHOE_TYPE_B;
        legTint = defaultLegs[(int) (rng.nextDouble() * 1.0f)];
      } else if (santa.state == GentlemanActor.STATE_DARK_UNIFORM) {
        // The uniform always wears militaryHat; pants depend on wantsPants.
        poseIndex = HAT_STYLE_H;

        if (headHint == -1) headHint = 0x303030;

        ArrayUtil.clear(bodyWeights);
        bodyWeights[SHIRT_LONG] = getPartWeight(SHIRT_LONG);
        bodyWeights[COAT_NONE] = getPartWeight(COAT_NONE);
        bodyType = ListUtils.weightedIndex(bodyWeights);
        bodyTint = 0x303030;

        hasPants = wantsPants();
        lowerColor = 0x303030;
        shoeType = SHOE_TYPE_B;
        legTint = 0x303030;
      } else {
        // Default state: palette2 replaces the hair palette in the local colors for the body and
        // lower colour picks below.
        colors = InputStreamSource.palette2;
        chooseHeadwear();

        ArrayUtil.clear(bodyWeights);
        bodyWeights[WINTER_JACKET_TYPE] = getPartWeight(WINTER_JACKET_TYPE);
        bodyWeights[SHIRT_LONG] = getPartWeight(SHIRT_LONG);
        bodyWeights[JACKET_TYPE] = getPartWeight(JACKET_TYPE);
        bodyWeights[COAT_NONE] = getPartWeight(COAT_NONE) * 4.0f;
        bodyType = ListUtils.weightedIndex(bodyWeights);
        // A bare t-shirt takes its colour from palette2, the other garments from clothesColors.
        bodyTint = InputStreamSource.pickRandom(bodyType == COAT_NONE ? colors : bodyR);

        if (bodyType == COAT_TYPE) {
          hasTie = true;
        } else if (bodyType == JACKET_TYPE) {
          int headH = poseIndex;
          if (headH != HAT_STYLE_B &&
              headH != HAT_STYLE_A &&
              headH != HAT_STYLE_E &&
              headH != HAT_STYLE_G &&
              headH != HAT_STYLE_H &&
              headH != HAT_STYLE_I) {
            hasTie = rng.nextDouble() > 0.5;
            if (!hasTie) {
              hasBowTie = rng.nextDouble() > 0.1;
              bowTieColor = InputStreamSource.pickRandom(mainColors);
            }
          }

          if (!hasTie && !hasBowTie) hasShirtCollar = true;
        } else {
          if (bodyType == COAT_NONE) {
            hasShirtCollar = rng.nextDouble() < 0.5;
            hasTShirtStripes = rng.nextDouble() < 0.1;
            tShirtColor = InputStreamSource.pickRandom(colors);
          } else if (bodyType == SHIRT_LONG) {
            hasShirtCollar = rng.nextDouble() < 0.5;
          }
        }

        // Scarf chance is half the cold level from mapRange; its colour is either a scarf table
        // entry or the hat colour, 50/50.
        float coldLevel = AnalyticsHolder.mapRange(temperature, 0.0f, 8.0f, 1.0f, 0.0f);
        hasScarf = rng.nextDouble() < coldLevel * 0.5;
        scarfColor = rng.nextDouble() < 0.5
          ? InputStreamSource.pickRandom(AvatarRenderer.scarfColors)
          : headHint;

        // Only a bare t-shirt may go without pants. Pants colours come from pantsColors; bare legs
        // reuse palette2 for lowerColor.
        hasPants = true;
        if (bodyType == COAT_NONE) hasPants = wantsPants();
        lowerColor = hasPants
          ? InputStreamSource.pickRandom(shoeColors)
          : InputStreamSource.pickRandom(colors);

        // Only the SHOE_TYPE_A weight changes with temperature. Leg colour uses summer shoes above
        // 10 degrees and default shoes otherwise.
        float boot = AnalyticsHolder.mapRange(temperature, 5.0f, 15.0f, 0.01f, 1.0f);
        shoeWeights[SHOE_TYPE_A] = boot;
        shoeType = ListUtils.weightedIndex(shoeWeights);
        legTint = InputStreamSource.pickRandom(temperature > 10.0f
          ? specialLegColors
          : defaultLegs);
      }

      updateLightLevel();
      updateNightState();

      // The accessory is rolled only once; a non-zero accessory turns an unset weatherState into
      // HANDS_CARRYING.
      int currentAccessory = accessoryType;
      if (currentAccessory == -1) {
        currentAccessory = ((Number) this.accessoryChooser.pick()).intValue();
        accessoryType = currentAccessory;
      }
      if (this.weatherState == -1) {
        this.weatherState = HANDS_FREE;
        if (currentAccessory != 0) {
          weatherState = HANDS_CARRYING;
        }
      }

      if (bodyType == COAT_TYPE) hasButtons = rng.nextDouble() < 0.5;

      // Unset sleeves become long; a bare t-shirt instead gets none with a 20% chance and short
      // otherwise.
      int currentSleeveType = sleeveType;
      if (currentSleeveType == -1) {
        currentSleeveType = SLEEVE_LONG;
        sleeveType = currentSleeveType;
        if (bodyType == COAT_NONE) {
          currentSleeveType = rng.nextDouble() < 0.2 ? 0 : SLEEVE_SHORT;
          sleeveType = currentSleeveType;
        }
      }

      // Rolled sleeves (state 1) need a sleeve type other than 0. Their colour then matches either
      // the hat or the body.
      if (sleeveState == -1) {
        sleeveState = 0;
        if (currentSleeveType != 0) {
          float hot = AnalyticsHolder.mapRange(temperature, -5.0f, 15.0f, 1.0f, 0.0f);
          sleeveState = rng.nextDouble() < hot ? 1 : 0;
        }
        if (sleeveState == 1) {
          sleeveColor = rng.nextDouble() < 0.5 ? headHint : this.bodyTint;
        }
      }

      // The collar implies the body-chest layer and neckwear implies the shirt-chest layer,
      // whatever the branch set.
      if (hasShirtCollar) hasBodyChest = true;
      if (hasTie || hasBowTie) hasShirtChest = true;

      // Socks are rolled only once and only where legs show: with shoe A, or with shoe B without
      // pants. 30% get one, in colour index 0..7.
      if (sockState == -1) {
        int currentShoes = shoeType;
        if (currentShoes == SHOE_TYPE_A || (currentShoes == SHOE_TYPE_B && !hasPants)) {
          sockState = rng.nextDouble() < 0.3 ? 1 : 0;
          int[] socks = PartTables.sockColors;
          sockColor = socks[(int) (rng.nextDouble() * 8.0f)];
        }
      }
    }
  }

  /**
   * Tints skin with cachedTint and brows with plainColor. It adds glasses or sunglasses by
   * lightLevel and a mask when hasRainHat is set.
   */
  public final void addFaceDetails(SpriteNode head) {
    head.setChildColorLight(cachedTint, "skin");
    head.setChildColor(plainColor, "brow");

    int level = lightLevel;
    if (level == EYEWEAR_GLASSES) {
      head.getChild("glasses");
    } else if (level == EYEWEAR_SUNGLASSES) {
      head.getChild("sunglasses");
    }

    if (hasRainHat) head.getChild("medMask");
  }

  // index 0 of hatNames means no hat
  public final static String[] hatNames = {
    "no", "cup", "cap", "hat", "ushanka", "baseballHat", "cylinder", "panama", "militaryHat",
    "peakedHat", "summerHat",
  };

  /**
   * Sleeve type ids; 0 means no sleeve.
   */
  public final static int SLEEVE_LONG = 1;
  public final static int SLEEVE_SHORT = 2;

  public final static int ACCESSORY_DIPLOMAT = 1;
  public final static int ACCESSORY_PORTFEL = 2;
  public final static int ACCESSORY_VIOLIN = 3;

  /**
   * Running counter that hands out the hair slot ids 0 and 1 in the static block.
   */
  public static int nextSlotIndex;

  public final static int HAIR_DEFAULT;
  public final static int HAIR_ALT;

  /**
   * Starts at 1 so that slot 0 stays "no hat". It ends at 11, so hat style A..J line up with
   * hatNames[1..10], e.g. HAT_STYLE_D = 4 = "ushanka".
   */
  public static int headWeightCount;

  public final static int HAT_STYLE_A;
  public final static int HAT_STYLE_B;
  public final static int HAT_STYLE_C;
  public final static int HAT_STYLE_D;
  public final static int HAT_STYLE_E;
  public final static int HAT_STYLE_F;
  public final static int HAT_STYLE_G;
  public final static int HAT_STYLE_H;
  public final static int HAT_STYLE_I;
  public final static int HAT_STYLE_J;

  /**
   * Ends at 5 after the five garment slots, which sizes bodyWeights.
   */
  public static int bodyWeightCount;

  public final static int COAT_NONE;
  public final static int SHIRT_LONG;
  public final static int JACKET_TYPE;
  public final static int COAT_TYPE;
  public final static int WINTER_JACKET_TYPE;

  /**
   * Without an initializer it starts at 0; it ends at 3, sizing shoeWeights.
   */
  public static int shoeWeightCount;

  public final static int SHOE_NONE;
  public final static int SHOE_TYPE_A;
  public final static int SHOE_TYPE_B;

  /**
   * Head-relative hat offset, multiplied by the actor scale in the bear path of createArmature.
   */
  public final static Vector2 headOffset = new Vector2(-5.25f, -3.5874999f);

  static {
    nextSlotIndex = 0;

    HAIR_DEFAULT = nextSlotIndex++;
    HAIR_ALT = nextSlotIndex++;

    headWeightCount = 1;

    HAT_STYLE_A = headWeightCount++;
    HAT_STYLE_B = headWeightCount++;
    HAT_STYLE_C = headWeightCount++;
    HAT_STYLE_D = headWeightCount++;
    HAT_STYLE_E = headWeightCount++;
    HAT_STYLE_F = headWeightCount++;
    HAT_STYLE_G = headWeightCount++;
    HAT_STYLE_H = headWeightCount++;
    HAT_STYLE_I = headWeightCount++;
    HAT_STYLE_J = headWeightCount++;

    bodyWeightCount = 0;

    COAT_NONE = bodyWeightCount++;
    SHIRT_LONG = bodyWeightCount++;
    JACKET_TYPE = bodyWeightCount++;
    COAT_TYPE = bodyWeightCount++;
    WINTER_JACKET_TYPE = bodyWeightCount++;

    SHOE_NONE = shoeWeightCount++;
    SHOE_TYPE_A = shoeWeightCount++;
    SHOE_TYPE_B = shoeWeightCount++;
  }

  /**
   * Temperature weight for a body garment. Coat and winter jacket share one curve; an unknown id
   * gets 0, so it is never picked.
   */
  public final float getPartWeight(int id) {
    float coatWeight = AnalyticsHolder.mapRange(temperature, 5, 16, 1, 0);
    if (id == COAT_TYPE || id == WINTER_JACKET_TYPE) return coatWeight;
    if (id == COAT_NONE) return AnalyticsHolder.mapRange(temperature, 18, 25, 0, 1);
    if (id == SHIRT_LONG) return AnalyticsHolder.mapRange(temperature, 15, 25, 1, 0);
    if (id == JACKET_TYPE) return AnalyticsHolder.mapRange(temperature, 8, 15, 0, 1);
    return 0;
  }

  /**
   * Rolls a hat into poseIndex only when it is still -1, and for state 0 only then sets weights.
   * It always rolls headHint from a colour table chosen by the hat.
   */
  public final void chooseHeadwear() {
    int[] variants = PartTables.hatColors;

    int pose = poseIndex;
    int ushankaHat = HAT_STYLE_D;
    int cupHat = HAT_STYLE_A;
    int capHat = HAT_STYLE_B;
    int plainHat = HAT_STYLE_C;
    int militaryHat = HAT_STYLE_H;
    int defaultVisorHat = HAT_STYLE_G;
    int legacyVisorHat = HAT_STYLE_I;
    int larghetto = HAT_STYLE_F;

    if (pose == -1) {
      ArrayUtil.clear(headWeights);

      if (owner.state == 0) {
        headWeights[militaryHat] = 0.5f;
        headWeights[plainHat] = AnalyticsHolder.mapRange(temperature, 5, 16, 1, 0);
        headWeights[capHat] = AnalyticsHolder.mapRange(temperature, -5, 10, 0, 1);
        headWeights[HAT_STYLE_E] = AnalyticsHolder.mapRange(temperature, 10, 25, 0, 1);
        headWeights[defaultVisorHat] = headWeights[HAT_STYLE_E];
        headWeights[legacyVisorHat] = headWeights[HAT_STYLE_E];
        headWeights[HAT_STYLE_J] = AnalyticsHolder.mapRange(temperature, 20, 25, 0, 1);
        headWeights[cupHat] = AnalyticsHolder.mapRange(temperature, 5, 16, 1, 0);

        headWeights[ushankaHat] = AnalyticsHolder.mapRange(temperature, -5, 0, 1, 0);
      }

      pose = ListUtils.weightedIndex(headWeights);
      // A second roll can drop the chosen hat to 0 (none), with a chance from temperature times
      // 0.8.
      boolean isRaining = RandomHolder.random.nextDouble() < AnalyticsHolder.mapRange(temperature, 0, 30, 0.0f, 1.0f) * 0.8f;
      if (isRaining) pose = 0;

      poseIndex = pose;
    }

    int[] money = PartTables.alternateHatColors;

    // F, C and B keep hatColors. H keeps them except for a 20% switch to militaryColors. D and A
    // use warmHatColors, and every other hat, including 0, uses alternateHatColors.
    if (pose != larghetto && pose != plainHat && pose != capHat) {
      if (pose == militaryHat) {
        if (RandomHolder.random.nextDouble() < 0.2) variants = PartTables.militaryColors;
      } else if (pose != ushankaHat && pose != cupHat) {
        variants = money;
      } else {
        variants = PartTables.warmHatColors;
      }
    }

    // Index floor(nextDouble * length) stays in 0..length-1 for any non-empty table.
    headHint = variants[(int) (RandomHolder.random.nextDouble() * variants.length)];
  }

  /**
   * True with a chance taken from mapRange over 10..30 degrees.
   */
  public final boolean wantsPants() {
    float pantChance = AnalyticsHolder.mapRange(temperature, 10, 30, 1, 0);
    return RandomHolder.random.nextDouble() < pantChance;
  }

  /**
   * Finds the hatNames entry whose index equals poseIndex. J is attached untinted; the others are
   * tinted with headHint.
   */
  public final GroupActor addHatLayer(SpriteNode head) {
    String[] hatNames = SantaAppearance.hatNames;

    for (int index = 1, count = hatNames.length; index < count; index++) {
      String hatName = hatNames[index];
      if (poseIndex != index) continue;

      if (index == HAT_STYLE_J) {
        return head.getChild(hatName);
      } else {
        return (GroupActor) head.setChildColor(headHint, hatName);
      }
    }
    // The helmet is reached only when no hat matched, i.e. poseIndex 0 or out of 1..10.
    if (hasHelmetLining) applyHelmet(head);

    return null;
  }

  /**
   * Dresses one arm. A "Hand"+side part gets accessory props and sleeve/skin tints. Without it, a
   * "Shoulder"+side part and its required "Forearm"+side part are tinted instead.
   */
  public final void addHand(DisplayObjectGroup armature, String side) {
    SpriteNode shoulder;
    SpriteNode forearm;
    SpriteNode palm;

    palm = armature.findValueByName("Hand" + side);

    if (palm != null) {
      // While carrying, the hand on the avatar's own side is hidden and left undressed.
      if (weatherState != HANDS_FREE && Intrinsics.areEqual(this.side, side)) {
        palm.setVisible(false);
        return;
      }

      // Accessory props are drawn in white on every visible hand that has them.
      if (accessoryType == ACCESSORY_DIPLOMAT) palm.setChildColorLight(0xFFFFFF, "diplomat");
      if (accessoryType == ACCESSORY_PORTFEL) palm.setChildColorLight(0xFFFFFF, "portfel");
      if (accessoryType == ACCESSORY_VIOLIN) palm.setChildColorLight(0xFFFFFF, "violin");

      shoulder = forearm = null;
    } else {
      palm = armature.findValueByName("Shoulder" + side);
      if (palm != null) {
        forearm = armature.requireValue("Forearm" + side);
        shoulder = palm;
      } else {
        shoulder = forearm = null;
      }
    }

    if (palm != null) {
      TextureSource template = null;
      // armColor becomes sleeveColor for rolled sleeves; only the shoulder/forearm path below uses
      // it for skin.
      armColor = cachedTint;
      if (sleeveState == 1) armColor = sleeveColor;

      int sleeveShort = SLEEVE_SHORT;
      int sleeveLong = SLEEVE_LONG;

      if (shoulder == null) {
        SpriteBinding tree = palm.tree;
        if (tree != null) {
          GroupActor container = (GroupActor) tree.root;
          // Looks up a lazily built "shoulder" texture in the root's sprite state; when one
          // exists, shoulder and forearm sprites load into the hand part and are tinted there.
          template = (TextureSource) ((HashMap) ((SpriteState) container.data).lazyNodes.getValue()).get("shoulder");
        }

        if (template != null) {
          GroupActor armR = (GroupActor) palm.loadSprite("shoulder");
          GroupActor armL = (GroupActor) palm.loadSprite("forearm");

          if (sleeveType == sleeveLong) {
            palm.setChildColorLightOn(armR, "sleeve", bodyTint);
          } else if (sleeveType == sleeveShort) {
            palm.setChildColorLightOn(armR, "shortSleeve", bodyTint);
          }
          palm.setChildColorLightOn(armR, "skin", cachedTint);
          if (sleeveType == sleeveLong) {
            palm.setChildColorLightOn(armL, "sleeve", bodyTint);
          }
          palm.setChildColorLightOn(armL, "skin", cachedTint);
        } else {
          if (sleeveType == sleeveLong) palm.setChildColorLight(bodyTint, "sleeve");
          else if (sleeveType == sleeveShort) palm.setChildColorLight(bodyTint, "shortSleeve");
          palm.setChildColorLight(cachedTint, "skin");
        }
      } else {
        if (sleeveType == sleeveLong) {
          shoulder.setChildColorLight(bodyTint, "sleeve");
        }
        if (sleeveType == sleeveShort) {
          shoulder.setChildColorLight(bodyTint, "shortSleeve");
        }

        // Skin shows on the shoulder only with no sleeve or a short one; the forearm always gets
        // skin.
        if (sleeveType == 0 || sleeveType == sleeveShort) {
          shoulder.setChildColorLight(armColor, "skin");
        }
        if (sleeveType == sleeveLong && forearm != null) {
          forearm.setChildColorLight(bodyTint, "sleeve");
        }
        if (forearm != null) {
          forearm.setChildColorLight(armColor, "skin");
        }
      }
    }
  }

  /**
   * Colours one leg. A separate "Thigh"+side part gets the pants; otherwise the leg's own thigh
   * child is tinted and a "leg" sprite becomes the target for the rest.
   */
  public final void addLegs(DisplayObjectGroup armature, String side) {
    SpriteNode leg = armature.requireValue("Leg" + side);
    SpriteNode knee = armature.findValueByName("Thigh" + side);
    GroupActor pant;
    if (knee != null) {
      pant = null;
      knee.setChildColorLightOn(null, "pants", lowerColor);
    } else {
      leg.requireChild("thigh").setColorLight(lowerColor);
      pant = (GroupActor) leg.loadSprite("leg");
    }

    if (hasPants) {
      leg.setChildColorLightOn(pant, "pants", lowerColor);
    }

    // Skin is drawn with either shoe type or without pants, so SHOE_NONE under pants shows no
    // skin. Shoe A adds "shoe" and B adds "shoe2", both tinted with legTint.
    boolean hasExposedLeg = shoeType == SHOE_TYPE_A || shoeType == SHOE_TYPE_B || !hasPants;
    if (hasExposedLeg) leg.setChildColorLightOn(pant, "skin", cachedTint);
    if (sockState == 1) leg.addColoredChild(pant, "sock", sockColor);
    if (shoeType == SHOE_TYPE_A) leg.addColoredChild(pant, "shoe", legTint);
    if (shoeType == SHOE_TYPE_B) leg.addColoredChild(pant, "shoe2", legTint);
  }
}
