/*
 * Hashes a string's UTF-8 bytes and keeps only the leading bitCount bits of the digest. Each hash
 * call gets a MessageDigest from createDigest under the shared lock and returns an empty array
 * when none is available.
 */
package ads.internal;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class TruncatedDigest extends DigestBase {
    public MessageDigest digest;
    public final int byteCount;
    public final int bitCount;

    public TruncatedDigest(int bitCount) {
        int bytes = bitCount >> 3;
        // Rounds bits up to whole bytes: 12 bits gives 1 byte with 4 left over, so byteCount is 2;
        // 16 bits gives exactly 2.
        this.byteCount = (bitCount & 7) > 0 ? bytes + 1 : bytes;
        this.bitCount = bitCount;
    }

    public final byte[] hash(String str) {
        synchronized (this.lock) {
            MessageDigest createDigest = createDigest();
            this.digest = createDigest;
            if (createDigest != null) {
                createDigest.reset();
                this.digest.update(str.getBytes(Charset.forName("UTF-8")));
                byte[] digest = this.digest.digest();
                int length = digest.length;
                int limit = this.byteCount;
                // Keeps at most byteCount leading bytes of the digest.
                if (length > limit) {
                    length = limit;
                }
                byte[] truncated = new byte[length];
                System.arraycopy(digest, 0, truncated, 0, length);
                // With a bit count that is not a multiple of 8, shift the kept bits to the right end.
                if ((this.bitCount & 7) > 0) {
                    long value = 0;
                    for (int index = 0; index < length; index++) {
                        if (index > 0) {
                            value <<= 8;
                        }
                        value += truncated[index] & 255;
                    }
                    // Example with bitCount 12: bytes 0xAB 0xCD form 0xABCD, and shifting by 8 - 4
                    // = 4 gives 0x0ABC.
                    long shifted = value >>> (8 - (this.bitCount & 7));
                    // Writes from the last byte backward, so 0x0ABC comes out as 0x0A 0xBC.
                    for (int pos = this.byteCount - 1; pos >= 0; pos--) {
                        truncated[pos] = (byte) (shifted & 255);
                        shifted >>>= 8;
                    }
                }
                return truncated;
            }
            return new byte[0];
        }
    }
}
