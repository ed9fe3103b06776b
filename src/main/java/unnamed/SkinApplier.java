/*
 * Applies one of 28 styling recipes to a control, chosen by the styleIndex fixed at construction,
 * using the RsSkinCatalog for sprites, text styles, scale and device type. handleState casts the
 * control to the type its recipe expects, so a control of the wrong type for the index fails with
 * a ClassCastException. Most recipes build HighlightableItem skins from nine-patch layouts, name
 * them, give them alpha and color scheme ids or fixed overrides, and hand them to the control.
 * Several also vary padding, fonts and corners by device type. Indexes 0 to 27 each have a case;
 * any other value falls to the default tab recipe.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public final class SkinApplier extends StateHandler {
    /**
     * Picks the recipe that handleState runs; it is fixed at construction, so an instance always
     * styles one kind of control the same way.
     */
    public final int styleIndex;
    /**
     * Catalog that supplies the sprites, text styles, scale provider and device type the recipes
     * read.
     */
    public final RsSkinCatalog factory;

    public SkinApplier(RsSkinCatalog factory, int styleIndex) {
        this.styleIndex = styleIndex;
        this.factory = factory;
    }

    @Override
    public final void handleState(SizedControl control) {
        RsSkinCatalog factory = this.factory;
        // Each case casts control to the type its recipe expects; passing a different control type
        // for an index throws ClassCastException.
        switch (this.styleIndex) {
            case 0: {
                LabeledButton button = (LabeledButton) control;
                factory.applyTabStyle(button);
                button.setDefaultSkin(RsSkinCatalog.createDefaultSkin());
                return;
            }
            case 1: {
                LabeledButton button = (LabeledButton) control;
                factory.applyBaseStyle(button);
                // The button's alpha and color style names are cleared, and the skin below carries
                // fixed overrides instead: full alpha normally, 0.8 when pressed, and a constant
                // default color.
                button.setAlphaStyle(null);
                button.setColorStyle(null);
                HighlightableItem skin = new HighlightableItem(new NinePatchLayout(factory.roundRect));
                skin.setName("skin");
                skin.alphaOverride = 1.0f;
                skin.defaultColorOverride = 414096;
                skin.pressedAlphaOverride = 0.8f;
                button.setDefaultSkin(skin);
                return;
            }
            case 2: {
                LabeledButton button = (LabeledButton) control;
                factory.applyBaseStyle(button);
                button.setDefaultSkin(factory.createRoundRectSkin());
                return;
            }
            case 3:
                ((CopyrightBar) control).fontStyle = factory.createBodyTextStyle();
                return;
            case 4: {
                // Day tiles get three layers: a body skin, a selected skin made of front and back
                // parts, and a focused skin, all shaped by device type and tile position.
                DayTile tile = (DayTile) control;
                NinePatchSprite roundTabInvertedSprite = factory.roundTabInverted;
                NinePatchSprite roundTabSprite = factory.roundTab;
                NinePatchSprite roundRectSprite = factory.roundRect;
                HighlightableItem skin;
                // Only on TV do the first and last tiles get a rounded body. The first enables
                // every region but the top-left and the last every region but the top-right, so
                // each end tile differs only at its outer top corner. Middle tiles and all non-TV
                // tiles stay null here.
                if (factory.deviceType == DeviceType.TV) {
                    if (tile.isFirst) {
                        NinePatchLayout layout = new NinePatchLayout(roundRectSprite);
                        layout.setRegionEnabled(Corner.TOP_RIGHT, true);
                        layout.setRegionEnabled(Corner.BOTTOM_LEFT, true);
                        layout.setRegionEnabled(Corner.BOTTOM_RIGHT, true);
                        skin = new HighlightableItem(layout);
                    } else if (tile.isLast) {
                        NinePatchLayout layout = new NinePatchLayout(roundRectSprite);
                        layout.setRegionEnabled(Corner.TOP_LEFT, true);
                        layout.setRegionEnabled(Corner.BOTTOM_LEFT, true);
                        layout.setRegionEnabled(Corner.BOTTOM_RIGHT, true);
                        skin = new HighlightableItem(layout);
                    } else {
                        skin = null;
                    }
                } else {
                    skin = null;
                }
                // Any tile left without a body skin falls back to a plain rectangle from
                // rectRegion.
                if (skin == null) {
                    Object highlightableCompanion = HighlightableItem.Companion;
                    Object spriteCompanion = ScalableDisplayObject.Companion;
                    skin = new HighlightableItem(new ScalableDisplayObject(factory.rectRegion, false));
                }
                // The body uses the dark background schemes normally and the regular background
                // schemes when pressed.
                skin.setName("skin");
                skin.setAlphaSchemeId("darkBackgroundAlpha");
                skin.setColorSchemeId("darkBackgroundColor");
                skin.setPressedAlphaSchemeId("backgroundAlpha");
                skin.setPressedColorSchemeId("backgroundColor");
                tile.setBaseSkin(skin);
                HighlightableItem frontSkin = new HighlightableItem(new NinePatchLayout(roundTabSprite));
                frontSkin.setName("front");
                frontSkin.setAlphaSchemeId("backgroundAlpha");
                frontSkin.setColorSchemeId("backgroundColor");
                frontSkin.setPressedAlphaSchemeId("backgroundAlpha");
                frontSkin.setPressedColorSchemeId("backgroundColor");
                // The back layer hides its outer top corner on the first and last TV tiles. That
                // keeps it matching the body shape chosen above. (NinePatchLayout.setCornerFilled(c,
                // true) hides the original corner and fills its place from the centre texture.)
                NinePatchLayout backLayout = new NinePatchLayout(roundTabInvertedSprite);
                if (factory.deviceType == DeviceType.TV) {
                    if (tile.isFirst) {
                        backLayout.setCornerFilled(Corner.TOP_LEFT, true);
                    } else if (tile.isLast) {
                        backLayout.setCornerFilled(Corner.TOP_RIGHT, true);
                    }
                }
                HighlightableItem backSkin = new HighlightableItem(backLayout);
                backSkin.setName("back");
                backSkin.setAlphaSchemeId("darkBackgroundAlpha");
                backSkin.setColorSchemeId("darkBackgroundColor");
                backSkin.setPressedAlphaSchemeId("darkBackgroundAlpha");
                backSkin.setPressedColorSchemeId("darkBackgroundColor");
                // Front and back are grouped as the tile's fallbackView; invalidateSkin runs only
                // when that reference changes.
                ChildGroup selectedSkin = new ChildGroup(frontSkin, backSkin);
                selectedSkin.setName("skin");
                if (tile.fallbackView != selectedSkin) {
                    tile.fallbackView = selectedSkin;
                    tile.invalidateSkin();
                }
                // The focused variant mirrors the selected one but paints the front with
                // focusColor at full alpha in both states.
                HighlightableItem frontFocusedSkin = new HighlightableItem(new NinePatchLayout(roundTabSprite));
                frontFocusedSkin.setName("frontFocusedSkin");
                frontFocusedSkin.alphaOverride = 1.0f;
                frontFocusedSkin.setColorSchemeId("focusColor");
                frontFocusedSkin.pressedAlphaOverride = 1.0f;
                NinePatchLayout backFocusedLayout = new NinePatchLayout(roundTabInvertedSprite);
                // This applies the same TV corner filling as the back layer, so the focused shape
                // matches the unfocused one.
                if (factory.deviceType == DeviceType.TV) {
                    if (tile.isFirst) {
                        backFocusedLayout.setCornerFilled(Corner.TOP_LEFT, true);
                    } else if (tile.isLast) {
                        backFocusedLayout.setCornerFilled(Corner.TOP_RIGHT, true);
                    }
                }
                HighlightableItem backFocusedSkin = new HighlightableItem(backFocusedLayout);
                backFocusedSkin.setName("backFocusedSkin");
                backFocusedSkin.setAlphaSchemeId("darkBackgroundAlpha");
                backFocusedSkin.setColorSchemeId("darkBackgroundColor");
                ChildGroup focusSkin = new ChildGroup(frontFocusedSkin, backFocusedSkin);
                focusSkin.setName("skin");
                // The focus skin is installed as overrideSkin, then the tile is flagged through
                // skinDirty and invalidate.
                tile.overrideSkin = focusSkin;
                tile.skinDirty = true;
                tile.invalidate();
                // White text, with body and title text styles for the small and medium fonts.
                tile.textColor = 0xFFFFFF;
                tile.smallFontStyle = factory.createBodyTextStyle();
                tile.mediumFontStyle = factory.createTitleTextStyle();
                return;
            }
            case 5: {
                // Layout is scaled: with scale 2.0, offsetY is 120, top and bottom padding are 16,
                // and left and right padding are 32.
                LabeledButton button = (LabeledButton) control;
                factory.applyBaseStyle(button);
                ScaleProvider scale = factory.resources;
                button.offsetY = scale.getScale() * 60.0f;
                button.setPaddingTop(scale.getScale() * 8.0f);
                button.setPaddingBottom(scale.getScale() * 8.0f);
                button.setPaddingLeft(scale.getScale() * 16.0f);
                button.setPaddingRight(scale.getScale() * 16.0f);
                button.setAlphaStyle(null);
                button.setColorStyle(null);
                TextStyle fontStyle = factory.createTitleTextStyle();
                HashMap fontMap = Stage.fontMap;
                SelectionHolder fontFace = Engine.getInstance().getFontFace();
                // A fresh title-style label replaces the old one. The old child is removed first
                // so the button never holds two labels, and the current text is copied over.
                LabelActor labelActor = new LabelActor(fontFace, fontStyle);
                labelActor.setMultColor(16777215);
                labelActor.setAlpha(1.0f);
                TextField oldLabel = button.label;
                if (oldLabel != null) {
                    button.removeChild(oldLabel);
                }
                button.label = labelActor;
                String text = button.getText();
                if (text != null) {
                    labelActor.setText(text);
                }
                button.addChild(labelActor);
                button.invalidate();
                // Fixed overrides give 0.8 alpha normally and 0.6 when pressed, with the same
                // color in both states.
                HighlightableItem skin = new HighlightableItem(new NinePatchLayout(factory.roundRect));
                skin.setName("skin");
                skin.alphaOverride = 0.8f;
                skin.defaultColorOverride = 1130351;
                skin.pressedColorOverride = 1130351;
                skin.pressedAlphaOverride = 0.6f;
                button.setDefaultSkin(skin);
                return;
            }
            case 6: {
                HeaderPanel headerPanel = (HeaderPanel) control;
                // Multiplying the scale by 0 makes the content padding 0 at any scale.
                headerPanel.contentPadding = factory.resources.getScale() * 0.0f;
                HighlightableItem skin = factory.createRectSkin();
                // The old background is detached before the new skin is inserted as child 0, so
                // applying this again still leaves a single background as the first child.
                HighlightableItem oldSkin = headerPanel.background;
                if (oldSkin != null) {
                    headerPanel.removeChild(oldSkin);
                }
                headerPanel.background = skin;
                headerPanel.addChildAt(skin, 0);
                headerPanel.invalidate();
                factory.createTitleTextStyle();
                return;
            }
            case 7:
                ((SkinnedContainer) control).setBaseSkin(factory.createTransparentSkin());
                return;
            case 8: {
                RsTooltip tooltip = (RsTooltip) control;
                // The same round-tab skin becomes both the tooltipSkin field and the base skin.
                tooltip.setBaseSkin(tooltip.tooltipSkin = factory.createRoundTabSkin());
                tooltip.fontStyle = factory.createBodyTextStyle();
                return;
            }
            case 9: {
                InspectorFolder linkedStyleMap = (InspectorFolder) control;
                // The skin is stored only in the folder's skin field, not set as a base skin. It
                // uses the background schemes normally and the dark ones when pressed.
                HighlightableItem skin = new HighlightableItem(new NinePatchLayout(factory.roundRect));
                skin.setName("skin");
                skin.setAlphaSchemeId("backgroundAlpha");
                skin.setColorSchemeId("backgroundColor");
                skin.setPressedAlphaSchemeId("darkBackgroundAlpha");
                skin.setPressedColorSchemeId("darkBackgroundColor");
                linkedStyleMap.skin = skin;
                return;
            }
            case 10:
                ((LandscapeActionsPanel2) control).setBaseSkin(factory.createRoundTabSkin());
                return;
            case 11:
                ((IconNode) control).setBaseSkin(factory.createRoundRectSkinAlt());
                return;
            case 12: {
                LabeledButton labeledButton = (LabeledButton) control;
                // Live button: it is built from the catalog's cursorLayout textures and given an
                // atlas icon, and its padding and font differ between phones and other devices.
                labeledButton.setName("liveButton");
                int iconId = ResourceIds.iconId;
                TickerDialogHost atlasResult = MemoryUtils.getInstance().getAtlas();
                ScaleProvider scale = factory.resources;
                StarField upTextures = factory.cursorLayout;
                // cursorLayout must already be initialised; throwUninitialized reports the field
                // name, and throw null keeps the branch from continuing with a null texture set.
                if (upTextures == null) {
                    Checks.throwUninitialized("liveButtonUpSkinTextures");
                    throw null;
                }
                BodyImage bodyImage = new BodyImage(upTextures);
                bodyImage.setName("liveButtonBody");
                // In right-to-left locales the body is mirrored horizontally by a negative x
                // scale.
                if (LocaleManager.rtl) {
                    bodyImage.setScaleX(-1.0f);
                }
                HighlightableItem upSkin = new HighlightableItem(bodyImage);
                upSkin.setName("skin");
                upSkin.setAlphaSchemeId("backgroundAlpha");
                upSkin.setColorSchemeId("backgroundColor");
                upSkin.setPressedAlphaSchemeId("darkBackgroundAlpha");
                upSkin.setPressedColorSchemeId("darkBackgroundColor");
                // Unlike its skins, the button itself uses the generic style names alpha and
                // color.
                labeledButton.setAlphaStyle("alpha");
                labeledButton.setColorStyle("color");
                upSkin.setName("liveButton upSkin");
                labeledButton.setDefaultSkin(upSkin);
                // The focused skin reads the same cursorLayout field and gets the same RTL
                // mirroring.
                StarField focusedTextures = factory.cursorLayout;
                if (focusedTextures == null) {
                    Checks.throwUninitialized("liveButtonUpSkinTextures");
                    throw null;
                }
                BodyImage bodyImage2 = new BodyImage(focusedTextures);
                if (LocaleManager.rtl) {
                    bodyImage2.setScaleX(-1.0f);
                }
                bodyImage2.setName("liveButtonBody");
                HighlightableItem focusedSkin = new HighlightableItem(bodyImage2);
                focusedSkin.setName("skin");
                focusedSkin.alphaOverride = 1.0f;
                focusedSkin.setColorSchemeId("focusColor");
                focusedSkin.pressedAlphaOverride = 1.0f;
                labeledButton.setFocusedSkin(focusedSkin);
                labeledButton.setFocusable(true);
                labeledButton.setGap((int) (scale.getScale() * 6.0f));
                TextStyle fontStyle;
                // Phones get no vertical padding, start 8, end 12 and body text. Other devices get
                // 10 vertical padding truncated to int, 20 on each side, and title text. With
                // scale 1.5 a phone gets start 12 and end 18; other devices get 15 vertical and 30
                // on each side.
                if (factory.deviceType == DeviceType.PHONE) {
                    labeledButton.setPaddingTop(scale.getScale() * 0.0f);
                    labeledButton.setPaddingBottom(scale.getScale() * 0.0f);
                    labeledButton.setEndPadding(scale.getScale() * 12.0f);
                    labeledButton.setStartPadding(scale.getScale() * 8.0f);
                    fontStyle = factory.createBodyTextStyle();
                } else {
                    labeledButton.setPaddingTop((int) (scale.getScale() * 10.0f));
                    labeledButton.setPaddingBottom((int) (scale.getScale() * 10.0f));
                    labeledButton.setEndPadding(scale.getScale() * 20.0f);
                    labeledButton.setStartPadding(scale.getScale() * 20.0f);
                    fontStyle = factory.createTitleTextStyle();
                }
                HashMap hashMap = Stage.fontMap;
                SelectionHolder fontFace = Engine.getInstance().getFontFace();
                LabelActor labelActor = new LabelActor(fontFace, fontStyle);
                // The label is replaced the same way as in the index 5 recipe.
                TextField oldLabel = labeledButton.label;
                if (oldLabel != null) {
                    labeledButton.removeChild(oldLabel);
                }
                labeledButton.label = labelActor;
                String text = labeledButton.getText();
                if (text != null) {
                    labelActor.setText(text);
                }
                labeledButton.addChild(labelActor);
                labeledButton.invalidate();
                // The minimums truncate: scale 1.5 gives width 105 and height (int)52.5 = 52, with
                // offsets of 45 and 112.5.
                labeledButton.setMinWidth((int) (scale.getScale() * 70.0f));
                labeledButton.setMinHeight((int) (scale.getScale() * 35.0f));
                labeledButton.offsetX = scale.getScale() * 30.0f;
                labeledButton.offsetY = scale.getScale() * 75.0f;
                Object spriteCompanion = ScalableDisplayObject.Companion;
                // The icon is the atlas item named live-rewind.
                Cell liveRewindCellFrame = atlasResult.findItem("live-rewind");
                labeledButton.setIcon(new ScalableDisplayObject(liveRewindCellFrame, false));
                boolean rtl = LocaleManager.rtl;
                // icon flip and icon color are delegated properties of the button
                LazyImpl iconFlipDelegate = labeledButton.iconXFlip;
                // Indexes 6 and 4 must match the order of the icon flip and icon color delegates
                // in LabeledButton.PROPERTY_DESCRIPTORS.
                KProperty[] properties = LabeledButton.PROPERTY_DESCRIPTORS;
                // The icon flips horizontally in RTL locales, as the body does.
                iconFlipDelegate.setValue(properties[6], rtl);
                labeledButton.iconColor.setValue(properties[4], 16777215);
                labeledButton.setIconAlign(0);
                return;
            }
            case 13: {
                HeaderLocationButton2 headerLocationButton2 = (HeaderLocationButton2) control;
                // Each style name is written only when it differs from the target value.
                if (!Checks.areEqual(headerLocationButton2.alphaStyle, "alpha")) {
                    headerLocationButton2.alphaStyle = "alpha";
                }
                if (!Checks.areEqual(headerLocationButton2.colorStyle, "color")) {
                    headerLocationButton2.colorStyle = "color";
                }
                NinePatchLayout body = new NinePatchLayout(factory.roundRect);
                body.setName("locationButtonBody");
                HighlightableItem skin = new HighlightableItem(body);
                skin.setName("skin");
                skin.setAlphaSchemeId("backgroundAlpha");
                skin.setColorSchemeId("backgroundColor");
                skin.setPressedAlphaSchemeId("darkBackgroundAlpha");
                skin.setPressedColorSchemeId("darkBackgroundColor");
                headerLocationButton2.setBaseSkin(skin);
                // The catalog focus skin becomes the override, and the button is then flagged
                // dirty and invalidated.
                headerLocationButton2.overrideSkin = RsSkinCatalog.createFocusSkin(factory);
                headerLocationButton2.skinDirty = true;
                headerLocationButton2.invalidate();
                return;
            }
            case 14: {
                // Body-text button with 8 times scale padding on all sides and fixed overrides of
                // 0.8 alpha normally and 1.0 when pressed; interaction is turned off.
                LabeledButton button = (LabeledButton) control;
                factory.applyBaseStyle(button);
                button.fontStyle = factory.createBodyTextStyle();
                button.setPadding(factory.resources.getScale() * 8.0f);
                button.setAlphaStyle(null);
                button.setColorStyle(null);
                HighlightableItem skin3 = new HighlightableItem(new NinePatchLayout(factory.roundRect));
                skin3.setName("skin");
                skin3.alphaOverride = 0.8f;
                skin3.defaultColorOverride = 4016727;
                skin3.pressedAlphaOverride = 1.0f;
                button.setDefaultSkin(skin3);
                button.setInteractive(false);
                return;
            }
            case 15: {
                // NanoMonitor is held as a LabeledButton, so it must be a LabeledButton subtype;
                // it gets the base style, a round-rect skin and body text.
                LabeledButton button = (NanoMonitor) control;
                factory.applyBaseStyle(button);
                button.setDefaultSkin(factory.createRoundRectSkin());
                button.fontStyle = factory.createBodyTextStyle();
                return;
            }
            case 16: {
                // Cases 16 and 17 set the same four fonts and a white multiply color; 17 also
                // gives the panel a header skin using the background schemes.
                PhoneInspectorPanel phoneInspectorPanel = (PhoneInspectorPanel) control;
                phoneInspectorPanel.fontStyle = factory.createBodyTextStyle();
                phoneInspectorPanel.secondaryFont = factory.createBodyTextStyle();
                phoneInspectorPanel.accentFont = factory.createAccentTextStyle();
                phoneInspectorPanel.labelFont = factory.createLabelTextStyle();
                phoneInspectorPanel.multColor = 0xFFFFFF;
                return;
            }
            case 17: {
                PhoneInspectorPanel phoneInspectorPanel = (PhoneInspectorPanel) control;
                phoneInspectorPanel.fontStyle = factory.createBodyTextStyle();
                phoneInspectorPanel.secondaryFont = factory.createBodyTextStyle();
                phoneInspectorPanel.accentFont = factory.createAccentTextStyle();
                phoneInspectorPanel.labelFont = factory.createLabelTextStyle();
                phoneInspectorPanel.multColor = 0xFFFFFF;
                HighlightableItem skin = new HighlightableItem(new NinePatchLayout(factory.roundRect));
                skin.setAlphaSchemeId("backgroundAlpha");
                skin.setColorSchemeId("backgroundColor");
                skin.setName("skin");
                phoneInspectorPanel.header = skin;
                return;
            }
            case 18: {
                // Tooltip whose skin aligns a pointer sprite with a round-rect body.
                RsTooltip rsTooltip = (RsTooltip) control;
                int iconId = ResourceIds.iconId;
                Cell pointerFrame = MemoryUtils.getInstance().getAtlas().findItem("tooltip-pointer");
                ScalableDisplayObject pointer = new ScalableDisplayObject(pointerFrame, false);
                // The pivot sits at half the pointer's width, so the pointer is positioned by its
                // horizontal centre.
                pointer.setPivotX(pointer.getWidth() / 2.0f);
                NinePatchLayout layout = new NinePatchLayout(factory.roundRect);
                rsTooltip.setBaseSkin(rsTooltip.tooltipSkin = new AlignedLayout(pointer, layout));
                // The whole tooltip skin is tinted with the resource color highlightColor.
                int highlightColor = factory.resources.getColor("highlightColor");
                rsTooltip.fontStyle = factory.createBodyTextStyle();
                GroupActor tooltipSkin = rsTooltip.tooltipSkin;
                if (tooltipSkin == null) {
                    Checks.throwUninitialized("_tooltipSkin");
                    throw null;
                }
                tooltipSkin.setColor(highlightColor);
                return;
            }
            case 19:
                ((SkinnedContainer) control).setBaseSkin(factory.createRoundRectSkinAlt());
                return;
            case 20: {
                LabeledButton button = (LabeledButton) control;
                factory.applyBaseStyle(button);
                // Square button: with scale 2.0 the padding is 8 on every side and the minimum
                // size is 106 by 106.
                float scale = factory.resources.getScale();
                float padding = 4.0f * scale;
                button.setPaddingTop(padding);
                button.setPaddingBottom(padding);
                button.setPaddingLeft(padding);
                button.setPaddingRight(padding);
                float size = 53.0f * scale;
                button.setMinWidth(size);
                button.setMinHeight(size);
                button.fontStyle = factory.createTitleTextStyle();
                button.setDefaultSkin(factory.createRoundRectSkinAlt());
                button.setFocusedSkin(RsSkinCatalog.createFocusSkin(factory));
                button.setFocusable(true);
                return;
            }
            case 21: {
                // Cases 21 and 22 set title, body and accent fonts; 22 also adds a header skin
                // using the background schemes.
                WeatherInspector weatherInspector = (WeatherInspector) control;
                weatherInspector.fontStyle = factory.createTitleTextStyle();
                weatherInspector.fontStyleSecondary = factory.createBodyTextStyle();
                weatherInspector.fontStyleTertiary = factory.createAccentTextStyle();
                return;
            }
            case 22: {
                WeatherInspector weatherInspector = (WeatherInspector) control;
                weatherInspector.fontStyle = factory.createTitleTextStyle();
                weatherInspector.fontStyleSecondary = factory.createBodyTextStyle();
                weatherInspector.fontStyleTertiary = factory.createAccentTextStyle();
                HighlightableItem skin = new HighlightableItem(new NinePatchLayout(factory.roundRect));
                skin.setAlphaSchemeId("backgroundAlpha");
                skin.setColorSchemeId("backgroundColor");
                skin.setName("skin");
                weatherInspector.header = skin;
                return;
            }
            case 23: {
                Cell cursorRegion = factory.cursorRegion;
                NinePatchSprite roundRectSprite = factory.roundRect;
                ScaleProvider scale = factory.resources;
                // Time bar: it gets skins for today, today's back and tomorrow, device-dependent
                // sizes, the time stripe, the cursor shapes and the axis fonts.
                TimeBarView timeBarView = (TimeBarView) control;
                TimeAxisLayer timeAxisLayer = timeBarView.timeAxis;
                // isPhone comes from the view's hudScreen, while the TV corner choices below read
                // the catalog's deviceType.
                boolean isPhone = timeBarView.hudScreen.getDeviceType() == DeviceType.PHONE;
                NinePatchLayout todayLayout;
                // On TV the today skin enables only the top-left and top-right regions; other
                // devices keep the default layout.
                if (factory.deviceType == DeviceType.TV) {
                    todayLayout = new NinePatchLayout(roundRectSprite);
                    todayLayout.setRegionEnabled(Corner.TOP_LEFT, true);
                    todayLayout.setRegionEnabled(Corner.TOP_RIGHT, true);
                } else {
                    todayLayout = new NinePatchLayout(roundRectSprite);
                }
                HighlightableItem todaySkin = new HighlightableItem(todayLayout);
                todaySkin.setName("skin");
                todaySkin.setAlphaSchemeId("backgroundAlpha");
                todaySkin.setColorSchemeId("backgroundColor");
                timeBarView.todaySkin = todaySkin;
                HighlightableItem todayBackSkin = new HighlightableItem(new NinePatchLayout(factory.roundRectInverted));
                todayBackSkin.setName("back");
                todayBackSkin.setAlphaSchemeId("darkBackgroundAlpha");
                todayBackSkin.setColorSchemeId("darkBackgroundColor");
                todayBackSkin.setPressedAlphaSchemeId("darkBackgroundAlpha");
                todayBackSkin.setPressedColorSchemeId("darkBackgroundColor");
                timeBarView.todayBackSkin = todayBackSkin;
                // Tomorrow enables all four regions, except bottom-right on TV.
                NinePatchLayout tomorrowLayout = new NinePatchLayout(roundRectSprite);
                tomorrowLayout.setRegionEnabled(Corner.TOP_LEFT, true);
                tomorrowLayout.setRegionEnabled(Corner.TOP_RIGHT, true);
                tomorrowLayout.setRegionEnabled(Corner.BOTTOM_LEFT, true);
                tomorrowLayout.setRegionEnabled(Corner.BOTTOM_RIGHT, factory.deviceType != DeviceType.TV);
                HighlightableItem tomorrowSkin = new HighlightableItem(tomorrowLayout);
                tomorrowSkin.setName("skin");
                tomorrowSkin.setAlphaSchemeId("backgroundAlpha");
                tomorrowSkin.setColorSchemeId("darkBackgroundColor");
                timeBarView.tomorrowSkin = tomorrowSkin;
                double height;
                // Sizes are floored: with scale 1.5 a phone gets edge padding 37 and height 105,
                // and other devices get 60 and 135.
                if (isPhone) {
                    timeBarView.edgePadding = (float) Math.floor(scale.getScale() * 25.0f);
                    Math.floor(scale.getScale() * 4.0f);
                    height = Math.floor(scale.getScale() * 70.0f);
                } else {
                    timeBarView.edgePadding = (float) Math.floor(scale.getScale() * 40.0f);
                    Math.floor(scale.getScale() * 4.0f);
                    height = Math.floor(scale.getScale() * 90.0f);
                }
                timeBarView.setHeight((float) height);
                BodyImage bodyImage = new BodyImage(factory.timeStripeLayout);
                bodyImage.setName("timeStripe");
                // The stripe is added only once. If a focusMarker already exists, the error is
                // logged and the existing marker stays, so applying this twice does not stack
                // stripes.
                if (timeAxisLayer.focusMarker != null) {
                    MpLoggerKt.severe("stripe already set");
                } else {
                    // The stripe is inserted as the first child of the axis layer.
                    timeAxisLayer.addChildAt(bodyImage, 0);
                    timeAxisLayer.focusMarker = bodyImage;
                    timeAxisLayer.invalidateLayout();
                }
                // Axis height is 20 or 24 and the temperature line height is 21.5 or 28, each
                // times scale, with the phone value listed first.
                timeAxisLayer.setHeight(scale.getScale() * (isPhone ? 20.0f : 24.0f));
                CursorShape cursorShape = timeBarView.cursor;
                ScalableDisplayObject animatedSprite = new ScalableDisplayObject(cursorRegion, false);
                // The cursor body is scaled by 1.8 on non-phone devices.
                animatedSprite.setScale(isPhone ? 1.0f : 1.8f);
                cursorShape.bodyShape = animatedSprite;
                new ScalableDisplayObject(factory.cursorDotRegion, false);
                cursorShape.dotShape = new ScalableDisplayObject(cursorRegion, false);
                new ScalableDisplayObject(factory.cursorGlowRegion, false);
                // Layout is invalidated after both cursor shapes are replaced.
                cursorShape.invalidateLayout();
                TemperatureLayer indicatorLine = timeBarView.temperatureLayer;
                indicatorLine.textFormat = factory.createTitleTextStyle();
                indicatorLine.setHeight(scale.getScale() * (isPhone ? 21.5f : 28.0f));
                // smallFontStyle must already be set on the catalog; otherwise throwUninitialized
                // is called and throw null ends the branch.
                TextStyle smallTimeFontStyle = factory.smallFontStyle;
                if (smallTimeFontStyle == null) {
                    Checks.throwUninitialized("smallTimeFontStyle");
                    throw null;
                }
                timeAxisLayer.fontStyle = smallTimeFontStyle;
                return;
            }
            case 24: {
                // Non-phone devices get 4 times scale top and bottom padding, and each side
                // invalidates only when its value actually changes.
                SkinnedContainer timeIndicatorWidget = (TimeIndicatorWidget) control;
                ScaleProvider scale = factory.resources;
                timeIndicatorWidget.setBaseSkin(factory.createRoundRectSkinAlt());
                if (factory.deviceType != DeviceType.PHONE) {
                    float paddingTop = scale.getScale() * 4.0f;
                    if (timeIndicatorWidget.paddingTop != paddingTop) {
                        timeIndicatorWidget.paddingTop = paddingTop;
                        timeIndicatorWidget.invalidate();
                    }
                    float paddingBottom = scale.getScale() * 4.0f;
                    if (timeIndicatorWidget.paddingBottom != paddingBottom) {
                        timeIndicatorWidget.paddingBottom = paddingBottom;
                        timeIndicatorWidget.invalidate();
                    }
                }
                return;
            }
            case 25:
                ((TopBarTitle) control).setBaseSkin(factory.createRectSkin());
                return;
            case 26: {
                // A transparent default skin plus the catalog focus skin.
                LabeledButton button = (LabeledButton) control;
                factory.applyBaseStyle(button);
                button.setDefaultSkin(factory.createTransparentSkin());
                button.setFocusedSkin(RsSkinCatalog.createFocusSkin(factory));
                return;
            }
            case 27:
                ((ThreadedComponent) control).setBaseSkin(factory.createRoundRectSkinAlt());
                return;
            default: {
                // Any index outside 0 to 27 lands here: tab style with the default skin set to
                // alpha 0.
                LabeledButton button = (LabeledButton) control;
                factory.applyTabStyle(button);
                HighlightableItem skin = RsSkinCatalog.createDefaultSkin();
                skin.alphaOverride = 0.0f;
                button.setDefaultSkin(skin);
                return;
            }
        }
    }
}
