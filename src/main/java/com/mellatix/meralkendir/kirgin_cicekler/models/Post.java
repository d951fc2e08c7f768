/*
 * Mutable record for a single post: its id, title, summary and body text, author and date as plain
 * strings, link and thumbnail, counters for views, likes and comments, a rank, its category id and
 * a page number. Navigator.openContent puts only getId() into its intent, so the other fields do
 * not travel between screens through that path.
 */
package com.mellatix.meralkendir.kirgin_cicekler.models;

public class Post {

    private int id;
    private String title;
    private String summary;
    private String author;
    /**
     * Kept as a String with no parsing, so any ordering or formatting by date is left to the code
     * that reads it.
     */
    private String date;
    private String url;
    private String body;
    /**
     * The three counters and rank are ints that default to 0, so a post whose counts were never
     * set cannot be told apart from one with zero activity.
     */
    private int views;
    private int likes;
    private int comments;

    private int rank;
    private String thumbnail;

    /**
     * A plain int id with no reference to a Category object; matching it to Category.getId() is up
     * to the caller.
     */
    private int categoryId;
    /**
     * page has a setter but no getter, so its value cannot be read back through this class.
     */
    private int page;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getDate() {
        return this.date;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUrl() {
        return this.url;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getViews() {
        return this.views;
    }

    public int getLikes() {
        return this.likes;
    }

    public int getComments() {
        return this.comments;
    }

    public int getRank() {
        return this.rank;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public int getCategoryId() {
        return this.categoryId;
    }
}
