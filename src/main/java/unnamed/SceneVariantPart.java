/*
 * Scene part whose variant number chooses its behaviour. Variant 1 prepares a hidden firewood
 * actor and skips the inherited think step. Variant 0 only refreshes the arena on start, while
 * every other variant also walks a short patrol.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SceneVariantPart extends WalkActor {
    public final int variant;

    public SceneVariantPart(String str, int i) {
        super(str);
        this.variant = i;
    }

    private final void resetVariant() {
    }

    @Override
    public void onPrepare2() {
        switch (this.variant) {
            case 1: {
                ArenaActor arenaActor = new ArenaActor(getSlotData());
                // The firewood actor starts hidden and loads one skeleton from the grandpa atlas
                // and spine folder.
                arenaActor.setVisible(false);
                arenaActor.setName("firewood");
                arenaActor.atlasName = "grandpa";
                arenaActor.spineDir = "grandpa";
                arenaActor.skeletonFiles = new String[]{"firewood.skel"};
                arenaActor.defaultAnimation = "animation";
                arenaActor.setScale(1.0f);
                arenaActor.runAction(new DispatchingLambda(22, this, arenaActor));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onStartRequest() {
        switch (this.variant) {
            case 0:
                refreshArena();
                return;
            default:
                refreshArena();
                // Starts at x -251, z 820, then queues walks to x -151, then -351, then back to
                // -151, all at z 820: 100 units right, 200 left, 200 right.
                getActor().setWorldPositionXZ(new Vector2(-251.0f, 820.0f));
                setArenaDirection(2);
                submitScript(new CommandGo(new Vector2(-151.0f, 820.0f)), null);
                submitScript(new CommandGo(new Vector2(-351.0f, 820.0f)), null);
                submitScript(new CommandGo(new Vector2(-151.0f, 820.0f)), null);
                return;
        }
    }

    @Override
    public void onThink() {
        switch (this.variant) {
            case 1:
                break;
            default:
                super.onThink();
                break;
        }
    }
}
