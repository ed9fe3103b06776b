package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

/**
 * Playback of a track with position, pause and finish state.
 */
public interface TrackPlayer extends LayoutTransform {
    boolean isPlaying();

    void stop();

    long getPosition();

    void play(TouchEventClassifier touchEventClassifier, PointerEventPass excerpt, long time);

    void pause();

    boolean isFinished();
}
