/*
 * Configures a street vehicle drawn from one of four symbols, with its behaviour switched on
 * variant and on the special flag. The constructor fixes the symbol name, size and headlight
 * placement. initActors then picks body colours and, for special Ford Crown and Fiat 500 cars,
 * builds a HueRotator beacon that is stored in sprite and added to the container. Later calls keep
 * that state in line: setDirection re-flips the police logo, updateColorTransforms shows or hides
 * livery parts, applyDefaultSound picks sounds by phase, and doRemoved disposes the beacon.
 */
package unnamed;

public final class VehicleSymbol extends VehicleActor {
    // 1 = bus, 2 = Fiat 500, 3 = taxi, any other value = Ford Crown
    public final int variant;
    // police livery for the Ford Crown and Fiat 500, taxi service for the taxi, full body for the bus
    public boolean special;
    // body colours picked at random for a civilian Ford Crown
    public static final int[] BODY_COLORS = new int[]{3158064, 8947848, 15658734, 5580582, 2175566, 11704711};

    public VehicleSymbol(StreetLife streetLife, int variant) {
        // The symbol name passed up follows the same variant mapping as the branches below.
        super(streetLife, variant == 1 ? "BusSymbol" : variant == 2 ? "Fiat500Symbol" : variant == 3 ? "TaxiSymbol" : "FordCrownSymbol");
        this.variant = variant;
        if (variant == 1) {
            setRelativeWidth(380.0f);
            setRelativeHeight(23.2f);
            setOffset(0.1f, 0.1f);
            placeHeadlights(189.0f, -32.0f);
            setHeadlightOffset(35.0f, 25.0f);
            // Bus and taxi set fallbackNames here; the Fiat 500 and Ford Crown set it in
            // initActors.
            fallbackNames = new String[]{TextStyle.nameAt(4)};
        } else if (variant == 2) {
            setRelativeWidth(130.0f);
            placeHeadlights(63.0f, -25.0f);
        } else if (variant == 3) {
            setRelativeWidth(174.0f);
            setRelativeHeight(12.85f);
            placeHeadlights(85.0f, -34.0f);
            fallbackNames = new String[]{TextStyle.nameAt(5)};
        } else {
            setRelativeWidth(194.0f);
            placeHeadlights(90.0f, -26.0f);
        }
    }

    @Override
    public void setDirection(int i) {
        int variant = this.variant;

        switch (variant) {
            case 0:
                // Both police-capable variants act only on a real change of direction, so the logo
                // is not refreshed for a repeated value; the other variants always pass the call
                // up.
                if (getDirection() != i) {
                    super.setDirection(i);
                    if (this.special) {
                        refreshPoliceLogoScale();
                    }
                    break;
                }

                break;
            case 2:
                if (getDirection() != i) {
                    super.setDirection(i);
                    if (this.special) {
                        refreshPoliceLogo();
                    }
                    break;
                }

                break;
            default:
                super.setDirection(i);
                break;

        }
    }

