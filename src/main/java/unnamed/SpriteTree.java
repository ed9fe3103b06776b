/*
 * Holds several unrelated roles in one class: the constructor chosen sets kind and gives the
 * untyped fields primary, secondary, nodes and owner a type that the methods of that role cast
 * them back to, and ringing changes meaning with it. Kind 6 indexes a tree of texture nodes by
 * name and builds display objects with scaled texture cells on demand; kind 0 starts and stops
 * alarm sound through an ambient task or a MediaPlayer; kind 4 hit-tests pointer changes and
 * dispatches them. Kind 5 fills a two-stop gradient from the sky tint, kind 7 fades a mask circle
 * as markers come and go, and kind 2 tracks two indices and a window around the first. Methods
 * that cast these fields expect the layout of their own kind.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.HashMap;

import rs.core.MpLoggerKt;

import yo.alarm.lib.AlarmService;
import yo.app.R;
import yo.host.ui.alarm.RingtonePickerActivity;

public final class SpriteTree {
    /**
     * Set once by the constructor; dispose branches on it, treating 0 as the alarm role and every
     * other value as the sprite tree role.
     */
    public final int kind;
    /**
     * Kind 0 SoundManager, 2 second index, 3 ActionDispatcher, 4 SubscriptionManager, 5 gradient
     * stops, 6 skeleton root, 7 animated alpha.
     */
    public Object primary;
    /**
     * Kind 0 running AmbientSoundTask, 3 Signal, 4 QuadRenderer, 5 tint HexColor, 7 marker list.
     */
    public Object secondary;
    /**
     * Kind 6 name-to-node map, 0 current AlarmInstance, 2 window provider, 3 icon list, 4
     * Accumulator, 5 tint listener, 7 current top marker.
     */
    public Object nodes;
    /**
     * Kind 0 Context, 2 first index, 4 renderer, 5 SkyModel, 6 Metrics, 7 action yielding an
     * InteractionState.
     */
    public Object owner;
    /**
     * Kind 0 alarm playing, 6 disposed, 4 update in progress, 5 gradient already filled, 7 clip to
     * scope size.
     */
    public boolean ringing;

    /**
     * Builds the node's own display object, then recurses over its children in index order and
     * adds each result; a child whose table carries any registered value is left out, since
     * registered nodes are reached by name instead.
     */
    public final GroupActor buildTree(TextureSource node) {
        GroupActor sprite2 = buildSprite(node);
        if (node.getChildCount() > 0) {
            int l = node.getChildCount();
            for (int i = 0; i < l; i++) {
                TextureSource node2 = node.getChild(i);
                if (node2.table.getRegistered() == null) {
                    sprite2.addChild(buildTree(node2));
                }
            }
        }
        return sprite2;
    }

    /**
     * Non-null form of findSprite: a missing key, already logged there, becomes a Checks.failState
     * report.
     */
    public final GroupActor getSprite(String key) {
        GroupActor sprite = findSprite(key);
        if (sprite != null) {
            return sprite;
        }
        Checks.failState("Required value was null.");
        return null;
    }

    /**
     * Each call builds a new display tree from the registered node, so callers get separate
     * instances for the same key. A miss is not thrown: the key and the disposed flag go to
     * Crashlytics as custom keys with a non-fatal exception, and null is returned.
     */
    public final GroupActor findSprite(String key) {
        TextureSource node = (TextureSource) ((HashMap) this.nodes).get(key);
        if (node == null) {
            CrashlyticsReporter.setCustomKey("key", key);
            CrashlyticsReporter.setCustomKey("SpriteTree.isDisposed", this.ringing);
            CrashlyticsReporter.logException(new IllegalStateException("SpriteTree, dob not found"));
            return null;
        }
        return buildTree(node);
    }

    /**
     * Picks the object by the table's type: "image" gives a ScalableDisplayObject on one region
     * texture, "movieClip" a FrameCycler over buildTextureList's frames, and a null or any other
     * type a plain GroupActor container. Positions are used as parsed, without the owner scale
     * that texture rectangles get.
     */
    public final GroupActor buildSprite(TextureSource node) {
        BufferTable table = node.table;
        if (table.getType() != null) {
            String type = table.getType();
            if ("image".equals(type)) {
                BufferTable region = node.getRegion();
                if (region != null) {
                    Cell texture = buildTextureFromRegion(region);
                    ScalableDisplayObject dob = new ScalableDisplayObject(texture, false);
                    // Starts from a null name; only a non-null table name replaces it.
                    dob.setName((String) null);
                    if (table.getName() != null) {
                        dob.setName(table.getName());
                    }
                    String x = table.getX();
                    String y = table.getY();
                    // An image needs both x and y; either one missing is a state failure, while
                    // pivot and alpha stay optional.
                    if (x != null) {
                        dob.setX(Float.parseFloat(x));
                        if (y != null) {
                            dob.setY(Float.parseFloat(y));
                            String pivotX = table.getPivotX();
                            if (pivotX != null) {
                                // Float.parseFloat accepts "NaN", so a table value "NaN" leaves
                                // the default pivot untouched; a malformed string throws
                                // NumberFormatException instead.
                                float v = Float.parseFloat(pivotX);
                                if (!Float.isNaN(v)) {
                                    dob.setPivotX(v);
                                }
                            }
                            String pivotY = table.getPivotY();
                            if (pivotY != null) {
                                float v2 = Float.parseFloat(pivotY);
                                if (!Float.isNaN(v2)) {
                                    dob.setPivotY(v2);
                                }
                            }
                            String alpha = table.getAlpha();
                            if (alpha != null) {
                                float v3 = Float.parseFloat(alpha);
                                if (!Float.isNaN(v3)) {
                                    dob.setAlpha(v3);
                                }
                            }
                            return dob;
                        }
                        Checks.failState("Required value was null.");
                        return null;
                    }
                    Checks.failState("Required value was null.");
                    return null;
                }
                // No region means no texture; reported as an argument failure naming the load
                // step.
                Checks.failArgument("SpriteTreeLoadTask.buildImage(), \"region\" node missing, skipped");
                return null;
            }
            if ("movieClip".equals(type)) {
                // Frames come from the frame vector, or from the single region when that vector is
                // empty; a null list is reported below as an argument failure.
                ArrayList<Cell> textures = buildTextureList(node);
                if (textures != null) {
                    FrameCycler mc = new FrameCycler(textures.toArray(new Cell[0]));
                    // Unlike the image case, the name is set even when it is null.
                    mc.setName(table.getName());
                    String x2 = table.getX();
                    // Here x and y are both checked before either is applied.
                    if (x2 != null) {
                        String y2 = table.getY();
                        if (y2 != null) {
                            mc.setX(Float.parseFloat(x2));
                            mc.setY(Float.parseFloat(y2));
                            String pivotX2 = table.getPivotX();
                            if (pivotX2 != null) {
                                float v4 = Float.parseFloat(pivotX2);
                                if (!Float.isNaN(v4)) {
                                    mc.setPivotX(v4);
                                }
                            }
                            String pivotY2 = table.getPivotY();
                            if (pivotY2 != null) {
                                float v5 = Float.parseFloat(pivotY2);
                                if (!Float.isNaN(v5)) {
                                    mc.setPivotY(v5);
                                }
                            }
                            String alpha2 = table.getAlpha();
                            if (alpha2 != null) {
                                float v6 = Float.parseFloat(alpha2);
                                if (!Float.isNaN(v6)) {
                                    mc.setAlpha(v6);
                                }
                            }
                            return mc;
                        }
                        Checks.failState("Required value was null.");
                        return null;
                    }
                    Checks.failState("Required value was null.");
                    return null;
                }
                Checks.failArgument("Required value was null.");
                return null;
            }
        }
        // Fallback container, also used when the type is null; it is the only case that reads
        // rotation.
        GroupActor dob2 = new GroupActor();
        dob2.setName((String) null);
        if (table.getName() != null) {
            dob2.setName(table.getName());
        }
        String x3 = table.getX();
        // x is optional for a container, but once x is given y must be too: x "5" with no y sets x
        // to 5 and then reports a state failure.
        if (x3 != null) {
            dob2.setX(Float.parseFloat(x3));
            String y3 = table.getY();
            if (y3 == null) {
                Checks.failState("Required value was null.");
                return null;
            }
            dob2.setY(Float.parseFloat(y3));
        }
        String pivotX3 = table.getPivotX();
        if (pivotX3 != null) {
            float v7 = Float.parseFloat(pivotX3);
            if (!Float.isNaN(v7)) {
                dob2.setPivotX(v7);
            }
        }
        String pivotY3 = table.getPivotY();
        if (pivotY3 != null) {
            float v8 = Float.parseFloat(pivotY3);
            if (!Float.isNaN(v8)) {
                dob2.setPivotY(v8);
            }
        }
        String rotation = table.getRotation();
        if (rotation != null) {
            float v9 = Float.parseFloat(rotation);
            if (!Float.isNaN(v9)) {
                dob2.setRotation(v9);
            }
        }
        String alpha3 = table.getAlpha();
        if (alpha3 != null) {
            float v10 = Float.parseFloat(alpha3);
            if (!Float.isNaN(v10)) {
                dob2.setAlpha(v10);
            }
        }
        return dob2;
    }

    /**
     * Builds only this node, without children, and attaches a SpriteState for it so getChild and
     * getChemNode can build its parts later. Unlike findSprite, a missing key quietly returns
     * null.
     */
    public final GroupActor buildSpriteWithData(String str) {
        TextureSource node = (TextureSource) ((HashMap) this.nodes).get(str);
        if (node == null) {
            return null;
        }
        GroupActor next = buildSprite(node);
        next.data = new SpriteState(node);
        return next;
    }

    /**
     * Single texture for a registered key: a missing key leaves texture null and ends in the
     * failState below, while a node without a region is reported as an argument failure.
     */
    public final Cell buildTexture(String key) {
        TextureSource node = (TextureSource) ((HashMap) this.nodes).get(key);
        Cell texture;
        if (node == null) {
            texture = null;
        } else {
            BufferTable region = node.getRegion();
            if (region == null) {
                Checks.failArgument("SpriteTreeLoadTask.buildTextureForKeyOrNull(), \"region\" node missing, skipped");
                return null;
            }
            texture = buildTextureFromRegion(region);
        }
        if (texture != null) {
            return texture;
        }
        Checks.failState("Required value was null.");
        return null;
    }

    /**
     * Frame textures for a registered key as an array; a missing key is logged as severe before
     * the same state failure a null frame list gets.
     */
    public final Cell[] buildTextures(String str) {
        TextureSource node = (TextureSource) ((HashMap) this.nodes).get(str);
        Cell[] textures;
        if (node == null) {
            MpLoggerKt.severe("SpriteTree.buildTexturesForKey(), node not found, key=".concat(str));
            textures = null;
        } else {
            ArrayList<Cell> list = buildTextureList(node);
            if (list != null) {
                textures = list.toArray(new Cell[0]);
            } else {
                textures = null;
            }
        }
        if (textures != null) {
            return textures;
        }
        Checks.failState("Required value was null.");
        return null;
    }

    /**
     * Turns a node's frames into Cells sharing the owner Metrics, each rectangle multiplied by its
     * scale: with scale 2, a frame at x 10, y 20, width 32, height 16 becomes FloatRect(20, 40,
     * 64, 32). A node with no frames gives a one-element list from its region, and any missing
     * coordinate ends the whole list in a state failure.
     */
    public final ArrayList<Cell> buildTextureList(TextureSource node) {
        Metrics owner = (Metrics) this.owner;
        if (node == null) {
            MpLoggerKt.severe("SpriteTree.buildTexturesForNode(), node missing");
            return null;
        }
        BufferTable table = node.table;
        ArrayList<Cell> result = new ArrayList<>();
        // frame vector of the table; when it is empty the node's single region is used
        int offset = table.__offset(24);
        int index = 0;
        // A field absent from the table reads as offset 0, so the count is 0 and the region path
        // below is taken.
        int count = offset != 0 ? table.__vector_len(offset) : 0;
        if (count != 0) {
            while (index < count) {
                BufferTable next = table.frame(index);
                if (next == null) {
                    Checks.failState("Required value was null.");
                    return null;
                }
                String x = next.getX();
                if (x == null) {
                    Checks.failState("Required value was null.");
                    return null;
                }
                float x2 = Float.parseFloat(x) * owner.scale;
                String y = next.getY();
                if (y == null) {
                    Checks.failState("Required value was null.");
                    return null;
                }
                float y2 = Float.parseFloat(y) * owner.scale;
                String width = next.getWidth();
                if (width == null) {
                    Checks.failState("Required value was null.");
                    return null;
                }
                float w = Float.parseFloat(width) * owner.scale;
                String height = next.getHeight();
                if (height == null) {
                    Checks.failState("Required value was null.");
                    return null;
                }
                float h = Float.parseFloat(height) * owner.scale;
                result.add(new Cell(owner, new FloatRect(x2, y2, w, h)));
                index++;
            }
            return result;
        }
        BufferTable region = node.getRegion();
        if (region == null) {
            Checks.failState("Required value was null.");
            return null;
        }
        BufferTable singleTable = region;
        String x = singleTable.getX();
        if (x == null) {
            Checks.failState("Required value was null.");
            return null;
        }
        float x2 = Float.parseFloat(x) * owner.scale;
        String y = singleTable.getY();
        if (y == null) {
            Checks.failState("Required value was null.");
            return null;
        }
        float y2 = Float.parseFloat(y) * owner.scale;
        String width = singleTable.getWidth();
        if (width == null) {
            Checks.failState("Required value was null.");
            return null;
        }
        float w = Float.parseFloat(width) * owner.scale;
        String height = singleTable.getHeight();
        if (height == null) {
            Checks.failState("Required value was null.");
            return null;
        }
        float h = Float.parseFloat(height) * owner.scale;
        result.add(new Cell(owner, new FloatRect(x2, y2, w, h)));
        return result;
    }

    /**
     * Same scaled-rectangle rule as buildTextureList for one region; x, y, width and height are
     * all required and checked in that order, and the first missing one ends in failState.
     */
    public final Cell buildTextureFromRegion(BufferTable region) {
        BufferTable textureAtlasSubTexture = region;
        BufferTable textureAtlasSubTexture2 = region;
        String x = textureAtlasSubTexture.getX();
        if (x != null) {
            float parsedX = Float.parseFloat(x);
            Metrics metrics = (Metrics) this.owner;
            float x2 = parsedX * metrics.scale;
            String y = textureAtlasSubTexture2.getY();
            if (y != null) {
                float y2 = Float.parseFloat(y) * metrics.scale;
                String width = textureAtlasSubTexture2.getWidth();
                if (width != null) {
                    float w = Float.parseFloat(width) * metrics.scale;
                    String height = textureAtlasSubTexture2.getHeight();
                    if (height != null) {
                        float h = Float.parseFloat(height) * metrics.scale;
                        return new Cell(metrics, new FloatRect(x2, y2, w, h));
                    }
                    Checks.failState("Required value was null.");
                    return null;
                }
                Checks.failState("Required value was null.");
                return null;
            }
            Checks.failState("Required value was null.");
            return null;
        }
        Checks.failState("Required value was null.");
        return null;
    }

    /**
     * Kind 0 only stops the alarm; any other kind is torn down as a sprite tree.
     */
    public final void dispose() {
        switch (kind) {
            case 0: {
                stop();
                if ((AlarmInstance) this.nodes != null) {
                    AmbientSoundTask task = (AmbientSoundTask) this.secondary;
                    if (task != null && this.ringing) {
                        task.stop();
                        this.secondary = null;
                    }
                }
                return;
            }
            default: {
                // Marks the tree disposed, the flag findSprite reports on a miss; the casts below
                // expect the kind 6 layout of a HashMap in nodes and Metrics in owner.
                this.ringing = true;
                ((HashMap) this.nodes).clear();
                this.secondary = null;
                ((Metrics) this.owner).dispose();
                return;
            }
        }
    }

    /**
     * Kind 7 mask: primary holds an animated value started at 0, and nothing is drawn until it
     * rises above 0. The color is passed to withAlpha with that value, and the circle is clipped
     * to the scope's full size only when the flag from the constructor is set.
     */
    public final void draw(DrawInput scope, float ratio, long color) {
        float scale = ((Number) ((AnimatedValueState) this.primary).getValue()).floatValue();
        if (scale > 0.0f) {
            long tinted = LongFormatter.withAlpha(color, scale);
            if (this.ringing) {
                float width = PackedSize.getWidth(scope.getSize());
                float height = PackedSize.getHeight(scope.getSize());
                Scissor scissor = scope.scope.scissor;
                // Canvas restore and state restore run in finally, so a failed draw still leaves the
                // scissor balanced.
                long state = scissor.saveState();
                scissor.getRenderer().save();
                try {
                    ((Scissor) ((TaggedDispatcher) scissor.owner).payload).getRenderer().clipRect(0.0f, 0.0f, width, height, 1);
                    CommonHelpers.drawCircleAt(scope, tinted, ratio, 0L, 124);
                } finally {
                    scissor.getRenderer().restore();
                    scissor.restoreState(state);
                }
                return;
            }
            CommonHelpers.drawCircleAt(scope, tinted, ratio, 0L, 124);
        }
    }

    /**
     * Kind 5: clamps ratio into 0..height and maps it linearly onto 0..255 before the gradient
     * lookup. With height 400, ratio 100 gives 63.75, -5 gives 0 and 500 gives 255; a height of 0
     * clamps ratio to 0 and yields 0/0, which is NaN.
     */
    public final HexColor getAlphaColorForRatio(float ratio, HexColor hexColor) {
        float height = ((SkyModel) this.owner).height;
        if (ratio < 0.0f) {
            ratio = 0.0f;
        } else if (ratio > height) {
            ratio = height;
        }
        float alpha = ratio / height * 255.0f;
        ArrayList<ColorStop> gradient2 = getGradient();
        HexColor hexColor2;
        if (gradient2 == null) {
            hexColor2 = null;
        } else {
            // A miss is logged with the searched value and the whole stop list, then falls back to
            // HexColor(16777215), the color the constructor's stops start with.
            hexColor2 = CrashReporter.findGradientColor(gradient2, alpha, hexColor);
            if (hexColor2 == null) {
                MpLoggerKt.severe("SkyMistCover.getAlphaColorForRatio(), alpha-gradient point not found, ratio=" + alpha
                        + ", gradient array...\n" + gradient2);
                hexColor2 = new HexColor(16777215);
            }
        }
        if (hexColor2 != null) {
            return hexColor2;
        }
        Checks.failState("Required value was null.");
        return null;
    }

    /**
     * Fills the two stops once until ringing is cleared: stop 0 at ratio 0 from the tint at 2000,
     * stop 1 at ratio 255 from the tint at 7000.
     */
    public final ArrayList<ColorStop> getGradient() {
        ArrayList<ColorStop> gradient = (ArrayList<ColorStop>) this.primary;
        HexColor tint = (HexColor) this.secondary;
        if (!this.ringing) {
            this.ringing = true;
            SkyTintController stc = ((SkyModel) this.owner).landscapeView.tintController;
            stc.applyTintTo(2000.0f, tint);
            ColorStop it = gradient.get(0);
            it.color = tint.color;
            it.setRatio(0.0f);
            it.setAlpha(tint.alpha);
            // One HexColor serves as the output of both applyTintTo calls, so stop 0 has to copy
            // its color and alpha before this second call overwrites them.
            stc.applyTintTo(7000.0f, tint);
            ColorStop it2 = gradient.get(1);
            it2.color = tint.color;
            it2.setRatio(255.0f);
            it2.setAlpha(tint.alpha);
        }
        return gradient;
    }

    /**
     * Kind 7: secondary is a stack of active markers. Markers that map to hovered, focused and
     * dragged alpha are pushed, each matching wrapper removes the marker it carries, and any other
     * marker returns with nothing changed.
     */
    public final void onMaskChanged(Marker2 marker, NpSource scope) {
        ArrayList markers = (ArrayList) this.secondary;
        boolean z3 = marker instanceof NoOpMarker;
        if (z3) {
            markers.add(marker);
        } else if (marker instanceof SourceWrapper) {
            // ArrayList.remove(Object) drops only the first equal entry, so a marker pushed twice
            // needs two wrappers before it leaves the list.
            markers.remove(((SourceWrapper) marker).source);
        } else if (marker instanceof PlaceholderCallback) {
            markers.add(marker);
        } else if (marker instanceof WrapperHolder2) {
            markers.remove(((WrapperHolder2) marker).source);
        } else if (marker instanceof EmptyPlaceholder) {
            markers.add(marker);
        } else if (marker instanceof MaterialHolder) {
            markers.remove(((MaterialHolder) marker).placeholder);
        } else {
            if (!(marker instanceof MarkerWrapper2)) {
                return;
            }
            markers.remove(((MarkerWrapper2) marker).source);
        }
        // The most recent marker still in the list decides the state; an empty list gives null and
        // a fade out.
        Marker2 next = (Marker2) CollectionUtils.lastOrNull(markers);
        // Nothing is launched while the top marker stays the same, as when a wrapper removes a
        // marker lying under the top.
        if (!KtHelpers.equalsNullSafe((Marker2) this.nodes, next)) {
            if (next != null) {
                InteractionState source = (InteractionState) ((NoArgAction) this.owner).invoke();
                // The target alpha follows the marker just received, not the new top: a NoOpMarker
                // gives hoveredAlpha, while a wrapper that exposes an older marker gives 0.
                float targetAlpha = z3 ? source.hoveredAlpha
                        : marker instanceof PlaceholderCallback ? source.focusedAlpha
                        : marker instanceof EmptyPlaceholder ? source.draggedAlpha : 0.0f;
                RenderTransformFactory spec = AnimationDefaults.defaultSpec;
                // Focused and dragged tops get a RenderTransformFactory built with 45; a hovered
                // top keeps the default spec.
                if (!(next instanceof NoOpMarker)) {
                    if (next instanceof PlaceholderCallback) {
                        spec = new RenderTransformFactory(45, EasingCurves.DEFAULT_CURVE, 2);
                    } else if (next instanceof EmptyPlaceholder) {
                        spec = new RenderTransformFactory(45, EasingCurves.DEFAULT_CURVE, 2);
                    }
                }
                KtHelpers.launchCoroutine(scope, null, new MaskFadeIn(this, targetAlpha, spec, null), 3);
            } else {
                Marker2 omitMarker = (Marker2) this.nodes;
                RenderTransformFactory defaultSpec = AnimationDefaults.defaultSpec;
                // The fade out uses a factory built with 150 only when the marker being left was
                // an EmptyPlaceholder.
                RenderTransformFactory spec2 = !(omitMarker instanceof NoOpMarker) && !(omitMarker instanceof PlaceholderCallback)
                        && omitMarker instanceof EmptyPlaceholder ? new RenderTransformFactory(150, EasingCurves.DEFAULT_CURVE, 2) : defaultSpec;
                KtHelpers.launchCoroutine(scope, null, new MaskFadeOut(this, spec2, null, 0), 3);
            }
            // Remembered so the next change is compared against it.
            this.nodes = next;
        }
    }

    /**
     * Builds the named node and its whole subtree from the parent's SpriteState map and adds it to
     * the parent; each call adds a new child, so calling twice attaches two copies. A parent
     * without SpriteState, such as one from findSprite, is an argument failure, and an unknown
     * name returns null.
     */
    public final GroupActor getChild(GroupActor dob, String key) {
        Object data = dob.data;
        if (data instanceof SpriteState) {
            TextureSource node = (TextureSource) ((HashMap) ((SpriteState) data).nodes.getValue()).get(key);
            if (node == null) {
                return null;
            }
            GroupActor child = buildTree(node);
            dob.addChild(child);
            return child;
        }
        Checks.failArgument("parent doesn't have fbDob");
        return null;
    }

    /**
     * Like getChild for the fixed key "chem", but builds that node alone and gives it its own
     * SpriteState, so its parts can be pulled with getChild in turn.
     */
    public final GroupActor getChemNode(GroupActor parent) {
        Object data = parent.data;
        if (data instanceof SpriteState) {
            TextureSource node = (TextureSource) ((HashMap) ((SpriteState) data).nodes.getValue()).get("chem");
            if (node == null) {
                return null;
            }
            GroupActor node2 = buildSprite(node);
            node2.data = new SpriteState(node);
            parent.addChild(node2);
            return node2;
        }
        Checks.failArgument("parent doesn't have fbDob");
        return null;
    }

    /**
     * Kind 0: starts ringing for one alarm instance, and the assert requires that none is ringing
     * yet. The instance is kept in nodes for stop, and a nonzero call state from AlarmService
     * selects in-call playback in both paths.
     */
    public final void play(AlarmInstance instance) {
        MpLoggerKt.info("AlarmSoundController", "play: instance id " + instance.id);
        Asserts.failIf("Already ringing", this.ringing);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("action", "ring");
        RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
        if (analytics != null) {
            analytics.logEvent("alarmClock", parameters);
        }
        this.nodes = instance;
        boolean shouldUseInCallSound = AlarmService.callState != 0;
        // The ambient choice replaces any running ambient task with a new one on the shared
        // SoundManager; instance.enabled drives its vibration.
        if (KtHelpers.equalsNullSafe(RingtonePickerActivity.AMBIENT_URI, instance.getRingtone())) {
            AmbientSoundTask current = (AmbientSoundTask) this.secondary;
            if (current != null) {
                current.stop();
            }
            AmbientSoundTask task = new AmbientSoundTask((SoundManager) this.primary);
            task.inCall = shouldUseInCallSound;
            task.vibrate = instance.enabled;
            task.start();
            this.secondary = task;
        } else {
            Context context = (Context) this.owner;
            AlarmClockLog.logAlarmClock("AlarmKlaxon.start(): started=%b", AlarmKlaxon.playing);
            // A klaxon already playing is left as is; otherwise any previous player is stopped
            // before a new one is made.
            if (!AlarmKlaxon.playing) {
                AlarmKlaxon.stop(context);
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                // Empty and silent ringtones skip playback entirely but still reach the vibration
                // check and set playing.
                if (!DataContract.EMPTY_URI.equals(instance.getRingtone()) && !RingtoneConstants.SILENT_URI.equals(instance.getRingtone())) {
                    Uri alarmNoticeable = instance.getRingtone();
                    if (alarmNoticeable == null) {
                        // Type 4 is RingtoneManager.TYPE_ALARM, the system default alarm sound.
                        alarmNoticeable = RingtoneManager.getDefaultUri(4);
                        AlarmClockLog.logAlarmClock("Using default alarm: " + alarmNoticeable.toString());
                    }
                    (AlarmKlaxon.mediaPlayer = new MediaPlayer()).setOnErrorListener(new PlayerErrorListener(context, 0));
                    AudioManager systemService2 = (AudioManager) context.getSystemService("audio");
                    try {
                        if (shouldUseInCallSound) {
                            AlarmClockLog.logAlarmClock("Using the in-call alarm");
                            // In-call sound plays the bundled in_call_alarm resource at volume
                            // 0.125 instead of the chosen ringtone.
                            AlarmKlaxon.mediaPlayer.setVolume(0.125f, 0.125f);
                            MediaPlayer player = AlarmKlaxon.mediaPlayer;
                            AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(R.raw.in_call_alarm);
                            if (descriptor != null) {
                                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                                        descriptor.getLength());
                                // setDataSource has read the descriptor by the time it returns, so
                                // it is closed right after.
                                descriptor.close();
                            }
                        } else {
                            AlarmKlaxon.mediaPlayer.setDataSource(context, alarmNoticeable);
                        }
                        AlarmKlaxon.startPlayback(AlarmKlaxon.mediaPlayer, systemService2);
                    } catch (Exception e) {
                        AlarmClockLog.logAlarmClock("Using the fallback ringtone");
                        try {
                            AlarmKlaxon.mediaPlayer.reset();
                            MediaPlayer player = AlarmKlaxon.mediaPlayer;
                            AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(R.raw.fallbackring);
                            if (descriptor != null) {
                                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                                        descriptor.getLength());
                                descriptor.close();
                            }
                            AlarmKlaxon.startPlayback(AlarmKlaxon.mediaPlayer, systemService2);
                        } catch (Exception ex2) {
                            if (CrashReporter.enabled) {
                                CrashlyticsReporter.logException(ex2);
                                DebugLog.logMessage("AlarmClock", "Failed to play fallback ringtone");
                            }
                        }
                    }
                }
                // Vibrates only in ringer mode normal (2) or vibrate (1), repeating the pattern
                // from index 0.
                if (instance.enabled && (audioManager.getRingerMode() == 2 || audioManager.getRingerMode() == 1)) {
                    ((Vibrator) context.getSystemService("vibrator")).vibrate(AlarmKlaxon.VIBRATE_PATTERN, 0);
                }
                // Set even for an empty or silent ringtone, so a later play skips the klaxon setup
                // until the flag is cleared.
                AlarmKlaxon.playing = true;
            }
        }
        // Both paths end here, so the next stop() call acts.
        this.ringing = true;
    }

    /**
     * Kind 4: ringing guards against reentry, so a nested call returns 0 at once, and the finally
     * clears it even when dispatch throws. Returns a bit set: 1 when dispatchEvent reports true, 2
     * when a consumed pointer also has a nonzero measure, 4 when any pointer is consumed;
     * dispatched with one consumed, moved pointer gives 1 | 2 | 4 = 7.
     */
    public final int update(LazyImpl request, PositionConverter options, boolean required) {
        SubscriptionManager subscription = (SubscriptionManager) this.primary;
        Accumulator accumulator = (Accumulator) this.nodes;
        if (this.ringing) {
            return 0;
        }
        int updated;
        int moved;
        int pending;
        try {
            this.ringing = true;
            MultiRoleAdapter update = ((QuadRenderer) this.secondary).applyTimelineUpdate(request, options);
            LongSparseArray2 entries = (LongSparseArray2) update.first;
            // If no pointer is or was pressed, every entry is hit-tested; once any is, only the
            // entries that AnalyticsHolder.isEligible accepts are.
            boolean includeAll = true;
            int len = entries.size3();
            for (int i = 0; i < len; i++) {
                PointerChange entry = (PointerChange) entries.valueAt(i);
                if (entry.pressed || entry.previousPressed) {
                    includeAll = false;
                    break;
                }
            }
            len = entries.size3();
            for (int i = 0; i < len; i++) {
                PointerChange entry = (PointerChange) entries.valueAt(i);
                if (includeAll || AnalyticsHolder.isEligible(entry)) {
                    ((LayoutHostNode) this.owner).renderNode(entry.position, accumulator, entry.type, true);
                    if (!accumulator.items.isEmpty()) {
                        subscription.registerTargets(entry.id, accumulator, AnalyticsHolder.isEligible(entry));
                        accumulator.clear();
                    }
                }
            }
            updated = subscription.dispatchEvent(update, required) ? 1 : 0;
            moved = 0;
            len = entries.size3();
            for (int i = 0; i < len; i++) {
                PointerChange entry = (PointerChange) entries.valueAt(i);
                if (!PackedOffset.valueEquals(AnalyticsHolder.measure(entry, true), 0L) && entry.isConsumed()) {
                    moved = 1;
                    break;
                }
            }
            pending = 0;
            len = entries.size3();
            for (int i = 0; i < len; i++) {
                if (((PointerChange) entries.valueAt(i)).isConsumed()) {
                    pending = 1;
                    break;
                }
            }
        } finally {
            this.ringing = false;
        }
        return updated | moved << 1 | pending << 2;
    }

    /**
     * Depth first, children before the node itself, so nested nodes are indexed even under a
     * registered parent. A node is stored only when its registered value parses as true with
     * Boolean.parseBoolean, which ignores case; a repeated name is overwritten by the later put,
     * and a registered node without a name is a state failure.
     */
    public final void registerNode(TextureSource node) {
        int k = node.getChildCount();
        BufferTable table = node.table;
        for (int i = 0; i < k; i++) {
            registerNode(node.getChild(i));
        }
        String registered = table.getRegistered();
        if (registered != null ? Boolean.parseBoolean(registered) : false) {
            String name = table.getName();
            if (name != null) {
                ((HashMap) this.nodes).put(name, node);
                return;
            }
            Checks.failState("Required value was null.");
        }
    }

    /**
     * Does nothing unless ringing, so repeated calls are harmless; it stops both the ambient task
     * and the klaxon, since either path may have run, and forgets the instance.
     */
    public final void stop() {
        DebugLog.verbose("stop: isRinging=", "AlarmSoundController", this.ringing);
        if (!this.ringing) {
            return;
        }
        this.ringing = false;
        AmbientSoundTask task = (AmbientSoundTask) this.secondary;
        if (task != null) {
            task.stop();
        }
        this.secondary = null;
        AlarmKlaxon.stop((Context) this.owner);
        this.nodes = null;
    }

    /**
     * Kind 2: n must be non-negative, compared as a float, and the window moves only when n
     * differs from the stored anchor. The page start is n rounded down to a multiple of 90, and
     * the range runs 200 below it, floored at 0, up to 290 above it: n 1000 gives page 990 and
     * range 790 to 1280, n 250 gives 180 and 0 to 470.
     */
    public final void setPageIndices(int n, int n2) {
        if (!(n >= 0.0f)) {
            Preconditions2.throwIllegalArgument("Index should be non-negative");
        }
        ((ParcelableMutableIntState) this.owner).setIntValue(n);
        WindowedValueProvider provider = (WindowedValueProvider) this.nodes;
        if (n != provider.anchor) {
            provider.anchor = n;
            int pageStart = n / 90 * 90;
            IntRange intRange = Platform.rangeOf(Math.max(pageStart - 200, 0), pageStart + 290);
            provider.window.setValue(intRange);
        }
        ((ParcelableMutableIntState) this.primary).setIntValue(n2);
    }

    /**
     * Kind 0 alarm controller: owner is the Context, primary the SoundManager for ambient tasks.
     */
    public SpriteTree(Context context) {
        kind = 0;
        owner = context;
        primary = new SoundManager(context);
    }

    /**
     * Kind 2: owner and primary hold the two indices, and nodes holds the window provider seeded
     * with n.
     */
    public SpriteTree(int n, int n2) {
        kind = 2;
        owner = new ParcelableMutableIntState(n);
        primary = new ParcelableMutableIntState(n2);
        nodes = new WindowedValueProvider(n);
    }

    /**
     * Kind 7 mask: z is the clip flag read by draw, owner yields the InteractionState alphas,
     * primary animates from 0 and secondary is the marker list.
     */
    public SpriteTree(boolean z, NoArgAction action) {
        kind = 7;
        this.ringing = z;
        this.owner = action;
        primary = CommenterJsonMapper.createAnimatedValue(0.0f);
        secondary = new ArrayList<>();
    }

    /**
     * Kind 5 gradient: secondary is the HexColor reused as tint output, nodes a dispatcher built
     * with this object and added to the landscape signal, and primary the two stops at ratios 0
     * and 255 that getGradient fills.
     */
    public SpriteTree(SkyModel sky) {
        kind = 5;
        this.owner = sky;
        this.secondary = new HexColor(0);
        ActionDispatcher3 actionDispatcher3 = new ActionDispatcher3(this, 18);
        this.nodes = actionDispatcher3;
        sky.landscapeView.signal.add(actionDispatcher3);
        ArrayList<ColorStop> colorStopList = new ArrayList<>();
        colorStopList.add(new ColorStop(16777215, 0.0f, 0.0f));
        colorStopList.add(new ColorStop(16777215, 255.0f, 0.0f));
        this.primary = colorStopList;
    }

    /**
     * Kind 6: registers the children of the skeleton root, and through registerNode their
     * descendants; the root itself is never put in the map.
     */
    public SpriteTree(Metrics metrics, TextureSource skeleton) {
        kind = 6;
        this.owner = metrics;
        this.primary = skeleton;
        this.nodes = new HashMap<>();
        int i = 0;
        for (int childCount = skeleton.getChildCount(); i < childCount; ++i) {
            this.registerNode(((TextureSource) this.primary).getChild(i));
        }
    }

    /**
     * Kind 4: primary dispatches through the renderer's node handler, secondary produces the
     * pointer changes for each update, and nodes collects hit targets.
     */
    public SpriteTree(LayoutHostNode renderer) {
        this.kind = 4;
        this.owner = renderer;
        this.primary = new SubscriptionManager(renderer.nodes.handler);
        this.secondary = new QuadRenderer(18);
        this.nodes = new Accumulator();
    }

    /**
     * Only id 3 fills fields: a dispatcher, a signal and four IconResource entries indexed 0 to 3;
     * any other id just sets kind and leaves the object fields null.
     */
    public SpriteTree(int id) {
        this.kind = id;
        switch (id) {
            case 3:
                this.primary = new ActionDispatcher(false);
                this.secondary = new Signal(false);
                this.nodes = CollectionUtils2.listOf(new IconResource[]{new IconResource(0, 2131231113),
                        new IconResource(1, 2131230982), new IconResource(2, 2131231020),
                        new IconResource(3, 2131230985)});
                return;
            default:
                return;
        }
    }
}
