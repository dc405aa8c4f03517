package refs;

/** Running byte total of one media category, summed once from the loaded list. */
public final class FileSizeRequest {
    public long value;
}
