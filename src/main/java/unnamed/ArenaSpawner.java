/*
 * Callback that sets up scene content according to mode, and every branch returns the unit value.
 * Modes 0 and 1 each add an arena actor to the host's second container, activate it, name and skin
 * it, and place it at fixed world coordinates. Its depth is tied to the overlay focal length, and
 * it starts the looping fly animation. Any other mode adds two moon-layer sprites whose positions
 * scale with the stage.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaSpawner implements ScopeInitializer {
    public final int mode;
    public final HostAccessor owner;

    public ArenaSpawner(HostAccessor hostAccessor, int i) {
        this.mode = i;
        this.owner = hostAccessor;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        HostAccessor hostAccessor = this.owner;
        switch (i) {
            case 0:
                ArenaActor arenaActor = (ArenaActor) obj;
                arenaActor.getClass();
                hostAccessor.host.getContainer2().addChild(arenaActor);
                arenaActor.activate();
                arenaActor.setName("butterfly");
                arenaActor.setSkin("kapustniza");
                arenaActor.setWorldX(-140.0f);
                arenaActor.setWorldY(-142.0f);
                // Depth is the focal length minus 450; for example, a focal length of 1000 gives Z
                // 550. The second actor uses the same rule.
                arenaActor.setWorldZ(hostAccessor.host.getView().requireOverlay().focalLength - 450.0f);
                arenaActor.setDirection(2);
                arenaActor.startAnimation(0, 0, "fly_loop");
                return unitValue;
            case 1:
                ArenaActor arenaActor2 = (ArenaActor) obj;
                arenaActor2.getClass();
                hostAccessor.host.getContainer2().addChild(arenaActor2);
                arenaActor2.activate();
                arenaActor2.setName("krapivnitsa");
                arenaActor2.setSkin("krapivniza");
                arenaActor2.setWorldX(30.0f);
                arenaActor2.setWorldY(-155.0f);
                arenaActor2.setWorldZ(hostAccessor.host.getView().requireOverlay().focalLength - 450.0f);
                arenaActor2.setDirection(1);
                arenaActor2.startAnimation(0, 0, "fly_loop");
                return unitValue;
            // The boolean is unboxed but unused; two moon-layer children are centred on positions
            // mapped from landscape width.
            default:
                ((Boolean) obj).booleanValue();
                ChildContainer container = hostAccessor.getRenderer().moonLayer.createLightningSprite(5);
                hostAccessor.getRenderer().moonLayer.addChild(container);
                // Every pixel offset below is multiplied by the stage scale, so the placement
                // grows with it.
                float f = hostAccessor.getActivity().getStage().getScaleProvider().getScale();
                ValidatingBox bounds = hostAccessor.getRenderer();
                // The position comes from remapLinear on the renderer width. Half the child's
                // width is then subtracted, so the child is centred on that position rather than
                // starting at it.
                container.setX(MathUtils.remapLinear(bounds.width, 1.0f, 2.0f, 50.0f * f) - container.child.getWidth() / 2.0f);
                // The Y offsets are fixed at -200 here and -120 for the second sprite, each times
                // the scale. With scale 2 they are -400 and -240.
                container.setY(-200.0f * f);
                ChildContainer container2 = hostAccessor.getRenderer().moonLayer.createLightningSprite(2);
                hostAccessor.getRenderer().moonLayer.addChild(container2);
                container2.setX(MathUtils.remapLinear(bounds.width, 1.0f, 2.0f, 80.0f * f) - container2.child.getWidth() / 2.0f);
                container2.setY(-120.0f * f);
                return unitValue;
        }
    }
}
