/*
 * Wraps a byte array as a key whose equality and hash follow the array's contents rather than its
 * identity.
 */
package app.component;

import java.util.Arrays;

public final class ByteArrayKey {
    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        }
        if (other != null && ByteArrayKey.class == other.getClass()) {
            final ByteArrayKey key = (ByteArrayKey) other;
            final byte[] left = bytes;
            final byte[] right = key.bytes;
            boolean equal = Arrays.equals(left, right);
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final byte[] data = bytes;
        // Adding 31 keeps equal contents on equal hashes. A null array gives 0 + 31 = 31, an empty
        // one gives 1 + 31 = 32, and two arrays with the same bytes always match.
        int hash = Arrays.hashCode(data);
        return hash + 31;
    }
}
