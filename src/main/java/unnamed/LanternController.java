/*
 * Bundles four unrelated roles in one class, chosen by the constructor: a swinging lantern sprite
 * with its ground-light mask, heart-lantern and egg extras; a floating notification view with
 * window layout parameters; a glyph rasterizer that packs character or text bitmaps into a shared
 * font texture; and a HUD time-bar owner with its change handlers. The Object fields hold
 * different things per role, and each method casts them back, so a method works only on an
 * instance built by its role's constructor. In the glyph role, every renderGlyph call reuses one
 * Canvas, one Rect and one-element arrays, and reserveGlyph/register advance a row cursor kept in
 * the host. In the HUD role, getOrCreateView adds the handlers to their signals and dispose
 * removes them.
 */
package unnamed;

import yo.app.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.eggHunt.Egg;
import yo.lib.mp.model.options.DebugOptions;

public final class LanternController {
    /**
     * host is the sprite, Context, SelectionHolder or HudScreenBase passed in, depending on which
     * constructor ran. The other Object fields are filled per role as each constructor shows.
     */
    public final Object host;
    public Object target;
    public final Object motion;
    public final Object overlay;
    public Object item;
    public Object cache;
    public Object attachment;
    /**
     * Glyph role: the text paint (also in target), under the name the text layouts read.
     */
    public Paint paint;

    /**
     * Lantern role: target is the lantern container, motion its RotationAnimator, overlay the
     * ground-light mask, item the egg, cache the heart lantern and attachment the egg view. f is a
     * horizontal offset added to the mask's x.
     */
    public LanternController(EggHuntLampsSprite eggHuntLampsSprite, GroupActor displayContainer, float f) {
        this.host = eggHuntLampsSprite;
        this.target = displayContainer;
        motion = new RotationAnimator(displayContainer);
        ((RotationAnimator) motion).setFactor((RandomGenerator.PROVIDER.nextFloat2() * 0.3F + 0.7F) * 8.0F);
        ((RotationAnimator) motion).decay = 0.98F;
        ((RotationAnimator) motion).enabled = true;
        ((RotationAnimator) motion).dirty = true;
        ((RotationAnimator) motion).updateRunning();
        // The mask, the container's parent and the parent's "body" child are all required. A
        // missing one stops construction through Checks.throwIllegalState.
        DisplayObject mask = eggHuntLampsSprite.createSymbol("LanternGroundLightMask");
        if (mask == null) {
            Checks.throwIllegalState("Required value was null.");
            throw null;
        }
        mask.setAlpha(0.3F);
        // The container's name is appended, so masks of different lanterns in one parent get
        // distinct names.
        mask.setName("ground_light_mask_" + displayContainer.getName());
        GroupActor parent = displayContainer.parent;
        if (parent == null) {
            Checks.throwIllegalState("Required value was null.");
            throw null;
        }
        DisplayObject childByNameOrNull = parent.getChildByNameOrNull("body");
        if (childByNameOrNull == null) {
            Checks.throwIllegalState("Required value was null.");
            throw null;
        }
        Vector2 vector2 = new Vector2();
        // coords receives the body's measured width and height, read below as coords[0] and
        // coords[1].
        SizeUtil.measure(childByNameOrNull, vector2);
        float x = childByNameOrNull.getX();
        float[] coords = vector2.coords;
        // Light mask is centered under the lantern body
        mask.setX(coords[0] / 2.0F + x + f);
        // y is the body's measured height alone, not added to the body's own y.
        mask.setY(coords[1]);
        // Index 0 puts the mask first among the parent's children, ahead of the lantern and the
        // body.
        parent.addChildAt(mask, 0);
        overlay = mask;
    }

