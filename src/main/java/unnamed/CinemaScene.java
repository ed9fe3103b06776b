/*
 * Shows a cinema scene with a film poster that changes weekly and a marquee naming it.
 * onUpdateHook picks the POSTERS entry from the model's day count and fills posterState with the
 * marquee's backgrounds and an uppercase title text field. It then adds the poster display object
 * to the posterFrame container. applyNightColors reads those same posterState references and
 * currentPoster, so it relies on onUpdateHook having filled them. It swaps the day and night
 * backgrounds on skylightOpen and tints the text and poster.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;

import rs.core.MpLoggerKt;

public final class CinemaScene extends AbstractTimedNode {
    /**
     * Each entry pairs the marquee title (commenterToken) with the poster symbol passed to findDob
     * (commenterHex). "Pulp Fiction" appears twice with two different symbols, so it holds two of
     * the 14 weekly slots.
     */
    public static final CommentRequestBody[] POSTERS = {new CommentRequestBody("American Sniper", "PosterAmericanSniper", false), new CommentRequestBody("Avatar", "PosterAvatar", false), new CommentRequestBody("Star Wars", "PosterStarWars", false), new CommentRequestBody("85 Minutes", "Poster85Minutes", false), new CommentRequestBody("Anchorman", "PosterAnchorman", false), new CommentRequestBody("Pulp Fiction", "PosterPulpFiction", false), new CommentRequestBody("Legend", "PosterLegend", false), new CommentRequestBody("Casablanca", "PosterCasablanca", false), new CommentRequestBody("Pulp Fiction", "PosterPulpFiction2", false), new CommentRequestBody("Terminator", "PosterTerminator", false), new CommentRequestBody("Some Like It Hot", "PosterSomeLikeItHot", false), new CommentRequestBody("Rocky", "PosterRocky", false), new CommentRequestBody("Forrest Gump", "PosterForrestGump", false), new CommentRequestBody("Jaws", "PosterJaws", false)};
    public final WeatherPrecipitationController posterState;
    public DisplayObject currentPoster;

    @Override
    public final void applyNightColors(float[] dayTransform, float[] nightTransform, boolean skylightOpen) {
        WeatherPrecipitationController c = this.posterState;
        DisplayObject backgroundView = (DisplayObject) c.background;
        // Exactly one background is visible, and only the visible one receives a transform.
        backgroundView.setVisible(!skylightOpen);
        DisplayObject backgroundNightView = (DisplayObject) c.backgroundNight;
        backgroundNightView.setVisible(skylightOpen);
        if (skylightOpen) {
            DisplayObject backgroundNightView2 = (DisplayObject) c.backgroundNight;
            backgroundNightView2.setColorTransform(nightTransform);
        } else {
            DisplayObject backgroundView2 = (DisplayObject) c.background;
            backgroundView2.setColorTransform(dayTransform);
        }
        DisplayObject textView = (TextField) c.txt;
        float[] matrix = textView.requestColorTransform();
        // The text gets its fixed color multiplied by the day transform, whether or not the
        // skylight is open.
        ColorTransforms.applyColor(5592405, matrix);
        ColorTransforms.multiply(matrix, dayTransform, null);
        DisplayObject textView2 = (TextField) c.txt;
        textView2.setColorTransform(matrix);
        DisplayObject currentPoster = this.currentPoster;
        // Null when the poster symbol was not found; then only the marquee and text are tinted.
        if (currentPoster != null) {
            currentPoster.setColorTransform(skylightOpen ? nightTransform : dayTransform);
        }
    }

    @Override
    public final void onUpdateHook() {
        long nowMs2 = getContext().model.moment.getTimeMs();
        // The poster changes once a week.
        long days = nowMs2 != 0L ? nowMs2 / 86400000 : 0L;
        CommentRequestBody[] commentRequestBodyArr = POSTERS;
        // Worked: day 20 gives week 20 / 7 = 2, and 2 % 14 = 2, the third entry, "Star Wars".
        // After 14 weeks the list wraps around.
        int index = (int) ((days / (long) 7) % ((long) commentRequestBodyArr.length));
        CommentRequestBody entry = commentRequestBodyArr[index];
        GroupActor marqueeView = (GroupActor) getContainer().getChildByName("marquee");
        WeatherPrecipitationController c = this.posterState;
        String symbol = entry.commenterHex;
        c.marquee = marqueeView;
        c.background = marqueeView.getChildByName("background");
        c.backgroundNight = marqueeView.getChildByName("background_night");
        // The owner is this scene, set in the constructor; it gives access to the stage for the
        // font style and the scale.
        BaseScene t = (CinemaScene) c.owner;
        TextStyle txtInfo = t.getStage().getUiManager().getLandscape().getMediumFontStyle();
        if (txtInfo == null) {
            Failures.illegalState("Required value was null.");
            return;
        }
        c.txt = new TextField(AngleMath.current().getTextRenderer(), txtInfo);
        float sf = txtInfo.fontSize;
        float f_scale = t.getStage().getScaleProvider().getScale();
        // The text scale that makes the font 12 units tall at the stage scale, e.g. stage scale 2
        // and font size 24 give 1.0.
        float t2 = (f_scale * 12.0f) / sf;
        TextField textView = (TextField) c.txt;
        textView.alignment = 2;
        textView.setScaleX(t2);
        textView.setScaleY(t2);
        textView.setMultColor(5592405);
        // Spacing is divided by the text scale so it shows as 2.5 units times the stage scale on
        // screen; with the numbers above it is 5.
        float bt = (f_scale * 2.5f) / t2;
        // The layout is marked dirty only when the spacing really changes.
        if (textView.letterSpacing != bt) {
            textView.letterSpacing = bt;
            textView.layoutDirty = true;
        }
        GroupActor container = (GroupActor) c.marquee;
        container.addChild(textView);
        String t3 = entry.commenterToken.toUpperCase(Locale.ROOT);
        textView.setText(t3);
        // Centers the text in a 160 by 20 unit box scaled by the stage scale, e.g. stage scale 1,
        // text width 60 and text scale 0.5 give x = 80 - 15 = 65.
        float w = ((160.0f * f_scale) / 2.0f) - ((textView.getWidth() * t2) / 2.0f);
        textView.setX(w);
        float h = ((20.0f * f_scale) / 2.0f) - ((textView.getHeight() * t2) / 2.0f);
        textView.setY(h);
        GroupActor posterFrame = (GroupActor) getContainer().getChildByNameOrNull("posterFrame_container");
        DisplayObject poster = findDob(symbol);
        this.currentPoster = poster;
        if (poster != null) {
            posterFrame.addChild(poster);
        } else {
            // The scene still runs without a poster; currentPoster stays null.
            MpLoggerKt.severe("poster is null, symbol=".concat(symbol));
        }
        // The parent hook runs only after the marquee and poster are in place.
        super.onUpdateHook();
    }

    public CinemaScene() {
        super("cinema", 310.0f);
        WeatherPrecipitationController state = new WeatherPrecipitationController(0);
        // onUpdateHook reaches the stage through this owner link.
        state.owner = this;
        this.posterState = state;
    }
}
