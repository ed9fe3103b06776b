package unnamed;

/**
 * The textures that all landscapes on one stage share: the sky atlas, the overcast, rainbow, rain,
 * snow and star textures, and the aircrafts sprite tree. The window and wallpaper preloads add the
 * load task (made on first use, lazyTask) to their preload group; the landscape parts read the
 * loaded tasks afterwards.
 */
public final class LandscapeShareTextures {
    public final Renderer2 renderer;
    public TextureAtlasLoadTask skyAtlasTask;
    public TextureLoadTask overcastTextureTask;
    public TextureLoadTask rainbowTextureTask;
    public TextureLoadTask rainTextureTask;
    public TextureLoadTask snowTextureTask;
    public TextureLoadTask starTextureTask;
    public SpriteTreeDiskLoadTask aircraftsTask;
    public final LazyValue lazyTask;
    // The same lazy task under the name that the wallpaper preload takes.
    public final LazyValue holder;

    public LandscapeShareTextures(Renderer2 renderer) {
        this.renderer = renderer;
        this.lazyTask = new LazyValue(this::createLoadTask);
        this.holder = this.lazyTask;
    }

    /**
     * The shared sprite library of the landscapes (the smoke puffs, sparks, the pumpkin and the
     * aircrafts that the parts build from it): the aircrafts sprite tree task, whose spriteTree is
     * null until it has loaded.
     */
    public final SpriteTreeDiskLoadTask getLibrary() {
        return this.aircraftsTask;
    }

    /** The shared sprite library (getLibrary), under the names that its other readers take. */
    public final SpriteTreeDiskLoadTask getLandscapeAssets() {
        return this.getLibrary();
    }

    public final SpriteTreeDiskLoadTask getResources() {
        return this.getLibrary();
    }

    public final SpriteTreeDiskLoadTask getScreenState() {
        return this.getLibrary();
    }

    public final SpriteTreeDiskLoadTask getTextureAtlas() {
        return this.getLibrary();
    }

    public final SpriteTreeDiskLoadTask getUiAtlas() {
        return this.getLibrary();
    }

    /**
     * One parallel group of all the shared loads; the tasks are kept as they are made.
     */
    public final CompositeTask createLoadTask() {
        Renderer2 renderer = this.renderer;
        CompositeTask group = new CompositeTask();
        group.setName("LandscapeShareTextures.loadTask");
        this.skyAtlasTask = new TextureAtlasLoadTask(renderer, "landscape/sky/sky", 2);
        group.add(this.skyAtlasTask);
        this.overcastTextureTask = new TextureLoadTask(renderer, "landscape/sky/overcast.png", null);
        group.add(this.overcastTextureTask);
        this.rainbowTextureTask = new TextureLoadTask(renderer, "landscape/sky/rainbow.png", null);
        group.add(this.rainbowTextureTask);
        this.starTextureTask = new TextureLoadTask(renderer, "landscape/sky/star.png", null);
        group.add(this.starTextureTask);
        this.rainTextureTask = new TextureLoadTask(renderer, "landscape/share/rain.png", null);
        group.add(this.rainTextureTask);
        this.snowTextureTask = new TextureLoadTask(renderer, "landscape/share/snow.png", null);
        group.add(this.snowTextureTask);
        this.aircraftsTask = new SpriteTreeDiskLoadTask(renderer, "landscape/share/aircrafts", 4);
        group.add(this.aircraftsTask);
        return group;
    }
}
