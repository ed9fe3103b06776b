/*
 * Holds named movie-clip tracks and shows one at a time as a child of this group. Selecting a
 * track unpauses and detaches the current clip, then adds the new track's clip. Before the
 * children are disposed, the current clip is detached and each player is disposed on its clip's
 * thread.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TrackStack extends GroupActor {
    public HashMap tracks;

    public String currentName;

    public TrackStack() {
    }

    @Override
    public final void doBeforeChildrenDispose() {
        HashMap map = this.tracks;
        String name = this.currentName;
        MovieClipPlayer movieClipPlayer;
        if (name == null) {
            movieClipPlayer = null;
        } else {
            movieClipPlayer = (MovieClipPlayer) map.get(name);
        }
        if (movieClipPlayer != null) {
            removeChild(movieClipPlayer.clip);
        }
        for (Object str : map.keySet()) {
            str.getClass();
            MovieClipPlayer clipPlayer = (MovieClipPlayer) map.get(str);
            if (clipPlayer == null) {
                continue;
            }
            // A player whose clip is off its thread ends the method early, before map.clear()
            // runs.
            if (clipPlayer.clip.getThreadController().isOnThread()) {
                clipPlayer.dispose();
            } else {
                Preconditions2.fail("not an mc thread");
                return;
            }
        }
        map.clear();
    }

    public final MovieClipPlayer selectTrackByName(String str) {
        Map map = this.tracks;
        if (!isDisposed()) {
            // Reselecting the current name returns its player without changing the display list.
            if (ObjectChecks.equalsNullSafe(this.currentName, str)) {
                MovieClipPlayer clipPlayer = (MovieClipPlayer) map.get(this.currentName);
                if (clipPlayer != null) {
                    return clipPlayer;
                }
                Preconditions2.fail("Required value was null.");
                return null;
            }
            String str2 = this.currentName;
            if (str2 != null) {
                MovieClipPlayer movieClipPlayer = (MovieClipPlayer) map.get(str2);
                if (movieClipPlayer == null) {
                    Preconditions2.fail("TrackStack.selectTrackByName(), not found, name=" + this.currentName);
                    return null;
                }
                // The outgoing track is unpaused and detached before currentName changes.
                movieClipPlayer.setPaused(false);
                GroupActor displayContainer = this;
                displayContainer.removeChild(movieClipPlayer.clip);
            }
            // currentName is set before the lookup, so a null or missing name still changes the
            // selection even though null is returned.
            this.currentName = str;
            if (str != null) {
                MovieClipPlayer movieClipPlayer2 = (MovieClipPlayer) map.get(str);
                if (movieClipPlayer2 != null) {
                    addChild(movieClipPlayer2.clip);
                    return movieClipPlayer2;
                }
                Preconditions2.fail("track not found, name=" + this.currentName);
                return null;
            }
            Preconditions2.fail("name is null");
            return null;
        }
        Preconditions2.fail("Disposed");
        return null;
    }
}
