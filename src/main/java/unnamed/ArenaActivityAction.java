package unnamed;

/**
 * Starts one of the grandparents' shared activities, run through ArenaActor.runAction with the
 * actor whose skeleton must be loaded first (grandpa, his snow angel sprite, the apple tree,
 * grandma). kind: 0 swings, 1 pair ice skating, 2 snow angels, 3 photo, 4 patty cake, 5 snowball.
 * Grandpa takes side A of the activity's behaviour (his GrandpaActivity), grandma side B (her
 * GrandmaScript, for the snowball her GrandmaSnowballScene); each walks to the target that the activity's target class makes for its side and
 * runs that script there, which starts the pair once both have arrived.
 * flags go to both walks and so to the scripts they run (GoTargetHumanAction copies them): 1 from
 * VillageArena's debug commands, like the debug scenes' walks in ScriptActionLambda, 0 from
 * WanderScript.
 */
public final class ArenaActivityAction implements Callback2 {
    public final ArenaOwner owner;
    public final int flags;
    public final int kind;

    public ArenaActivityAction(ArenaOwner owner, int flags, int kind) {
        this.owner = owner;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object loaded) {
        Player grandpa = this.owner.getGrandpa();
        GrandmaCharacter grandma = this.owner.getGrandma();
        String activity;
        ArenaTarget grandpaTarget;
        ArenaTarget grandmaTarget;
        switch (this.kind) {
            case 0: {
                SwingsFinishBehavior swings = new SwingsFinishBehavior(grandpa, grandma);
                activity = "swings";
                grandpaTarget = new SwitchableTask(swings, 1);
                grandmaTarget = new SwitchableTask(swings, 0);
                break;
            }
            case 1: {
                PairIceSkatingAnimation skating = new PairIceSkatingAnimation(grandpa, grandma);
                activity = skating.skatingName;
                grandpaTarget = new StickPlayTaskFactory(skating, 1);
                grandmaTarget = new StickPlayTaskFactory(skating, 0);
                break;
            }
            case 2: {
                SnowAngelsBehavior snowAngels = new SnowAngelsBehavior(grandpa, grandma);
                activity = "snow_angels";
                grandpaTarget = new SnowAngelsTarget(snowAngels, 1);
                grandmaTarget = new SnowAngelsTarget(snowAngels, 0);
                break;
            }
            case 3: {
                PhotoPoseBehavior photo = new PhotoPoseBehavior(grandpa, grandma);
                activity = "photo";
                grandpaTarget = new ScriptStateFactory(photo, 0);
                grandmaTarget = new ScriptStateFactory(photo, 1);
                break;
            }
            case 4: {
                PattyCakeClapBehavior pattyCake = new PattyCakeClapBehavior(grandpa, grandma);
                activity = "patty_cake";
                grandpaTarget = new SpecFactory(pattyCake, 1);
                grandmaTarget = new SpecFactory(pattyCake, 0);
                break;
            }
            case 5: {
                SnowballEncounter snowball = new SnowballEncounter(grandpa, grandma);
                activity = "snowball";
                grandpaTarget = new DelayedTaskFactory(snowball, 0);
                grandmaTarget = new DelayedTaskFactory(snowball, 1);
                break;
            }
            default:
                Check.fail("Unknown activity " + this.kind);
                return UnitValue.INSTANCE;
        }
        // Both go to the activity first; their scripts there check that each holds it
        // (isActivityMatching) before the pair starts.
        grandpa.setGoingActivity(activity);
        grandma.setGoingActivity(activity);
        GoTargetHumanAction grandpaWalk = new GoTargetHumanAction(grandpaTarget);
        grandpaWalk.flags = this.flags;
        GoTargetHumanAction grandmaWalk = new GoTargetHumanAction(grandmaTarget);
        grandmaWalk.flags = this.flags;
        // Each walk runs once that actor's skeleton is loaded (at once when it is), as VillageArena's
        // commands attach their scripts; it ends the script the actor runs now (the wander that
        // chose the activity too).
        HandTrackedArenaActor.attachScript(grandpa, grandpaWalk);
        HandTrackedArenaActor.attachScript(grandma, grandmaWalk);
        return UnitValue.INSTANCE;
    }
}
