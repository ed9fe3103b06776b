/*
 * Loads a combined GLSL asset, splits it at the [FS] marker into vertex and fragment sources,
 * inlines #include directives, and builds an OpenGL ES program. recompile prepends defines for the
 * macro set and the GPU year, then adapts the sources to GLES 3 or GLES 2 with a version header.
 * It compiles both shaders, binds attrib0–attrib7 to slots 0–7, links, points samplers tex0–tex7
 * at texture units, and caches three common uniform locations. Failures are logged and reported
 * through CrashlyticsReporter rather than thrown. The shared Renderer2 tracks the program in use
 * so bind can skip redundant glUseProgram calls.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.Collection;
import java.util.Set;

import rs.core.MpLoggerKt;

public final class ShaderProgram {
    public final Renderer2 context;
    public final String fileName;
    public Set macros;
    public int programId;
    public boolean linked;
    public String vertexSource;
    public String fragmentSource;
    /**
     * These hold the locations of uMVMatrix, uColor and uData, in that order, with -1 where the
     * program lacks that uniform.
     */
    public final int[] uniformLocations;

    public ShaderProgram(Renderer2 context, String fileName, Set macros) {
        this.vertexSource = "";
        this.fragmentSource = "";
        this.uniformLocations = new int[3];
        this.context = context;
        this.fileName = fileName;
        this.macros = macros;

        String path = "assets://".concat(fileName);
        String shaderSource = ViewBridge.readText(path);
        // A missing asset leaves both sources empty, and no program is created.
        if (shaderSource == null) {
            MpLoggerKt.severe("Can't find shader file: ".concat(fileName));
            DebugLog.reportError("fileName", fileName, "Can't find shader file");
            return;
        }
        // vertex and fragment parts are separated by [FS]
        String[] shaderParts = (String[]) ((Collection) new NamePredicate("\\[FS]").split(shaderSource, 2)).toArray(new String[0]);
        // Without an [FS] marker the split yields one part, and nothing is compiled.
        if (shaderParts.length == 2) {
            // Includes resolve relative to the shader's folder; for example, shaders/sky.glsl
            // gives the folder shaders.
            String folder = SerialNames.substringBeforeLast(fileName, '/');
            this.vertexSource = resolveIncludes(shaderParts[0], folder);
            this.fragmentSource = resolveIncludes(shaderParts[1], folder);
            this.recompile(macros);
        }
    }

    /**
     * Repeatedly replaces the first #include <path> with that file's text, so included files may
     * contain includes of their own. If an include file is missing, the loop stops and returns the
     * text with that directive, and any later ones, still in place.
     */
    public static String resolveIncludes(String text, String folder) {
        while (true) {
            int includeIndex = SerialNames.indexOfString(text, "#include", 0, 6);
            if (includeIndex == -1) {
                return text;
            }
            int startBracket = SerialNames.indexOfChar(text, '<', includeIndex, 4) + 1;
            int endBracket = SerialNames.indexOfChar(text, '>', startBracket, 4);
            String path2 = text.subSequence(startBracket, endBracket).toString();

            // folder without trailing slashes
            int lastIndex = folder.length() - 1;
            while (lastIndex >= 0 && folder.charAt(lastIndex) == '/') {
                lastIndex--;
            }
            String basePath = folder.substring(0, lastIndex + 1);

            // include path without leading slashes
            int startRelative = 0;
            while (startRelative < path2.length() && path2.charAt(startRelative) == '/') {
                startRelative++;
            }
            String relPath = path2.substring(startRelative);

            // Each leading ../ drops one folder from the base. For example, folder shaders/sky
            // with <../common/noise.glsl> gives base shaders and the path
            // shaders/common/noise.glsl.
            while (relPath.startsWith("../")) {
                relPath = relPath.substring(3);
                int slashIndex = basePath.lastIndexOf('/');
                if (slashIndex == -1) {
                    basePath = "";
                } else {
                    basePath = basePath.substring(0, slashIndex);
                }
            }
            String path = StringUtils.join(basePath, "/", relPath);

            String includeContent = ViewBridge.readText("assets://".concat(path));
            if (includeContent == null) {
                MpLoggerKt.severe("Preprocessor: Can't find shader file: ".concat(path));
                DebugLog.reportError("fileName", path, "Preprocessor: Can't find shader file");
                return text;
            }

            // The whole directive, from #include through the closing '>', is replaced by the file
            // content.
            text = SerialNames.replaceRange(text, includeIndex, endBracket + 1, includeContent).toString();
        }
    }

    /**
     * Each macro is followed by a space, e.g. {A, B} gives "A B ". The result feeds the macros
     * crash key.
     */
    public final String joinMacros() {
        String result = "";

        for (Object element : this.macros) {
            result = StringUtils.join(result, ((String) element), " ");
        }

        return result;
    }

    public final int getUniformLocation2(String name) {
        int loc = GLES20.glGetUniformLocation(this.programId, name);

        if (AnalyticsAsserts.debugLogged && loc < 0) {
            MpLoggerKt.severe("getUniformLocation(): Uniform \"" + name + "\" isn't valid for \"" + this.fileName + "\"");
        }

        return loc;
    }

    /**
     * The shader is attached even when compilation fails and is then deleted; GL keeps an attached
     * shader alive until its program is deleted. A status other than 1 returns false, which makes
     * recompile leave linked false.
     */
    public final boolean compileShader(int shaderType, String src) {
        boolean compiled = true;
        int[] status = new int[1];
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, src);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, 35713, status, 0);
        if (status[0] != 1) {
            String log = GLES20.glGetShaderInfoLog(shader);
            String type = shaderType == 35633 ? "Vertex" : "Fragment";
            MpLoggerKt.severe(new StringBuilder(type).append(" shader \"").append(this.fileName).append("\" compilation failed:").toString());
            MpLoggerKt.severe(log);
            CrashlyticsReporter.setCustomKeyBoolean("isGlContextBound", this.context.isContextBound());
            CrashlyticsReporter.setCustomKeyString("fileName", this.fileName);
            CrashlyticsReporter.setCustomKeyString("macros", this.joinMacros());
            CrashlyticsReporter.setCustomKeyString("errorLog", log);
            CrashlyticsReporter.logException(new IllegalStateException("Shader compilation failed"));
            compiled = false;
        }
        GLES20.glAttachShader(this.programId, shader);
        GLES20.glDeleteShader(shader);
        return compiled;
    }

    public final void recompile(Set macros) {
        this.macros = macros;
        String[] sources = new String[]{this.vertexSource, this.fragmentSource};
        // The GPU description is looked up to find a year, and only years after 1950 add a
        // GPU_YEAR define.
        String gpuDesc = GLES20.glGetString(7937);
        ValueBox gpu;
        if (gpuDesc != null) {
            gpu = AndroidUtils.lookupGpuInfo(gpuDesc);
        } else {
            gpu = null;
        }
        String defines = "";
        for (String macro : (Set<String>) macros) {
            defines = defines + "#define " + macro + "\n";
        }
        if (gpu != null) {
            int year = gpu.pointerId;
            if (year > 1950) {
                defines = defines + "#define GPU_YEAR " + year + "\n";
            }
        }

        // Defines go first so the version header can be prepended above them later, because
        // #version must be the first line.
        sources[0] = defines + sources[0];
        String fragmentWithDefines = sources[1] = defines + sources[1];
        // For GLES 3, the GLSL 1.00 keywords attribute and varying, and gl_FragColor, are remapped
        // by macros. Otherwise texture and textureLod are mapped to texture2D in the fragment
        // shader only.
        if (Platform.glVersion == 3) {
            sources[0] = CommonHelpers.concat2("#define attribute in\n#define varying out\n", sources[0]);
            sources[1] = CommonHelpers.concat2("#define varying in\n#define gl_FragColor fragData_0\n", sources[1]);
            sources[0] = CommonHelpers.concat2("#version 300 es\n", sources[0]);
            sources[1] = CommonHelpers.concat2("#version 300 es\n", sources[1]);
        } else {
            sources[1] = "#define texture texture2D\n#define textureLod texture2D\n".concat(fragmentWithDefines);
            sources[0] = CommonHelpers.concat2("#version 100\n", sources[0]);
            sources[1] = CommonHelpers.concat2("#version 100\n", sources[1]);
        }

        String vertex = sources[0];
        String fragment = sources[1];
        Renderer2 context = this.context;
        // Without a bound context, the old program id is kept and nothing is compiled.
        if (!context.isContextBound()) {
            MpLoggerKt.severe("Shader.recompile() - gl context not bound");
            return;
        }
        if (AnalyticsAsserts.debugLogged) {
            IndexChecker.checkGlError("before Shader.recompile()");
        }

        this.deleteProgram();
        this.programId = GLES20.glCreateProgram();
        boolean failed = !this.compileShader(35633, vertex);

        // Attribute bindings take effect only if set before glLinkProgram; attribN goes to slot N.
        for (int i = 0; i < 8; ++i) {
            GLES20.glBindAttribLocation(this.programId, i, "attrib" + i);
        }

        if (!this.compileShader(35632, fragment)) {
            failed = true;
        }
        int[] status = new int[1];
        GLES20.glLinkProgram(this.programId);
        GLES20.glGetProgramiv(this.programId, 35714, status, 0);
        // A link failure that follows a compile failure is not reported again, because the compile
        // error was already logged. In both cases the program is deleted and the id reset to 0.
        if (status[0] != 1) {
            if (!failed) {
                String log = GLES20.glGetProgramInfoLog(this.programId);
                String name = this.fileName;
                MpLoggerKt.severe("Shader " + name + " linkage failed:");
                MpLoggerKt.severe(log);
                CrashlyticsReporter.setCustomKeyString("fileName", name);
                CrashlyticsReporter.setCustomKeyString("macros", this.joinMacros());
                CrashlyticsReporter.logException(new IllegalStateException(log));
            }

            GLES20.glDeleteProgram(this.programId);
            this.programId = 0;
            return;
        }

        // The program must be in use for glUniform1i. Sampler texN gets unit N, e.g. tex2 reads
        // texture unit 2.
        this.bind();

        for (int i = 0; i < 8; ++i) {
            int location = GLES20.glGetUniformLocation(this.programId, "tex" + i);
            if (location >= 0) {
                GLES20.glUniform1i(location, i);
            }
        }

        this.uniformLocations[0] = GLES20.glGetUniformLocation(this.programId, "uMVMatrix");
        this.uniformLocations[1] = GLES20.glGetUniformLocation(this.programId, "uColor");
        this.uniformLocations[2] = GLES20.glGetUniformLocation(this.programId, "uData");
        // Unbinding and resetting the tracked program forces the next bind to call glUseProgram.
        GLES20.glUseProgram(0);
        context.currentProgram = 0;
        // linked stays false when a shader failed to compile, even if linking succeeded.
        this.linked = !failed;
        if (AnalyticsAsserts.debugLogged) {
            IndexChecker.checkGlError("Shader.recompile()");
        }
    }

    /**
     * The GL object is deleted only while a context is bound. The id, the tracked program and
     * linked are reset either way.
     */
    public final void deleteProgram() {
        Renderer2 context = this.context;
        if (this.programId != 0 && context.isContextBound()) {
            GLES20.glDeleteProgram(this.programId);
        }

        this.programId = 0;
        context.currentProgram = 0;
        this.linked = false;
    }
    /**
     * glUseProgram is skipped when the renderer already tracks this program id.
     */
    public final void bind() {
        Renderer2 context = this.context;
        if (context.currentProgram != this.programId) {
            GLES20.glUseProgram(this.programId);
            context.currentProgram = this.programId;
            if (AnalyticsAsserts.debugLogged) {
                IndexChecker.checkGlError("Shader.bind()");
            }
        }
    }
}
