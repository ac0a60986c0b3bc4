package codec.text;

import com.alvotec.TextDecoder;
import com.alvotec.StreamEndException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 back to bytes: four characters an atom, line breaks skipped, '=' ending the data.
 */
public class StringDecoder extends TextDecoder {

    @Override
    protected int bytesPerAtom() {
        return 4;
    }

    @Override
    protected int bytesPerLine() {
        return 76;
    }

    @Override
    protected void decodeAtom(PushbackInputStream input, OutputStream output, int length) throws IOException {
        int bits = 0;
        int count = 0;
        while (count < 4) {
            int c = input.read();
            if (c == -1 || c == '=') {
                break;
            }
            if (c == '\r' || c == '\n') {
                continue;
            }
            int value = StringEncoder.ALPHABET.indexOf(c);
            if (value < 0) {
                throw new IOException("not a Base64 character: " + (char) c);
            }
            bits = (bits << 6) | value;
            count++;
        }
        if (count < 2) {
            throw new StreamEndException();
        }
        bits <<= 6 * (4 - count);
        for (int i = 0; i < count - 1; i++) {
            output.write((bits >> (16 - 8 * i)) & 0xff);
        }
    }
}
