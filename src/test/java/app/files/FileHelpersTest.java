/*
 * Plain JUnit checks of the file helpers' string formatting: byte sizes, play durations, and path
 * parts along with suffix matching. None of it needs the Android runtime, so the class runs
 * without Robolectric.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FileHelpersTest {
    @Test
    public void sizesAreShownIn1024Steps() {
        assertEquals("0 B", FileSizeFormatter.format(0));
        assertEquals("512 B", FileSizeFormatter.format(512));
        // 1536 is 1.5 × 1024, so each unit is 1024 of the one below, and a size that is not whole
        // keeps one decimal; 1 << 30 is exactly 1 GB and prints with no decimal.
        assertEquals("1.5 KB", FileSizeFormatter.format(1536));
        assertEquals("1 GB", FileSizeFormatter.format(1L << 30));
    }

    @Test
    public void durationsShowHoursOnlyFromOneHour() {
        assertEquals("0:00", DurationFormatter.formatDuration(0));
        // 65,000 ms is 65 s, shown as 1:05 with the seconds padded to two digits; 3,661,000 ms is
        // 1 h 1 min 1 s and gets an hours field.
        assertEquals("1:05", DurationFormatter.formatDuration(65_000));
        assertEquals("1:01:01", DurationFormatter.formatDuration(3_661_000));
    }

    @Test
    public void loaderGroupsByParentAndMatchesSuffixesInAnyCase() {
        assertEquals("/sdcard/DCIM", DurationFormatter.getParentPath("/sdcard/DCIM/a.jpg"));
        assertEquals("DCIM", DurationFormatter.getFileName("/sdcard/DCIM"));
        // Only the part after the last dot counts, so a.tar.gz gives gz.
        assertEquals("gz", DurationFormatter.getExtension("/x/a.tar.gz"));
        // The entries mix case, and one has a leading dot and one does not: DOCX still matches
        // docX, while notdocx, which has no dot before docx, does not match.
        String[] suffixes = {"docX", ".pptx"};
        assertTrue(FileLoader.hasSuffix("/d/Report.DOCX", suffixes));
        assertTrue(FileLoader.hasSuffix("/d/slides.pptx", suffixes));
        assertFalse(FileLoader.hasSuffix("/d/notdocx", suffixes));
    }
}
