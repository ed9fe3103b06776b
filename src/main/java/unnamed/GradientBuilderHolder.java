package unnamed;

/**
 * An arena actor whose season skins are shared by every culture: HouseActor.createSeasonSkin
 * takes "season/SEASON" for it instead of the culture's "season_CULTURE/SEASON". A type only;
 * no actor in the tree is of this kind yet, so the house keeps its culture's season skins.
 */
public interface GradientBuilderHolder {
}
