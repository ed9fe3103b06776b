/*
 * Describes one GL 2D texture together with its CPU-side pixels, and creates, fills, resizes and
 * frees it through GLES30 calls. Creation is lazy: createGlTexture2 makes the GL name only once a
 * context is bound, then registers the texture with the manager and adds its estimated byte size
 * to manager.version, which deleteGlTexture subtracts again. Pixels arrive from a byte array via
 * upload or from a bitmap via setSource; both mark mipmaps stale, and bind regenerates them.
 * Lifetime is reference-counted: the constructors retain once, and the release that brings
 * userCounter to 0 disposes the texture.
 */
package unnamed;

import android.opengl.GLES30;

import java.nio.ByteBuffer;
import java.util.Iterator;

import rs.core.MpLoggerKt;
import rs.lib.mp.pixi.MpTextureManager;

public class Metrics {
    public String name;
    /**
     * Bit set read during creation: 1 nearest filtering, 8 mipmaps, 2 nearest-level mipmap
     * sampling when 8 is set, 16 anisotropy with mipmaps, 32 repeat wrapping.
     */
    public final int flags;
    /**
     * Set by setSource; dispose then drops the pixels and posts a TextureAction of kind 1 to the
     * main thread.
     */
    public boolean needsUpload;
    public boolean isLoaded;
    public int width;
    public int height;
    public int components;
    public int internalFormat;
    /**
     * Before creation holds the sized format chosen by the constructor (e.g. GL_RG16F);
     * createGlTexture2 copies it into internalFormat and replaces it with the matching base format
     * (GL_RG) used by the upload calls.
     */
    public int pixelFormat;
    public int pixelType;
    /**
     * Reference count; retain and release keep it at 0 or above.
     */
    public int userCounter;
    /**
     * Rows of pixelData actually present, set to the bitmap height by setSource; -1 when none.
     */
    public int uploadedHeight;
    /**
     * -1 until createGlTexture2 runs with a bound context; isCreated tests it for >= 0.
     */
    public int glTextureId;
    public boolean needsMipmaps;
    public byte[] pixelData;
    public int lastSlot;
    /**
     * -1 means the GL texture is allocated at exactly height; otherwise at least this many rows,
     * of which only uploadedHeight are filled.
     */
    public int minHeight;
    public FrameSource frameSource;
    public int sampleCount;
    public boolean isRegistered;
    /**
     * Bytes this texture currently adds to manager.version; deleteGlTexture zeroes it.
     */
    public int memoryBytes;
    /**
     * Factor setSource applied to shrink an oversized bitmap; 1 when none.
     */
    public float scale;
    public RsBitmap source;
    public boolean isDisposed;
    public final MpTextureManager manager;
    public final ActionDispatcher changeNotifier;
    /** changeNotifier (fired when new pixels are uploaded) under the name its listeners use. */
    public final ActionDispatcher signal;
    public boolean hasImage;
    public float pixelRatio;
    /** Nothing reads it; always null. */
    public final Object listeners;
    public int glTarget;
    /**
     * Where the texture was loaded from, its page in an atlas, and the decoder's sample size of its
     * photo (1: full size).
     */
    public String path;
    public int atlasIndex;
    public int sampleSize = 1;
    /**
     * The photo's wallpaper colours, worked out when the photo loads.
     */
    public final ThemeColorsHolder holder = new ThemeColorsHolder();

