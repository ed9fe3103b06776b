/*
 * Builds, when the animation group starts, the child animation tasks for one badminton exchange
 * between the arena actor (cast to Player) and the map-view character. The variant picks the
 * sequence: 0 the closing hits, 1 a rally of high hits, and any other value a serve against idle.
 * Whether the scene's target view equals the map view decides which character plays which clip and
 * the order of the four "high/..." clips run on the actor root. Variants 0 and 1 also read the
 * partner state of a BadmintonDogScene script, if the arena view has one, to add an extra
 * arena-view clip.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BadmintonAnimationController extends AnimationGroup {
    /**
     * Read only by onStartRequest: 0 gives the ending sequence, 1 the high-hit rally, and any
     * other value the serve/idle pair.
     */
    public final int variant;
    public final BadmintonScene landscape;

    /**
     * Only stores the variant and the scene; all tasks are built later, in onStartRequest.
     */
    public BadmintonAnimationController(BadmintonScene badmintonScene, int i) {
        this.variant = i;

        switch (variant) {
            case 1:
                landscape = true ? badmintonScene : null;
                break;
            case 2:
                landscape = true ? badmintonScene : null;
                break;
            default:
                landscape = true ? badmintonScene : null;
                break;
        }
    }

    @Override
    public final void onStartRequest() {
        BadmintonDogScene badmintonDogScene;
        // Fallback partner state when the dog scene has no partner; it matches neither "ready" nor
        // "loop", so no extra arena-view clip is added.
        String state = "undef";
        switch (this.variant) {
            case 0: {
                Player arenaPlayer = (Player) this.landscape.getArenaActor();
                this.addChild(new ArenaTaskGroup(arenaPlayer, new String[]{"badminton/hit_high", "badminton/pre_end", "badminton/end"}));
                GrandmaCharacter mapActor = this.landscape.getMapView();
                this.addChild(new ArenaTaskGroup(mapActor, new String[]{"badminton/prepare_high", "badminton/hit_high", "badminton/end"}));

                ObjectPair colorWeight = new ObjectPair("high/from_pa", "high/to_ma");
                ObjectPair colorWeight2 = new ObjectPair("high/from_ma", "high/to_pa");
                // When the target is the map character the two pairs trade places, so the
                // actor-root group starts with "high/from_ma", "high/to_pa" instead of
                // "high/from_pa", "high/to_ma".
                if (this.landscape.getTargetView().equals(this.landscape.getMapView())) {
                    ObjectPair swap = colorWeight2;
                    colorWeight2 = colorWeight;
                    colorWeight = swap;
                }

                AppleTreeActor actorRoot = this.landscape.getActorRoot();
                ArenaTaskGroup arenaTaskGroup = new ArenaTaskGroup(actorRoot, new String[]{(String) colorWeight.first, (String) colorWeight.second, (String) colorWeight2.first, (String) colorWeight2.second});
                // Only the actor-root group gets this flag; the two character groups keep their
                // default.
                arenaTaskGroup.reversed = true;
                this.addChild(arenaTaskGroup);

                Script script = this.landscape.getArenaView().getScript();
                if (script instanceof BadmintonDogScene) {
                    badmintonDogScene = (BadmintonDogScene) script;
                } else {
                    badmintonDogScene = null;
                }
                // The grandpa end clip is added only while the partner is in "loop"; with no
                // partner the state falls back to "undef" and the clip is skipped.
                if (badmintonDogScene != null && (badmintonDogScene.partner != null ? badmintonDogScene.getPartner().stateName : state).equals("loop")) {
                    ArenaActor arenaView = this.landscape.getArenaView();
                    this.addChild(new ArenaSceneTask(arenaView, "grandpa/badminton/end"));
                }
                break;
            }
            case 1: {
                ObjectPair colorWeight3 = new ObjectPair("badminton/hit_high", "badminton/prepare_high");
                if (this.landscape.getTargetView().equals(this.landscape.getMapView())) {
                    colorWeight3 = new ObjectPair("badminton/prepare_high", "badminton/hit_high");
                }

                Player arenaPlayer = (Player) this.landscape.getArenaActor();
                String listOf3 = (String) colorWeight3.first;
                String listOf4 = (String) colorWeight3.second;
                this.addChild(new ArenaTaskGroup(arenaPlayer, new String[]{listOf3, listOf4}));
                GrandmaCharacter mapActor = this.landscape.getMapView();
                this.addChild(new ArenaTaskGroup(mapActor, new String[]{listOf4, listOf3}));

                ObjectPair colorWeight4 = new ObjectPair("high/from_pa", "high/to_ma");
                ObjectPair colorWeight5 = new ObjectPair("high/from_ma", "high/to_pa");
                if (this.landscape.getTargetView().equals(this.landscape.getMapView())) {
                    ObjectPair swap = colorWeight5;
                    colorWeight5 = colorWeight4;
                    colorWeight4 = swap;
                }

                AppleTreeActor actorRoot = this.landscape.getActorRoot();
                ArenaTaskGroup arenaTaskGroup3 = new ArenaTaskGroup(actorRoot, new String[]{(String) colorWeight4.first, (String) colorWeight4.second, (String) colorWeight5.first, (String) colorWeight5.second});
                arenaTaskGroup3.reversed = true;
                this.addChild(arenaTaskGroup3);

                Script script = this.landscape.getArenaView().getScript();
                if (script instanceof BadmintonDogScene) {
                    badmintonDogScene = (BadmintonDogScene) script;
                } else {
                    badmintonDogScene = null;
                }
                // A scene script that is not a BadmintonDogScene leaves the rally without any
                // grandpa clip.
                if (badmintonDogScene != null) {
                    if (badmintonDogScene.partner != null) {
                        state = badmintonDogScene.getPartner().stateName;
                    }
                    // A "ready" partner is moved to "loop" and the start clip plays. The next
                    // variant-1 start then finds "loop" and takes the random branch below.
                    if (state.equals("ready")) {
                        badmintonDogScene.getPartner().setState("loop");
                        ArenaActor arenaView = this.landscape.getArenaView();
                        this.addChild(new ArenaSceneTask(arenaView, "grandpa/badminton/start"));
                    }
                    else if (state.equals("loop")) {
                        ArenaActor arenaView = this.landscape.getArenaView();
                        String[] loopSounds = BadmintonScene.loopSounds;
                        RandomSource randomSource = RandomHolder.instance;
                        // One entry of BadmintonScene.loopSounds is picked at random on each
                        // start.
                        String randomLoopSound = (String) ArrayUtil2.pickRandom(loopSounds);
                        this.addChild(new ArenaSceneTask(arenaView, randomLoopSound));
                    }
                }
                break;
            }
            default: {
                // Here each character gets a single ArenaSceneTask instead of a task group. The
                // player serves unless the target is the map character, in which case the map
                // character serves and the player idles.
                ObjectPair colorWeight = new ObjectPair("badminton/serve", "badminton/idle_2");
                if (this.landscape.getTargetView().equals(this.landscape.getMapView())) {
                    colorWeight = new ObjectPair("badminton/idle_2", "badminton/serve");
                }

                Player arenaPlayer = (Player) this.landscape.getArenaActor();
                String animation = (String) colorWeight.first;
                this.addChild(new ArenaSceneTask(arenaPlayer, animation));
                GrandmaCharacter mapActor = this.landscape.getMapView();
                String target2 = (String) colorWeight.second;
                this.addChild(new ArenaSceneTask(mapActor, target2));
                break;
            }
        }
    }
}
