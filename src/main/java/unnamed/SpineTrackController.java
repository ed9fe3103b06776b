/*
 * Drives the animation of several scenes from one class: each constructor passes an animation name
 * and 6 to CrouchIdleAnimation and records a kind number together with the scene object, and each
 * override switches on kind to run that scene's behaviour. apply sets scene state such as a
 * looping track, a placed item or score attachments, and reset clears part of it. updateTrack
 * turns track progress into a light fraction for the arena variant, and onTrackEvent maps
 * animation events of type 5 to sprite placements. Kinds without a case fall back to the parent's
 * behaviour.
 */
package unnamed;

import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;

public class SpineTrackController extends CrouchIdleAnimation {
    /**
     * The scene object for most kinds; for kind 1 it is the animation name instead, which getName
     * returns.
     */
    public final Object target;
    // Selects which scene variant this controller drives
    public final int kind;

    public SpineTrackController(PumpkinBang pumpkinBang) {
        // Actor state is a one-based index into TAP_NAMES, so a state of 0 would index -1
        // and throw.
        super(PumpkinBang.TAP_NAMES[((PumpkinArena) pumpkinBang.getActor()).state - 1], 6);
        this.kind = 6;
        this.target = pumpkinBang;
    }

    public SpineTrackController(GrandmaSwimmingLandscape landscape, String str) {
        super(str, 6);
        this.kind = 2;
        this.target = landscape;
    }

    public SpineTrackController(GrandmaSnowballScene grandmaSnowballScene) {
        super("watering_can/idle", 6);
        this.kind = 3;
        this.target = grandmaSnowballScene;
    }

    public SpineTrackController(ZombieHand zombieHand, String str) {
        super(str, 6);
        this.kind = 7;
        this.target = zombieHand;
    }

    public SpineTrackController(FlyThroughScene flyThroughScene) {
        super("tap", 6);
        this.kind = 8;
        this.target = flyThroughScene;
    }

    public SpineTrackController(TimedArenaComponent timedArenaComponent, String str, int i) {
        super(StringUtil.indexed(i, str), 6);
        this.kind = 0;
        this.target = timedArenaComponent;
    }

    public SpineTrackController(DogHowlSound dogHowlSound, String str) {
        super(str, 6);
        this.kind = 1;
        this.target = str;
        // Kind 1 alone also sets onStartCallback, to a handler built from this controller and the
        // howl sound.
        this.onStartCallback = new SpineEventHandler3(this, dogHowlSound, 0);
    }

    public SpineTrackController(PigSharkScene pigSharkScene, String str) {
        super(str, 6);
        this.kind = 4;
        this.target = pigSharkScene;
    }

    public SpineTrackController(FootballScene footballScene, String str) {
        super(str, 6);
        this.kind = 5;
        this.target = footballScene;
    }

    @Override
    public String getName() {
        // Kind 1 reports the name it was built with, kept in target.
        switch (this.kind) {
            case 1:
                return (String) this.target;
            default:
                return super.getName();
        }
    }

    @Override
    public void reset() {
        switch (kind) {
            case 5:
                FootballScene footballScene = (FootballScene) target;
                ActorModel e1 = footballScene.getFootballModel();
                // Empty attachment names clear both score displays that apply fills.
                e1.spineObject.setAttachment("score_right", "");
                footballScene.getFootballModel().spineObject.setAttachment("score_left", "");
                break;
            case 6:
                PumpkinBang pumpkinBang = (PumpkinBang) target;
                // Only state 3 goes back to 0; any other pumpkin state is kept.
                if (((PumpkinArena) pumpkinBang.getActor()).state == 3) {
                    ((PumpkinArena) pumpkinBang.getActor()).state = 0;
                }
                break;
        }
    }

    @Override
    public void apply() {
        switch (kind) {
            case 6:
                PumpkinBang pumpkinBang = (PumpkinBang) target;
                // Plays the looping track animation on track 1 of the pumpkin actor.
                SpineGaitActor.playAnimation((PumpkinArena) pumpkinBang.getActor(), 1, "track", true, false, 0.0f, 0.0f, 120);
                break;
            case 3:
                GrandmaSnowballScene grandmaSnowballScene = (GrandmaSnowballScene) target;
                // Places the watering-can item from the landscape ticker with factor 1.0.
                SpritePlacer.placeActorAt(grandmaSnowballScene.getSpritePlacer(), grandmaSnowballScene.getLandscape().getTicker().getOrCreateItem("village/grandma_watering_can"), 1.0f, 2);
                break;
            case 5:
                FootballScene footballScene = (FootballScene) target;
                SpineObject spineObject = footballScene.getFootballModel().spineObject;
                // Each score is an index into scoreSoundNames, so home and away scores must stay
                // below that array's length.
                spineObject.setAttachment("score_right", FootballScene.scoreSoundNames[footballScene.homeScore]);
                footballScene.getFootballModel().spineObject.setAttachment("score_left", FootballScene.scoreSoundNames[footballScene.awayScore]);
                break;
        }
    }

