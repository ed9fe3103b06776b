package unnamed;

/**
 * A source that keeps a buffer of the bytes read ahead from the source below.
 */
public interface BufferedInput extends Source2 {
    Buffer2 getBuffer();

    boolean exhausted();

    boolean request(long byteCount);

    void skip(long byteCount);
}
