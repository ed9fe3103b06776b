/*
 * Timer handler for a WalkingHorsesPart with two modes picked by caseIndex. Mode 0 preloads the
 * horse source for the pending side and hands it to a new SceneHolder: it reuses a built source,
 * finishes from an already finished atlas task, or waits on that task's finish signal and starts
 * the task if it is idle. Every other mode spawns a horse, walks it in and updates the respawn
 * state.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class HorseLoadListener implements EventHandler5 {
    public final int caseIndex;
    public final WalkingHorsesPart owner;

    public HorseLoadListener(WalkingHorsesPart walkingHorsesPart, int i) {
        this.caseIndex = i;
        this.owner = walkingHorsesPart;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.caseIndex;
        WalkingHorsesPart walkingHorsesPart = this.owner;
        switch (i) {
            case 0:
                ((RsTimer) obj).getClass();
                int i2 = walkingHorsesPart.pendingSide;
                // -1 means no side is pending, so the handler logs and returns without loading
                // anything.
                if (i2 == -1) {
                    MpLoggerKt.severe("WalkingHorsesPart.tickIgnitePreload(), myRoleToPreload is -1, skipped");
                    return;
                }
                SceneHolder multiTaskDispatcher = new SceneHolder(walkingHorsesPart, 0);
                multiTaskDispatcher.getClass();
                HorseSource[] horseSourceArr = walkingHorsesPart.sources;
                // Both arrays are checked before indexing, and a null array is reported through
                // throwUninitialized.
                if (horseSourceArr == null) {
                    AppUtilsKt.throwUninitialized("horseSources");
                    throw null;
                }
                HorseSource horseSource = horseSourceArr[i2];
                // An already built source is delivered immediately, skipping the atlas load.
                if (horseSource != null) {
                    multiTaskDispatcher.onMovieClipReady(horseSource);
                    return;
                }
                TextureAtlasLoadTask[] baseLoadTaskArr = walkingHorsesPart.atlasTasks;
                if (baseLoadTaskArr == null) {
                    AppUtilsKt.throwUninitialized("horseAtlasTasks");
                    throw null;
                }
                TextureAtlasLoadTask baseLoadTask = baseLoadTaskArr[i2];
                // If no task exists for this side, the handler ends silently without a source and
                // without loading.
                if (baseLoadTask != null) {
                    if (baseLoadTask.isFinished()) {
                        walkingHorsesPart.finishSourceLoad(i2, baseLoadTask, multiTaskDispatcher);
                        return;
                    } else {
                        // The listener is attached before start, so a task that finishes during
                        // start still reaches it. A task that is already running is only
                        // subscribed to, not restarted.
                        baseLoadTask.onFinishSignal.add(new FinishSignalListener(baseLoadTask, walkingHorsesPart, i2, multiTaskDispatcher));
                        if (!baseLoadTask.isRunning()) {
                            baseLoadTask.start();
                        }
                        return;
                    }
                }
                return;
            default:
                ((RsTimer) obj).getClass();
                boolean debugLogged = AnalyticsAsserts.debugLogged;
                WalkingHorsePart horse = walkingHorsesPart.spawnHorse();
                // The new horse walks in before updateRespawn runs.
                horse.walkIn();
                walkingHorsesPart.updateRespawn();
                return;
        }
    }
}