    @Override
    public void updateTrack(float dt) {
        switch (this.kind) {
            case 0:
                SpineTrackEntry trackEntry = this.trackEntry;
                if (trackEntry != null) {
                    float progress;
                    // A completed entry counts as full progress, so the fraction ends at exactly 1
                    // or 0.
                    if (trackEntry.isComplete()) {
                        progress = 1.0f;
                    } else {
                        progress = trackEntry.getTrackTimeNormalized();
                    }
                    ((TimedArenaComponent) this.target).arena.setLightFraction(getAnimationName().equals("start") ? progress : 1.0f - progress);
                    super.updateTrack(dt);
                } else {
                    // A missing track entry throws here, before the parent update runs.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                break;
            case 1:
                super.updateTrack(dt);
                break;
            default:
                super.updateTrack(dt);
        }
    }

    @Override
    public void onTrackEvent(int i, String str) {
        float f;
        switch (this.kind) {
            case 2:
                // Only event type 5 is handled; its name is looked up in the scene's sound table
                // and names without an entry are ignored.
                if (i == 5) {
                    String str2 = (String) GrandmaSwimmingLandscape.trickSounds.get(str);
                    if (str2 != null) {
                        GrandmaSwimmingLandscape grandmaSwimmingLandscape = (GrandmaSwimmingLandscape) this.target;
                        // The steel jump sound is placed with 2.0 instead of 1.0.
                        if (str2.equals("village/steel_jump")) {
                            f = 2.0f;
                        } else {
                            f = 1.0f;
                        }
                        SpritePlacer spritePlacer = grandmaSwimmingLandscape.getSpritePlacer();
                        KeyedItemRegistry longPool = grandmaSwimmingLandscape.getLandscape().getTicker();
                        SpritePlacer.placeActorAt(spritePlacer, longPool.getOrCreateItem(str2), f, 2);
                    }
                }
                break;
            case 7:
                // Only the scratch event shows the zombie hand sprite.
                if (i == 5 && str.equals("scratch")) {
                    SpritePlacer.showSprite(((ZombieHand) this.target).getSpritePlacer(), ZombieHand.ZOMBIE_HAND_ID, 1.0f, 2);
                }
                break;
            case 4:
                if (i == 5) {
                    String str3 = (String) PigSharkScene.SOUND_FILES.get(str);
                    if (str3 != null) {
                        PigSharkScene pigSharkScene = (PigSharkScene) this.target;
                        SpritePlacer.placeActorAt(pigSharkScene.getSpritePlacer(), pigSharkScene.getLandscape().getTicker().getOrCreateItem(str3), 1.0f, 2);
                    }
                }
                break;
            case 6:
                PumpkinBang pumpkinBang = (PumpkinBang) this.target;
                if (i == 5) {
                    // jump, slap and pop_1 each show one fixed sprite; other names do nothing.
                    switch (str) {
                        case "jump":
                            SpritePlacer.showSprite(pumpkinBang.getSpritePlacer(), "village/boing", 1.0f, 2);
                            break;
                        case "slap":
                            SpritePlacer.showSprite(pumpkinBang.getSpritePlacer(), "village/snow_drop.ogg", 1.0f, 2);
                            break;
                        case "pop_1":
                            SpritePlacer.showSprite(pumpkinBang.getSpritePlacer(), PumpkinBang.BASE_PATH, 1.0f, 2);
                            break;
                    }
                }
                break;
            case 8:
                // A clap shows a random entry of CLAP_FRAMES, passing 5.0 where the other kinds
                // pass 1.0.
                if (i == 5 && str.equals("clap")) {
                    SpritePlacer spritePlacer = ((FlyThroughScene) this.target).getSpritePlacer();
                    String[] frameList = PattyCakeClapBehavior.CLAP_FRAMES;
                    DefaultRandom nextIndex = RandomGenerator.DEFAULT_INSTANCE;
                    SpritePlacer.showSprite(spritePlacer, (String) ArrayUtil.random(frameList), 5.0f, 2);
                }
                break;
            // Kinds 0, 1, 3 and 5 keep the parent's event handling.
            default:
                super.onTrackEvent(i, str);
        }
    }
}
