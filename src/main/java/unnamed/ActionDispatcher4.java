/*
 * Wraps a Sprite as a no-argument action. Invoking it calls updateShader on that sprite and
 * returns the shared UnitValue.INSTANCE, so callers that expect a value from a NoArgAction get the
 * unit result. The switch covers indexes 0 to 7 plus default with identical bodies, so any int,
 * including negative or out-of-range values, takes the same path.
 */
package unnamed;

/**
 * Every caseIndex does the same thing: rebuild the target sprite's shader.
 */
public final class ActionDispatcher4 implements NoArgAction {
    public final int caseIndex;
    /**
     * Sprite whose shader is rebuilt on each invoke; it is fixed at construction.
     */
    public final Sprite target;

    public ActionDispatcher4(Sprite target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.target.updateShader();
                return UnitValue.INSTANCE;
            case 1:
                this.target.updateShader();
                return UnitValue.INSTANCE;
            case 2:
                this.target.updateShader();
                return UnitValue.INSTANCE;
            case 3:
                this.target.updateShader();
                return UnitValue.INSTANCE;
            case 4:
                this.target.updateShader();
                return UnitValue.INSTANCE;
            case 5:
                this.target.updateShader();
                return UnitValue.INSTANCE;
            case 6:
                this.target.updateShader();
                return UnitValue.INSTANCE;
            case 7:
                this.target.updateShader();
                return UnitValue.INSTANCE;
            default:
                this.target.updateShader();
                return UnitValue.INSTANCE;
        }
    }
}
