package unnamed;

//------рука зомби, появляющаяся в окружающей среде--------
public final class ZombieHand extends ScriptArenaActor {
    public boolean started4;

    public ZombieHand(String name) {
        super(name);
    }

	@Override
	public final void onDispose() {
        // Only an actor that this script started is disposed, and only once.
        if (started4 && !((ZombieActor) this.getActor()).isDisposed()) {((ZombieActor) this.getActor()).dispose();}
    }

	@Override
	public final void onStartRequest() {
        ((ZombieActor) this.getActor()).setVisible(true);
        ((ZombieActor) this.getActor()).setStyleSkin((String) ArrayUtil.random(ZombieActor.skinNames));
        ((ZombieActor) this.getActor()).setDirection(RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2);//рандом появляется ли справа налево или слева направо
        // About one spawn in ten (nextFloat below 0.1) is the enlarged screen-space hand; the rest
        // are placed in the world.
        if (RandomGenerator.PROVIDER.nextFloat() < 0.1f) {
            ((ZombieActor) this.getActor()).setScale(2.3437498F);// увеличенный размер
            ((ZombieActor) this.getActor()).setX(RandomGenerator.PROVIDER.nextFloat() * this.getLandscapeCamera().width);//случайный x появления на экране
            ((ZombieActor) this.getActor()).setY(this.getLandscapeCamera().height);//y появления снизу на экране
            // The actor is pulled out of the world before being pinned to screen coordinates;
            // updateInWorld runs only when the flag actually flips.
            ZombieActor actor = (ZombieActor) this.getActor();
            if (actor.isProjected()) {
                actor.setProjected(false);
                // setProjected rescales only when projection is turned back on.
            }
            ((ZombieActor) this.getActor()).attachToScreen();
        }
        else {
            this.getScriptContainer().addChild((ZombieActor) this.getActor());
            // Y is never jittered, only x.
            Vector2 position = (Vector2) ArrayUtil.random(SPAWN_POSITIONS);
            float x = position.coords[0];
            position = new Vector2(x, position.coords[1]);
            // This writes into a copy of the SPAWN_POSITIONS entry, so the x jitter of up to
            // plus or minus 20 stays centred on the listed value.
            position.coords[0] = (RandomGenerator.PROVIDER.nextFloat() - 0.5F) * 2.0F * 20.0F + x;
            ((ZombieActor) this.getActor()).setWorldPositionXZ(position);//рандомное место появления с небольшим разбросом
        }
        SpritePlacer.showSprite(this.getLazyHelper(), ZOMBIE_HAND_ID, 1.0F, 2);
        this.launch(this.createAction((String) ArrayUtil.random(ACTION_NAMES)), null);
        // The script is marked complete right after starting the random action, without waiting
        // for it to finish.
        this.finish();
    }//рандомная анимация выкапывания

    public static final String         ZOMBIE_HAND_ID = "core/zombie_hand";
    public static final String[]       ACTION_NAMES;

    static {
        // Builds "action_1" to "action_4", assuming Utils.concat puts the number after the prefix.
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            names[i] = StringUtil.concat(i + 1, "action_");
        }
        ACTION_NAMES = names;
    }

    /**
     * Each entry is an x and z pair for setWorldPositionXZ.
     */
    public static final Vector2[]      SPAWN_POSITIONS  = new Vector2[]{
            new Vector2(-300.0F, 1100.0F),
            new Vector2(-100.0F, 760.0F),
            new Vector2(-536.0F, 928.0F),
            new Vector2(400.0F, 810.0F),
            new Vector2(-380.0F, 860.0F),
            new Vector2(130.0F, 700.0F),
            new Vector2(-150.0F, 620.0F),
            new Vector2(140.0F, 625.0F),
            new Vector2(-350.0F, 1200.0F),
            new Vector2(56.0F, 858.0F),
            new Vector2(-828.0F, 950.0F),
            new Vector2(-364.0F, 830.0F),
            new Vector2(0.0F, 550.0F),
            new Vector2(0.0F, 1150.0F),
        };
    }
