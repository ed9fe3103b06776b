package unnamed;

import java.util.List;

/**
 * A composition trace as DispatchTask's selector 13 builds it when a change-list operation fails:
 * the frames from the slot writer's current group up to the root followed by the frames the error
 * context (ActionEvent) adds, and whether that context collects traces.
 */
public final class WeatherResult {
    public final List frames;
    public final boolean enabled;

    public WeatherResult(List frames, boolean enabled) {
        this.frames = frames;
        this.enabled = enabled;
    }
}
