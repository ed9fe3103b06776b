/*
 * Builds and tints the cargo sprites for one rail car view. updateCargo resolves a cargo type and,
 * for each known type, fetches sprites from assetFactory and places each at a MapPresets component
 * pair multiplied by getLandscapeVectorScale. It adds each sprite to the view and tints it by
 * calling Constants2.setColorFromArgb on the sprite's color transform, then applyColorTransform.
 * Tints come from carData, then a preset or random pick, or a fixed subtype color. Every type
 * except openContainer first recolors the trolley top through tintTrolleyTop, which needs the
 * trolley group already in getContainer(). The resolved type is written back to cargoType at the
 * end.
 */
package unnamed;

import java.util.Arrays;

public final class CargoCarView extends LandscapeActor3 {
	/**
	 * Overrides carData.layout as the fill of an openContainer car; only "coal" and "sand" add a
	 * fill sprite, and any other value leaves the container empty.
	 */
	public String cargoKind;
	/**
	 * Optional car description; each read of it in updateCargo checks it for null first and falls
	 * back when it is absent.
	 */
	public LayoutBuilder carData;
	public final SpriteTree assetFactory;
	public String cargoType;
	/**
	 * The constructor sets this final field to -1, so updateCargo's local tint always starts at -1
	 * and is filled from carData, a preset or a subtype rule.
	 */
	public final int tint;

	public CargoCarView(TrainLocomotive vehicle, SpriteTree assetFactory, LandscapeView2 landscapeView, GroupActor container) {
		super(vehicle, landscapeView, container);
		this.assetFactory = assetFactory;
		this.cargoType = "random";
		this.tint = -1;
		this.length = 257.2F * getLandscapeVectorScale();
	}

