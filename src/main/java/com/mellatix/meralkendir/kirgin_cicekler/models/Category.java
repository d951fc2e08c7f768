/*
 * Mutable holder for one category's id, name, image, description, order and count, filled through
 * setters. order can be set but has no getter, so its value cannot be read back through this
 * class.
 */
package com.mellatix.meralkendir.kirgin_cicekler.models;

public class Category {

    /**
     * Navigator.openPosts puts this id into the intent for the posts screen; the object itself is
     * not passed on.
     */
    private int id;
    private String name;
    private String image;
    private String description;
    private int order;
    /**
     * An int defaulting to 0 until setCount runs, so an unset count and an empty category both
     * read as 0.
     */
    private int count;

    public int getId() {
        return this.id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return this.image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return this.description;
    }

    public int getCount() {
        return this.count;
    }
}
