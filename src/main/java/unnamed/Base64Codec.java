/*
 * Converts between bytes and Base64 text without keeping any state besides the shared table.
 * encode emits the standard alphabet with '=' padding. decode reads either that alphabet or its
 * URL-safe form, skips whitespace, and treats trailing padding as optional.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class Base64Codec {

    /**
     * Index is the 6-bit value: 0-25 are 'A'-'Z', 26-51 'a'-'z', 52-61 the digits, 62 '+' and 63
     * '/'.
     */
    public static final byte[] alphabet;

    static {
        alphabet = new byte[]{
                'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
                'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
                'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
        };
    }

    // Accepts both the standard and the URL-safe alphabet; returns null on invalid input.
    public static byte[] decode(final String base64) {
        int length = base64.length();
        // Step back over trailing '=' and whitespace so that length covers only data characters;
        // an '=' before that point is later rejected and makes the method return null.
        for (; length > 0; length--) {
            int c = base64.charAt(length - 1);
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break;
            }

        }
        // Upper bound of 6 bits per remaining character, computed in long so that length*6 cannot
        // overflow int. For example "QUI=" trims to 3, giving 18/8 = 2 bytes.
        final byte[] buffer = new byte[(int) (length * 6L / 8L)];
        int count = 0;
        int index = 0;
        int buf = 0;
        for (int i = 0; i < length; i++) {
            int chr = base64.charAt(i);
            if (chr >= 'A' && chr <= 'Z') {
                chr = chr - 'A';
            } else if (chr >= 'a' && chr <= 'z') {
                // 'a' is 97 and 'G' is 71, so 'a' maps to 26; likewise '0'+4 gives 52.
                chr = chr - 'G';
            } else if (chr >= '0' && chr <= '9') {
                chr = chr + 4;
            } else if (chr == '+' || chr == '-') {
                chr = 62;
            } else if (chr == '/' || chr == '_') {
                chr = 63;
            } else {
                if (chr != '\n' && chr != '\r' && chr != ' ' && chr != '\t') {
                    return null;
                }
                continue;
            }
            buf = (buf << 6) | ((byte) chr);
            count++;
            if ((count % 4) == 0) {
                buffer[index++] = (byte) (buf >> 16);
                buffer[index++] = (byte) (buf >> 8);
                buffer[index++] = (byte) buf;
            }
        }

        // Characters left over when no padding completes a group: one leaves only 6 bits, too few
        // for a byte, so decoding fails; two give 12 bits, which make one byte; three give 18
        // bits, which make two bytes.
        switch (count % 4) {
            case 1:
                return null;
            case 2:
                // Shifts the leftover bits up to where a full group's first byte sits. For "QQ",
                // buf = 16<<6|16 = 1040; shifted by 12 that is 4259840, and >>16 gives 65, which
                // is 'A'.
                buf = buf << 12;
                buffer[index++] = (byte) (buf >> 16);
                break;
            case 3:
                buf = buf << 6;
                buffer[index++] = (byte) (buf >> 16);
                buffer[index++] = (byte) (buf >> 8);
                break;
        }
        if (index != buffer.length) {
            byte[] tmp = new byte[index];
            System.arraycopy(buffer, 0, tmp, 0, index);
            return tmp;
        } else {
            return buffer;
        }
    }


    public static String encode(byte[] input) {
        return encodeWithAlphabet(input, alphabet);
    }

    public static String encodeWithAlphabet(byte[] input, byte[] alphabet) {
        // Each started 3-byte group becomes 4 characters, so 4 input bytes give ((4+2)/3)*4 = 8.
        byte[] output = new byte[((input.length + 2) / 3) * 4];
        int index = 0;
        int length = input.length;
        int block = length - length % 3;
        for (int i = 0; i < block; i += 3) {
            // & 255 cancels the sign extension of Java bytes so that negative bytes still shift to
            // an index from 0 to 63. "Man" (77, 97, 110) gives indices 19, 22, 5 and 46, which
            // encode as "TWFu".
            output[index++] = alphabet[(input[i] & 255) >> 2];
            output[index++] = alphabet[(input[i] & 3) << 4 | (input[i + 1] & 255) >> 4];
            output[index++] = alphabet[(input[i + 1] & 15) << 2 | (input[i + 2] & 255) >> 6];
            output[index++] = alphabet[input[i + 2] & 63];
        }
        switch (length % 3) {
            case 1:
                output[index++] = alphabet[(input[block] & 255) >> 2];
                output[index++] = alphabet[(input[block] & 3) << 4];
                output[index++] = '=';
                output[index] = '=';
                break;
            case 2:
                output[index++] = alphabet[(input[block] & 255) >> 2];
                output[index++] = alphabet[(input[block] & 3) << 4 | (input[block + 1] & 255) >> 4];
                output[index++] = alphabet[(input[block + 1] & 15) << 2];
                output[index] = '=';
                break;
        }
        try {
            return new String(output, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }


}
