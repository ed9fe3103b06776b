package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The village arena's named-event bus (VillageArena.timers). Scripts send LabelSpec events by name
 * ("book_fall", "interaction_request", "grandma_bench", "rain" ...) and listen to names with
 * ResultCallback3.onResult.
 *
 * - schedule(spec, 0) delivers at once, before it returns: the senders read the listeners' replies
 *   right after the call (PoseInteractionTask, GrandpaArtist, GrandpaFisherBehavior say so).
 * - schedule(spec, delayMs > 0) keeps the spec in queued until the delay has passed (VillageArena's
 *   "rain" after 8000 ms). The delay is run by the engine's callback scheduler, as RsTimer does:
 *   VillageArena has no working per-frame tick to hook.
 * - A delivered spec stays in running while it is a lasting state (LabelSpec.enabled: the specs
 *   built with mask 20 - "grandma_bench", "grandpa_bench", "music_play", "milk_bowl", "tree_shake",
 *   "fishing", "fishing_sleep" - whose senders remove them by name later); the others (masks 24 and
 *   28: interaction requests/responses, "book_fall", "disappear", "rain") leave it after delivery.
 * - has(name) is true while a spec of that name waits in queued or stands in running.
 * - remove(name) flags the specs of that name cancelled in running and queued and drops them, the
 *   steps VillageArena.onWeatherChange spells out for "rain"; a cancelled spec is not delivered.
 */
public final class ArenaEventBus {
    /** Listeners by event name. */
    public final LinkedHashMap<String, ArrayList<ResultCallback3>> byName = new LinkedHashMap<>();
    /** Specs waiting for their delay. */
    public final ArrayList<LabelSpec> queued = new ArrayList<>();
    /** Delivered specs that still stand (lasting states), and the one being delivered. */
    public final ArrayList<LabelSpec> running = new ArrayList<>();
    private final CallbackScheduler scheduler;

    public ArenaEventBus() {
        CallbackScheduler current = EngineLocator.current();
        this.scheduler = current == null ? EngineLocator.main() : current;
    }

    /** Listeners of every event on the bus, whatever its name (GrandpaWanderScene while resumed). */
    public final ArrayList<ResultCallback3> allNames = new ArrayList<>();

    /** Listens to every event on the bus. */
    public void addListener(ResultCallback3 listener) {
        if (!allNames.contains(listener)) {
            allNames.add(listener);
        }
    }

    public void addListener(String name, ResultCallback3 listener) {
        ArrayList<ResultCallback3> list = byName.get(name);
        if (list == null) {
            list = new ArrayList<>();
            byName.put(name, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /** Removes the listener from one name. */
    public void removeListener(String name, ResultCallback3 listener) {
        ArrayList<ResultCallback3> list = byName.get(name);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Removes the listener from every name. */
    public void removeListener(ResultCallback3 listener) {
        for (ArrayList<ResultCallback3> list : byName.values()) {
            list.remove(listener);
        }
        allNames.remove(listener);
    }

    public boolean has(String name) {
        for (LabelSpec spec : running) {
            if (!spec.cancelled && spec.name.equals(name)) {
                return true;
            }
        }
        for (LabelSpec spec : queued) {
            if (!spec.cancelled && spec.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** Whether an event or script of this name is running or waiting on the bus; the same test as has. */
    public boolean isActive(String name) {
        return has(name);
    }

    public void schedule(LabelSpec spec, long delayMs) {
        if (delayMs <= 0) {
            deliver(spec);
            return;
        }
        queued.add(spec);
        scheduler.postDelayed(() -> {
            // A spec that was removed, or cleared with the queue on detach, is not delivered.
            if (queued.remove(spec) && !spec.cancelled) {
                deliver(spec);
            }
            return UnitValue.INSTANCE;
        }, delayMs);
    }

    public void remove(String name) {
        for (LabelSpec spec : running) {
            if (spec.name.equals(name)) {
                spec.cancelled = true;
            }
        }
        for (LabelSpec spec : queued) {
            if (spec.name.equals(name)) {
                spec.cancelled = true;
            }
        }
        running.removeIf(spec -> spec.name.equals(name));
        queued.removeIf(spec -> spec.name.equals(name));
    }

    /** Hands the spec to the listeners of its name; a listener may cancel it for the rest. */
    private void deliver(LabelSpec spec) {
        running.add(spec);
        ArrayList<ResultCallback3> list = byName.get(spec.name);
        if (list != null) {
            for (ResultCallback3 listener : new ArrayList<>(list)) {
                if (spec.cancelled) {
                    break;
                }
                listener.onResult(spec);
            }
        }
        for (ResultCallback3 listener : new ArrayList<>(allNames)) {
            if (spec.cancelled) {
                break;
            }
            listener.onResult(spec);
        }
        if (!spec.enabled) {
            running.remove(spec);
        }
    }
}
