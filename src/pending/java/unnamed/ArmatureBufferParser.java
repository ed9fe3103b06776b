package unnamed;

import dragonBones.objects.fb.FbArmature;

import java.nio.ByteBuffer;

public final class ArmatureBufferParser implements BufferParser {
    @Override
    public final Object parse(ByteBuffer buffer) {
        // Reads the root armature table straight from the buffer.
        FbArmature fbArmature = FbArmature.Companion.getRootAsFbArmature(buffer);

        return new ArmatureData(fbArmature);
    }
}
