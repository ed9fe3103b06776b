/*
 * When invoked, this callback sets up one scene on the owner's landscape, chosen by the index it
 * was built with. Some indices only load an actor's spine and pass a new ArenaScriptAction or
 * ScriptActionLambda as the load callback, so the real setup runs later under another index. For
 * example, index 1 loads the cow and then runs 25. Most other branches call loadSpine(null) on the
 * actors involved, place them, configure a script and start it with runScript or through
 * HandTrackedArenaActor. Any index without its own branch, including negative values and values
 * above 28, falls to the tree cat scene.
 */
package unnamed

import kotlin.random.Random
import yo.lib.mp.gl.landscape.arena.ArenaActor

/**
 * Sets up one arena scene, chosen by [index]. Some scenes only load an actor's
 * spine and continue with another scene once it has loaded.
 */
class ArenaScriptAction(
    @JvmField val owner: ArenaOwner,
    @JvmField val index: Int
) :
    Callback2 {
    /**
     * The argument is ignored. Each branch reaches the landscape through the owner read once
     * below, and the method always returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        val owner = this.owner
        when (index) {
            0 -> {
                // The two UFO branches differ only in the number passed to AlienVisitScene: 0 here
                // and 1 at index 6.
                owner.landscape.ufo.runScript(AlienVisitScene(0))
            }

            1 -> {
                // Index 25 runs after the cow's spine is ready and sets up the cow's road
                // abduction.
                owner.landscape.cow.loadSpine(
                    ArenaScriptAction(owner, 25)
                )
            }

            2 -> {
                // Chains to scene 19, which places grandpa at node 0 of the navigation graph
                // once his spine is ready.
                owner.landscape.grandpa.loadSpine(
                    ArenaScriptAction(owner, 19)
                )
            }

            3 -> {
                // sportActor may be null. When it is present, its spine is loaded with no callback
                // before grandma's script is attached.
                val occupant = owner.landscape.sportActor
                occupant?.loadSpine(null)
                val script = BikeRidingLandscape()
                script.flags = 1
                HandTrackedArenaActor.attachScript(owner.landscape.grandma, script)
            }

            4 -> {
                // This chains to index 27, the cat's ground-level abduction setup.
                owner.landscape.cat.loadSpine(
                    ArenaScriptAction(owner, 27)
                )
            }

            5 -> {
                // This chains to index 20, the dog's ground-level abduction setup.
                owner.landscape.dog.loadSpine(
                    ArenaScriptAction(owner, 20)
                )
            }

            6 -> {
                owner.landscape.ufo.runScript(AlienVisitScene(1))
            }

            7 -> {
                owner.landscape.dog.loadSpine(null)
                val dog = owner.landscape.dog
                val script = IdleScript(4)
                script.debugMode = true
                // The idle script runs in debug mode with inertia turned off, so its motion uses
                // MotionMode.NO_INERTIA.
                script.motion.inertia = MotionMode.NO_INERTIA
                dog.runScript(script)
            }

            8 -> {
                val horse = owner.landscape.horse
                val script = WalkScript2()
                script.debugMode = true
                horse.runScript(script)
            }

            9 -> {
                val script = CowGrazeTask("cow", 1)
                owner.landscape.cow.runScript(script)
            }

            10 -> {
                owner.landscape.pig.runScript(PigWanderState("pig_test", 1))
            }

            11 -> {
                owner.landscape.grandpa.loadSpine(null)
                val landscape = owner.landscape
                landscape.grandma.loadSpine(null)
                // Inside run the receiver is the dog, so these calls place it on the backyard
                // level at world X -200, facing direction 2.
                landscape.dog.run {
                    loadSpine(null)
                    prepare()
                    setLevelId(landscape.landscapeTracker.backyardLevel.id)
                    setWorldX(-200.0f)
                    direction = 2
                }
                landscape.dog.runScript(DogBehavior(10))
                val grandpa = landscape.grandpa
                val scene = BadmintonScene("badminton", null)
                scene.arenaType = PlaceType.ABOVE_ROAD
                scene.sceneId = "grandpa"
                scene.direction = 2
                scene.id = "Badminton.Pa"
                scene.interruptible = true
                scene.flags = 1
                // This coin flip replaces the direction 2 assigned above, so the scene faces 1 or
                // 2 with equal chance.
                scene.direction = if (Random.nextBoolean()) 1 else 2
                // This also replaces the ABOVE_ROAD set earlier. GradientBuilder picks from two
                // pairs weighted 0.5 for ABOVE_ROAD and 0.4 for TREE, and the result is cast to
                // PlaceType.
                scene.arenaType =
                    GradientBuilder(
                        ObjectPair(0.5f, PlaceType.ABOVE_ROAD),
                        ObjectPair(0.4f, PlaceType.TREE)
                    ).pick() as PlaceType
                grandpa.runScript(scene)
            }

            12 -> {
                // swingsOwner may be null. When it is present, its spine is loaded before
                // grandpa's activity is attached.
                val visitor = owner.landscape.treeSeasonController.swingsOwner
                visitor?.loadSpine(null)
                val script = GrandpaActivity()
                script.flags = 1
                HandTrackedArenaActor.attachScript(owner.landscape.grandpa, script)
            }

            13 -> {
                owner.landscape.horse.loadSpine(null)
                val script = HarvestCartLandscape()
                val landscape = owner.landscape
                script.setActor(landscape.horse)
                script.initCart()
                script.flags = 1
                // The road occupant is loaded only when the randomized route uses the road, so
                // initCart (which picks the route) must run before this check.
                if (script.arenaActor.levelId == PlaceType.ROAD) {
                    val occupant = landscape.sportActor
                    occupant?.loadSpine(null)
                }
                landscape.horse.runScript(script)
            }

            14 -> {
                owner.landscape.grandma.loadSpine(null)
                val grandma = owner.landscape.grandma
                val script = GrandmaGardenWateringScript()
                script.flags = 1
                grandma.runScript(script)
            }

            15 -> {
                // Follow-ups here use ScriptActionLambda rather than ArenaScriptAction, so the
                // number passed selects a scene from that class, not from this one.
                owner.landscape.dog.loadSpine(
                    ScriptActionLambda(owner, 10)
                )
            }

            // Unlike index 10, this starts PigWanderState with its no-argument constructor after
            // loading the pig's spine.
            16 -> {
                owner.landscape.pig.loadSpine(null)
                owner.landscape.pig.runScript(PigWanderState())
            }

            17 -> {
                // The second cat chains to ScriptActionLambda scene 12, not to an index of this
                // class.
                val cat2 = owner.landscape.cat2
                cat2.loadSpine(
                    ScriptActionLambda(owner, 12)
                )
            }

            18 -> {
                val landscape = owner.landscape
                landscape.cat.loadSpine(null)
                landscape.cat.prepare()
                landscape.cat.setLevelId(PlaceType.BELOW_ROAD)
                // The cat is placed below the road at world Z 0 and faces a random direction, 1 or
                // 2, before the butterfly hunt starts.
                landscape.cat.direction = if (Random.nextBoolean()) 1 else 2
                landscape.cat.setWorldZ(0.0f)
                landscape.cat.runScript(ButterflyHuntScript())
            }

            19 -> {
                owner.landscape.ufo.loadSpine(null)
                val landscape = owner.landscape
                landscape.grandpa.loadSpine(null)
                landscape.grandpa.prepare()
                // Grandpa starts at node 0 of the navigation graph; placeAtStart below then
                // positions him through the script.
                landscape.grandpa.setWorldPositionXZ(landscape.navigation.getGraph().getNode(0).position)
                landscape.grandpa.direction = if (Random.nextBoolean()) 1 else 2
                val grandpa = landscape.grandpa
                // This pattern repeats at 20, 25 and 27: the actor is given to the script with
                // setActor, the abduction is started, and only then is the script run on the
                // actor.
                val script = WanderScript(1)
                script.setActor(landscape.grandpa)
                script.startUfoAbduction()
                grandpa.runScript(script)
            }

            20 -> {
                owner.landscape.ufo.loadSpine(null)
                val landscape = owner.landscape
                landscape.dog.loadSpine(null)
                landscape.dog.prepare()
                // The dog takes the ground level with world X at 0.
                landscape.dog.setLevelId(landscape.landscapeTracker.groundLevel.id)
                landscape.dog.setWorldX(0.0f)
                landscape.dog.direction = if (Random.nextBoolean()) 1 else 2
                val dog = landscape.dog
                val script = DogWalkBehavior()
                script.setActor(landscape.dog)
                script.startUfoAbduction()
                dog.runScript(script)
            }

            21 -> {
                owner.landscape.dog.loadSpine(null)
                val landscape = owner.landscape
                landscape.cat.loadSpine(null)
                val lyingDog = landscape.dog
                lyingDog.prepare()
                lyingDog.direction = if (Random.nextBoolean()) 1 else 2
                lyingDog.setWorldX(-100.0f)
                // The level is picked at random between BELOW_ROAD and ABOVE_ROAD. The dog is
                // posed with CatPose.LIE_ON_PAWS before the tail play script starts.
                lyingDog.setLevelId(arrayOf(PlaceType.BELOW_ROAD, PlaceType.ABOVE_ROAD).random())
                lyingDog.setPose(CatPose.LIE_ON_PAWS)
                val script = DogTailPlayScript()
                script.flags = 1
                landscape.dog.runScript(script)
            }

            22 -> {
                owner.landscape.cat.loadSpine(
                    ScriptActionLambda(owner, 9)
                )
            }

            23 -> {
                owner.landscape.grandpa.loadSpine(null)
                val landscape = owner.landscape
                landscape.grandma.loadSpine(null)
                val grandmaScript = GrandmaBenchScript()
                // Both scripts here use flags 3, where the other branches set 1. They are started
                // with HandTrackedArenaActor.startScript rather than attachScript.
                grandmaScript.flags = 3
                HandTrackedArenaActor.startScript(landscape.grandma, grandmaScript)
                val grandpaScript = GrandpaArtist(1)
                grandpaScript.flags = 3
                HandTrackedArenaActor.startScript(landscape.grandpa, grandpaScript)
            }

            24 -> {
                owner.landscape.pig.loadSpine(null)
                val landscape = owner.landscape
                val occupant = landscape.sportActor
                occupant?.loadSpine(null)
                // The first AnimalTransition argument is a coin flip between 1 and 2, and the
                // second is fixed at 1. The pig starts only after the road occupant, if any, has
                // had its spine loaded.
                landscape.pig.runScript(AnimalTransition(if (Random.nextBoolean()) 1 else 2, 1))
            }

            25 -> {
                owner.landscape.ufo.loadSpine(null)
                val landscape = owner.landscape
                val cow = landscape.cow
                cow.loadSpine(null)
                // The cow is put on the road level and allowed to walk before prepare runs. Its
                // facing is then randomized.
                cow.setLevelId(landscape.landscapeTracker.roadLevel.id)
                cow.canWalk = true
                cow.prepare()
                cow.direction = if (Random.nextBoolean()) 1 else 2
                var range = cow.coordinateTransform.walkRange
                // The walk range is passed to extendBy with the negated cow width. randomValue
                // then draws the starting world X from the resulting range.
                range = range.extendBy(-cow.width)
                cow.setWorldX(ArrayUtil.randomValue(range))
                val script = CowWanderBehavior()
                script.setActor(cow)
                // Unlike the other abduction setups, the cow script uses startAbduction(true)
                // rather than startUfoAbduction.
                script.startAbduction(true)
                cow.runScript(script)
            }

            26 -> {
                // This chains to ScriptActionLambda scene 6 once the dog's spine has loaded.
                owner.landscape.dog.loadSpine(
                    ScriptActionLambda(owner, 6)
                )
            }

            27 -> {
                owner.landscape.ufo.loadSpine(null)
                val landscape = owner.landscape
                landscape.cat.loadSpine(null)
                landscape.cat.prepare()
                landscape.cat.setLevelId(landscape.landscapeTracker.groundLevel.id)
                landscape.cat.setWorldX(0.0f)
                landscape.cat.direction = if (Random.nextBoolean()) 1 else 2
                val cat = landscape.cat
                // The cat takes the ground level with world X at 0; pickStart then
                // chooses where the stroll begins.
                val script = CatWanderBehavior(null)
                script.setActor(landscape.cat)
                script.startUfoAbduction()
                cat.runScript(script)
            }

            28 -> {
                val landscape = owner.landscape
                landscape.pig.loadSpine(null)
                // A ScriptedLevel built around the pig is handed to GoTargetAnimalTask, which is
                // then run on the pig.
                val level = ScriptedLevel(landscape.pig)
                landscape.pig.runScript(GoTargetAnimalTask(level))
            }

            else -> {
                // This default branch covers every index not matched above, not just one value.
                val landscape = owner.landscape
                val visitor = landscape.treeSeasonController.swingsOwner
                // The swings owner, when present, has its spine loaded before the cat is set up.
                visitor?.loadSpine(null)
                landscape.cat.loadSpine(null)
                landscape.cat.prepare()
                // The cat is placed in the tree level, facing direction 1, at world Z -300.
                landscape.cat.setLevelId(PlaceType.TREE)
                landscape.cat.direction = 1
                landscape.cat.setWorldZ(-300.0f)
                val cat = landscape.cat
                // The cat's script wraps SceneAction for this landscape with scene 0 and uses
                // flags 1.
                val script = CallbackScript(SceneAction(landscape, 0))
                script.flags = 1
                cat.runScript(script)
            }
        }
        // The result carries no data. Callers only get Unit back, whichever branch ran.
        return Unit
    }
}
