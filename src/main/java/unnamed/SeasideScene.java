/*
 * Calls a scene gives a SeasideMotorVesselScript: fill, addVessel and refresh.
 */
package unnamed;

public interface SeasideScene {
    void fill(SeasideMotorVesselScript script);

    void addVessel(SeasideMotorVesselScript script);

    void refresh();
}
