/*
 * Holds one song's fields, each read and written through a getter and setter pair. Setters store
 * whatever they are given with no checks, so a string stays null and an int stays 0 until its
 * setter runs. Nothing here sorts, compares or validates rows; callers fill and read them field by
 * field.
 */
package com.lantalia.seventeentiga;

/**
 * One song row of data.json, as SplashActivity.ambildata reads it.
 */
public class DataModel {
    private String name;
    private String version;
    private String isitext;
    private String image;
    private int id;
    private int viewType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIsitext() {
        return isitext;
    }

    public void setIsitext(String isitext) {
        this.isitext = isitext;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
