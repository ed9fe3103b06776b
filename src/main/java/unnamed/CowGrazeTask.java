/*
 * Runs a grazing script for a cattle actor; mode changes the gait and whether an abduction can
 * start. onStartRequest requires the actor to be started, submits head task 4 to the head script
 * and queues a rest. onResumed sets a graze/walk gait whose timing scales with the actor's
 * projector scale. Each onThink does one of four things: it finishes, diverts into the abduction,
 * pauses to lift the head, or optionally waits and then submits one walk loop. onFinishing
 * interrupts everything the head script has running or queued before queueing the closing head and
 * stop actions.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class CowGrazeTask extends AbstractNamedItem {
    
    
    public final int mode;
    
    /**
     * Starts at 0 and is compared against a random draw on each think; a draw below it ends the
     * task.
     */
    public float abductionChance;
    
    public CowGrazeTask(String str, int mode) {
        super(str);
        this.mode = mode;
        
    }
    
    /**
     * Actions and events are never consumed; both handlers always return PASS.
     */
    @Override
    public final InputResult handleAction(String name) {
        return InputResult.PASS;
    }
    
    
    @Override
    public final InputResult handleEvent(LiteralMatcher e) {
        return InputResult.PASS;
    }
    
    
    @Override
    public final void onStartRequest() {
        super.onStartRequest();
        // Precondition: the actor must already be started, otherwise throwIllegalArgument is
        // called with "Failed requirement."
        if (((ArenaActor) getActor()).isStarted) {
            ((CattleActor) getActor()).headScript.submitAction(new HeadLiftTask(4), null);
            submitAction(new RestTask(), null);
            return;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }
    
    
    @Override
    public final void onFinishing() {
        Script script = ((CattleActor) getActor()).headScript;
        // The queue is cleared and every active or queued head command is flagged interrupted, and
        // then the sub-script is asked to finish, all before the closing actions are submitted.
        script.getCommands().queue.clear();
        for (ScriptAction scriptAction : script.getCommands().activeCommands) {
            scriptAction.interrupted = true;
        }
        for (ScriptAction scriptAction2 : script.getCommands().queuedCommands) {
            scriptAction2.interrupted = true;
        }
        Script subScript = script.subScript;
        if (subScript != null) {
            subScript.requestFinishWith(null);
        }
        HeadLiftTask headLiftTask = new HeadLiftTask(3);
        // A single combined action wraps head task 3 in MilkEffect alongside a StopWalkCommand.
        submitAction(new ActionTask(new ScopedSceneTask[]{new MilkEffect(headLiftTask), new StopWalkCommand()}), null);
    }
    
    
    @Override
    public final void onPaused() {
        // Both branches set the same walk gait, so mode makes no difference here.
        switch (mode) {
            default:
                ((AnimalActor) ((ArenaActor) getActor())).setGaitName("walk");
                return;
            case 0:
                ((AnimalActor) ((ArenaActor) getActor())).setGaitName("walk");
                return;
        }
    }
    
    
    @Override
    public final void onResumed() {
        int i = mode;
        // A nonzero mode activates the actor if needed and uses scale 0.2, a start of 186.1 and an
        // end range of 224 to 193, each times the projector scale. Mode 0 uses 0.26, 62.47 and 132
        // to 68. With projector scale 2, for example, mode 1 starts at 372.2.
        if (i != 0) {
            if (!((AnimalActor) ((ArenaActor) getActor())).isStarted) {
                ((AnimalActor) ((ArenaActor) getActor())).activate();
            }
            AnimalActor animalActor = (AnimalActor) ((ArenaActor) getActor());
            SettingEntry settingEntry = new SettingEntry("graze");
            settingEntry.value = "graze/walk";
            settingEntry.scale = 0.2f;
            Float valueOf = Float.valueOf(((AnimalActor) ((ArenaActor) getActor())).getProjectorScale() * 186.1f);
            settingEntry.startTime = new FloatRange(valueOf, valueOf);
            settingEntry.endTime = new FloatRange(Float.valueOf(((AnimalActor) ((ArenaActor) getActor())).getProjectorScale() * 224.0f), Float.valueOf(((AnimalActor) ((ArenaActor) getActor())).getProjectorScale() * 193.0f));
            animalActor.setGait(settingEntry);
            return;
        } else {
            AnimalActor animalActor2 = (AnimalActor) ((ArenaActor) getActor());
            SettingEntry settingEntry2 = new SettingEntry("graze");
            settingEntry2.value = "graze/walk";
            settingEntry2.scale = 0.26f;
            Float valueOf2 = Float.valueOf(((AnimalActor) ((ArenaActor) getActor())).getProjectorScale() * 62.47f);
            settingEntry2.startTime = new FloatRange(valueOf2, valueOf2);
            settingEntry2.endTime = new FloatRange(Float.valueOf(((AnimalActor) ((ArenaActor) getActor())).getProjectorScale() * 132.0f), Float.valueOf(((AnimalActor) ((ArenaActor) getActor())).getProjectorScale() * 68.0f));
            animalActor2.setGait(settingEntry2);
            return;
        }
    }
    
    
    @Override
    public final void onThink() {
        RandomBase random = RandomGenerator.instance;
        // When the draw falls under abductionChance or the actor is disposed, control skips to
        // requestFinishWith at the bottom.
        if (!(random.nextFloat() < this.abductionChance) && !((CattleActor) getActor()).isDisposed()) {
            boolean diverge = false;
            switch (mode) {
                default:
                    break;
                case 0:
                    Script script = this.parent;
                    CowWanderBehavior cowWanderBehavior = null;
                    if (script instanceof CowWanderBehavior) {
                        cowWanderBehavior = (CowWanderBehavior) script;
                    }
                    // The abduction starts only in mode 0, and only when all of these hold: the
                    // parent is a CowWanderBehavior, a draw falls under 2% of the world scale, the
                    // cow is on the backyard level and in view, and the world isn't busy. A world
                    // scale of 1.5, for example, gives a 3% chance.
                    if (cowWanderBehavior != null && RandomGenerator.instance.nextFloat() < cowWanderBehavior.getWorldModel().getScale() * 0.02f
                            && ((CowActor) ((ArenaActor) cowWanderBehavior.getActor())).getLevelId() == PlaceType.BACKYARD
                            && cowWanderBehavior.getWalkState().isInView((CowActor) ((ArenaActor) cowWanderBehavior.getActor()))
                            && !cowWanderBehavior.getWorldModel().isBusy()) {
                        ((CowActor) ((ArenaActor) cowWanderBehavior.getActor())).setBellVisible(true);
                        cowWanderBehavior.getWorldModel().setGoingActivity("cowUfoAbduction");
                        cowWanderBehavior.startAbduction(false);
                        finish();
                        diverge = true;
                    }
                    break;
            }
            // After the abduction has started and finish was called, the rest of this think is
            // skipped.
            if (diverge) {
                return;
            }
            // On a draw under 0.05, the cow stops walking, lifts its head and plays a head
            // animation, then ActionHandler 4 is queued as a callback.
            if (random.nextFloat() < 0.05f) {
                submitAction(new StopWalkCommand(), null);
                ((CattleActor) getActor()).headScript.submitAction(new HeadLiftTask(4), null);
                submitAction(new MilkEffect(new AnimationCommand(((CattleActor) getActor()).headScript)), null);
                submitCallback(new ActionHandler(this, 4));
                return;
            }
            CattleHeadScript script2 = ((CattleActor) getActor()).headScript;
            // A HeadGrazeState starts only if the head isn't already grazing and its root script
            // isn't one. grazing is set before submitScript, so later thinks skip this block.
            if (!script2.grazing && !(script2.getRootScript() instanceof HeadGrazeState)) {
                script2.submitAction(new HeadLiftTask(4), null);
                HeadGrazeState followScript = new HeadGrazeState(script2);
                script2.grazing = true;
                script2.submitScript(followScript, null);
            }
            // On a draw under 0.8 the think waits first: a fifth of those waits last 5000 to 10000
            // and the rest 500 to 4000.
            if (random.nextFloat() < 0.8) {
                delay(random.nextFloat() < 0.2 ? random.nextLongRange(5000L, 10000L) : random.nextLongRange(500L, 4000L));
            }
            // Each ordinary think ends by submitting a walk loop with stepFrames 1 and its
            // exit-check and stop flags set.
            WalkLoop walkLoop = new WalkLoop();
            walkLoop.stepFrames = 1;
            walkLoop.toCheckExit = true;
            walkLoop.stopOnEnd = true;
            walkLoop.stopTrackOnExit = true;
            submitAction(walkLoop, null);
            return;
        }
        requestFinishWith(null);
    }
}
