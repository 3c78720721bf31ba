/*
 * Lets an image loading pipeline decode GIFs from an InputStream. handles accepts a stream only
 * when animation is not disabled in the options and the header parsers, given the array pool,
 * report the GIF type. decode drains the whole stream into one byte array and passes it, wrapped,
 * to the injected ByteBuffer decoder. A read failure is logged and gives a null result instead of
 * an exception.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes a {@link GifDrawable} from an {@link java.io.InputStream} by copying the stream into a
 * {@link java.nio.ByteBuffer} and passing it on to a decoder for {@link java.nio.ByteBuffer}s.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {

    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers,
                            ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder,
                            ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // The option is checked first, so when animation is disabled the header parsers never read
        // from the stream.
        return !options.get(GifOptions.DISABLE_ANIMATION) && ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height,
                                        @NonNull Options options) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] bytes = null;
        try {
            int nRead;
            byte[] data = new byte[16384];

            // Each read may fill less than the 16384-byte buffer, so only nRead bytes are copied;
            // the output array grows past its initial size as needed.
            while ((nRead = source.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, nRead);
            }

            byteArrayOutputStream.flush();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
        }

        Resource<GifDrawable> result = null;
        if (bytes != null) {
            // wrap shares the array without copying and starts at position 0 with the limit at the
            // array length, so an empty stream still reaches the decoder as a zero-length buffer.
            ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
            result = gifDecoder.decode(byteBuffer, width, height, options);
        }

        return result;
    }

    private static final String TAG = "StreamGifDecoder";
}