    public Metrics(String name, MpTextureManager manager, int width, int height, int components, int dataType, int flags) {
        this(manager, flags);
        manager.getClass();

        this.name = name;

        this.glTarget = GLES30.GL_TEXTURE_2D;
        this.width = width;
        this.height = height;
        this.components = components;
        // dataType 1 picks half floats, 2 full floats, anything else 8 bits; e.g. components 2
        // with dataType 1 gives GL_RG16F and pixelType GL_FLOAT.
        switch (components) {
            case 1:
                this.pixelFormat = dataType == 1 ? GLES30.GL_R16F : (dataType == 2 ? GLES30.GL_R32F : GLES30.GL_R8);
                break;
            case 2:
                this.pixelFormat = dataType == 1 ? GLES30.GL_RG16F : (dataType == 2 ? GLES30.GL_RG32F : GLES30.GL_RG8);
                break;
            case 3:
                this.pixelFormat = dataType == 1 ? GLES30.GL_RGB16F : (dataType == 2 ? GLES30.GL_RGB32F : GLES30.GL_RGB);
                break;
            case 4:
                this.pixelFormat = dataType == 1 ? GLES30.GL_RGBA16F : (dataType == 2 ? GLES30.GL_RGBA32F : GLES30.GL_RGBA);
                break;
            default:
                // Other component counts are reported through Checks.fail and leave pixelFormat at
                // 0.
                Checks.fail(StringConcat.appendInt(components, "Wrong components number = "));
        }
        this.pixelType = dataType == 2 || dataType == 1 ? GLES30.GL_FLOAT : GLES30.GL_UNSIGNED_BYTE;

        // Tries to create the GL texture now; without a bound context this only logs, and a later
        // tryBind, upload or reload creates it.
        this.reload();
    }

    public Metrics(MpTextureManager manager, int flags) {
        // getClass() throws NullPointerException for a null manager before any field is set.
        manager.getClass();

        this.manager = manager;
        this.flags = flags;
        this.changeNotifier = new ActionDispatcher(false);
        this.signal = this.changeNotifier;
        this.listeners = null;
        // -1 sizes and ids mean unset, so the texture starts uncreated.
        this.glTextureId = -1;
        this.width = -1;
        this.height = -1;
        this.minHeight = -1;
        this.uploadedHeight = -1;
        this.pixelRatio = 1.0F;
        this.lastSlot = -1;
        this.sampleCount = 1;
        this.scale = 1.0F;
        this.glTarget = GLES30.GL_TEXTURE_2D;
        this.pixelType = GLES30.GL_UNSIGNED_BYTE;
        // The creator holds the first reference: userCounter starts at 1 and one release disposes.
        this.retain();
    }

    public Metrics(MpTextureManager manager, byte[] data) {
        // A 1x1 RGBA texture from data (four bytes, one pixel); flag 1 gives nearest filtering and
        // clamped edges.
        this(manager, 1);
        manager.getClass();

        this.glTarget = GLES30.GL_TEXTURE_2D;
        this.width = 1;
        this.height = 1;
        this.components = 4;
        this.pixelType = GLES30.GL_UNSIGNED_BYTE;
        this.pixelData = data;
        this.pixelFormat = GLES30.GL_RGBA;
        this.reload();
    }