    /**
     * Notification role: target is the inflated layout with no parent, motion its tv_notify
     * TextView, overlay the window layout parameters, item a Rect, and cache and attachment
     * two-int arrays.
     */
    public LanternController(Context context) {
        overlay = new WindowManager.LayoutParams();
        item = new Rect();
        cache = new int[2];
        attachment = new int[2];
        this.host = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.launcher_flu_lib_notify, null);
        target = inflate;
        motion = (TextView) inflate.findViewById(R.id.tv_notify);
        ((WindowManager.LayoutParams) overlay).setTitle(LanternController.class.getSimpleName());
        ((WindowManager.LayoutParams) overlay).packageName = context.getPackageName();
        ((WindowManager.LayoutParams) overlay).type = 1002;
        ((WindowManager.LayoutParams) overlay).width = -2;
        ((WindowManager.LayoutParams) overlay).height = -2;
        ((WindowManager.LayoutParams) overlay).format = -3;
        ((WindowManager.LayoutParams) overlay).windowAnimations = R.style.TopTran;
        ((WindowManager.LayoutParams) overlay).flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    /**
     * Glyph role: host is the atlas state (row cursor, row height, texture, renderer). target and
     * paint are the text paint. motion is a fill paint set to colour 0. overlay is a reusable
     * Canvas. item, cache and attachment are scratch bounds, a one-char buffer and a one-float
     * width buffer.
     */
    public LanternController(SelectionHolder fontFace, TextStyle textStyle) {
        this.host = fontFace;
        Paint textPaint = new TextPaint();
        target = textPaint;
        paint = textPaint;
        this.motion = new Paint();
        overlay = new Canvas();
        item = new Rect();
        cache = new char[1];
        attachment = new float[1];
        textPaint.setTypeface(Typeface.create(textStyle.family, 0));
        textPaint.setAntiAlias(true);
        textPaint.setColor(-1);
        textPaint.setTextSize(textStyle.size);
        ((Paint) this.motion).setColor(0);
        ((Paint) this.motion).setStyle(Paint.Style.FILL);
    }

    public LanternController(HudScreenBase hudScreenBase) {
        this.host = hudScreenBase;
        this.motion = new LicenseChangeHandler(this, 0);
        overlay = new HudChangeHandler(this, 2);
        item = new HudChangeHandler(this, 0);
        cache = new HudChangeHandler(this, 1);
        attachment = new HudChangeHandler(this, 3);
    }

    /**
     * Glyph role: draws the character with the text paint into a bitmap that has a one-pixel
     * transparent border, as reserveGlyph expects.
     */
    public GlyphBitmap renderGlyph(char c) {
        // The scratch arrays and Rect are shared by every call, so overlapping calls on one
        // instance would overwrite each other's measurements.
        char[] chars = (char[]) this.cache;
        float[] widths = (float[]) this.attachment;
        chars[0] = c;
        Paint paint = (Paint) this.target;
        Rect bounds = (Rect) this.item;
        paint.getTextBounds(chars, 0, 1, bounds);
        paint.getTextWidths(chars, 0, 1, widths);
        // The bitmap is 2 pixels larger than the ink bounds for the border. Example: bounds left
        // 1, top -10, right 8, bottom 2 give 7x12 ink and a 9x14 bitmap. The text origin (1 - 1, 1
        // + 10) = (0, 11) then puts the ink's top-left corner at (1, 1).
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 2, bounds.height() + 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = (Canvas) this.overlay;
        canvas.setBitmap(bitmap);
        canvas.drawText(chars, 0, 1, 1 - bounds.left, 1 - bounds.top, paint);
        // Detaching leaves the shared canvas holding no reference to the returned bitmap.
        canvas.setBitmap(null);
        return new GlyphBitmap(bitmap, bounds.left, bounds.top, widths[0]);
    }

    /**
     * Glyph role: draws a run of text as one image (see ShapedGlyphs), like renderGlyph.
     */
    public GlyphBitmap renderGlyph(String text) {
        Paint paint = (Paint) this.target;
        Rect bounds = (Rect) this.item;
        paint.getTextBounds(text, 0, text.length(), bounds);
        // The advance is measured for the whole run, where the char version reads a single width
        // from getTextWidths.
        float advance = paint.measureText(text);
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 2, bounds.height() + 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = (Canvas) this.overlay;
        canvas.setBitmap(bitmap);
        canvas.drawText(text, 1 - bounds.left, 1 - bounds.top, paint);
        canvas.setBitmap(null);
        return new GlyphBitmap(bitmap, bounds.left, bounds.top, advance);
    }

