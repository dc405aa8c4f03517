package models;

/**
 * A tile of the file manager's home grid. isNew shows the "new" badge.
 */
public class MediaType {
    public int icon;
    public String title;
    public int typeId;
    public boolean isNew;
    public int count;

    public MediaType(int icon, String title, int typeId, boolean isNew) {
        this.icon = icon;
        this.title = title;
        this.typeId = typeId;
        this.isNew = isNew;
    }
}
