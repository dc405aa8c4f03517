/*
 * Keeps per-sample data in parallel arrays and finds keyframes near a time, where a sample is a
 * keyframe when bit 0 of its flags is set.
 */
package app.component;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SampleIndex {
    public final int offset;
    public final int[] flags;
    public final int sampleCount;
    public final int[] sizes;
    public final long[] timestamps;
    public final long[] timesUs;

    public SampleIndex(long[] timesUs, int[] sizes, int offset,
                       long[] timestamps, int[] flags) {
        // sizes, timesUs and flags must each match the length of timestamps, or checkArgument
        // throws IllegalArgumentException.
        final int expected = timestamps.length;
        Assertions.checkArgument(sizes.length == expected);
        final int count = timesUs.length;
        Assertions.checkArgument(count == expected);
        Assertions.checkArgument(flags.length == expected);
        this.timesUs = timesUs;
        this.sizes = sizes;
        this.offset = offset;
        this.timestamps = timestamps;
        this.flags = flags;
        this.sampleCount = count;
    }

    /**
     * timestamps must be sorted ascending. With timestamps {0,100,200,300} and flags {1,0,0,1}, a
     * time of 250 starts at index 2 and returns 0; a time below 0 starts at -1 and returns -1.
     */
    public final int findPreviousKeyframe(long l) {
        // Walks backwards from the timestamp to the nearest sample whose first flag bit is set.
        for (int index = Util.binarySearchFloor(timestamps, l, true, false); index >= 0; index--) {
            if ((flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }

    /**
     * With the same arrays, a time of 150 starts at index 2 and returns 3. A time above 300 starts
     * at the array length, so the loop never runs and the method returns -1.
     */
    public final int findNextKeyframe(long l) {
        // Walks forwards from the timestamp to the nearest sample whose first flag bit is set.
        for (int index = Util.binarySearchCeil(timestamps, l, true, false); index < timestamps.length; index++) {
            if ((flags[index] & 1) != 0) {
                return index;
            }
        }
        return -1;
    }
}
