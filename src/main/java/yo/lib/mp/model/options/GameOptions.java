/*
 * Forms the "game" node of the options JSON tree, with a "football" child that the static
 * initializer attaches. Football keeps its seen flag, prize flag and high score in static fields.
 * doReadJson resets all three from JSON with defaults of false, false and 0, and doWriteJson
 * always writes all three. Each setter passes the old and new values to invalidateOnChange before
 * storing.
 */
package yo.lib.mp.model.options;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.JsonTreeNode;
import unnamed.JsonUtils;

public final class GameOptions extends JsonTreeNode {
    public static final GameOptions INSTANCE = new GameOptions();
    /**
     * Assigned before the static block runs, so addChild receives the initialized Football
     * singleton.
     */
    private static final Football football = Football.INSTANCE;

    private GameOptions() {
        super("game");
    }

    public final Football getFootball() {
        return football;
    }

    public static final class Football extends JsonTreeNode {
        public static final Football INSTANCE = new Football();
        private static long highScore;
        private static boolean isPrizeGranted;
        private static boolean isSeen;

        private Football() {
            super("football");
        }

        @Override
        public void doReadJson(JsonObject json) {
            // Missing keys reset their fields to these defaults rather than keeping earlier
            // values.
            setSeen(JsonUtils.getJsonBoolean(json, "seen", false));
            setPrizeGranted(JsonUtils.getJsonBoolean(json, "prizeGranted", false));
            setHighScore(JsonUtils.getJsonLong(json, "highScore", 0L));
        }

        @Override
        public void doWriteJson(Map<String, JsonElement> json) {
            JsonUtils.putBoolean(json, "seen", isSeen);
            JsonUtils.putBoolean(json, "prizeGranted", isPrizeGranted);
            // putLong takes the key and value before the map, unlike the boolean calls above.
            JsonUtils.putLong("highScore", highScore, json);
        }

        public final long getHighScore() {
            return highScore;
        }

        public final boolean isPrizeGranted() {
            return isPrizeGranted;
        }

        public final boolean isSeen() {
            return isSeen;
        }

        public final void setHighScore(long highScore) {
            // A new high score is stored as given, even one lower than the current value.
            invalidateOnChange(Long.valueOf(Football.highScore), Long.valueOf(highScore));
            Football.highScore = highScore;
        }

        public final void setPrizeGranted(boolean isPrizeGranted) {
            invalidateOnChange(Boolean.valueOf(Football.isPrizeGranted), Boolean.valueOf(isPrizeGranted));
            Football.isPrizeGranted = isPrizeGranted;
        }

        public final void setSeen(boolean isSeen) {
            invalidateOnChange(Boolean.valueOf(Football.isSeen), Boolean.valueOf(isSeen));
            Football.isSeen = isSeen;
        }
    }

    static {
        INSTANCE.addChild(football);
    }
}
