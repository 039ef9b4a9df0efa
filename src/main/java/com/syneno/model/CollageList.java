package com.syneno.model;

/**
 * One row of the collage lists: an image (a resource id or a Uri, as text), a name, a colour (a
 * decimal ARGB int, as text), a ratio caption and the image selector/width.
 */
public class CollageList {
    private String image;
    private String name;
    private String color;
    private String ratio;
    private int imgselector;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getImgselector() {
        return imgselector;
    }

    public void setImgselector(int imgselector) {
        this.imgselector = imgselector;
    }
}
