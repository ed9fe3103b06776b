/*
 * Script callback that sets the pig's "sign" slot attachment to the stored name and returns the
 * unit marker; both type values do the same thing.
 */
package unnamed;

public final class SignAttachmentAction implements ScopeInitializer {
    public final int type;
    public final PigJudgeScene scene;
    public final String attachmentName;

    public SignAttachmentAction(PigJudgeScene scene, String attachmentName, int type) {
        this.type = type;
        this.scene = scene;
        this.attachmentName = attachmentName;
    }

    @Override
    public final Object invoke(Object object) {
        UnitValue unit = UnitValue.INSTANCE;
        // The script argument is only checked for null; any other argument type fails at this
        // cast.
        Script script = (Script) object;
        switch (this.type) {
            case 0:
                script.getClass();
                this.scene.getPig().spineObject.setAttachment("sign", this.attachmentName);
                return unit;
            default:
                script.getClass();
                this.scene.getPig().spineObject.setAttachment("sign", this.attachmentName);
                return unit;
        }
    }
}