    @Override
    public final void initActors() {
        int variant = this.variant;
        if (variant == 0) {
            SpriteTree actorsSpriteTree = scene.getActorsSpriteTree();
            // The sizes below scale with 0.85 of the landscape vector scale. At scale 1 the ray
            // radius is 127.5, the speed is 17 and the beacon sits at (−7.65, −50.15).
            float vectorScale = getLandscapeVectorScale() * 0.85f;
            if (this.special) {
                colorLayerIndex = 16777215;
                // A police car takes a fixed colorLayerIndex and a colorIndex that depends on
                // direction; a civilian car takes a random entry of BODY_COLORS on each call.
                colorIndex = getDirection() == 1 ? 7382783 : 16731722;
            } else {
                colorLayerIndex = ArrayUtil.randomItem(BODY_COLORS);
            }

            fallbackNames = TextStyle.defaultNames;

            // Hides the logo for civilian cars and flips it by direction for police ones.
            refreshPoliceLogoScale();
            if (this.special) {
                GroupActor lampActor = actorsSpriteTree.getSprite("BeaconLight_Lamp");
                ScalableDisplayObject lamp = (ScalableDisplayObject) lampActor;
                GroupActor rayActor = actorsSpriteTree.getSprite("BeaconLight_Ray");
                ScalableDisplayObject ray = (ScalableDisplayObject) rayActor;
                HueRotator beaconLight = new HueRotator(lamp, ray);
                // The beacon is kept in sprite so updateColorTransforms can tint it and doRemoved
                // can dispose it.
                sprite = beaconLight;

                getContainer().addChild(beaconLight);
                beaconLight.setName("beaconLight_mc");
                beaconLight.setScaleX(2.0f);
                beaconLight.setScaleY(2.0f);
                ArcPointer beaconColorDriver = beaconLight.colorDriver;
                beaconColorDriver.radius = 150.0f * vectorScale;
                beaconColorDriver.updatePosition();
                beaconLight.speed = 20.0f * vectorScale;
                beaconLight.setX(-9.0f * vectorScale);
                beaconLight.setY(-59.0f * vectorScale);
            }

            return;
        } else if (variant == 2) {
            // −1 marks an unset colour, so a colour already chosen is kept; a police car gets a
            // fixed one and a civilian car a random base colour.
            if (colorLayerIndex == -1) {
                colorLayerIndex = this.special ? 2706050 : ArrayUtil.randomItem(ColorPalettes.baseColors);
            }

            fallbackNames = TextStyle.defaultNames;
            refreshPoliceLogo();
            SpriteTree actorsSpriteTree = scene.getActorsSpriteTree();
            float vectorScale = getLandscapeVectorScale() * 0.85f;
            if (this.special) {
                ScalableDisplayObject lamp = (ScalableDisplayObject) actorsSpriteTree.getSprite("BeaconLight_Lamp");
                ScalableDisplayObject ray = (ScalableDisplayObject) actorsSpriteTree.getSprite("BeaconLight_Ray");
                HueRotator beaconLight = new HueRotator(lamp, ray);
                sprite = beaconLight;
                getContainer().addChild(beaconLight);
                beaconLight.setName("beaconLight_mc");
                ArcPointer beaconColorDriver = beaconLight.colorDriver;
                // Unlike the Ford Crown's, this beacon also sets pow, keeps its speed at 20
                // without scaling, and is not scaled up by 2.
                beaconColorDriver.pow = vectorScale;
                beaconColorDriver.radius = 150.0f * vectorScale;
                beaconColorDriver.updatePosition();
                beaconLight.speed = 20.0f;
                beaconLight.setX(-5.0f * vectorScale);
                beaconLight.setY(-65.0f * vectorScale);
            }
            return;
        } else if (variant == 1) {
            // A non-special bus hides the second body, back overlay, roof and cabin parts; a
            // special one leaves them as they are.
            if (!special) {
                GroupActor body = (GroupActor) getContainer().getChildByName("body");
                body.getChildByName("body2").setVisible(false);
                body.getChildByName("backOverlay2").setVisible(false);
                body.getChildByName("roof2").setVisible(false);
                ((GroupActor) getContainer().getChildByName("cabin")).getChildByName("cabin2").setVisible(false);
                return;
            }
            return;
        } else {
            // A special taxi gets a fixed colour, and its primaryNames are replaced by
            // TextStyle.nameAt(5) followed by three taxi driver names.
            if (this.special) {
                colorLayerIndex = 16760832;
                this.primaryNames = new String[]{TextStyle.nameAt(5), "taxi_driver-01", "taxi_driver-02", "taxi_driver-03"};
            } else if (this.colorLayerIndex == -1) {
                this.colorLayerIndex = ArrayUtil.randomItem(ColorPalettes.lightColors);
            }

            return;
        }

    }

    public void refreshPoliceLogo() {
        DisplayObject logo = getContainer().getChildByName("policeLogo");
        logo.setVisible(this.special);
        if (!this.special) {
            return;
        }
        // Scale x is 1 when facing direction 2 and −1 otherwise, which mirrors the logo to match
        // the car.
        logo.setScaleX((float) (getDirection() == 2 ? 1 : -1));
    }

    public void refreshPoliceLogoScale() {
        DisplayObject logo = getContainer().getChildByName("policeLogo");
        logo.setVisible(this.special);
        if (!this.special) {
            return;
        }
        logo.setScaleX((float) (getDirection() == 2 ? 1 : -1));
    }

