/*
 * Reports whether a string has the shape of a Java floating-point literal as the parse methods
 * accept it, without parsing it. The string is checked in order: surrounding whitespace (any char
 * up to space), an optional sign, and then either a hex mantissa needing a binary exponent or
 * decimal digits with an optional point, or one of the two special words. After that comes an
 * optional exponent, and finally a single trailing type-suffix letter.
 */
package unnamed;

public abstract class FloatStringChecker extends NumberParserBase {
    public static final boolean isFloatString(String s) {
        int end = s.length() - 1;
        int pos;

        // Skip leading and trailing whitespace
        for (pos = 0; pos <= end && s.charAt(pos) <= ' '; pos++) {
        }
        if (pos > end) {
            return false;
        }
        for (; end > pos && s.charAt(end) <= ' '; end--) {
        }

        if (s.charAt(pos) == '+' || s.charAt(pos) == '-') {
            pos++;
        }
        if (pos > end) {
            return false;
        }

        boolean isHex;
        // Hex is considered only after a leading zero; a lone zero, signed or not, is accepted at
        // once.
        if (s.charAt(pos) == '0') {
            int next = pos + 1;
            if (next > end) {
                return true;
            }
            // ORing 0x20 folds ASCII upper case onto lower case, so one comparison covers both
            // cases of a letter.
            if ((s.charAt(next) | 0x20) == 120) {
                pos += 2;
                int scan;
                for (scan = pos; scan <= end; scan++) {
                    char c = s.charAt(scan);
                    // Unsigned wrap-around: a char below the range base becomes a large value, so
                    // one comparison checks a 10-wide digit range or a 6-wide letter range.
                    if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                // A hex mantissa needs a digit before or after the point; a bare prefix with a
                // point fails.
                boolean hasIntegerDigits = pos != scan;
                if (scan <= end) {
                    boolean hasFractionDigits;
                    if (s.charAt(scan) == '.') {
                        scan++;
                        int fractionEnd;
                        for (fractionEnd = scan; fractionEnd <= end; fractionEnd++) {
                            char c = s.charAt(fractionEnd);
                            if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = scan != fractionEnd;
                        scan = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    if (hasIntegerDigits || hasFractionDigits) {
                        pos = scan;
                    } else {
                        pos = -1;
                    }
                } else {
                    pos = -1;
                }
                // A hexadecimal float needs a binary exponent
                if (pos == -1 || pos > end) {
                    return false;
                }
                isHex = true;
            } else {
                isHex = false;
            }
        } else {
            isHex = false;
        }

        if (!isHex) {
            int scan;
            for (scan = pos; scan <= end && (s.charAt(scan) - 48 & 0xffff) < 10; scan++) {
            }
            boolean hasIntegerDigits = pos != scan;
            if (scan > end) {
                pos = scan;
            } else {
                boolean hasFractionDigits;
                if (s.charAt(scan) == '.') {
                    scan++;
                    for (pos = scan; pos <= end && (s.charAt(pos) - 48 & 0xffff) < 10; pos++) {
                    }
                    hasFractionDigits = scan != pos;
                } else {
                    pos = scan;
                    hasFractionDigits = false;
                }
                if (!hasIntegerDigits && !hasFractionDigits) {
                    String special;
                    // With no digits at all, only a remaining span of exactly 3 or 8 chars is
                    // tried as a special word, and it must start at pos. The word therefore fills
                    // the rest of the string, so no suffix may follow it.
                    if (end == pos + 2) {
                        special = "NaN";
                    } else if (end == pos + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringSearch.indexOf(s, special, pos, false) != pos) {
                        pos = -1;
                    } else {
                        // Pushing pos past end makes the next test accept the word.
                        pos = end + 1;
                    }
                }
            }
            if (pos == -1) {
                return false;
            }
            if (pos > end) {
                return true;
            }
        }

        int exponentPos = pos + 1;
        int marker = s.charAt(pos) | 0x20;
        // When no exponent marker follows, only a decimal number may still end with a single
        // suffix letter, and that letter must be the last character.
        if (marker != (isHex ? 112 : 101)) {
            return !isHex && (marker == 102 || marker == 100) && exponentPos > end;
        }
        if (exponentPos > end) {
            return false;
        }
        if (s.charAt(exponentPos) == '+' || s.charAt(exponentPos) == '-') {
            exponentPos = pos + 2;
            if (exponentPos > end) {
                return false;
            }
        }
        int digitsStart = exponentPos;
        for (; exponentPos <= end && (s.charAt(exponentPos) - 48 & 0xffff) < 10; exponentPos++) {
        }
        // An exponent needs at least one digit, so a sign alone after the marker fails.
        if (exponentPos == digitsStart) {
            return false;
        }
        if (exponentPos > end) {
            return true;
        }
        // Exactly one char after the exponent digits is allowed, and it must be a suffix letter,
        // for hex and decimal alike.
        if (exponentPos == end) {
            int suffix = s.charAt(exponentPos) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }
}
