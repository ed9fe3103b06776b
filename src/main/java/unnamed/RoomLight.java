package unnamed;

/**
 * A part of a room that follows the room's light: windows and the like. The landscape part hands
 * every part its two colour transforms (the scene tint for daylight and the tint of a lit window)
 * and calls update; the room tells its parts when it becomes active (shown) or inactive.
 */
public abstract class RoomLight {
    public CafeRoom layer;
    public boolean active;
    public float[] color;
    public float[] lightColor;
    public float[] dayColorTransform;
    public float[] nightColorTransform;

    public void attach() {
    }

    public void detach() {
    }

    public void dispose() {
    }

    public void setPlaying(boolean playing) {
    }

    public void updateColorTransform() {
    }

    /**
     * Takes the colours last handed in as the day and night transforms and applies them.
     */
    public final void update() {
        this.dayColorTransform = this.color;
        this.nightColorTransform = this.lightColor;
        updateColorTransform();
    }

    /**
     * The room was shown or hidden: the part plays only while its room is active.
     */
    public final void onActiveChanged(boolean active) {
        setPlaying(active);
    }
}
