package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * The renderer's shader cache: one program per file and set of macros, shared by its users and
 * counted, so the last release can delete it.
 */
public final class ShaderManager {
    private final HashMap<String, ShaderProgram> programs = new HashMap<>();
    private final HashMap<ShaderProgram, Integer> userCounts = new HashMap<>();

    /**
     * Returns the cached program for the file and macros, compiling it on first use.
     */
    public final ShaderProgram load(Renderer2 renderer, String path, Set macros) {
        String key = keyOf(path, macros);
        ShaderProgram program = this.programs.get(key);
        if (program == null) {
            program = new ShaderProgram(renderer, path, macros);
            this.programs.put(key, program);
        }
        Integer count = this.userCounts.get(program);
        this.userCounts.put(program, count == null ? 1 : count + 1);
        return program;
    }

    /**
     * Drops one use of the program; with delete set, a program nobody uses any more is deleted
     * and forgotten, otherwise it stays cached for the next load.
     */
    public final void release(ShaderProgram program, boolean delete) {
        if (program == null) {
            return;
        }
        Integer count = this.userCounts.get(program);
        int left = count == null ? 0 : count - 1;
        if (left > 0) {
            this.userCounts.put(program, left);
            return;
        }
        this.userCounts.remove(program);
        if (delete) {
            this.programs.remove(keyOf(program.fileName, program.macros));
            program.deleteProgram();
        }
    }

    private static String keyOf(String path, Set macros) {
        ArrayList<String> sorted = new ArrayList<>();
        for (Object macro : macros) {
            sorted.add(String.valueOf(macro));
        }
        Collections.sort(sorted);
        return path + "|" + String.join(";", sorted);
    }
}