    @Override
    public void applyDefaultSound() {
        int variant = this.variant;
        if (variant == 0) {
            // Police cars play the radio in phase 1 and the siren in any other phase; civilian
            // cars use the parent's sound.
            if (this.special) {
                if (this.phase == 1) {
                    setSoundName("police_radio-01");
                } else {
                    setSoundName("police_siren");
                }
            } else {
                super.applyDefaultSound();
            }
        } else if (variant == 2) {
            if (this.special) {
                if (this.phase == 1) {
                    setSoundName("police_radio-01");
                } else {
                    setSoundName("police_siren");
                }
            } else {
                super.applyDefaultSound();
            }
        } else if (variant == 1) {
            // The bus always overrides the parent with full-volume sounds, applause in phase 1 and
            // ouch otherwise, whatever special is.
            if (this.phase == 1) {
                setSoundNameVolume("bus_applause", 1.0f);
            } else {
                setSoundNameVolume("bus_ouch", 1.0f);
            }
        } else {
            super.applyDefaultSound();
        }

    }

    @Override
    public void doRemoved() {
        int variant = this.variant;
        // The Ford Crown disposes any sprite and always clears the field; the Fiat 500 disposes
        // and clears only a sprite not yet disposed. Every variant then calls the parent.
        if (variant != 0) {

            if (variant == 2) {
                DisplayObject it = this.sprite;
                if (it != null && !it.isDisposed()) {
                    it.dispose();
                    this.sprite = null;
                }
            }
        } else {
            DisplayObject sprite = this.sprite;
            if (sprite != null) {
                sprite.dispose();
            }

            this.sprite = null;
        }
        super.doRemoved();
    }

    @Override
    public void updateColorTransforms() {
        int variant = this.variant;
        // The base transform is read once and applied to each livery part below.
        float[] baseTransform = this.baseColorTransform;

        switch (variant) {
            case 0: {
                // Here the flasher is fetched with getChildByName, while the stripe and logo below
                // use getChildByNameOrNull and are skipped when absent.
                getContainer().getChildByName("flasher").setVisible(this.special);
                super.updateColorTransforms();
                // The beacon tint has four cases: direction 1 picks one pair of colours and any
                // other direction the other pair, and headlightsOn picks the second colour of the
                // pair.
                int beaconColor = 16624296;

                if (this.headlightsOn) {
                    beaconColor = 16731722;
                }

                if (getDirection() == 1) {
                    beaconColor = 11063549;

                    if (this.headlightsOn) {
                        beaconColor = 7382783;
                    }
                }

                DisplayObject sprite = this.sprite;
                if (sprite != null) {
                    sprite.setColorLight(beaconColor);
                }


                DisplayObject policeStripe = getContainer().getChildByNameOrNull("policeStripe");
                if (policeStripe != null) {
                    policeStripe.setVisible(this.special);
                    policeStripe.setColorTransform(baseTransform);
                }

                DisplayObject policeLogo = getContainer().getChildByNameOrNull("policeLogo");
                if (policeLogo != null) {
                    policeLogo.setVisible(this.special);
                    policeLogo.setColorTransform(baseTransform);
                }

                copyColorTransform();
                return;
            }

            case 2: {
                super.updateColorTransforms();
                // All three Fiat parts are optional and share the special flag and the base
                // transform.
                boolean special = this.special;
                DisplayObject it = getContainer().getChildByNameOrNull("flasher");
                if (it != null) {
                    it.setVisible(special);
                    it.setColorTransform(baseTransform);
                }
                it = getContainer().getChildByNameOrNull("policeStripe");
                if (it != null) {
                    it.setVisible(special);
                    it.setColorTransform(baseTransform);
                }
                DisplayObject policeLogo = getContainer().getChildByNameOrNull("policeLogo");
                if (policeLogo != null) {
                    policeLogo.setVisible(special);
                    policeLogo.setColorTransform(baseTransform);
                }
                return;
            }

            case 3: {
                super.updateColorTransforms();

                DisplayObject taxiLight = getContainer().getChildByName("taxi_light");
                // The taxi light and checkers show only for a special taxi. The light takes
                // lightColorTransform and the checkers the base transform, each applied only while
                // visible.
                taxiLight.setVisible(this.special);

                if (taxiLight.isVisible()) {
                    taxiLight.setColorTransform(this.lightColorTransform);
                }

                DisplayObject checkers = getContainer().getChildByName("checkers");
                checkers.setVisible(this.special);

                if (checkers.isVisible()) {
                    checkers.setColorTransform(baseTransform);
                }

                return;
            }

            default:
                // The bus has no livery parts of its own here.
                super.updateColorTransforms();
                return;
        }
    }
}
