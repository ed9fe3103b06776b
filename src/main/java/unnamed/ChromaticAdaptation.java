/*
 * Holds a float array in two roles: as the nine coefficients of the BRADFORD constant, whose
 * toString reports "Bradford", and as the growable number buffer that parsePathData fills while
 * turning SVG-style path data into a list of segment objects. parsePathData trims the string,
 * scans to each command letter, reads its numbers into ctx.values, then groups them by the
 * command's argument count into absolute (upper-case) or relative (lower-case) segments. kind is 0
 * for instances built from an array and 1 for the no-argument constructor, and only toString reads
 * it.
 */
package unnamed;

import java.util.ArrayList;

public final class ChromaticAdaptation {
    public static final ChromaticAdaptation BRADFORD = new ChromaticAdaptation(new float[]{0.8951F, -0.7502F, 0.0389F,
            0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});
    public final int kind;
    /**
     * Not final: parsePathData swaps in a larger copy once the numbers fill it, so the array a
     * caller passed in may no longer be the one held.
     */
    public float[] values;

    public ChromaticAdaptation(float[] values) {
        kind = 0;
        this.values = values;
    }

    /**
     * Precondition: ctx.values is non-null with length at least 1, since the first number is
     * stored before any growth check; its old contents are overwritten. Blank or letter-free input
     * gives an empty list.
     */
    public static ArrayList parsePathData(ChromaticAdaptation ctx, String pathData) {
        ArrayList list = new ArrayList<>();
        int end = pathData.length();
        int i;
        // trim surrounding whitespace
        for (i = 0; i < end && Long.compare(pathData.charAt(i), 32) <= 0; i++) {}
        for (; end > i && Long.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}
        int count = 0;
        while (i < end) {
            int next;
            char command;
            // scan to the next command letter (any letter but 'e')
            while (true) {
                next = i + 1;
                command = pathData.charAt(i);
                int lower = command | 0x20;
                // OR-ing 0x20 folds A-Z onto a-z, and the product is at most 0 only for codes 97
                // to 122, so the scan stops at any ASCII letter except e or E, which appear in
                // exponents like 1e-3; other characters, such as stray digits, are skipped.
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // With no letter before the end, command becomes '\0' and the outer loop ends with
                // nothing added.
                if (next >= end) {
                    command = '\0';
                    break;
                }
                i = next;
            }
            if (command != '\0') {
                int cmd = command | 0x20;
                // z and Z take no numbers, so argument parsing is skipped and count keeps its old
                // value, which the Z case never reads.
                if (cmd != 122) {
                    for (; next < end && Long.compare(pathData.charAt(next), 32) <= 0; next++) {}
                    int isArc = cmd == 97 ? 1 : 0;
                    count = 0;
                    float value;
                    do {
                        long parsed;
                        // the two arc flags are single characters
                        if (isArc != 0 && 3 <= count % 7 && count % 7 < 5) {
                            parsed = CommenterJsonMapper.parseFloatAt(next, Math.min(next + 1, end), pathData);
                        } else {
                            parsed = CommenterJsonMapper.parseFloatAt(next, end, pathData);
                        }
                        // parseFloatAt packs its result into a long: the high 32 bits give the
                        // index to continue from and the low 32 bits hold the float's bits; a NaN
                        // is not stored and ends the argument loop.
                        next = (int) (parsed >>> 32);
                        value = Float.intBitsToFloat((int) (parsed & 0xffffffffL));
                        if (!Float.isNaN(value)) {
                            float[] values = ctx.values;
                            int newCount = count + 1;
                            values[count] = value;
                            // Doubling when full keeps a free slot for the next store: a length-4
                            // buffer grows to 8 right after its fourth number.
                            if (newCount >= values.length) {
                                System.arraycopy(values, 0, ctx.values = new float[newCount * 2], 0, values.length);
                            }
                            count = newCount;
                        }
                        for (; next < end && (Long.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ','); next++) {}
                    } while (next < end && !Float.isNaN(value));
                }
                float[] values = ctx.values;
                int pointIndex = 2;
                // Values are used in whole groups of the command's argument count and a trailing
                // partial group is dropped, e.g. L with five numbers gives two LineTo segments and
                // ignores the fifth.
                switch (command) {
                    case 'A':
                        {
                            int last = count - 7;
                            for (int j = 0; j <= last; j += 7) {
                                // A flag is true for any nonzero value.
                                list.add(new ArcToSegment(values[j], values[j + 1], values[j + 2], Float.compare(values[j + 3], 0.0F) != 0,
                                        Float.compare(values[j + 4], 0.0F) != 0, values[j + 5], values[j + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = count - 6;
                            for (int j = 0; j <= last; j += 6) {
                                list.add(new CurveTo(values[j], values[j + 1], values[j + 2], values[j + 3], values[j + 4], values[j + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new HorizontalToStep(values[j]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new LineTo(values[j], values[j + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            int last = count - 2;
                            // A move needs at least one pair: the first pair becomes the move and
                            // each later pair a line, absolute here and relative in the m case.
                            if (last >= 0) {
                                list.add(new MoveToCommand(values[0], values[1]));
                                for (; pointIndex <= last; pointIndex += 2) {
                                    list.add(new LineTo(values[pointIndex], values[pointIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new QuadToSegment(values[j], values[j + 1], values[j + 2], values[j + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new SmoothCurveToSegment(values[j], values[j + 1], values[j + 2], values[j + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new ReflectiveQuadTo(values[j], values[j + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new VerticalToStep(values[j]));
                            }
                            break;
                        }
                    case 'Z':
                    case 'z':
                        {
                            // Every close command adds the same shared ThreeStepItem instance.
                            list.add(ThreeStepItem.instance);
                            break;
                        }
                    case 'a':
                        {
                            int last = count - 7;
                            for (int j = 0; j <= last; j += 7) {
                                list.add(new RelativeArcTo(values[j], values[j + 1], values[j + 2], Float.compare(values[j + 3], 0.0F) != 0,
                                        Float.compare(values[j + 4], 0.0F) != 0, values[j + 5], values[j + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int j = 0; j <= last; j += 6) {
                                list.add(new RelativeCurveTo(values[j], values[j + 1], values[j + 2], values[j + 3], values[j + 4], values[j + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new RelativeHorizontalTo(values[j]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new RelativeLineTo(values[j], values[j + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            int last = count - 2;
                            if (last >= 0) {
                                list.add(new RelativeMoveToCommand(values[0], values[1]));
                                for (; pointIndex <= last; pointIndex += 2) {
                                    list.add(new RelativeLineTo(values[pointIndex], values[pointIndex + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new RelativeQuadTo(values[j], values[j + 1], values[j + 2], values[j + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new RelativeCurveSegment(values[j], values[j + 1], values[j + 2], values[j + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new RelativeReflectiveQuadTo(values[j], values[j + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new RelativeVerticalTo(values[j]));
                            }
                            break;
                        }
                    default:
                        // Reached by letters that have no segment type, such as x or B, and aborts
                        // the whole parse.
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                // Scanning resumes from where the last parse step stopped, so the next letter
                // found after that point starts the next command.
                i = next;
            } else {
                i = next;
            }
        }
        return list;
    }

    @Override
    public String toString() {
        // Only kind 0 instances, those built from a value array, print as "Bradford"; kind 1 gets
        // the default Object text.
        switch (kind) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    /**
     * values stays null here, so such an instance cannot serve as parsePathData's buffer until
     * values is set.
     */
    public ChromaticAdaptation() {
        kind = 1;
    }
}