	/**
	 * Each call adds new sprites and removes none. Because the type is written back, a "random"
	 * car that resolves to "tank" stays "tank" on a later call.
	 */
	public final void updateCargo() {
		String cargoType = this.cargoType;

		// a "random" cargo takes its type from the car data when there is one
		if (AppUtilsKt.equalsNullSafe(cargoType, "random")) {
			LayoutBuilder carData = this.carData;
			// If carData is null or has no type, cargoType stays "random", which matches no case
			// below, so no cargo is drawn.
			if (carData != null && carData.type != null) {
				cargoType = (String) carData.type;
			}
		}

		// Fill kind used only by the openContainer case; it stays "empty" when neither the
		// cargoKind field nor carData.layout supplies one.
		String cargoKind = "empty";
		int tint = this.tint;
		// hashCode picks a case and equals confirms it, so a different string with a colliding
		// hash falls through to break. cargoType must be non-null here or hashCode throws.
		switch (cargoType.hashCode()) {
			case -582698665:
				if (cargoType.equals("openContainer")) {
					// The open container goes into content rather than getContainer(), and this
					// case makes no tintTrolleyTop call.
					GroupActor vanContainer = this.assetFactory.findSprite("VanContainer");
					vanContainer.setX(MapPresets.centralAmericaRegion.components[0] * this.getLandscapeVectorScale());
					vanContainer.setY(MapPresets.centralAmericaRegion.components[1] * this.getLandscapeVectorScale());
					((GroupActor) this.content).addChild(vanContainer);
					vanContainer.setName("container");
					DisplayObject body = vanContainer.getChildByNameOrNull("body");
					Constants2.setColorFromArgb(6373435, body.requestColorTransform());
					body.applyColorTransform();
					// Fill precedence is the cargoKind field, then carData.layout, then "empty";
					// for example a null field with layout "sand" adds the Sand sprite.
					String kind = this.cargoKind;
					if (kind == null) {
						LayoutBuilder carData = this.carData;
						kind = carData != null ? (String) carData.layout : null;
					}

					if (kind != null) {
						cargoKind = kind;
					}

					if (cargoKind.equals("coal")) {
						DisplayObject coal = this.assetFactory.findSprite("Coal");
						coal.setX(MapPresets.mexicoCenter.components[0] * this.getLandscapeVectorScale());
						coal.setY(MapPresets.mexicoCenter.components[1] * this.getLandscapeVectorScale());
						// addChildAt index 0 puts the fill ahead of every child already in
						// getContainer().
						this.getContainer().addChildAt(coal, 0);
						coal.setName("coal");
						Constants2.setColorFromArgb(2236962, coal.requestColorTransform());
						coal.applyColorTransform();
					} else if (cargoKind.equals("sand")) {
						DisplayObject sand = this.assetFactory.findSprite("Sand");
						sand.setX(MapPresets.mexicoRegion.components[0] * this.getLandscapeVectorScale());
						sand.setY(MapPresets.mexicoRegion.components[1] * this.getLandscapeVectorScale());
						this.getContainer().addChildAt(sand, 0);
						sand.setName("sand");
						Constants2.setColorFromArgb(10914876, sand.requestColorTransform());
						sand.applyColorTransform();
					}
				}
				break;
			case -410956671:
				if (cargoType.equals("container")) {
					this.tintTrolleyTop();
					// buildSpriteWithData returns a group whose named parts, body, label and the
					// subtype decors, are fetched with getChild below.
					GroupActor container = this.assetFactory.buildSpriteWithData("Container");
					container.setX(MapPresets.montanaRegion.components[0] * this.getLandscapeVectorScale());
					container.setY(MapPresets.montanaRegion.components[1] * this.getLandscapeVectorScale());
					this.getContainer().addChild(container);
					container.setName("container");
					LayoutBuilder carData = this.carData;
					String subtype = carData != null ? (String) carData.subtype : null;

					// Tint precedence is carData.firstIndex, then a random secondaryColors entry.
					// For example, null carData gives a random pick, and carData with firstIndex
					// -1 also falls through to the pick.
					if (tint == -1 && carData != null) {
						tint = carData.firstIndex;
					}

					if (tint == -1) {
						Integer[] colors = MapPresets.secondaryColors;
						// Arrays.copyOf hands pickRandom a copy of the preset array; a null pick
						// throws instead of tinting with no color.
						Object color = ListUtils.pickRandom(Arrays.copyOf(colors, colors.length));
						if (color == null) {
							throw new IllegalStateException("Required value was null.");
						}

						tint = ((Number) color).intValue();
					}

					// The subtype checks compare the same string, so at most one matches; each
					// shows its decor at 0.8 alpha except "chinese", which keeps its alpha.
					if (AppUtilsKt.equalsNullSafe(subtype, "horizon")) {
						DisplayObject decor = this.assetFactory.getChild(container, "horizon");
						decor.setAlpha(0.8F);
						decor.data = "mirror";
					}

					if (AppUtilsKt.equalsNullSafe(subtype, "chinese")) {
						DisplayObject decor = this.assetFactory.getChild(container, "chinese");
						decor.data = "mirror";
					}

					if (AppUtilsKt.equalsNullSafe(subtype, "sunrise")) {
						DisplayObject decor = this.assetFactory.getChild(container, "sunrise");
						decor.setAlpha(0.8F);
						decor.data = "mirror";
					}

					if (AppUtilsKt.equalsNullSafe(subtype, "colombos")) {
						DisplayObject decor = this.assetFactory.getChild(container, "colombos");
						decor.setAlpha(0.8F);
						decor.data = "mirror";
					}

					if (AppUtilsKt.equalsNullSafe(subtype, "wheat")) {
						DisplayObject decor = this.assetFactory.getChild(container, "wheat");
						decor.setAlpha(0.8F);
						decor.data = "mirror";
					}

					if (AppUtilsKt.equalsNullSafe(subtype, "bananas")) {
						DisplayObject decor = this.assetFactory.getChild(container, "bananas");
						decor.setAlpha(0.8F);
						decor.data = "mirror";
					}

					if (AppUtilsKt.equalsNullSafe(subtype, "green")) {
						DisplayObject decor = this.assetFactory.getChild(container, "green");
						decor.setAlpha(0.8F);
						decor.data = "mirror";
						// This runs after the tint is resolved, so "green" replaces any carData or
						// random tint before the body is colored.
						tint = 3841119;
					}

					DisplayObject body = this.assetFactory.getChild(container, "body");
					Constants2.setColorFromArgb(tint, body.requestColorTransform());
					body.applyColorTransform();
					DisplayObject label = this.assetFactory.getChild(container, "label");
					label.setAlpha(0.5F);
				}
				break;
			case -333146739:
				if (cargoType.equals("barrels")) {
					this.tintTrolleyTop();
					DisplayObject barrels = this.assetFactory.findSprite("Barrels");
					barrels.setX(MapPresets.bahamasRegion.components[0] * this.getLandscapeVectorScale());
					barrels.setY(MapPresets.bahamasRegion.components[1] * this.getLandscapeVectorScale());
					this.getContainer().addChild(barrels);
					barrels.setName("barrels");
					Constants2.setColorFromArgb(9400647, barrels.requestColorTransform());
					barrels.applyColorTransform();
					DisplayObject flatCar = this.assetFactory.findSprite("FlatCar");
					flatCar.setX(MapPresets.caribbeanRegion.components[0] * this.getLandscapeVectorScale());
					flatCar.setY(MapPresets.caribbeanRegion.components[1] * this.getLandscapeVectorScale());
					this.getContainer().addChild(flatCar);
					flatCar.setName("flatCar");
					Constants2.setColorFromArgb(7885888, flatCar.requestColorTransform());
					flatCar.applyColorTransform();
				}
				break;
			case 109424:
				// Follows the container case's tint precedence but picks from primaryColors; body
				// and top both get the resolved tint.
				if (cargoType.equals("ntv")) {
					this.tintTrolleyTop();
					GroupActor van = this.assetFactory.buildSpriteWithData("NtvVan");
					van.setX(MapPresets.baseRegion.components[0] * this.getLandscapeVectorScale());
					van.setY(MapPresets.baseRegion.components[1] * this.getLandscapeVectorScale());
					this.getContainer().addChild(van);
					van.setName("ntv");
					if (tint == -1) {
						LayoutBuilder carData = this.carData;
						if (carData != null) {
							tint = carData.firstIndex;
						}
					}

					if (tint == -1) {
						Integer[] colors = MapPresets.primaryColors;
						Object color = ListUtils.pickRandom(Arrays.copyOf(colors, colors.length));
						if (color == null) {
							throw new IllegalStateException("Required value was null.");
						}

						tint = ((Number) color).intValue();
					}

					LayoutBuilder carData = this.carData;
					String subtype = carData != null ? (String) carData.subtype : null;

					DisplayObject ntvBody = this.assetFactory.getChild(van, "body");
					Constants2.setColorFromArgb(tint, ntvBody.requestColorTransform());
					ntvBody.applyColorTransform();
					DisplayObject top = this.assetFactory.getChild(van, "top");
					Constants2.setColorFromArgb(tint, top.requestColorTransform());
					top.applyColorTransform();
					DisplayObject label = this.assetFactory.getChild(van, "label");
					label.setAlpha(0.5F);
					if (AppUtilsKt.equalsNullSafe(subtype, "post")) {
						this.assetFactory.getChild(van, "horn");
					}
				}
				break;
			case 3552490:
				if (cargoType.equals("tank")) {
					this.tintTrolleyTop();
					LayoutBuilder carData = this.carData;
					String subtype = carData != null ? (String) carData.subtype : null;
					// Unlike container and ntv, tank has no random fallback. tint is
					// carData.firstIndex or -1 until a subtype below sets it, so "milk",
					// "propane", "alcohol" and unknown subtypes pass that value to the final tint
					// calls unchanged.
					if (tint == -1 && carData != null) {
						tint = carData.firstIndex;
					}

					// carData.padding colors the oink decor. -1, which is also used when carData
					// is null, leaves the decor's color unchanged.
					int oinkColor = carData != null ? carData.padding : -1;
					GroupActor tank = this.assetFactory.buildSpriteWithData("Tank");
					tank.setX(MapPresets.sonoraRegion.components[0] * this.getLandscapeVectorScale());
					tank.setY(MapPresets.sonoraRegion.components[1] * this.getLandscapeVectorScale());
					this.getContainer().addChild(tank);
					tank.setName("tank");
					DisplayObject tankBody = this.assetFactory.getChild(tank, "body");
					DisplayObject rails = this.assetFactory.getChild(tank, "rails");
					this.assetFactory.getChild(tank, "leftPlate");
					DisplayObject rightPlate = this.assetFactory.getChild(tank, "rightPlate");

					// sprite drawn over the tank as a logo, if any
					String logoName = null;
					if (AppUtilsKt.equalsNullSafe(subtype, "milk")) {
						GroupActor milk = this.assetFactory.getChild(tank, "milk");
						DisplayObject label = milk.getChildByNameOrNull("label");
						label.data = "mirror";
					} else if (AppUtilsKt.equalsNullSafe(subtype, "chem")) {
						if (tint == -1) {
							// Chem takes a tint from vegetationPresets only when neither the field
							// nor carData supplied one.
							tint = ((Number) MapPresets.vegetationPresets.pick()).intValue();
						}

						GroupActor decor = this.assetFactory.getChemNode(tank);
						LayoutBuilder data = this.carData;
						// The decor name comes from carData.source, then a hazardPresets pick, and
						// it selects a child of the chem node.
						Object decorName = data != null ? (String) data.source : null;
						if (decorName == null) {
							decorName = MapPresets.hazardPresets.pick();
						}

						if (decorName == null) {
							throw new IllegalStateException("Required value was null.");
						}

						this.assetFactory.getChild(decor, (String) decorName);
						this.assetFactory.getChild(decor, "stripe");
						// The dirt child depends on a random draw, so two cars built from the same
						// data can differ.
						if (RandomGenerator.shared.nextFloat() < 0.2) {
							this.assetFactory.getChild(decor, "dirt");
						}

						DisplayObject label = this.assetFactory.getChild(decor, "label");
						label.data = "mirror";
					} else if (AppUtilsKt.equalsNullSafe(subtype, "sulfuric")) {
						GroupActor decor = this.assetFactory.getChemNode(tank);
						DisplayObject biohazard = this.assetFactory.getChild(decor, "biohazard");
						biohazard.setColor(14791525);
						DisplayObject dirt = this.assetFactory.getChild(decor, "dirt");
						dirt.setColor(4671303);
						GroupActor sulfuric = this.assetFactory.getChild(decor, "sulfuric");
						this.assetFactory.getChild(decor, "plateRight");
						DisplayObject plateRight = this.assetFactory.getChild(decor, "plateRight");
						plateRight.setColor(5592405);
						DisplayObject label = sulfuric.getChildByNameOrNull("label");
						label.data = "mirror";
						// Set after the decor, this fixed tint overrides any carData tint for
						// sulfuric tanks.
						tint = 6842471;
					} else if (AppUtilsKt.equalsNullSafe(subtype, "propane")) {
						GroupActor decor = this.assetFactory.getChemNode(tank);
						DisplayObject propane = this.assetFactory.getChild(decor, "propane");
						DisplayObject plateRight = this.assetFactory.getChild(decor, "plateRight");
						plateRight.setColor(5592405);
						propane.data = "mirror";
					} else if (AppUtilsKt.equalsNullSafe(subtype, "alcohol")) {
						DisplayObject alcohol = this.assetFactory.getChild(tank, "alcohol");
						alcohol.data = "mirror";
					} else if (AppUtilsKt.equalsNullSafe(subtype, "oink")) {
						if (tint == -1) {
							// With no tint given, oink picks one of two fixed tints, chosen by
							// whether nextFloat is below 0.5.
							if (RandomGenerator.shared.nextFloat() < 0.5) {
								tint = 16777215;
							} else {
								tint = 4604218;
							}
						}

						// labels are only recolored on a white tank
						int labelTint = 4604218;
						// For example, tint 16777215 keeps labelTint at 4604218 and recolors label
						// and plateLabel, while the other random tint or any other carData tint
						// sets -1 and leaves both unchanged.
						if (tint != 16777215) {
							labelTint = -1;
						}

						GroupActor oink = this.assetFactory.getChild(tank, "oink");
						if (oinkColor != -1) {
							oink.setColor(oinkColor);
						}

						DisplayObject label = oink.getChildByNameOrNull("label");
						label.data = "mirror";
						if (labelTint != -1) {
							label.setColor(labelTint);
						}

						DisplayObject plateLabel = oink.getChildByNameOrNull("plateLabel");
						if (labelTint != -1) {
							plateLabel.setColor(labelTint);
						}
					} else if (AppUtilsKt.equalsNullSafe(subtype, "vegOil")) {
						// For vegOil and water, break leaves the whole switch, which skips the
						// logo and tint steps; cargoType is still stored after the switch.
						GroupActor vegOil = this.assetFactory.getChild(tank, "vegOil");
						DisplayObject label = vegOil.getChildByNameOrNull("label");
						label.data = "mirror";
						DisplayObject plateLabel = vegOil.getChildByNameOrNull("plateLabel");
						plateLabel.data = "mirror";
						// leaves the tank untinted
						break;
					} else if (AppUtilsKt.equalsNullSafe(subtype, "water")) {
						GroupActor water = this.assetFactory.getChild(tank, "water");
						DisplayObject label = water.getChildByNameOrNull("label");
						label.data = "mirror";
						DisplayObject plateLabel = water.getChildByNameOrNull("plateLabel");
						plateLabel.data = "mirror";
						// leaves the tank untinted
						break;
					} else if (AppUtilsKt.equalsNullSafe(subtype, "oil")) {
						// Oil makes rails visible here, so the final tint step colors them too,
						// and it queues the Oil logo.
						rails.setVisible(true);
						tint = 4604218;
						logoName = "Oil";
					} else if (AppUtilsKt.equalsNullSafe(subtype, "well")) {
						tint = 16768107;
						logoName = "WellLogo";
					} else if (AppUtilsKt.equalsNullSafe(subtype, "empty")) {
						tint = 4604218;
					}

					// The logo sits at chinaRegion's scaled coordinates inside the tank group;
					// only oil lowers its alpha, to 0.15.
					if (logoName != null) {
						DisplayObject logo = this.assetFactory.findSprite(logoName);
						logo.setX(MapPresets.chinaRegion.components[0] * this.getLandscapeVectorScale());
						logo.setY(MapPresets.chinaRegion.components[1] * this.getLandscapeVectorScale());
						if (AppUtilsKt.equalsNullSafe(subtype, "oil")) {
							logo.setAlpha(0.15F);
						}

						logo.data = "mirror";
						tank.addChild(logo);
					}

					Constants2.setColorFromArgb(tint, tankBody.requestColorTransform());
					tankBody.applyColorTransform();
					Constants2.setColorFromArgb(tint, rightPlate.requestColorTransform());
					rightPlate.applyColorTransform();
					// Rails are tinted only when visible, which among the subtypes here only oil
					// arranges.
					if (rails.isVisible()) {
						Constants2.setColorFromArgb(tint, rails.requestColorTransform());
						rails.applyColorTransform();
					}
				}
				break;
			case 3655341:
				if (cargoType.equals("wood")) {
					this.tintTrolleyTop();
					// Wood adds three sprites in order: the load, the poles, then the flat car.
					// The flat car uses the same position and color as in the barrels case.
					DisplayObject wood = this.assetFactory.findSprite("Wood");
					wood.setX(MapPresets.canadaRegion.components[0] * this.getLandscapeVectorScale());
					wood.setY(MapPresets.canadaRegion.components[1] * this.getLandscapeVectorScale());
					this.getContainer().addChild(wood);
					wood.setName("wood");
					Constants2.setColorFromArgb(14259783, wood.requestColorTransform());
					wood.applyColorTransform();
					DisplayObject poles = this.assetFactory.findSprite("FlatCarPoles");
					poles.setX(MapPresets.yucatanRegion.components[0] * this.getLandscapeVectorScale());
					poles.setY(MapPresets.yucatanRegion.components[1] * this.getLandscapeVectorScale());
					this.getContainer().addChild(poles);
					poles.setName("poles");
					Constants2.setColorFromArgb(7885888, poles.requestColorTransform());
					poles.applyColorTransform();
					DisplayObject flatCar = this.assetFactory.findSprite("FlatCar");
					flatCar.setX(MapPresets.caribbeanRegion.components[0] * this.getLandscapeVectorScale());
					flatCar.setY(MapPresets.caribbeanRegion.components[1] * this.getLandscapeVectorScale());
					this.getContainer().addChild(flatCar);
					flatCar.setName("flatCar");
					Constants2.setColorFromArgb(7885888, flatCar.requestColorTransform());
					flatCar.applyColorTransform();
				}
				break;
			// Unknown types, including an unresolved "random", draw nothing but still reach the
			// write-back below.
			default:
				break;
		}

		// Storing the resolved type means a later call skips the random lookup and rebuilds the
		// same type.
		this.cargoType = cargoType;
	}

	/**
	 * Recolors the top child of the trolley group in getContainer(). The container must already
	 * hold a GroupActor named trolley with a child named top, or the lookups fail with a null or
	 * cast error.
	 */
	public final void tintTrolleyTop() {
		DisplayObject trolley = this.getContainer().getChildByNameOrNull("trolley");
		DisplayObject top = ((GroupActor) trolley).getChildByNameOrNull("top");
		Constants2.setColorFromArgb(89478485, top.requestColorTransform());
		top.applyColorTransform();
	}
}
