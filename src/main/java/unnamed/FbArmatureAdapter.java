package unnamed;

import dragonBones.objects.fb.FbArmature;

/**
 * The loaded result of an "FbArmature" resource: the root armature table read from its buffer.
 */
public final class FbArmatureAdapter {
    public final FbArmature armature;

    public FbArmatureAdapter(FbArmature armature) {
        this.armature = armature;
    }
}
