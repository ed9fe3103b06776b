package unnamed;

/**
 * The shared frame cyclers of one walking-horse role (a movie clip vector source): WalkingHorsesPart
 * counts its users in refCount and marks it released when the part is disposed; horses is null
 * until the atlases are loaded.
 */
public final class HorseSource {
    public FrameCycler[] horses;
    public int refCount;
    public boolean released;
}
