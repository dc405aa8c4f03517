package models;

import java.util.ArrayList;

import app.model.FileEntry;

/**
 * A category chip over the storage list: the entries of one type (-1 for all of them).
 */
public class CategoryItem {
    public ArrayList<FileEntry<?>> items;
    public int type;
    public boolean selected;

    public CategoryItem(ArrayList<FileEntry<?>> items, int type, boolean selected) {
        this.items = items;
        this.type = type;
        this.selected = selected;
    }
}
