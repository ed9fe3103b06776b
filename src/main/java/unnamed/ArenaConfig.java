package unnamed;

/**
 * The village arena's settings for its scenes (VillageArena.config): settings.speed is the pace
 * the grandpa pulls the sled at (GrandpaSledPullScript), the pace of the grandma's ski push
 * (GrandmaScript's "ski/push_hard", 8).
 */
public final class ArenaConfig {
    public final Settings settings = new Settings();

    public static final class Settings {
        public float speed = 8.0f;
    }
}
