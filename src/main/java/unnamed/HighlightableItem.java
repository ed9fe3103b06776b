/*
 * Wraps one display object in a box and drives its color, alpha and visibility. The inputs are
 * observable pressed, dense and selected flags, per-item overrides, and scheme ids looked up
 * through the stage's ScaleProvider. updateColor is the common sink: it returns early off stage,
 * and while highlighting it hands off to applyPulseHighlight. The highlight RsTimer, whose tick
 * signal feeds frameListener, is created lazily by startHighlight or doStageAdded, stopped by
 * stopHighlight or stage removal, and released in doDispose. highlightCount, changed through
 * adjustHighlightCount, decides whether stageListener is subscribed to the provider's stage
 * events.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class HighlightableItem extends ValidatingBox implements ToggleDisplay, Highlightable {
    /**
     * Created on first need while on stage and reused afterwards. Only doDispose clears it.
     */
    public RsTimer highlightTimer;
    public final DisplayObject target;

    /**
     * The setters pass the entry whose index matches their observable: 0 pressed, 1 dense, 2
     * selected, 3 alpha scheme, 4 color scheme, 5 pressed alpha scheme, 6 pressed color scheme.
     */
    public static final Property2[] PROPERTIES = new Property2[]{new ReflectedProperty(HighlightableItem.class, "isPressed", "isPressed()Z", 0), new ReflectedProperty(HighlightableItem.class, "isDense", "isDense()Z", 0), new ReflectedProperty(HighlightableItem.class, "isSelected", "isSelected()Z", 0), new ReflectedProperty(HighlightableItem.class, "alphaSchemeId", "getAlphaSchemeId()Ljava/lang/String;", 0), new ReflectedProperty(HighlightableItem.class, "colorSchemeId", "getColorSchemeId()Ljava/lang/String;", 0), new ReflectedProperty(HighlightableItem.class, "pressedAlphaSchemeId", "getPressedAlphaSchemeId()Ljava/lang/String;", 0), new ReflectedProperty(HighlightableItem.class, "pressedColorSchemeId", "getPressedColorSchemeId()Ljava/lang/String;", 0)};

    /**
     * Each observable gets a HighlightInitializer carrying its own index 0–6, the same as its
     * PROPERTIES entry.
     */
    public final LazyImpl isPressedProp = ListUtils.observable(Boolean.FALSE, new HighlightInitializer(this, 0));
    public final LazyImpl isDenseProp = ListUtils.observable(Boolean.FALSE, new HighlightInitializer(this, 1));
    public final LazyImpl isSelectedProp = ListUtils.observable(Boolean.FALSE, new HighlightInitializer(this, 2));
    /** The index chosen for the item (-1: none); applySelection shows it as selected or not. */
    public int selectedIndex = -1;

    public final void applySelection() {
        this.isSelectedProp.setValue(PROPERTIES[2], Boolean.valueOf(this.selectedIndex >= 0));
    }

    /**
     * -1 for colors and NaN for alphas mean no override. computeColor and computeAlpha then fall
     * back to the scheme ids.
     */
    public int pressedColorOverride = -1;
    public float pressedAlphaOverride = Float.NaN;
    public int defaultColorOverride = -1;
    public float alphaOverride = Float.NaN;
    /**
     * The last color applyColor pushed to the target. Because it starts at 16777215, a first
     * applyColor request with 16777215 is skipped as unchanged.
     */
    public int currentColor = 16777215;
    /**
     * Starts at 0. updateColor compares against it and repeats applyAlpha only when the alpha has
     * changed.
     */
    public float currentAlpha;
    public final LazyImpl alphaSchemeIdProp = ListUtils.observable(null, new HighlightInitializer(this, 3));
    public final LazyImpl colorSchemeIdProp = ListUtils.observable(null, new HighlightInitializer(this, 4));
    public final LazyImpl pressedAlphaSchemeIdProp = ListUtils.observable(null, new HighlightInitializer(this, 5));
    public final LazyImpl pressedColorSchemeIdProp = ListUtils.observable(null, new HighlightInitializer(this, 6));

    public boolean highlighting;
    /**
     * Pulse period in milliseconds, matched against differences of System.currentTimeMillis.
     */
    public final long highlightDuration = 3000L;
    public int highlightColorOverride = -1;
    /**
     * Reset each time the timer starts, so the pulse restarts from phase 0 after startHighlight or
     * after re-entering the stage.
     */
    public long highlightStartTime;

    /**
     * Net count from adjustHighlightCount: +1 for each non-null scheme id, -1 for each null. While
     * it is nonzero, stageListener is kept on the provider's stage events.
     */
    public int highlightCount;
    /** The box's width and height as animatable values (InspectorFolder tweens its skin's size). */
    public final FloatValue2 widthValue = new FloatValue2() {
        @Override
        public Float getValue() {
            return HighlightableItem.this.getWidth();
        }

        @Override
        public void setValue(Float value) {
            HighlightableItem.this.setWidth(value);
        }
    };
    public final FloatValue2 heightValue = new FloatValue2() {
        @Override
        public Float getValue() {
            return HighlightableItem.this.getHeight();
        }

        @Override
        public void setValue(Float value) {
            HighlightableItem.this.setHeight(value);
        }
    };
    public final StageEventHandler stageListener = new StageEventHandler(this,0);
    public final StageEventHandler frameListener = new StageEventHandler(this, 1);

 
    /**
     * The target becomes a child immediately, so it exists before any validation or stage event.
     */
    public HighlightableItem(DisplayObject target) {
        this.target = target;
        addChild(this.target);
    }

    @Override
    public final void setPressed(boolean value) {
        Property2 property = PROPERTIES[0];
        Boolean boolValue = value;
        isPressedProp.setValue(property, boolValue);
    }

    /**
     * A second start only logs at severe level. Off stage it just sets the flag, and doStageAdded
     * later creates and starts the timer. On stage it creates the timer once, starts it, records
     * the start time and repaints.
     */
    public final void startHighlight() {
        if (highlighting) {
            MpLoggerKt.severe("already highlighting");
            return;
        }
        highlighting = true;
        if (getStage() != null) {
            RsTimer timer = highlightTimer;
            if (timer == null) {
                timer = new RsTimer(16L, 0);
                timer.tickSignal.addListener(frameListener);
                highlightTimer = timer;
            }
            timer.start();
            int zero = ClockSettings.ZERO;
            this.highlightStartTime = System.currentTimeMillis();
            updateColor();
        }
    }

    /**
     * Logs and returns if not highlighting. Otherwise it clears the flag before updateColor, so
     * the normal color path replaces the pulse.
     */
    public final void stopHighlight() {
        if (!highlighting) {
            MpLoggerKt.severe("Not highlighting yet");
            return;
        }
        highlighting = false;
        RsTimer timer = highlightTimer;
        if (timer != null) {
            timer.stop();
        }
        // No timer exists yet when highlighting began off stage, so there is nothing to stop.
        updateColor();
    }

    /**
     * Detaches frameListener and drops the timer, so a later startHighlight builds a fresh one.
     * The flag is cleared first so no pulse path runs during disposal.
     */
    @Override
    public final void doDispose() {
        highlighting = false;

        RsTimer timer = highlightTimer;
        if (timer != null) {
            timer.tickSignal.removeListener(frameListener);
            timer.stop();
            highlightTimer = null;
        }
        setActive( false );
    }
    
    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        var stage = getStage();
        if (stage != null) {
            var provider = stage.getScaleProvider();
            // Subscribes again only while scheme ids are counted. This matches the unsubscribe in
            // doStageRemoved.
            if (this.highlightCount != 0) {
                provider.stageEvents.addListener( stageListener );
            }

            // A highlight started off stage, or one interrupted by stage removal, starts its timer
            // here with a fresh start time.
            if (this.highlighting) {
                RsTimer timer = this.highlightTimer;
                if (timer == null) {
                    timer = new RsTimer(16L, 0);
                    timer.tickSignal.addListener(frameListener);
                    this.highlightTimer = timer;
                }
                timer.start();
                int zero = ClockSettings.ZERO;
                this.highlightStartTime = System.currentTimeMillis();
            }

            updateColor();
        } else {
            Preconditions2.throwIllegalState("Required value was null.");
        }
    }

    @Override
    public final void doStageRemoved() {
        Stage stage = getStage();
        if (stage != null) {
            var provider = stage.getScaleProvider();

            if (this.highlightCount != 0) {
                provider.stageEvents.removeListener( stageListener );
            }
            // A running highlight must already have its timer, because it was created on stage. A
            // missing timer throws. The highlighting flag stays set, so the next doStageAdded
            // resumes the pulse.
            if (highlighting) {
                if (highlightTimer != null) {
                    highlightTimer.stop();
                } else {
                    Preconditions2.throwIllegalState("Required value was null.");
                    return;
                }
            }            
            // Runs last. The missing-timer path returns before reaching it.
            super.doStageRemoved();
        } else {
            Preconditions2.throwIllegalState("Required value was null.");
        }
    }

    @Override
    public final void onValidate() {
        DisplayObject displayObj = this.target;

        // A NodeShape target becomes a circle inscribed in the box. For width 40 the radius is 20
        // and the shape is placed at (20, 20).
        if (displayObj instanceof NodeShape) {
            float radius = width / 2.0f;
            displayObj.getClass();
            ((NodeShape) displayObj).setRadius(radius);
            displayObj.setX(radius);
            displayObj.setY(radius);
        } else {
            float height = this.height;
            if (displayObj != null && displayObj instanceof Sizable) {
                ((Sizable)displayObj).setSize(width, height);
            }
            // A target with a scale of exactly -1 is shifted right by its own width when it is
            // Sizable. Otherwise its x is reset to 0.
            if (displayObj.getScale() == -1.0f) {
                if (displayObj != null && displayObj instanceof Sizable) {
                    float displayWidth = ((Sizable) displayObj).getWidth();
                    displayObj.setX(displayWidth);
                } else {
                    float zeroX = 0.0f;
                    displayObj.setX(zeroX);
                }
            }
        }
        updateColor();
    }

    public final void updateColor() {
        if (getStage() == null) return;
        int color = computeColor();
        float alpha = computeAlpha();

        // Color and alpha are computed even while highlighting, but applyPulseHighlight then sets
        // both and the normal path is skipped.
        if (highlighting) {
            applyPulseHighlight();
            return;
        }
        // Alpha and color are written directly on every call. currentAlpha and applyColor's
        // currentColor only record the last values, so their equality checks never skip these
        // first writes.
        applyAlpha(alpha);
        target.setColor(color);
                
        if (this.currentAlpha != alpha) {
            this.currentAlpha = alpha;
            applyAlpha(alpha);
        }
        applyColor(color);

    }

    // Pulses the alpha over each highlight period
    public final void applyPulseHighlight() {
        Stage stage = requireStage();
        ScaleProvider provider = stage.getScaleProvider();
        int overrideColor = highlightColorOverride;
        // -1 means no override, so the provider's "highlightColor" is used.
        int highlightColor = (overrideColor == -1) ? provider.getColor("highlightColor") : overrideColor;
        int zero = ClockSettings.ZERO;   
        long startTime = System.currentTimeMillis() - this.highlightStartTime;
        
        // With the 3000 ms period, elapsed 0 gives progress 0, shifted to 0.15, so pulse = |0.5 −
        // 0.5|·2 = 0 and alpha is 0.2. Elapsed 2700 gives 0.9, then 1.05 % 1 = 0.05, so pulse =
        // |0.167 − 0.5|·2 ≈ 0.67 and alpha ≈ 0.67. Between 0.15 and 0.85, alpha holds at 0.9. Both
        // edges give pulse 1, so the dip is continuous.
        float progress = (float) (startTime % highlightDuration) / (float) this.highlightDuration;
        float pulseValue = 0.0F;
        if (progress > 0.15F && progress < 0.85F) {
            pulseValue = 1.0F;
        } else {
            progress += 0.15F;
            pulseValue = Math.abs((progress % 1.0F / 0.3F) - 0.5F) * 2.0F;
        }

        float alpha = 0.2F + 0.7F * pulseValue;
        applyAlpha(alpha);
        target.setColor(highlightColor);
    }
    
    /**
     * A null scheme id decrements the count and any other id increments it. The subscription is
     * touched only when the updated count equals 1 (add) or 0 (remove), whichever direction it
     * came from. Off stage only the count changes.
     */
    public final void adjustHighlightCount(String schemeId) {
        highlightCount += (schemeId == null) ? -1 : 1;
        Stage stage = getStage();
        if (stage != null) {
            var provider = stage.getScaleProvider();
            int count = this.highlightCount;
            if (count == 1) {
                provider.stageEvents.addListener( stageListener );
            } else if (count == 0) {
                provider.stageEvents.removeListener( stageListener );
            }
        }
    }
    /**
     * Pressed and unpressed states follow the same order: a non-NaN override wins outright, then
     * selected gives 0.5, then a non-dense item takes its scheme alpha, and a dense item keeps
     * 0.9. A NaN scheme alpha becomes 1.0 at the end.
     */
    public final float computeAlpha() {
        Stage stage = getStage();
        if (stage != null) {
            var provider = stage.getScaleProvider();
            float alpha = 0.9F;
            if ((Boolean) isPressedProp.value) {
                float override = pressedAlphaOverride;
                if (!Float.isNaN(override)) {
                    return override;
                }
                if ((Boolean) isSelectedProp.value) {
                    alpha = 0.5F;
                } else if (!(Boolean) isDenseProp.value) {
                    alpha = provider.getAlpha((String) pressedAlphaSchemeIdProp.value);
                }
            } else {
                float override = alphaOverride;
                if (!Float.isNaN(override)) {
                    return override;
                }
                if ((Boolean) isSelectedProp.value) {
                    alpha = 0.5F;
                } else if (!(Boolean) isDenseProp.value) {
                    alpha = provider.getAlpha((String) alphaSchemeIdProp.value);
                }
            }
            if (!Float.isNaN(alpha)) {
                return alpha;
            }
            return 1.0f;
        }
        Preconditions2.throwIllegalState("Required value was null.");
        return 0.0f;
    }
        
    public final void applyAlpha(float alpha) {
        // Zero or negative alpha hides the target as well as setting its alpha.
        boolean visible = alpha > 0.0f;
        target.setVisible(visible);
        target.setAlpha(alpha);
    }
    /**
     * An override of -1 means none. Pressed: pressed override, then pressed scheme color, then
     * defaultColorOverride. Unpressed: default override, then the color scheme; the last fallback
     * returns defaultColorOverride, which is -1 at that point.
     */
    public final int computeColor() {
        Stage stage = getStage();
        if (stage != null) {
            ScaleProvider provider = stage.getScaleProvider();
            if ((Boolean) isPressedProp.value) {
                int customPressedColor = this.pressedColorOverride;
                if (customPressedColor != -1) return customPressedColor;
                String colorSchemeId = (String) this.pressedColorSchemeIdProp.value;
                int schemeColor = provider.getColor(colorSchemeId);
                if (schemeColor != -1) return schemeColor;

                return this.defaultColorOverride;
            } else {
                int customDefaultColor = this.defaultColorOverride;
                if (customDefaultColor != -1) return customDefaultColor;

                String colorSchemeId = (String) this.colorSchemeIdProp.value;
                int schemeColor = provider.getColor(colorSchemeId);
                if (schemeColor != -1) return schemeColor;

                return this.defaultColorOverride;
            }
        }
        Preconditions2.throwIllegalState("Required value was null.");
        return 0;
    }
    public final void setAlphaSchemeId(String schemeId) {
        alphaSchemeIdProp.setValue(PROPERTIES[3], schemeId);
    }
    public final void setColorSchemeId(String schemeId) {
        colorSchemeIdProp.setValue(PROPERTIES[4], schemeId);
    }
    public final void setPressedAlphaSchemeId(String schemeId) {
        pressedAlphaSchemeIdProp.setValue(PROPERTIES[5], schemeId);
    }
    public final void setPressedColorSchemeId(String schemeId) {
        pressedColorSchemeIdProp.setValue(PROPERTIES[6], schemeId);
    }
    /**
     * Throws when there is no main engine object. The write is skipped when that object has no
     * scope, or when the color equals the last one applied.
     */
    public final void applyColor(int color) {
        int zero = ClockSettings.ZERO;
        ThreadBoundObject controller = EngineLocator.main();
        if (controller == null) {
            Preconditions2.throwIllegalState("Required value was null.");
            return;
        }        
        if (controller.getScope() == null) return;
        if (this.currentColor == color)  return;        
        this.currentColor = color;
        target.setColor(color);
    }    
}
