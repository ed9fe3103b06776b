/*
 * Runs one of thirty fixed arena scenes chosen by caseIndex, each starting a script on an actor
 * reached through owner.arena or owner.flyer. invoke casts its argument to Task4 for case 0 and to
 * ArenaActor otherwise, so a wrong argument type throws ClassCastException; apart from case 9 the
 * argument is only checked, not used. Most branches stop the actor's current script, optionally
 * set its level and orientation, configure the new script's flags and call runScript. Several
 * branches instead hand loadSpine an ArenaScriptAction or ScriptActionLambda carrying another
 * index. Every branch returns UnitValue, except that case 3 throws when no gait is picked.
 */
package unnamed

import yo.lib.mp.gl.landscape.arena.ArenaActor

class ScriptActionCallback(val owner: ArenaOwner, val caseIndex: Int) : ScopeInitializer {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            // Case 0 only checks that the argument is a Task4; the dog's running script is
            // replaced by a fresh DogWalkBehavior.
            arg as Task4
            owner.arena.dog.stopScript()
            owner.arena.dog.runScript(DogWalkBehavior())
            UnitValue
        }
        1 -> {
            arg as ArenaActor
            owner.arena.horse.stopScript()
            val v = owner.arena
            // Level is reset to the tracker's ground level before startAndOrient, so orientation is
            // computed for that level rather than the previous one.
            v.horse.levelId = v.landscapeTracker.groundLevel.id
            v.horse.canWalk = false
            v.horse.startAndOrient()
            val q = v.horse
            val script = WalkScript2()
            val r = AngleMath.directionSign(v.horse.direction)
            // The target lies 200 to 400 beyond the current x on the side given by the sign: at x
            // 1000 with a sign of -1 and a random 300, w is 700.
            val w = v.horse.getWorldX() + ListUtils.randomFloat(200f, 400f, Float.NaN) * r
            val c = CommandGo(w)
            c.withStop = true
            script.submitScript(c, null)
            q.runScript(script)
            UnitValue
        }
        2 -> {
            arg as ArenaActor
            owner.arena.grandpa.stopScript()
            val s = owner.arena.grandpa
            val script = SceneVariantPart("grandpa_test", 1)
            script.debugMode = true
            s.runScript(script)
            UnitValue
        }
        3 -> {
            arg as ArenaActor
            // The level is whatever GradientBuilder.pick returns, cast to PlaceType, so pick must
            // produce a PlaceType here.
            owner.arena.horse.levelId = GradientBuilder(ObjectPair(0.5f, PlaceType.ROAD)).pick() as PlaceType
            owner.arena.horse.startAndOrient()
            val q = owner.arena.horse
            // One of three gait names is drawn at random; a null draw reaches the error branch,
            // which throws IllegalStateException.
            val gait = ListUtils.randomElement(arrayOf("run", "grot", "canter"))
            if (gait != null) {
                val script = WalkThroughScene(gait as String)
                script.flags = 1
                script.scale = 1200f
                q.runScript(script)
                UnitValue
            } else {
                error("Required value was null.")
            }
        }
        4 -> {
            arg as ArenaActor
            owner.arena.grandpa.stopScript()
            // Case 4 runs no script on the horse itself: loadSpine receives an ArenaScriptAction
            // with index 13 as its callback.
            owner.arena.horse.loadSpine(ArenaScriptAction(owner, 13))
            UnitValue
        }
        5 -> {
            arg as ArenaActor
            owner.arena.cow.stopScript()
            val v = owner.arena
            v.cow.levelId = PlaceType.ROAD
            v.cow.startAndOrient()
            val q = v.cow
            val script = CowWanderBehavior()
            script.flags = 1
            q.runScript(script)
            UnitValue
        }
        6 -> {
            arg as ArenaActor
            // As in case 4, only loadSpine is called, here with index 24.
            owner.arena.cow.loadSpine(ArenaScriptAction(owner, 24))
            UnitValue
        }
        7 -> {
            arg as ArenaActor
            owner.arena.cow.stopScript()
            val v = owner.arena
            // prepare stands in for the level and orientation setup that the other cow branch
            // performs.
            v.cow.prepare()
            val q = v.cow
            val script = IceSkatingCowActor()
            script.flags = 1
            q.runScript(script)
            UnitValue
        }
        8 -> {
            arg as ArenaActor
            val z = TractorScene()
            val s = owner.arena
            z.setActor(s.tractor)
            // updateVariant runs before the location test so the test sees the variant chosen for
            // this run; the sport actor is stopped only for a road location.
            z.updateVariant()
            z.flags = 1
            if (z.location == PlaceType.ROAD) {
                s.sportActor?.stopScript()
            }
            s.tractor.runScript(z)
            UnitValue
        }
        9 -> {
            val actor = arg as ArenaActor
            // Case 9 uses its argument as the actor, which must also be an ArenaMarker; random()
            // throws NoSuchElementException if ParkLevels.sideTypes is empty.
            actor as ArenaMarker
            actor.setLevelId(ParkLevels.sideTypes.random())
            actor.updateWorldXForDirection()
            // The marker is added to the arena container before its script runs.
            owner.arena.container.addChild(actor)
            actor.runScript(BunnySessionScene())
            UnitValue
        }
        10 -> {
            arg as ArenaActor
            owner.arena.pig.stopScript()
            val a = owner.arena.pig
            val script = ScriptWalkAway()
            script.flags = 1
            a.runScript(script)
            UnitValue
        }
        11 -> {
            arg as ArenaActor
            owner.arena.grandpa.stopScript()
            val s = owner.arena
            // The tree's current owner is stopped too, so the static grandpa script (which claims
            // only an unowned tree) does not compete with a running scene.
            s.treeSeasonController.swingsOwner?.stopScript()
            val s2 = ScriptStatic()
            s2.flags = 1
            HandTrackedArenaActor.startScript(s.grandpa, s2)
            UnitValue
        }
        12 -> {
            arg as ArenaActor
            owner.arena.pig.stopScript()
            owner.arena.pig.runScript(PigSharkScene())
            UnitValue
        }
        13 -> {
            arg as ArenaActor
            owner.arena.pig.stopScript()
            val a = owner.arena.pig
            val script = PigScript()
            a.runScript(script)
            UnitValue
        }
        14 -> {
            arg as ArenaActor
            owner.arena.grandma.stopScript()
            val s = owner.arena.grandma
            val script = SceneVariantPart("grandma_test", 0)
            script.flags = 1
            script.debugMode = true
            s.runScript(script)
            UnitValue
        }
        15 -> {
            arg as ArenaActor
            owner.arena.pig.stopScript()
            owner.arena.pig.runScript(FlyThroughScene(8))
            UnitValue
        }
        16 -> {
            arg as ArenaActor
            val s = owner.arena
            s.sportActor?.stopScript()
            s.pig.stopScript()
            s.pig.setGaitName("run")
            // Cases 16 and 17 differ only in sitting and in flags 1; both wrap PigPuddleScript's
            // defaultPlan, read after setActor, in a non-interruptible GoTargetAnimalTask.
            val script = PigPuddleScript()
            script.sitting = true
            script.setActor(s.pig)
            val a = s.pig
            val gta = GoTargetAnimalTask(script.defaultPlan)
            gta.flags = 1
            gta.isInterruptible = false
            a.runScript(gta)
            UnitValue
        }
        17 -> {
            arg as ArenaActor
            val s = owner.arena
            s.sportActor?.stopScript()
            s.pig.stopScript()
            s.pig.setGaitName("run")
            val script = PigPuddleScript()
            script.setActor(s.pig)
            val a = s.pig
            val gta = GoTargetAnimalTask(script.defaultPlan)
            gta.isInterruptible = false
            a.runScript(gta)
            UnitValue
        }
        18 -> {
            arg as ArenaActor
            // Only this branch passes a ScriptActionLambda, with index 0, instead of an
            // ArenaScriptAction.
            owner.arena.pig.loadSpine(ScriptActionLambda(owner, 0))
            UnitValue
        }
        19 -> {
            arg as ArenaActor
            owner.arena.pig.stopScript()
            // The pig's script is stopped, but the new landscape script is attached to grandpa
            // rather than run on the pig.
            HandTrackedArenaActor.attachScript(owner.arena.grandpa, GrandpaPigChaseLandscape())
            UnitValue
        }
        20 -> {
            arg as ArenaActor
            owner.arena.pig.loadSpine(ArenaScriptAction(owner, 16))
            UnitValue
        }
        21 -> {
            arg as ArenaActor
            val v = owner.arena.storks
            // The nest starts only if not yet started, so repeating case 21 does not restart it;
            // both storks still get new scripts.
            if (!v.nest.started) {
                v.nest.start()
            }
            v.father.runScript(ScriptStart(v), null)
            v.mother.runScript(MotherScene(v), null)
            UnitValue
        }
        22 -> {
            arg as ArenaActor
            owner.arena.grandma.loadSpine(ArenaScriptAction(owner, 23))
            UnitValue
        }
        23 -> {
            arg as ArenaActor
            owner.arena.yaga.runScript(FlyThroughScene(2))
            UnitValue
        }
        24 -> {
            arg as ArenaActor
            owner.arena.witch.runScript(WitchFlyThrough())
            UnitValue
        }
        25 -> {
            arg as ArenaActor
            // Case 25 sets the "zmey" skin first; case 27 runs the same FlyThroughScene(1) with
            // whatever skin the flyer already has.
            owner.flyer.setSkin("zmey")
            owner.flyer.runScript(FlyThroughScene(1))
            UnitValue
        }
        26 -> {
            arg as ArenaActor
            owner.arena.cat.stopScript()
            owner.arena.cat.runScript(CatScene("cat_test"))
            UnitValue
        }
        27 -> {
            arg as ArenaActor
            owner.flyer.runScript(FlyThroughScene(1))
            UnitValue
        }
        28 -> {
            arg as ArenaActor
            val script = MorozRideThroughScene()
            script.roadOnly = true
            script.flags = 1
            owner.arena.moroz.runScript(script)
            UnitValue
        }
        else -> {
            // Any caseIndex outside 0 to 28, negatives included, lands here.
            arg as ArenaActor
            val script = SantaFlyScene()
            script.useLargeScale = true
            script.flags = 1
            owner.arena.santa.runScript(script)
            UnitValue
        }
    }
}
