package unnamed;

public abstract class JsonUtils2 {
    public static final String[] ESCAPE_TABLE = new String[92 + 1];

    static {
        int i = 0;
        while (i < 32) {
            String str = "\\u" + JsonUtils2.hexDigit(i >> 12) + JsonUtils2.hexDigit(i >> 8) + JsonUtils2.hexDigit(i >> 4) + JsonUtils2.hexDigit(i);
            ESCAPE_TABLE[i] = str;
            i++;
        }
        JsonUtils2.ESCAPE_TABLE[34] = "\\\"";
        JsonUtils2.ESCAPE_TABLE[92] = "\\\\";
        JsonUtils2.ESCAPE_TABLE[9] = "\\t";
        JsonUtils2.ESCAPE_TABLE[8] = "\\b";
        JsonUtils2.ESCAPE_TABLE[10] = "\\n";
        JsonUtils2.ESCAPE_TABLE[13] = "\\r";
        JsonUtils2.ESCAPE_TABLE[12] = "\\f";
    }

    public static final byte[] ESCAPE_FLAGS = new byte[92 + 1];

    static {
        for (int i2 = 0; i2 < 32; i2++) {
            JsonUtils2.ESCAPE_FLAGS[i2] = 1;
        }
        JsonUtils2.ESCAPE_FLAGS[34] = 34;
        JsonUtils2.ESCAPE_FLAGS[92] = 92;
        JsonUtils2.ESCAPE_FLAGS[9] = 116;
        JsonUtils2.ESCAPE_FLAGS[8] = 98;
        JsonUtils2.ESCAPE_FLAGS[10] = 110;
        JsonUtils2.ESCAPE_FLAGS[13] = 114;
        JsonUtils2.ESCAPE_FLAGS[12] = 102;
    }

    public static final char hexDigit(int i) {
        int digit = i & 15;
        // 48 is '0' and 87 is 'a' minus 10, so digit values 10 to 15 come out as lowercase a to f.
        return (char) (digit < 10 ? digit + 48 : digit + 87);
    }

    public static final void writeEscaped(StringBuilder stringBuilder, String str) {
        str.getClass();
        stringBuilder.append('\"');
        int length = str.length();
        // i marks the start of the run not yet copied. For the input a"b, the quote at index 1
        // copies "a", appends \" and moves i to 2; the tail "b" is copied after the loop.
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            String[] strArr = JsonUtils2.ESCAPE_TABLE;
            // Codes above 92 lie past the table's end, so those characters are copied unchanged.
            if (charAt < strArr.length) {
                if (strArr[charAt] != null) {
                    stringBuilder.append(str, i, i2);
                    stringBuilder.append(strArr[charAt]);
                    i = i2 + 1;
                }
            }
        }
        if (i != 0) {
            stringBuilder.append(str, i, str.length());
        } else {
            stringBuilder.append(str);
        }
        stringBuilder.append('\"');
    }

    public static final Boolean parseBoolean(String str) {
        str.getClass();
        if (str.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (str.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        // Any other text, such as "1" or "yes", gives null rather than false.
        return null;
    }
}
