/*
 * Supplies byte buffers to the frame decoder, taking them from a shared array pool when one is
 * given and otherwise allocating fresh arrays.
 */
package app.gif;

import decoder.FrameDecoder;

import pool.ReusableArrayPool;
import pool.ReusableBitmapPool;

public final class ByteArrayAllocator implements FrameDecoder.BufferProvider {
    public final ReusableBitmapPool bitmapPool;
    public final ReusableArrayPool arrayPool;

    public ByteArrayAllocator(ReusableBitmapPool bitmapPool, ReusableArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public final byte[] obtainByteArray(int size) {
        ReusableArrayPool pool = this.arrayPool;
        // With a null pool, every call allocates a new array of exactly size bytes.
        return pool == null ? new byte[size] : (byte[]) pool.get(size, byte[].class);
    }
}
