/*
 * Runs one dog script whose behaviour is fixed by stage: no arguments give stage 6 with tag
 * "ScriptKennelIn", a tag gives 5, and an Int sets it directly. Every lifecycle override branches
 * on that value, falling back to the base class or doing nothing for stages it does not list.
 */
package unnamed

open class IdleScript : DogScript {

    val stage: Int

    constructor() : super("ScriptKennelIn") {
        stage = 6
    }

    constructor(tag: String) : super(tag) {
        stage = 5
    }

    constructor(i: Int) : super() {
        stage = i
    }

    final override fun onStartRequest() {

        // Any stage outside 0 to 5, including 6 from the no-argument constructor, takes the else
        // branch and enters the kennel.
        when (stage) {
            0 -> {

                goTo(CatPose.STAND)

                add(SayCommand(""), null)
                add(TaggedCall("scene/digs/bone_end"), null)
                addCallback(ActionHandler(this, 7))

                runQueue()

            }

            1 -> {

                var animName = "scene/digs/bone_start"
                val random = RandomGenerator.PROVIDER

                // For nextFloat below 0.2, about one start in five, one of two back animations is
                // picked at random and the queue runs without the idle, speech or callback steps.
                if (random.nextFloat() < 0.2f) {
                    animName = checkNotNull(ListUtils.randomElementOfVarargs(*arrayOf("scene/digs/bone_start_happy_back_lick", "scene/digs/bone_start_happy_back_sniff"))) as String

                    add(TaggedCall(animName), null)
                    runQueue()
                } else {
                    // In the other four fifths, a false nextBoolean swaps in the happy start
                    // before the idle, speech and callback are queued.
                    if (!random.nextBoolean()) {
                        animName = "scene/digs/bone_start_happy"
                    }

                    add(TaggedCall(animName), null)
                    add(DogCommand("idle/default", 2).also {
                        it.flag = true
                    }, null)


                    add(SayCommand("bone_1"), null)
                    addCallback(ActionHandler(this, 8))
                    runQueue()
                }

            }

            2 -> {

                goTo(CatPose.STAND)

                add(SayCommand(""), null)
                ScriptArenaActor.runAction(this, "grandpa/eat/eat_one_sosiska")
                addCallback(ActionHandler(this, 11))

                runQueue()

            }

            3 -> {

                goTo(CatPose.SIT)

                // Stage 3 queues this action without calling runQueue here; its onThink then
                // either howls or stands up.
                val curse = LandscapeActorAction(this, false)
                add(curse, null)

            }

            // setWorldX runs after setWorldPositionXZ, so the actor keeps the Z of navigation node
            // 0 but its X becomes 0, facing -1.
            4 -> {

                (actor as DogPart).prepare()

                (actor as DogPart).setWorldPositionXZ(getNavigation().getNode(0).position)

                (actor as DogPart).setWorldX(0f)
                (actor as DogPart).setFacing(-1)

                SpineGaitActor.playAnimationDefault(actor as DogPart, "grandpa/badminton/start", false, 30)

                delay(10_000L)

                runQueue()

            }

            5 -> {

                SpineGaitActor.resetTrack(actor as DogPart, 1, 2)

                add(TrackEventHandler(CatPose.LIE, 1), null)

                ScriptArenaActor.runAction(this, "kennel/inside/end")
                addCallback(ActionHandler(this, 7))

                runQueue()

            }

            else -> {

                // A direction of 2 picks the left kennel entry; any other value picks the right
                // one.
                val s = if ((actor as DogPart).direction == 2) {
                    "kennel/in_left"
                } else {
                    "kennel/in_right"
                }

                val ff = CrouchIdleAnimation(s, 6)
                ff.persistent = true

                add(ff, null)

                addCallback(ActionHandler(this, 8))

                ScriptArenaActor.runAction(this, "kennel/in_2")

                runQueue()

            }

        }

    }

    override fun onThink() {

        when (stage) {

            3 -> {
                // With music_play set, waits a random 0 to 5 seconds and then starts DogHowlSound;
                // otherwise stands up and ends.
                if (landscape.timers.has("music_play")) {
                    delay(TimeRangeUtil.randomIn(TimeRange(0L, 5_000L)))
                    runSubScript(DogHowlSound(), null)
                } else {

                    ScriptArenaActor.runAction(this, "pose_change/sit_to_stand")
                    runQueue()

                }
            }

            // Stage 4 thinks nothing, so the base onThink never runs for it.
            4 -> {
            }

            else -> super.onThink()

        }

    }

    override fun onDispose() {

        // Only stages 6 and 2 do anything on dispose: 6 starts a new KennelLifeScript on the
        // actor, 2 resets mouthState to NONE.
        when (stage) {

            4 -> {

            }

            6 -> {

                (actor as DogPart).runScript(KennelLifeScript())

            }

            2 -> {
                (actor as DogPart).mouthState = ShapeKind.NONE
            }

        }

    }

    override fun getTransitionCost(tag: String, id2: String): Float {

        when (stage) {
            // Stages 0 to 2 make every transition free; other stages use the base cost.
            0, 1, 2 -> {
                return 0f
            }
            else -> return super.getTransitionCost(tag, id2)
        }

    }

    private fun prepareEnter() {

    }

    private fun prepareExit() {

    }


}
