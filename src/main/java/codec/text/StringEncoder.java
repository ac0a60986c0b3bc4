package codec.text;

import com.alvotec.TextEncoder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64: three bytes an atom become four characters, padded with '=', 57 bytes a line.
 */
public class StringEncoder extends TextEncoder {
    static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    @Override
    protected int bytesPerAtom() {
        return 3;
    }

    @Override
    protected int bytesPerLine() {
        return 57;
    }

    @Override
    protected void encodeAtom(OutputStream output, byte[] data, int offset, int length) throws IOException {
        int bits = 0;
        for (int i = 0; i < 3; i++) {
            bits = (bits << 8) | (i < length ? data[offset + i] & 0xff : 0);
        }
        for (int i = 0; i < 4; i++) {
            pStream.print(i <= length ? ALPHABET.charAt((bits >> (18 - 6 * i)) & 0x3f) : '=');
        }
    }
}
