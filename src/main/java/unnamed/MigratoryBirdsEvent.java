/*
 * Schedules migratory-bird fly-throughs on a landscape. On attach, unless the
 * AnalyticsAsserts.onState flag is set or the landscape is "winter", it arms a countdown from the
 * seasonal chance and may start a flight at once on a random roll. In every case it then connects
 * tick to the stage ticker; tick counts the timer down, rearms it and runs a scene script when it
 * expires. Detach disconnects tick. getChance turns progress through the current season into a
 * probability per landscape id.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class MigratoryBirdsEvent extends LandscapePart {
    public long flyThroughTimer;

    public final void tick(long delta) {
        // A zero timer means not armed; the flag and winter path never arms it, so tick does
        // nothing there.
        if (flyThroughTimer == 0L) return;
        flyThroughTimer -= delta;
        if (flyThroughTimer <= 0L) {
            flyThroughTimer = 0L;
            // The timer is rearmed before the season check, so countdowns continue even when no
            // flight is launched.
            resetFlyThroughTimer();
            if (hasSeasons()) {
                MigratoryBirdsArena script = new MigratoryBirdsArena(this);
                // A flight from the timer passes 0 to MigratoryBirdsPart, while a flight started
                // on attach passes 1.
                script.runScript(new MigratoryBirdsPart(script, 0), null);
            }
        }
    }

    @Override
    public final void onAttachShallow() {
        MpLoggerKt.p("Migratory birds.launch(), chance=" + getChance());
        if (!(Boolean) AnalyticsAsserts.onState.value && !Checks.equalsNullSafe(getLandscapeId(), "winter")) {
            resetFlyThroughTimer();
            // getChance returns NaN for landscape ids it does not handle, so NaN is excluded
            // before the roll.
            if (hasSeasons() && !Float.isNaN(getChance()) && RandomGenerator.PROVIDER.nextFloat() < getChance()) {
                MigratoryBirdsArena script = new MigratoryBirdsArena(this);
                script.runScript(new MigratoryBirdsPart(script, 1), null);
            }
        }
        getStage2().ticker.onTick.connect(new FunctionRef(1, this, MigratoryBirdsEvent.class, "tick", "tick(J)V", 0, 6));
    }

    @Override
    public final void onDetachHook() {
        // Disconnects with a fresh reference built for the same receiver and method as the one
        // connected on attach.
        getStage2().ticker.onTick.disconnect(new FunctionRef(1, this, MigratoryBirdsEvent.class, "tick", "tick(J)V", 0, 7));
    }

    /**
     * Whether the location has seasons to time the migration by (its season map, which getChance
     * reads, is there and not empty).
     */
    public final boolean hasSeasons() {
        LocationInfo locationInfo = getContext().model.location.getInfo();
        SeasonMap map = locationInfo.getLocation().seasonMap;
        // getChance reads this same map and fails its requirement when the map is absent.
        return map != null && !map.items.isEmpty();
    }

    public final float getChance() {
        LocationInfo locationInfo = getContext().model.location.getInfo();
        locationInfo.assertThread();
        Location4 location = locationInfo.getLocation();
        location.assertThread();
        SeasonMap map = location.seasonMap;
        if (map == null) {
            Checks.failNull("Required value was null.");
            return 0.0f;
        }
        long time = getContext2().host.clock.time;
        if (Clock2.isNullTime(time)) {
            Checks.failRequirement("Failed requirement.");
            return 0.0f;
        }
        int seasonIndex = map.findSeasonIndex(time);
        TimestampedLabel currentSeason = (TimestampedLabel) map.items.get(seasonIndex);
        long timestamp = currentSeason.timestamp;
        if (Clock2.isNullTime(time)) {
            Checks.failRequirement("Failed requirement.");
            return 0.0f;
        }
        float value;
        if (!Clock2.isNullTime(timestamp) && !Clock2.isNullTime(currentSeason.duration)) {
            int day = Clock2.getDayOfYear(time);
            int dayOfYear = Clock2.getDayOfYear(timestamp);
            // n2 is the season length in days, wrapping at 365, with the day of year of the
            // duration field used as the end day. Example: start day 350, end day 20 gives n2 =
            // 35; on day 5 the elapsed days are 20, so value ≈ 0.57.
            int n2 = (Clock2.getDayOfYear(currentSeason.duration) + 365 - dayOfYear) % 365;
            value = (float)((day + 365 - dayOfYear) % 365) / n2;
        } else {
            value = Float.NaN;
        }
        if (Float.isNaN(value)) {
            // Missing season times give NaN, which becomes a fixed chance of 0.01.
            return 0.01f;
        }
        float p;
        switch (getLandscapeId()) {
            case "autumn":
                // Autumn rises linearly from 0.1 at season start to 0.8 at season end.
                return value * 0.7f + 0.1f;
            case "spring":
                if (0.0f <= value && value <= 1.0f) {
                    p = Math.abs(value - 0.5f);
                    break;
                }
                Checks.failRequirement("Failed requirement.");
                return 0.0f;
            case "summer":
                return 0.1f;
            case "naked": {
                float inverted = 1.0f - value;
                if (0.0f <= inverted && inverted <= 1.0f) {
                    p = Math.abs(inverted - 0.5f);
                    break;
                }
                Checks.failRequirement("Failed requirement.");
                return 0.0f;
            }
            default:
                // Other ids, "winter" included, give NaN, which the callers check.
                return Float.NaN;
        }
        // Spring and "naked" both peak at mid-season: value 0.5 gives p 0 and a result of 0.8,
        // while value 0 or 1 gives p 0.5 and a result of 0.1.
        return (1.0f - p * 2.0f) * 0.7f + 0.1f;
    }

    public final void resetFlyThroughTimer() {
        if (Float.isNaN(this.getChance())) {
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            // Without a usable chance the wait is fixed at 10 minutes.
            flyThroughTimer = 600000L;
            return;
        }
        float random = RandomGenerator.PROVIDER.nextFloat();
        // The wait is 1.5/chance minutes times a random factor in [0, 1). Chance 0.8 with random
        // 0.5 gives 0.9375 minutes, or 56250 ms. A result under 1 ms truncates to 0, which tick
        // treats as not armed.
        float delay = 1.5f / this.getChance() * random * 60000.0f;
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        MpLoggerKt.p("migratory birds, flyThroughTimer=" + (this.flyThroughTimer = (long) (delay / 1.0f)));
    }

    public MigratoryBirdsEvent(String id, int index) {
        super(id, index);
    }
}
