package unnamed;

/**
 * What the radar play button offers: play (ordinal 0, the play icon) or pause (ordinal 1, the
 * pause icon); RadarPlayButton picks its icon by the ordinal.
 */
public enum PlaybackAction {
    ACTION_PLAY, ACTION_PAUSE
}
