package unnamed;

/**
 * The app's stage: the stage that a renderer's factory makes on its GL thread, with the resources
 * that the app's landscapes share on it (textures). AppContainer.getInstance() and the like give the
 * calling thread's one. Code that is about to use those resources reads one of the ids first, which
 * makes sure this class is initialized.
 */
public class ResourceIds extends MainStage {
    public static final int BASE = 0;
    public static final int DEFAULT = 0;
    public static final int DEFAULT_ID = 0;
    public static final int ICON_ID = 0;
    public static final int SMILE = 0;
    public static final int SPARK_ID = 0;
    public static final int VERSION = 0;
    public static final int atlasId = 0;
    public static final int base = 0;
    public static final int baseId = 0;
    public static final int counter = 0;
    public static final int current = 0;
    public static final int defaultId = 0;
    public static final int iconId = 0;
    public static final int id = 0;
    public static final int initToken = 0;
    public static final int lastId = 0;
    public static final int sentinel = 0;
    public static final int stable = 0;
    public static final int stageId = 0;
    public static final int uiAtlas = 0;
    public static final int value = 0;

    /**
     * The shared landscape textures, under the names that their readers take.
     */
    /**
     * The stage's frame signal: fired on each tick of the stage's timer (the tick listener,
     * ActionDispatcher3 kind 27, which Stage keeps under this same name, sends it).
     */
    public final Signal dispatcher = new Signal(false);

    public final LandscapeShareTextures textures;
    public final LandscapeShareTextures tasks;
    public final LandscapeShareTextures assets;
    public final LandscapeShareTextures landscapeTextures;
    public final LandscapeShareTextures loadTasks;
    public final LandscapeShareTextures registry;
    public final LandscapeShareTextures taskHolder;
    public final LandscapeShareTextures resourceManager;
    public final LandscapeShareTextures screenManager;
    public final LandscapeShareTextures resources;
    /** The state of the window's view that the HUD keeps (see HudScreenBase.updateLayout). */
    public final ViewContext viewContext = new ViewContext();
    /** The stage's render settings (ModeInvoker kind 1). */
    public final StageConfig config = new StageConfig();
    /** The HUD screen that draws on this stage (MainHudScreen.init sets it). */
    public MainHudScreen content;
    /** The widgets' treatment of values the provider does not give (NotProvidedInfo), made on first use. */
    public final LazyValue notProvided = new LazyValue(NotProvidedInfo::new);
    /** The renderer's frame signal (its ticker's onFrame), under the name the window reads from its renderer (SceneHolder's frame case). */
    public final Signal onFrame = this.ticker.onFrame;

    public ResourceIds(AndroidPixiRenderer renderer) {
        super(renderer);
        LandscapeShareTextures textures = new LandscapeShareTextures(renderer);
        this.textures = textures;
        this.tasks = textures;
        this.assets = textures;
        this.landscapeTextures = textures;
        this.loadTasks = textures;
        this.registry = textures;
        this.taskHolder = textures;
        this.resourceManager = textures;
        this.screenManager = textures;
        this.resources = textures;
    }

    public final ViewContext getViewContext() {
        return this.viewContext;
    }
}
