/*
 * A Task4 that carries its UpdateInfoResult, which starts out null.
 */
package unnamed;

public abstract class UpdateInfoTask extends Task4 {
    public UpdateInfoResult result;
}
