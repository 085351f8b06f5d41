// Stand-in for the B4A runtime (no registry serves it): the Bit keywords (bit operations, hex, stream to bytes).
package anywheresoftware.b4a.keywords;

import java.io.IOException;
import java.io.InputStream;

public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    public static int ShiftRight(int value, int bits) {
        return value >> bits;
    }

    public static int ParseInt(String text, int radix) {
        return Integer.parseInt(text, radix);
    }

    public static String ToHexString(int value) {
        return Integer.toHexString(value);
    }

    /** Reads the whole stream and closes it. */
    public static byte[] InputStreamToBytes(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }
}
