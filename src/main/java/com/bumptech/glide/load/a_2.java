/*
 * Looks up an image's type through one parser, reading from a descriptor that can be rewound. The
 * descriptor is rewound and wrapped in a buffered stream that draws on the array pool. Afterwards
 * the buffer is released and the descriptor rewound again, whether the parser returns or throws.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/* Reads the image type from a file descriptor and rewinds it afterwards. */
public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        ImageHeaderParser.ImageType type;
        try {
            // Rewinding first lets the parser start at byte zero even if an earlier reader moved
            // the position.
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            type = parser.getType(bufferedStream);
        } catch (Throwable th) {
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            this.a.rewindAndGet();
            throw th;
        }
        bufferedStream.release();
        this.a.rewindAndGet();
        return type;
    }

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool bufferPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bufferPool;
    }
}
