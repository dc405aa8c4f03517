/*
 * Reads an image's orientation through one parser from a rewindable descriptor, in the same order
 * of steps as the type reader: rewind, wrap in a pooled buffered stream, parse, then release the
 * buffer and rewind, on success or failure.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/* Reads the image orientation from a file descriptor and rewinds it afterwards. */
public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public final int a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        int orientation;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            // A result of -1 means no orientation was found, and c_2.b then moves on to the next
            // parser.
            orientation = parser.getOrientation(bufferedStream, this.b);
        } catch (Throwable th) {
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            // Rewinding before rethrowing leaves the descriptor at its start for any later reader.
            this.a.rewindAndGet();
            throw th;
        }
        bufferedStream.release();
        this.a.rewindAndGet();
        return orientation;
    }

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool bufferPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bufferPool;
    }
}
