/*
 * Plain bean holding an author's name, email, website and phone as strings, with a getter and
 * setter for each; nothing here checks or formats the values.
 */
package com.mellatix.meralkendir.kirgin_cicekler.models;

public class Author {

    /**
     * All four fields stay null until their setters run.
     */
    private String name;
    private String email;
    private String website;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
