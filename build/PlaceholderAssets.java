// Writes the placeholder pictures that the engine loads for the main window (README: "The servers'
// stand-in and the placeholder assets"): the app's own pictures and their FlatBuffers layouts
// (texture atlases and sprite trees) are not in the tree. Each picture is one plain colour; each
// atlas region and each sprite is a small square of it, under the names that the engine's code
// asks for. Run from the project root:
//   java -cp ~/.m2/repository/com/google/flatbuffers/flatbuffers-java/23.5.26/flatbuffers-java-23.5.26.jar build/PlaceholderAssets.java
// The layouts follow unnamed.BufferTable: an atlas (name, imagePath, size, regions), a region
// (name, x, y, width, height, frameX, frameY), a display object node (type, name, x, y, pivotX,
// pivotY, alpha, rotation, registered, children, frames, region); numbers are strings.
import com.google.flatbuffers.FlatBufferBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class PlaceholderAssets {
    static final Path ROOT = Path.of("src/main/assets");
    /** The side of a region or sprite, in pixels; regions sit in rows of 16. */
    static final int CELL = 4;

    public static void main(String[] args) throws IOException {
        String[] dpis = {"ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"};
        for (int i = 0; i < dpis.length; i++) {
            // The UI atlas has the real one's size (UiAtlasLoadTask's least height): text glyphs
            // are drawn into it below its regions, row by row.
            atlas("ui/" + dpis[i] + "_ui_png.png", "ui/" + dpis[i] + "_ui_bin.bin", 0x6699cc, UI, 1024, i > 2 ? 2048 : 1024);
        }
        atlas("ui/tutorial.png", "ui/tutorial.bin", 0xffcc66, TUTORIAL, 16 * CELL, 0);
        atlas("landscape/sky/sky.png", "landscape/sky/sky.bin", 0x88bbee, SKY, 16 * CELL, 0);
        for (String picture : PICTURES) {
            write(picture, png(CELL, CELL, 0xcccccc));
        }
        for (String shader : SHADERS) {
            // A vertex part and a fragment part, split by [FS] (unnamed.ShaderProgram).
            write(shader, ("attribute vec4 attrib0;\nvoid main() {\n    gl_Position = attrib0;\n}\n[FS]\n"
                    + "void main() {\n    gl_FragColor = vec4(1.0);\n}\n").getBytes("US-ASCII"));
        }
        for (String[] tree : TREES) {
            spriteTree(tree[0], 0x999999, java.util.Arrays.copyOfRange(tree, 1, tree.length));
        }
    }

    // ---- what the engine asks for (grown from the runs: a name that is missing fails the load) ----

    /** The UI atlas: "reserved" marks the area above the glyph pages. */
    static final String[] UI;
    static final String[] UI_NAMED = {"reserved", "cursor", "cursor-dot", "cursor-glow", "cursor-shadow", "live-button-up", "rect",
            "round-rect", "round-rect-inverted", "round-tab", "round-tab-inverted", "time-stripe-round", "search", "info_outline",
            "ic_more_vert_white_24dp", "geo-location-arrow", "egg", "live-rewind", "undo", "smile", "report_weather",
            "landscape", "ic_radar_white_24dp", "ic_map_white_24dp", "lock", "left-expand-triangle", "circle", "reload",
            "arrow1", "crown", "finger", "horizon_bubble", "ic_alarm_off", "ic_snooze", "idea-bulb", "minus", "moon_back",
            "pencil", "right-arrow", "soccer-ball", "soccer-shoe", "sunrise", "sunset", "swipe_arrow", "tooltip-pointer",
            "tv-settings", "amelie0001", "Puff20001", "x-logo", "fb-logo", "antenna"};
    static {
        // The weather icons, by frame (WeatherIconPicker: 24 icons, day and night).
        List<String> names = new ArrayList<>(List.of(UI_NAMED));
        for (int i = 1; i <= 24; i++) {
            names.add(String.format("weather_icons%04d", i));
            names.add(String.format("weather_icons_large%04d", i));
        }
        UI = names.toArray(new String[0]);
    }
    static final String[] TUTORIAL = {"finger", "swipe_arrow"};
    static final String[] SKY = {};
    /** Single pictures (textures loaded whole). */
    static final String[] PICTURES = {
            "landscape/sky/overcast.png", "landscape/sky/rainbow.png", "landscape/sky/star.png",
            "landscape/share/rain.png", "landscape/share/snow.png"};
    /** The shaders that the engine compiles (the GL device's stand-in compiles none of them). */
    static final String[] SHADERS = {
            "shaders/building_window_sheet.glsl", "shaders/double_bitmap_cloud_sheet.glsl", "shaders/particles/render.glsl",
            "shaders/particles/update.glsl", "shaders/photo_sprite.glsl", "shaders/rain_sheet.glsl", "shaders/rainbow.glsl",
            "shaders/render_batch.glsl", "shaders/smooth_gradient_cover.glsl", "shaders/snow_sheet.glsl", "shaders/spine.glsl",
            "shaders/top_cover_renderable.glsl", "shaders/water/geo_waves.glsl", "shaders/water/interactive_liquid.glsl",
            "shaders/water/interactive_normals.glsl", "shaders/water/interactive_spring.glsl", "shaders/wave_sheet.glsl"};
    /** Sprite trees: the path without extension, then the symbols (each an image). */
    static final String[][] TREES = {
            {"landscape/share/aircrafts"}};

    // ---- writers ----

    static void atlas(String picture, String layout, int colour, String[] regions, int width, int height) throws IOException {
        int rows = Math.max(1, (regions.length + 15) / 16);
        write(picture, png(width, Math.max(height, rows * CELL), colour));
        FlatBufferBuilder b = new FlatBufferBuilder(1024);
        int[] entries = new int[regions.length];
        for (int i = 0; i < regions.length; i++) {
            entries[i] = region(b, regions[i], i);
        }
        int vector = b.createVectorOfTables(entries);
        int name = b.createString(picture);
        int imagePath = b.createString(picture);
        int size = b.createString(width + "x" + Math.max(height, rows * CELL));
        b.startTable(4);
        b.addOffset(0, name, 0);
        b.addOffset(1, imagePath, 0);
        b.addOffset(2, size, 0);
        b.addOffset(3, vector, 0);
        b.finish(b.endTable());
        write(layout, b.sizedByteArray());
    }

    static int region(FlatBufferBuilder b, String name, int index) {
        int[] fields = {b.createString(name), b.createString(String.valueOf(index % 16 * CELL)),
                b.createString(String.valueOf(index / 16 * CELL)), b.createString(String.valueOf(CELL)),
                b.createString(String.valueOf(CELL)), b.createString("0"), b.createString("0")};
        b.startTable(fields.length);
        for (int i = 0; i < fields.length; i++) {
            b.addOffset(i, fields[i], 0);
        }
        return b.endTable();
    }

    static void spriteTree(String path, int colour, String[] symbols) throws IOException {
        int rows = Math.max(1, (symbols.length + 15) / 16);
        write(path + ".png", png(16 * CELL, rows * CELL, colour));
        FlatBufferBuilder b = new FlatBufferBuilder(1024);
        int[] children = new int[symbols.length];
        for (int i = 0; i < symbols.length; i++) {
            int region = region(b, symbols[i], i);
            int type = b.createString("image");
            int name = b.createString(symbols[i]);
            int zero = b.createString("0");
            int registered = b.createString("true");
            b.startTable(12);
            b.addOffset(0, type, 0);
            b.addOffset(1, name, 0);
            b.addOffset(2, zero, 0);
            b.addOffset(3, zero, 0);
            b.addOffset(8, registered, 0);
            b.addOffset(11, region, 0);
            children[i] = b.endTable();
        }
        int vector = b.createVectorOfTables(children);
        b.startTable(12);
        b.addOffset(9, vector, 0);
        b.finish(b.endTable());
        write(path + ".bin", b.sizedByteArray());
    }

    static void write(String path, byte[] data) throws IOException {
        Path file = ROOT.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }

    /** A PNG of one colour (RGBA, opaque). */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
                raw.write(0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[raw.size() + 64];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] typeBytes = type.getBytes("US-ASCII");
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
