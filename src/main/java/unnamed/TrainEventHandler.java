/*
 * Reacts to a scene signal by restarting or spawning a train on the scene's train landscape. Kind
 * 0 reuses a current train or spawns a new one; any other kind spawns a passenger train only while
 * DebugLog.enabled is set. In both, a random draw below 0.5 picks direction 1, which starts the
 * train at the track node's x; otherwise direction stays 2 and x stays 0.
 */
package unnamed;

public final class TrainEventHandler implements SignalListener {
    public final int kind;
    public final DoorScene target;

    public TrainEventHandler(DoorScene doorScene, int n) {
        this.kind = n;
        this.target = doorScene;
    }

    @Override
    public final void onEvent(Object object) {
        int kind = this.kind;
        float trackX = 0.0F;
        int direction = 2;
        DoorScene scene = this.target;
        switch (kind) {
            case 0: {
                TrainLandscape landscape = ((GameHost) scene.getLandscape()).getTrainLandscape();
                if (RandomGenerator.PROVIDER.nextValue() < 0.5) {
                    direction = 1;
                }
                if (direction == 1) {
                    trackX = landscape.trackNode.getVectorX();
                }
                TrainLocomotive train = landscape.currentTrain;
                if (train != null) {
                    // With DebugLog enabled the current train is disposed and replaced; otherwise
                    // it is restarted only in state 1 or 3, and any other state leaves it
                    // untouched.
                    if (DebugLog.enabled) {
                        train.dispose();
                        landscape.spawnTrain(trackX, direction, null);
                    } else {
                        int state = train.state;
                        if (state == 3 || state == 1) {
                            train.start();
                            // longWait is set to 4000 before it is copied into soundTimer; the
                            // stop flag is dispatched with true only on the call that first sets
                            // soundPlaying.
                            train.longWait = 4000L;
                            if (!train.soundPlaying) {
                                train.soundPlaying = true;
                                train.stopFlag.dispatch(Boolean.TRUE);
                            }
                            train.soundTimer = train.longWait;
                        }
                    }
                } else {
                    landscape.spawnTrain(trackX, direction, null);
                }
                return;
            }
            default: {
                TrainLandscape landscape = ((GameHost) scene.getLandscape()).getTrainLandscape();
                if (DebugLog.enabled) {
                    TrainLocomotive train = landscape.currentTrain;
                    if (train != null) {
                        train.dispose();
                    }
                    if (RandomGenerator.PROVIDER.nextValue() < 0.5) {
                        direction = 1;
                    }
                    // Any existing train is disposed first; the track node's x is read only when
                    // direction is 1.
                    landscape.spawnTrain(direction == 1 ? landscape.trackNode.getVectorX() : trackX, direction, "passenger");
                }
                return;
            }
        }
    }
}
