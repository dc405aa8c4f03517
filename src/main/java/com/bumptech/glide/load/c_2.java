/*
 * Asks a list of header parsers, in order, for an image's orientation or type, and stops at the
 * first answer that is not -1 or UNKNOWN. Stream and buffer sources are read in place and put back
 * to their start after each parser. Descriptor sources go through the reader objects, which rewind
 * the descriptor themselves. An empty list, or a null stream or buffer, gives -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class c_2 {
    /**
     * b casts its argument to b_2, so it needs an instance of that class.
     */
    public interface a_2 {
    }

    /**
     * e casts its argument to a_2, so it needs an instance of that class.
     */
    public interface b_2 {
    }

    public static int a(List<ImageHeaderParser> parsers, InputStream is, ArrayPool bufferPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Parsers rely on mark and reset, so a stream without them is wrapped in a buffered stream
        // that uses the pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, bufferPool);
        }
        // Mark far enough ahead that every parser can read the header and reset.
        is.mark(5242880);
        int size = parsers.size();
        int orientation = -1;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                orientation = imageHeaderParser.getOrientation(is, bufferPool);
            } finally {
                // Reset runs even when a parser throws, so each parser starts at the marked
                // position; an exception still ends the loop.
                is.reset();
            }
            // For example, with parsers [P1, P2], where P1 gives -1 and P2 gives 6, the result is
            // 6 and any later parsers are skipped.
            if (orientation != -1) {
                break;
            }
        }
        return orientation;
    }

    public static int b(List<ImageHeaderParser> list, a_2 orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation = ((com.bumptech.glide.load.b_2) orientationReader).a(imageHeaderParser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, InputStream is, ArrayPool bufferPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, bufferPool);
        }
        is.mark(5242880);
        int size = parsers.size();
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                imageType = imageHeaderParser.getType(is);
            } finally {
                is.reset();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                break;
            }
        }
        return imageType;
    }

    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                imageType = imageHeaderParser.getType(byteBuffer);
            } finally {
                // rewind moves the position back to zero, not to where it was on entry.
                byteBuffer.rewind();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                break;
            }
        }
        return imageType;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, b_2 typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType readType = ((com.bumptech.glide.load.a_2) typeReader).a(imageHeaderParser);
            if (readType != ImageHeaderParser.ImageType.UNKNOWN) {
                return readType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