    public final void bind(int slot) {
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0 + slot);
        GLES30.glBindTexture(this.glTarget, this.glTextureId);
        // Mipmaps are rebuilt lazily on the first bind after new pixels, and only for textures
        // created with bit 8.
        if (this.needsMipmaps && (this.flags & 8) != 0) {
            GLES30.glGenerateMipmap(this.glTarget);
            this.needsMipmaps = false;
        }

    }

    public final void bindToUnit(int slot) {
        this.bind(slot);
    }

    public final void activate(int slot) {
        this.bind(slot);
    }

    public final void prepare(int slot) {
        this.bind(slot);
    }

    public final void markLoaded() {
        this.isLoaded = true;
    }

    public final void applyPhoto(RsBitmap photo) {
        this.setSource(photo);
    }

    /**
     * Loads the texture: a plain one creates its GL texture from its pixel data.
     */
    public void doLoad() {
        this.reload();
    }

    public final void upload(byte[] pixels) {
        this.pixelData = pixels;
        this.upload();
    }

    /** Sends the pixel data to the GL texture, creating it first if needed. */
    public final void upload() {
        // An uncreated texture takes pixelData as its full initial image and returns here; later
        // calls overwrite the whole width x height region.
        if (!this.isCreated()) {
            this.createGlTexture2(this.pixelData);
            return;
        }
        GLES30.glBindTexture(this.glTarget, this.glTextureId);
        ByteBuffer data = this.pixelData != null ? ByteBuffer.wrap(this.pixelData) : null;
        GLES30.glTexSubImage2D(this.glTarget, 0, 0, 0, this.width, this.height, this.pixelFormat, this.pixelType, data);
        this.needsMipmaps = true;
    }

    /** Whether the GL texture exists and can be drawn. */
    public final boolean isReady() {
        return !this.isDisposed && this.isCreated();
    }

    /** Creates the GL texture if it is not there yet; false when it can't be drawn. */
    public final boolean tryBind() {
        return !this.isDisposed && this.createGlTexture2(this.pixelData);
    }

    public final int estimateMemory() {
        int bytesPerPixel = this.components;
        // Bytes per pixel start at components and are multiplied by 2 for half-float and 4 for
        // float formats; GL_RGB565 counts as 2.
        if (this.internalFormat == GLES30.GL_R16F || this.internalFormat == GLES30.GL_RG16F || this.internalFormat == GLES30.GL_RGB16F || this.internalFormat == GLES30.GL_RGBA16F) {
            bytesPerPixel *= 2;
        } else if (this.internalFormat == GLES30.GL_R32F || this.internalFormat == GLES30.GL_RG32F || this.internalFormat == GLES30.GL_RGB32F || this.internalFormat == GLES30.GL_RGBA32F) {
            bytesPerPixel *= 4;
        } else if (this.internalFormat == GLES30.GL_RGB565) {
            bytesPerPixel = 2;
        }

        int w = this.width;
        int h = this.height;
        int memory = w * h * bytesPerPixel;
        // Example: 256x256 RGBA is 262144 bytes, and with bit 8 the levels 128x128 down to 1x1 add
        // 87380, giving 349524. Integer halving turns a side of 1 into 0, so once the shorter side
        // gets there each further level adds 0.
        if ((this.flags & 8) != 0) {
            // add the sizes of all mipmap levels
            while (w > 1 || h > 1) {
                w /= 2;
                h /= 2;
                memory += w * h * bytesPerPixel;
            }
        }

        return memory;
    }

    public void reload() {
        this.createGlTexture2(this.pixelData);
    }

    public final boolean createGlTexture2(byte[] bytes) {
        // Returns true at once when a GL name exists, so the format conversion below happens only
        // once; returns false, with a log, when no context is bound.
        if (this.isCreated()) return true;
        else if (!this.manager.renderer.isContextBound()) {
            MpLoggerKt.severe("MpTexture.createGlTexture() - gl context not bound");
            return false;
        } else {
            if (ClockFlags.debugLogged) {
                this.manager.renderer.markSection("createGlTexture()");
                MpLoggerKt.log(MathUtils.newBuilderWithInt("MpTexture.createGlTexture() \"", this.name, "\" ", this.width, "x").append(this.height).toString());
            }

            // The check is skipped only for textures with bit 2 and none of bits 1, 4, 8 and 32
            // (45 = 1+4+8+32).
            if ((this.flags & 2) == 0 || (this.flags & 45) != 0) {
                int width = this.width;
                int height = this.height;
                // x & (x-1) is 0 only for powers of two: 256 passes, while 300 gives 296 and is
                // logged. This is only a log; the texture is still made.
                if (width == 0 || (width - 1 & width) != 0 || height == 0 || (height - 1 & height) != 0) {
                    MpLoggerKt.print(MathUtils.newBuilderWithInt("MpTexture.createGlTexture() texture \"", this.name, "\" size is non power of two (", width, "x").append(height).append(")").toString());
                }
            }

            // Oversized textures are only logged here; setSource and resize are the paths that
            // clamp.
            if (Math.max(this.width, this.height) > Platform.maxTextureSize) {
                MpLoggerKt.severe(MathUtils.newBuilderWithInt("MpTexture.createGlTexture() texture ", this.name, " is larger than maximum (", this.width, "x").append(this.height).append(")").toString());
            }

            this.internalFormat = this.pixelFormat;
            // Sized formats become the base format glTexImage2D pairs with them; 8-bit GL_RGB and
            // GL_RGBA stay as they are.
            int textureFormat = this.pixelFormat;

            if (textureFormat == GLES30.GL_R8 || textureFormat == GLES30.GL_R16F || textureFormat == GLES30.GL_R32F) {
                textureFormat = GLES30.GL_RED;
            } else if (textureFormat == GLES30.GL_RG8 || textureFormat == GLES30.GL_RG16F || textureFormat == GLES30.GL_RG32F) {
                textureFormat = GLES30.GL_RG;
            } else if (textureFormat == GLES30.GL_RGB16F || textureFormat == GLES30.GL_RGB32F) {
                textureFormat = GLES30.GL_RGB;
            } else if (textureFormat == GLES30.GL_RGBA16F || textureFormat == GLES30.GL_RGBA32F) {
                textureFormat = GLES30.GL_RGBA;
            }

            this.pixelFormat = textureFormat;
            int[] ids = new int[]{0};
            GLES30.glGenTextures(1, ids, 0);
            this.glTextureId = ids[0];
            GLES30.glBindTexture(this.glTarget, this.glTextureId);
            // Rows are read tightly packed, which 1- and 3-component rows whose byte width isn't a
            // multiple of 4 need.
            GLES30.glPixelStorei(GLES30.GL_UNPACK_ALIGNMENT, 1);
            if (this.minHeight == -1) {
                ByteBuffer imageBuff = bytes != null ? ByteBuffer.wrap(bytes) : null;
                GLES30.glTexImage2D(this.glTarget, 0, this.internalFormat, this.width, this.height, 0, this.pixelFormat, this.pixelType, imageBuff);
                if (ClockFlags.debugLogged) {
                    MpLoggerKt.log(MathUtils.newBuilderWithInt("createGlTexture() \"", this.name, "\" ", this.width, "x").append(this.height).toString());
                }
            } else {
                // Example: height 300, minHeight 512 and uploadedHeight 300 allocate 512 empty
                // rows, then fill the top 300 from bytes.
                this.height = Math.max(this.height, this.minHeight);
                this.minHeight = Math.max(this.minHeight, this.uploadedHeight);

                GLES30.glTexImage2D(this.glTarget, 0, this.internalFormat, this.width, this.height, 0, this.pixelFormat, this.pixelType, null);

                if (this.uploadedHeight != -1) {
                    ByteBuffer imageBuff = bytes != null ? ByteBuffer.wrap(bytes) : null;
                    GLES30.glTexSubImage2D(this.glTarget, 0, 0, 0, this.width, this.uploadedHeight, this.pixelFormat, this.pixelType, imageBuff);
                }

                if (ClockFlags.debugLogged) {
                    MpLoggerKt.log(MathUtils.newBuilderWithInt("createGlTexture() \"", this.name, "\" ", this.width, "x").append(this.height).toString());
                }
            }

            // With bit 8, bit 2 gives linear magnification and nearest-level mipmaps, bit 1
            // nearest throughout, and otherwise trilinear; mipmaps are built at once, and bit 16
            // adds the device's maximum anisotropy.
            if ((this.flags & 8) != 0) {
                if ((this.flags & 2) != 0) {
                    GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
                    GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR_MIPMAP_NEAREST);
                } else if ((this.flags & 1) != 0) {
                    GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_NEAREST);
                    GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_NEAREST_MIPMAP_NEAREST);
                } else {
                    GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
                    GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR_MIPMAP_LINEAR);
                }

                GLES30.glHint(GLES30.GL_GENERATE_MIPMAP_HINT, GLES30.GL_FASTEST);
                GLES30.glGenerateMipmap(this.glTarget);
                this.needsMipmaps = false;
                if ((this.flags & 16) != 0 && Platform.maxAnisotropy > 0) {
                    // 34046 = GL_TEXTURE_MAX_ANISOTROPY_EXT
                    GLES30.glTexParameterf(this.glTarget, 34046, Platform.maxAnisotropy);
                }
            } else if ((this.flags & 1) != 0) {
                GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_NEAREST);
                GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_NEAREST);
            } else {
                GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
                GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
            }

            if ((this.flags & 32) != 0) {
                GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_REPEAT);
                GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_REPEAT);
            } else {
                GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
                GLES30.glTexParameteri(this.glTarget, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
            }

            if (ClockFlags.debugLogged) {
                MpLoggerKt.log(MathUtils.newBuilderWithInt("applyFilters() \"", this.name, "\" ", this.width, "x").append(this.height).toString());
            }

            // Registration happens once, whether it happens here or in setSource.
            if (!this.isRegistered) {
                this.manager.registerTexture(this);
                this.isRegistered = true;
            }

            // The estimate is added to manager.version, and deleteGlTexture takes memoryBytes back
            // out.
            this.memoryBytes += this.estimateMemory();
            this.manager.version += this.memoryBytes;
            return true;
        }
    }

    public final void dispose() {
        // Repeated calls do nothing.
        if (this.isDisposed) {
            return;
        }

        if (this.needsUpload) {
            this.pixelData = null;
            EngineLocator.main().post(new TextureAction(1, this));
        }

        // deleteGlTexture keeps the name when no context is bound; the check after the thread test
        // then hands such a texture to the renderer as a TextureAction of kind 2.
        if (this.glTextureId != -1) this.deleteGlTexture();

        this.frameSource = null;
        this.isDisposed = true;

        MpTextureManager manager = this.manager;
        manager.getClass();

        Renderer2 renderer = manager.renderer;
        renderer.getThreadController().checkThread();
        if (this.isCreated()) {
            renderer.enqueue(new TextureAction(2, this));
        }
        manager.textures.remove(this);

        // Every cache entry whose value is this texture is dropped; Metrics does not override
        // equals, so this is an identity match.
        Iterable textures = (Iterable) manager.textureCache.values();
        textures.getClass();
        Iterator iterator = textures.iterator();

        while (iterator.hasNext()) {
            Metrics texture = (Metrics) iterator.next();
            texture.getClass();
            if (texture.equals(this)) {
                iterator.remove();
            }
        }
    }

    /**
     * Disposes a texture that is still alive when the renderer is released: frees its GL name and
     * data at once, without the thread check and the queued work of dispose().
     */
    public final void disposeUnsafe() {
        if (this.isDisposed) {
            return;
        }
        if (this.glTextureId != -1) this.deleteGlTexture();
        this.pixelData = null;
        this.frameSource = null;
        this.isDisposed = true;
    }

    public final boolean isCreated() {
        return this.glTextureId >= 0;
    }

    public final void release() {
        // A release with the counter already at 0 or below is reported through AssertUtils.fail
        // instead of driving it negative.
        int counter = this.userCounter;
        if (counter > 0) {
            --counter;
            this.userCounter = counter;
            if (this.userCounter == 0) {
                this.dispose();
            }

            return;
        }

        AssertUtils.fail(this, "userCounter <= 0, ");
    }

    public final void deleteGlTexture() {
        // The GL name is deleted only with a bound context, but the memory accounting is undone in
        // either case.
        if (this.glTextureId != -1 && this.manager.renderer.isContextBound()) {
            GLES30.glDeleteTextures(1, new int[]{this.glTextureId}, 0);
            this.glTextureId = -1;
        }

        MpTextureManager manager = this.manager;
        manager.version -= this.memoryBytes;
        this.memoryBytes = 0;
    }

    public final void retain() {
        int counter = this.userCounter;
        // A negative counter is reported rather than incremented.
        if (counter >= 0) {
            ++counter;
            this.userCounter = counter;
        } else {
            AssertUtils.fail(this, "userCounter < 0, ");
        }
    }

    public final void resize(int width, int height) {
        // Created 2D textures are reallocated in place; an uncreated one just takes the new size
        // and tries reload.
        if (this.isCreated()) {
            if (this.width == width && this.height == height) {
                return;
            } else if (this.glTarget != GLES30.GL_TEXTURE_2D) {
                return;
            } else {
                MpTextureManager manager = this.manager;
                manager.version -= this.memoryBytes;
                this.memoryBytes = 0;
                this.width = width;
                this.height = height;
                int maxSize = Platform.maxTextureSize;
                int size = Math.max(this.width, this.height);
                // Each side is clamped on its own: with a maximum of 4096, resize(5000, 100)
                // becomes 4096x100.
                if (size > maxSize) {
                    String error = MathUtils.newBuilderWithInt("Texture.resize() texture ", this.name, " size greater than maximum size (", width, "x").append(height).append(")").toString();
                    MpLoggerKt.severe(error);
                    this.width = Math.min(this.width, Platform.maxTextureSize);
                    this.height = Math.min(this.height, Platform.maxTextureSize);
                }

                GLES30.glBindTexture(this.glTarget, this.glTextureId);
                int format = this.internalFormat;
                int w = this.width;
                int h = this.height;
                int pixelFormat = this.pixelFormat;

                // Passing null allocates the new size without data, so the previous contents are
                // gone until the next upload.
                GLES30.glTexImage2D(this.glTarget, 0, format, w, h, 0, pixelFormat, this.pixelType, null);
                if (ClockFlags.debugLogged) {
                    MpLoggerKt.log("Texture.resize()");
                }

                this.memoryBytes = this.estimateMemory();
                manager.version += this.memoryBytes;
                return;
            }
        }

        this.width = width;
        this.height = height;
        this.reload();
    }

    public final void setSource(RsBitmap frame) {
        this.source = frame;
        // A null frame only clears source; the size, pixels and GL texture stay.
        if (frame == null) return;

        int maxSize = Platform.maxTextureSize;
        int size = Math.max(frame.width, frame.height);

        this.scale = 1.0F;
        // Example with a maximum of 2048: a 4000x3000 frame gets scale 0.512 and is resized in
        // place to 2048x1536 before its sizes are copied.
        if (size > maxSize) {
            float scale = (float) maxSize / size;
            this.scale = scale;
            int w = (int) ((float) frame.width * scale);
            int h = (int) ((float) frame.height * scale);
            w = Math.min(w, maxSize);
            h = Math.min(h, maxSize);
            frame.resize(w, h, 1);
        }

        this.needsUpload = true;
        this.width = frame.width;
        size = frame.height;
        this.height = size;
        this.uploadedHeight = size;
        // Channel counts other than 1 and 4 keep the previous format and component count.
        switch (frame.channelCount) {
            case 1:
                this.pixelFormat = GLES30.GL_LUMINANCE;
                this.components = 1;
                break;
            case 4:
                this.pixelFormat = GLES30.GL_RGBA;
                this.components = 4;
        }

        this.pixelData = frame.pixels;
        this.hasImage = true;
        // A minHeight below the new height is reported to the crash reporter and raised to that
        // height.
        if (this.minHeight != -1 && this.minHeight < size) {
            CrashlyticsReporter.setCustomKeyInt(size, "height");
            CrashlyticsReporter.setCustomKeyInt(this.minHeight, "minHeight");
            this.minHeight = size;
            CrashReporter.logException(new IllegalStateException("minHeight < height"));
        }

        if (!this.isRegistered) {
            this.manager.registerTexture(this);
            this.isRegistered = true;
        }


        // Created textures get the new rows at once; otherwise createGlTexture2 uploads them when
        // it runs.
        if (this.isCreated()) {
            GLES30.glBindTexture(this.glTarget, this.glTextureId);
            int w = this.width;
            int uploaded = this.uploadedHeight;
            int pixelFormat = this.pixelFormat;

            ByteBuffer mpBuffer = frame.pixels != null ? ByteBuffer.wrap(frame.pixels) : null;
            GLES30.glTexSubImage2D(this.glTarget, 0, 0, 0, w, uploaded, pixelFormat, this.pixelType, mpBuffer);
            this.needsMipmaps = true;
        }

        // Fired even when no GL texture exists yet.
        this.changeNotifier.fireEmpty();
    }

    @Override
    public String toString() {
        return this.name == null ? super.toString() : this.name;
    }

}
