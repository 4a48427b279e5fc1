/*
 * Holds one category's values exactly as passed to the constructor. They are set only there and
 * read back through the getters, with no check or conversion of any value.
 */
package com.mivanix.database;

/**
 * A product category as the woocats list and the h_woocats table hold it.
 */
public class ObjCats {

    /**
     * Package-private, so code in com.mivanix.database can read or change these fields without the
     * getters.
     */
    int id;
    String name;
    String slug;
    int parent;
    String description;
    String display;
    String image;
    int count;

    public ObjCats(int id, String name, String slug, int parent, String description, String display, String image, int count) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.parent = parent;
        this.description = description;
        this.display = display;
        this.image = image;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public int getParent() {
        return parent;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay() {
        return display;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }
}
