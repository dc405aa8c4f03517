/*
 * Reads a variable-length integer whose byte count, from 1 to 8, is given by the highest set bit
 * of its first byte. readVarint reads that byte, gets the length from findLengthMask, reads the
 * rest into scratch and assembles the value with readVarintValue. readState 1 means the first byte
 * is already consumed, so a call repeated after the second read threw resumes from there.
 */
package app.component;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class EbmlVarintReader {
    public static final long[] LENGTH_MASKS = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

    public int readState;
    public int varintLength;

    public final byte[] scratch = new byte[8];

    public static long readVarintValue(byte[] bytes, int length, boolean removeLengthMask) {
        long firstByte = (long)bytes[0] & 255L;
        long value = firstByte;
        if (removeLengthMask) {
            // For bytes 0x41 0x23 with length 2, the marker bit 64 is cleared to leave 0x01, then
            // 0x01 << 8 | 0x23 gives 291; without removal the result is 0x4123.
            value = firstByte & ~LENGTH_MASKS[length - 1];
        }

        for (int i = 1; i < length; ++i) {
            value = value << 8 | (long)bytes[i] & 255L;
        }

        return value;
    }

    public final long readVarint(ExtractorInput input, boolean allowEnd, boolean removeLengthMask, int maxLength) throws IOException, InterruptedException {
        long result;
        if (this.readState == 0) {
            if (!input.readFully(this.scratch, 0, 1, allowEnd)) {
                result = -1L;
                return result;
            }

            int maskLength = findLengthMask(this.scratch[0] & 255);
            this.varintLength = maskLength;
            if (maskLength != -1) {
                this.readState = 1;
            } else {
                throw new IllegalStateException("No valid varint length mask found");
            }
        }

        int length = this.varintLength;
        // Returns -2 without reading the remaining bytes, which stay in the input.
        if (length > maxLength) {
            this.readState = 0;
            result = -2L;
            return result;
        }

        if (length != 1) {
            input.readFully(this.scratch, 1, length - 1, false);
        }

        this.readState = 0;
        result = readVarintValue(this.scratch, this.varintLength, removeLengthMask);
        return result;
    }

    public static int findLengthMask(int firstByte) {
        for (int i = 0; i < 8; ++i) {
            if ((LENGTH_MASKS[i] & firstByte) != 0L) {
                // A match at index i means a length of i + 1, so 0x41 matches at index 1 and gives
                // 2. A zero first byte gives -1.
                i += 1;
                return i;
            }
        }

        return -1;
    }
}
