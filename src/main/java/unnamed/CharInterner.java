/*
 * Returns a String for a slice of a char array, reusing a cached equal String from a fixed
 * 512-slot table when possible.
 */
package unnamed;

final class CharInterner {
    private final String[] pool = new String[1 << 9];

    public String intern(char[] data, int offset, int length) {
        int hashCode = 0;
        for (int i = offset; i < offset + length; i++)
            hashCode = hashCode * 31 + data[i];

        // spread the hash bits before masking to the pool size
        hashCode ^= (hashCode >>> 20) ^ (hashCode >>> 12);
        hashCode ^= (hashCode >>> 7) ^ (hashCode >>> 4);

        // Masking with 511 keeps the index in range; each slot holds one string, so a colliding
        // slice evicts the older entry.
        hashCode = hashCode & (pool.length - 1);

        String out = pool[hashCode];

        if (out == null || out.length() != length) {
            out = new String(data, offset, length);
            pool[hashCode] = out;
            return out;
        }

        for (int i = 0; i < length; i++) {
            if (out.charAt(i) != data[offset + i]) {
                // collision: replace the cached entry with the new string
                out = new String(data, offset, length);
                pool[hashCode] = out;
                return out;
            }
        }

        return out;
    }
}
