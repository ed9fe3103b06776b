package yo.lib.mp.model.landscape;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import kotlinx.serialization.json.JsonObject;

import unnamed.JsonUtils;

/**
 * Reads a landscape manifest (landscape.ywlj) from a stream; the stream is read to its end and
 * left open for the caller.
 */
public final class LandscapeManifestIo {
    private LandscapeManifestIo() {
    }

    public static LandscapeManifest loadJson(InputStream input) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        LandscapeManifest manifest = new LandscapeManifest();
        manifest.readJson((JsonObject) JsonUtils.parseJson(text));
        return manifest;
    }
}
