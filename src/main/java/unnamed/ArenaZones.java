package unnamed;

/**
 * The walk zones of the village around the grandpa's house (ArenaActor.zones), as its levels give
 * them: home, the row of the house door (the bench level); back, the backyard behind it; front,
 * the tree level in front of it; limit, the farthest depth an actor may stand at (the backyard).
 * GrandpaMushrooms walls its walk in by them.
 */
public final class ArenaZones {
    public final Position home;
    public final Position back;
    public final Position front;
    public final Position limit;

    public ArenaZones(ParkLevels levels) {
        this.home = levels.benchLevel;
        this.back = levels.backyardLevel;
        this.front = levels.treeLevel;
        this.limit = levels.backyardLevel;
    }
}
