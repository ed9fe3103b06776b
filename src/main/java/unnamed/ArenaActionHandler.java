/*
 * Runs one numbered callback for a ScriptArenaActor. The case index is fixed at construction, and
 * invoke switches on it to decide what a script or animation event does to the owner. Most cases
 * stop the actor's running script and then call extractAi. The remaining cases submit a new
 * behavior, reset pseudo-Z or world position, hide a snowman, show clap sprites or run photo
 * actions. Every case casts the argument to Script except case 12, which casts it to TrackEvent,
 * so the caller must pass the type its index expects. Each case returns Unit.INSTANCE, except case
 * 13 when it finds no sweat animation.
 */
package unnamed;

import java.util.Arrays;

import rs.lib.mp.spine.TrackEvent;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Each instance is bound to one owner and one case index, and both are final, so the branch that
 * invoke takes never changes after construction.
 */
public final class ArenaActionHandler implements Callback2 {
    /**
     * Selects the branch in invoke. Any value outside 0–25 falls to the default branch, which does
     * the same stop-and-extract steps as the common cases.
     */
    final public int caseIndex;
    final public ScriptArenaActor owner;
    public ArenaActionHandler(ScriptArenaActor owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
    @Override
    final public Object invoke(Object argument) {
        // Unit.INSTANCE is handed back for every completed callback. The only other result is the
        // null after throwIllegalState in case 13.
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            // Unlike the stop-and-extract cases, this one does not call extractAi. It stops the
            // old script, submits a new TaskBehavior(0) to the owner and then finishes the owner.
            case 0: {
                Script script = (Script) argument;
                ScriptArenaActor character = this.owner;
                ((ArenaActor) character.getActor()).stopScript();
                character.submit(new TaskBehavior(0), null);
                character.finish();
                return unit;
            }
            // Stops the actor's script, then calls extractAi. Cases 1, 3–8, 10, 11, 14, 15, 19–22,
            // 24 and default repeat exactly these two steps.
            case 1: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 2: {
                Script script = (Script) argument;
                // Ends grandpa's fishing sleep (the cat woke him) and resets carried items in random order;
                // the cast requires the controller to be a ControllerScript whose actor is a
                // HandTrackedArenaActor.
                ScriptArenaActor ctrl = this.owner;
                // This case neither stops the script nor extracts the AI. It only drops the
                // landscape timer keyed fishing_sleep and then changes the head mode.
                ctrl.getLandscape().timers.remove("fishing_sleep");
                HandTrackedArenaActor.setHeadMode((HandTrackedArenaActor) (ArenaActor) ((ControllerScript) ctrl).getActor(), PlayOrderMode.RANDOM, null, 6);
                return unit;
            }
            case 3: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 4: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 5: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 6: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 7: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 8: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 9: {
                Script runScript = (Script) argument;
                ScriptArenaActor it = this.owner;
                // Only the pseudo-Z changes here, to NaN rather than a number. The script keeps
                // running and the AI stays attached.
                it.getActor().setPseudoZ(Float.NaN);
                return unit;
            }
            case 10: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 11: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 12: {
                // Receives animation track events instead of scripts. Only events of type 5 are
                // acted on; events of any other type return Unit with no effect.
                TrackEvent trackEvent = (TrackEvent) argument;
                ScriptArenaActor ctrl = this.owner;
                if (trackEvent.getType() == 5) {
                    String str = trackEvent.getName();
                    String str2 = null;
                    float f = 1.0f;
                    // A "clap" event picks an entry of CLAP_FRAMES and lowers f to 0.1. A
                    // "clap_double" event picks from CLAP_DOWN_FRAMES and keeps f at 1.0. Any
                    // other name leaves str2 null, so no sprite is shown.
                    if (Intrinsics.areEqual(str, "clap")) {
                        String[] strArr = PattyCakeClapBehavior.CLAP_FRAMES;
                        str2 = (String)ArrayUtil2.pick(strArr);
                        f = 0.1f;
                    } else if (Intrinsics.areEqual(str, "clap_double")) {
                        String[] strArr2 = PattyCakeClapBehavior.CLAP_DOWN_FRAMES;
                        str2 = (String)ArrayUtil2.pick(strArr2);
                    }
                    if (str2 != null) 
                        SpritePlacer.showSprite(ctrl.getLazyHelper(), str2, f, 2);                    
                }
                return unit;
            }
            case 13: {
                Script script = (Script) argument;
                ScriptArenaActor ctrl = this.owner;
                // Runs photo/end instantly, then the first sweat animation, and only then stops
                // the script and extracts the AI like the common cases.
                ScriptArenaActor.runActionInstant(ctrl, "photo/end");
                String[] strArr3 = PhotoPoseBehavior.sweatAnimNames;
                // firstOrNull gets an Arrays.copyOf copy of sweatAnimNames. An empty array yields
                // null, which reaches throwIllegalState instead of running an action.
                Object objFirstOrNull = ArrayUtil.firstOrNull(Arrays.copyOf(strArr3, strArr3.length));
                if (objFirstOrNull != null) {
                    ScriptArenaActor.runActionInstant(ctrl, (String) objFirstOrNull);
                    ((ArenaActor) ctrl.getActor()).stopScript();
                    ctrl.extractAi();
                    return unit;
                }
                Preconditions2.throwIllegalState("Required value was null.");
                return null;
            }
            case 14: {
                Script script = (Script) argument;
                ScriptArenaActor owner3 = this.owner;
                ((ArenaActor) owner3.getActor()).stopScript();
                owner3.extractAi();
                return unit;
            }
            case 15: {
                Script script = (Script) argument;
                ScriptArenaActor it = this.owner;
                ((ArenaActor) it.getActor()).stopScript();
                it.extractAi();
                return unit;
            }
            case 16: {
                // Cases 16 and 17 only stop the script. extractAi is not called, so the owner
                // keeps its AI.
                Script runScript2 = (Script) argument;
                ScriptArenaActor it2 = this.owner;
                ((ArenaActor) it2.getActor()).stopScript();
                return unit;
            }
           case 17: {
                Script runScript = (Script) argument;
                ScriptArenaActor it2 = this.owner;
                ((ArenaActor) it2.getActor()).stopScript();
                return unit;
            }
           case 18: {
               Script script2 = (Script) argument;
               ScriptArenaActor it3 = this.owner;
               // Moves the actor back to ScriptStart.startPosition, passing copy() of it rather
               // than the shared object itself. The script is left running.
               it3.getActor().setWorldPosition(ScriptStart.startPosition.copy());
               return unit;
           }
           case 19: {
               Script script = (Script) argument;
               ScriptArenaActor owner3 = this.owner;
               ((ArenaActor) owner3.getActor()).stopScript();
               owner3.extractAi();
               return unit;
            }
           case 20: {
               Script script = (Script) argument;
               ScriptArenaActor owner3 = this.owner;
               ((ArenaActor) owner3.getActor()).stopScript();
               owner3.extractAi();
               return unit;
           }
           case 21: {
               Script script = (Script) argument;
               ScriptArenaActor owner3 = this.owner;
               ((ArenaActor) owner3.getActor()).stopScript();
               owner3.extractAi();
               return unit;
           }
           case 22: {
               Script script = (Script) argument;
               ScriptArenaActor owner3 = this.owner;
               ((ArenaActor) owner3.getActor()).stopScript();
               owner3.extractAi();
               return unit;
           }
           case 23: {
               Script script = (Script) argument;
               // Cases 23 and 25 hide the actor in three ways: visible is set false, sleeping is
               // set false and the hidden field is set true. The script is left running. The
               // SnowmanActor cast requires the owner's actor to be a SnowmanActor.
               ScriptArenaActor owner23 = this.owner;
               ((ArenaActor) owner23.getActor()).setVisible( false );
               ((SnowmanActor) owner23.getActor()).setSleeping( false  );
               ((ArenaActor) owner23.getActor()).hidden = true;
               return unit;
           }
           case 24: {
               Script script = (Script) argument;
               ScriptArenaActor owner3 = this.owner;
               ((ArenaActor) owner3.getActor()).stopScript();
               owner3.extractAi();
               return unit;
           }
           case 25: {
               Script script = (Script) argument;
               ScriptArenaActor owner25 = this.owner;
               ((ArenaActor) owner25.getActor()).setVisible( false );
               ((SnowmanActor) owner25.getActor()).setSleeping( false  );
               ((ArenaActor) owner25.getActor()).hidden = true;
               return unit;
           }
           default: {
               Script script = (Script) argument;
               ScriptArenaActor owner3 = this.owner;
               ((ArenaActor) owner3.getActor()).stopScript();
               owner3.extractAi();
               return unit;
           }
        }
    }
}
