package models;

/**
 * A file in the media and status tabs. type is its kind: 0 image, 1 video, 2 document, 3 audio.
 */
public class FileEntry2 {
    public String path;
    public String name;
    public long size;
    public int type;
    public boolean selected;

    public FileEntry2(String path, String name, long size, int type, boolean selected) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.type = type;
        this.selected = selected;
    }
}
