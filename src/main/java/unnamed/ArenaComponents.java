package unnamed;

/**
 * Holds five LocalDataDao handlers with indexes 0 to 4 and a sensor, all on the same response
 * cache.
 */
public final class ArenaComponents extends DatabaseScope implements SkiScriptContract {
    public final LocalDataDao handlerZero;
    public final LocalDataDao handlerOne;
    public final ArenaSensor sensor;

    public final LocalDataDao handlerTwo;

    public final LocalDataDao handlerThree;

    public final LocalDataDao handlerFour;

    /**
     * Each handler gets its own index from 0 to 4 over the shared cache, so the indexes must stay
     * distinct.
     */
    public ArenaComponents(ResponseCache responseCache) {
        super(responseCache);
        this.handlerZero = new LocalDataDao(responseCache, 0);

        this.handlerOne = new LocalDataDao(responseCache, 1);
        this.sensor = new ArenaSensor(responseCache);
        this.handlerTwo = new LocalDataDao(responseCache, 2);
        this.handlerThree = new LocalDataDao(responseCache, 3);
        this.handlerFour = new LocalDataDao(responseCache, 4);
        this.groupHandler = this.handlerTwo;
        this.showcaseHandler = this.handlerThree;
    }

    // The query objects in the order of their .sq files: 0 appdata_files, 1 json_map, sensor the
    // landscape table, 2 landscape_group, 3 landscape_showcase, 4 location. The showcase
    // repository names the group and showcase ones.
    public final LocalDataDao groupHandler;
    public final LocalDataDao showcaseHandler;

}
