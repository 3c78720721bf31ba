package app.media;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Reads straight from the given ByteBuffer and moves that buffer's own position on every read. The
 * source argument (Glide's VideoDecoder.ByteBufferInitializer, which is package-private) is not kept.
 */
public class ByteBufferMediaSource extends MediaDataSource {

    public final ByteBuffer buffer;

    public ByteBufferMediaSource(Object source, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public long getSize() {
        return this.buffer.limit();
    }

    @Override
    public void close() {
    }

    @Override
    public int readAt(long position, byte[] destination, int offset, int size) {
        // A position at or past the limit reports end of data with -1.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        ((Buffer) this.buffer).position((int) position);
        // Near the end this copies fewer than size bytes, and the count actually copied is
        // returned.
        int min = Math.min(size, this.buffer.remaining());
        this.buffer.get(destination, offset, min);
        return min;
    }
}
