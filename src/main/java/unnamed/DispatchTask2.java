/*
 * Packs one deferred call into a no-argument action: kind picks the operation, target and source
 * carry its two objects, and count carries an int argument. invoke casts target and source to the
 * types that kind expects and either returns a built value or runs a side effect and returns
 * UnitValue.INSTANCE. Kinds 0, 1, 5 and the default only act; kinds 2, 3 and 4 return a statement,
 * an orientation result or a descriptor array.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeTransform;
import yo.lib.mp.window.edit.EditLandscapeController;

public final class DispatchTask2 implements NoArgAction {
    public final int kind;
    public final int count;
    public final Object target;
    public final Object source;

    /**
     * Fixes kind 4, which builds one child descriptor per element name of the given descriptor.
     */
    public DispatchTask2(int count, String prefix, SerialDescriptorImpl3 descriptor) {
        this.kind = 4;
        this.count = count;
        this.target = prefix;
        this.source = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 passes count to attachCharacter as its int argument.
            case 0:
                ((HomeProviders) this.target).attachCharacter((Cloud) this.source, this.count);
                return UnitValue.INSTANCE;
            // Kind 1 reports the source's bytesRead together with count to the progress callback.
            case 1:
                ((ProgressResponseBody2) this.target).progressListener.callback.progress(((ProgressSource) this.source).bytesRead, this.count);
                return UnitValue.INSTANCE;
            case 2:
                // Kind 2 builds a statement from the SQL text in target and the source's database,
                // and returns it to the caller.
                return new SqlStatement((String) this.target, ((ResponseCache) this.source).getDatabase(), this.count);
            case 3:
                return EditLandscapeController.applyOrientationInfo((LandscapeManifest) this.target, this.count, (ValueHolder3) this.source);
            case 4:
                String prefix = (String) this.target;
                SerialDescriptorImpl3 serialDescriptorImpl = (SerialDescriptorImpl3) this.source;
                // count must not exceed the number of element names, or the read below runs past
                // them.
                TypeDescriptor[] descriptors = new TypeDescriptor[this.count];
                for (int i = 0; i < this.count; i++) {
                    StringBuilder sb = new StringBuilder(prefix);
                    sb.append('.');
                    sb.append(serialDescriptorImpl.elementNames[i]);
                    // Each name is the prefix, a dot and the element name, so prefix "a" with
                    // names "x" and "y" and count 2 gives "a.x" and "a.y", each with no child
                    // descriptors.
                    descriptors[i] = ResultUtils.buildDescriptor(sb.toString(), IntConstantKind.QUATERNARY, new TypeDescriptor[0]);
                }
                return descriptors;
            case 5:
                LandscapeInfo landscapeInfo = (LandscapeInfo) this.target;
                LandscapeTransform landscapeTransform = (LandscapeTransform) this.source;
                LandscapeInfo.OrientationInfo orientationInfo = landscapeInfo.getOrientationInfo(this.count);
                // A null source clears the transform for orientation count; otherwise its values
                // are copied in.
                if (landscapeTransform == null) {
                    orientationInfo.setTransform(null);
                } else {
                    // Copies into the transform already held, creating and attaching a new one
                    // first only when none exists.
                    LandscapeTransform existing = orientationInfo.getTransform();
                    if (existing == null) {
                        existing = new LandscapeTransform();
                        orientationInfo.setTransform(existing);
                    }
                    existing.assign(landscapeTransform);
                }
                // After the change the info is invalidated and reapplied, then the whole
                // collection is applied so the edit takes effect.
                landscapeInfo.invalidateAll();
                landscapeInfo.apply();
                LandscapeInfoCollection.apply();
                return UnitValue.INSTANCE;
            default:
                LandscapeTransformPanel landscapeTransformPanel = (LandscapeTransformPanel) this.target;
                ValueHolder3 valueHolder3 = (ValueHolder3) this.source;
                // The two mode checks are independent, and a null mode matches neither: info mode
                // edits with a null transform, while manifest mode passes the transform held in
                // the value holder.
                if (Checks.equalsNullSafe(landscapeTransformPanel.getPresenter().dataMode, "info")) {
                    landscapeTransformPanel.getPresenter().editInfo(this.count, null);
                }
                if (Checks.equalsNullSafe(landscapeTransformPanel.getPresenter().dataMode, "manifest")) {
                    landscapeTransformPanel.getPresenter().editManifest(this.count, (LandscapeTransform) valueHolder3.value);
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * This constructor and the next take the same four values in a different order, target, count,
     * source against target, source, count, so arguments must follow the one called.
     */
    public DispatchTask2(Object target, int count, Object source, int kind) {
        this.kind = kind;
        this.target = target;
        this.count = count;
        this.source = source;
    }

    public DispatchTask2(Object target, Object source, int count, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.count = count;
    }
}