    /**
     * Packs the bitmap into the host's texture row by row and returns the cell holding the ink, or
     * null when the texture is no longer registered. The cursor moves even in that null case, so
     * the space stays used.
     */
    public Cell reserveGlyph(GlyphBitmap glyph) {
        SelectionHolder fontFace = (SelectionHolder) this.host;
        Bitmap bitmap = glyph.bitmap;
        if (bitmap != null) {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            // Glyph doesn't fit into the current row, start a new one
            if (fontFace.cursorX + width + 1.0F >= fontFace.getTexture().width) {
                fontFace.cursorX = 0;
                int cursorY = fontFace.cursorY;
                fontFace.cursorY = fontFace.rowHeight + 1 + cursorY;
                fontFace.rowHeight = 0;
            }
            // The bottom-overflow check is made only when the texture's glTextureId is not -1.
            if (fontFace.getTexture().glTextureId != -1 && fontFace.cursorY + height + 1.0F >= fontFace.getTexture().height) {
                Checks.throwIllegalState("Font char subtexture reserved out of bounds");
                return null;
            }
            Vector2 vector2 = new Vector2(fontFace.cursorX, fontFace.cursorY);
            // Each bitmap is followed by a 1-pixel gap. A 9-pixel-wide bitmap at x 30 moves the
            // cursor to 40.
            fontFace.cursorX = (int) width + 1 + fontFace.cursorX;
            fontFace.rowHeight = Math.max((int) height, fontFace.rowHeight);
            Metrics texture = fontFace.getTexture();
            float[] coords = vector2.coords;
            int x = (int) coords[0];
            int y = (int) coords[1];
            Renderer2 renderer2 = fontFace.renderer;
            if (renderer2.getTextureManager().textures.contains(texture)) {
                // The pixels are not copied here. A TexSubImageTask is handed to renderer2.post,
                // and the texture is marked as needing mipmaps.
                renderer2.post(new TexSubImageTask(texture, glyph, x, y, this));
                texture.needsMipmaps = true;
                // The cell is inset by the 1-pixel border on every side. A 9x14 bitmap placed at
                // (30, 0) gives the rect (31, 1, 7, 12).
                FloatRect rect = new FloatRect(coords[0] + 1.0F, coords[1] + 1.0F, bitmap.getWidth() - 2.0F, bitmap.getHeight() - 2.0F);
                return new Cell(fontFace.getTexture(), rect);
            }
            DebugLog.warn(TextUtil.concat("TextureManager.texSubImage2D(), texture is missing in textures, name=", texture.name));
            return null;
        }
        Checks.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * Glyph role: puts a whole text bitmap (WeatherController.getTextBitmap) into the font texture
     * the way reserveGlyph puts a glyph, on the same row cursor, and returns its cell. That bitmap
     * is drawn without the glyphs' one-pixel border, so the cell covers all of it. Returns null,
     * and does not upload, when the atlas texture is no longer registered.
     */
    public Cell register(TextBitmap text) {
        SelectionHolder fontFace = (SelectionHolder) this.host;
        Bitmap bitmap = text.bitmap;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Doesn't fit into the current row: start a new one, as reserveGlyph does.
        if (fontFace.cursorX + width + 1.0F >= fontFace.getTexture().width) {
            fontFace.cursorX = 0;
            fontFace.cursorY = fontFace.rowHeight + 1 + fontFace.cursorY;
            fontFace.rowHeight = 0;
        }
        if (fontFace.getTexture().glTextureId != -1 && fontFace.cursorY + height + 1.0F >= fontFace.getTexture().height) {
            Checks.throwIllegalState("Font char subtexture reserved out of bounds");
            return null;
        }
        // The position is read after any row wrap, so the bitmap starts a new row when it did not
        // fit.
        int x = fontFace.cursorX;
        int y = fontFace.cursorY;
        fontFace.cursorX = (int) width + 1 + x;
        fontFace.rowHeight = Math.max((int) height, fontFace.rowHeight);
        Metrics texture = fontFace.getTexture();
        Renderer2 renderer2 = fontFace.renderer;
        if (renderer2.getTextureManager().textures.contains(texture)) {
            // The text bitmap and its left, top and width are wrapped in a GlyphBitmap, so the
            // same upload task serves both paths.
            renderer2.post(new TexSubImageTask(texture, new GlyphBitmap(bitmap, text.left, text.top, text.width), x, y, this));
            texture.needsMipmaps = true;
            return new Cell(texture, new FloatRect(x, y, width, height));
        }
        DebugLog.warn(TextUtil.concat("TextureManager.texSubImage2D(), texture is missing in textures, name=", texture.name));
        return null;
    }

    /**
     * Runs each frame. In the Valentine's days (calendar event 2) a heart lantern is swapped in,
     * and a visible egg hides the lantern. Both extra sprites are created the first time they
     * are needed and detached when their mode ends, so they never pile up in the parent.
     */
    public void update(float[] colorTransform, float[] lightColorTransform) {
        GroupActor container = (GroupActor) this.target;
        EggHuntLampsSprite part = (EggHuntLampsSprite) this.host;
        boolean heartMode = part.getContext().weather.day.isWeatherType(2);
        Egg egg = (Egg) this.item;
        boolean enabled = part.getContext().eggHunt.isEnabled();
        boolean hidden = false;
        int eggShown;
        // The egg counts as shown only when the egg hunt is enabled, the context is valid and an
        // egg is held in item.
        if (enabled && part.getContext().valid && egg != null) {
            eggShown = 1;
        } else {
            eggShown = 0;
        }
        // The ordinary lantern is hidden whenever the heart lantern or the egg takes its place.
        container.setVisible(!heartMode && eggShown == 0);
        DisplayObject swingTarget;
        if (heartMode) {
            swingTarget = (DisplayObject) this.cache;
            if (swingTarget == null) {
                swingTarget = part.createSymbol("HeartLantern");
                if (swingTarget == null) {
                    Checks.throwIllegalState("Required value was null.");
                    return;
                }
                GroupActor parent = container.parent;
                if (parent != null) {
                    parent.addChild(swingTarget);
                }
                this.cache = swingTarget;
            }
            // The heart lantern is moved to the container's position on every frame, so it follows
            // the lantern.
            swingTarget.setX(container.getX());
            swingTarget.setY(container.getY());
        } else {
            swingTarget = container;
        }
        DisplayObject heartLantern = (DisplayObject) this.cache;
        if (heartLantern != null && !heartMode) {
            // Removal goes through the container's parent, the parent it was added to, and is
            // tried only while the heart still has a parent.
            if (heartLantern.parent != null) {
                GroupActor parent = container.parent;
                if (parent != null) {
                    parent.removeChild(heartLantern);
                }
            }
            this.cache = null;
        }
        if (eggShown != 0) {
            if (egg == null) {
                Checks.throwIllegalState("Required value was null.");
                return;
            }
            EggView eggSprite = (EggView) this.attachment;
            if (eggSprite == null) {
                eggSprite = new EggView(egg, part.getView());
                // The egg sits in its own holder group, so positioning moves the holder while the
                // egg's scale and rotation stay as set once here.
                GroupActor holder = new GroupActor();
                holder.addChild(eggSprite);
                GroupActor parent = container.parent;
                if (parent != null) {
                    parent.addChild(holder);
                }
                eggSprite.setScale(part.getStage().getScaleProvider().getScale() * 0.65F);
                // A rotation of pi is a half turn if rotation is measured in radians.
                eggSprite.setRotation(3.1415927F);
                eggSprite.setDistanceMeters(part.getDistance());
                this.attachment = eggSprite;
            }
            DisplayObject holder = eggSprite.parent;
            if (holder == null) {
                throw null;
            }
            holder.setX(container.getX());
            float y = container.getY();
            // The holder sits 2 scale units below the container's y. With a stage scale of 1.5,
            // that is y + 3.
            holder.setY(2.0F * part.getStage().getScaleProvider().getScale() + y);
        } else {
            DisplayObject eggSprite = (EggView) this.attachment;
            if (eggSprite != null) {
                GroupActor parent = container.parent;
                if (parent != null) {
                    GroupActor holder = eggSprite.parent;
                    if (holder == null) {
                        throw null;
                    }
                    parent.removeChild(holder);
                }
                this.attachment = null;
            }
        }
        RotationAnimator swingAnimator = (RotationAnimator) this.motion;
        // The animator is retargeted every frame, so the swing drives whichever object is shown:
        // the heart lantern or the container.
        swingAnimator.target = swingTarget;
        swingAnimator.applyRotation();
        boolean lightOn = part.getContext().lightRig.isDark();
        DisplayObject body = container.getChildByNameOrNull("body");
        DisplayObject glow = container.getChildByNameOrNull("glow");
        DisplayObject lightOnObject = container.getChildByNameOrNull("light_on");
        DisplayObject lightOffObject = container.getChildByNameOrNull("light_off");
        // light_on, light_off and body are required, and a missing one throws through
        // Checks.throwIllegalState. glow is optional and skipped when absent.
        if (lightOnObject != null) {
            if (lightOffObject != null) {
                if (body != null) {
                    lightOnObject.setVisible(lightOn);
                    lightOffObject.setVisible(!lightOn);
                    body.setColorTransform(colorTransform);
                    if (glow != null) {
                        glow.setVisible(lightOn);
                    }
                    if (lightOn) {
                        lightOnObject.setColorTransform(lightColorTransform);
                        if (glow != null) {
                            glow.setColorTransform(lightColorTransform);
                        }
                    } else {
                        lightOffObject.setColorTransform(colorTransform);
                    }
                    ((DisplayObject) overlay).setVisible(lightOn && !heartMode ? true : hidden);
                    return;
                }
                Checks.throwIllegalState("Required value was null.");
                return;
            }
            Checks.throwIllegalState("Required value was null.");
            return;
        }
        Checks.throwIllegalState("Required value was null.");
    }

    /**
     * The license listener is removed in every case, while the four signal handlers are removed
     * only when a view was created, matching what getOrCreateView added.
     */
    public void dispose() {
        HudScreenBase screen = (HudScreenBase) this.host;
        YoModel model = YoModel.INSTANCE;
        ActionDispatcher onChange = model.getLicenseManager().onChange;
        LicenseChangeHandler licenseHandler = (LicenseChangeHandler) this.motion;
        onChange.removeListener(licenseHandler);
        if (target != null) {
            Signal bindingSignal = requireView().timeState.onChange;
            HudChangeHandler bindingHandler = (HudChangeHandler) this.attachment;
            bindingSignal.remove(bindingHandler);
            Signal stateSignal = screen.locationSource.liveModel.moment.onChange;
            HudChangeHandler stateHandler = (HudChangeHandler) this.cache;
            stateSignal.remove(stateHandler);
            Signal settingsSignal = screen.getController().getSettings().onChange;
            HudChangeHandler settingsHandler = (HudChangeHandler) this.item;
            settingsSignal.remove(settingsHandler);
            Signal optionsSignal = model.getOptions().onChange;
            HudChangeHandler optionsHandler = (HudChangeHandler) this.overlay;
            optionsSignal.remove(optionsHandler);
        }
    }

    public TimeBarView requireView() {
        TimeBarView view = (TimeBarView) this.target;
        if (view == null) {
            Checks.throwUninitialized("view");
            // throwUninitialized reports the missing view. The throw after it is reached only if
            // that call returns.
            throw null;
        }
        return view;
    }

    public void updateLimitedDays() {
        LicenseManager licenseManager = YoModel.INSTANCE.getLicenseManager();
        // Free licenses publish the remaining limited-day count, and other licenses publish -1.
        // For example, a free license with 3 days left sets 3.
        int days = licenseManager.isFree() ? licenseManager.getLimitedDaysCount() : -1;
        requireView().limitedDayCountProp.setValue(TimeBarView.delegatedProperties[4], days);
    }

    public TimeBarView getOrCreateView() {
        // The view is created only once. Later calls return the view already stored in target.
        if (target == null) {
            HudScreenBase screen = (HudScreenBase) this.host;
            HudLocation components = screen.locationSource;
            LiveMomentModel hudModel;
            TimeBarView view = new TimeBarView(screen, components.location, hudModel = components.liveModel);
            TimeState state = hudModel.moment;
            // target must be set before the requireView calls below, which throw while it is null.
            target = view;
            screen.getController().getSettings().onChange.add((HudChangeHandler) item);
            state.onChange.add((HudChangeHandler) this.cache);
            // The view's time state is bound to the live moment before the initial span and
            // limited-day values are pushed.
            requireView().timeState.bind(state);
            requireView().timeState.onChange.add((HudChangeHandler) attachment);
            updateSpan();
            updateLimitedDays();
            YoModel model = YoModel.INSTANCE;
            ActionDispatcher onChange = model.getLicenseManager().onChange;
            LicenseChangeHandler licenseHandler = (LicenseChangeHandler) this.motion;
            onChange.addListener(licenseHandler);
            TimeBarView createdView = requireView();
            float minHours = DebugOptions.INSTANCE.getMinHoursToFillScreen();
            createdView.minimalHoursProp.setValue(TimeBarView.delegatedProperties[3], minHours);
            model.getOptions().onChange.add((HudChangeHandler) this.overlay);
            target = requireView();
        }
        return requireView();
    }

    /**
     * The time bar of the HUD role; it is made on the first call.
     */
    public TimeBarView getTimeBar() {
        return getOrCreateView();
    }

    public void updateSpan() {
        int span = ((HudScreenBase) host).getController().getSettings().span.value;
        TimeBarView view = requireView();
        float current = view.spanValue;
        float newValue = span;
        // onSpanChanged runs only on a real change. A span of 24 against a stored 24.0 returns
        // early without a call.
        if (current == newValue) {
            return;
        }
        view.spanValue = newValue;
        view.onSpanChanged();
    }
}
