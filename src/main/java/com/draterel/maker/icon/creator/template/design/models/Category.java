/*
 * Holds one record whose fields bind to JSON keys through Gson's SerializedName annotations and
 * are exposed through plain getters and setters. The two constructors fill different field
 * subsets, and any field a constructor or parse does not set keeps its Java default of 0, false or
 * null.
 */
package com.draterel.maker.icon.creator.template.design.models;

import com.google.gson.annotations.SerializedName;

public class Category {

    /**
     * The JSON keys live in the annotations, so a Java field can be renamed without changing which
     * key it reads, but editing an annotation string changes the key.
     */
    @SerializedName("cat_id") private int cat_id;
    @SerializedName("sl_id") private int sl_id;
    @SerializedName("status") private boolean status;
    @SerializedName("message") private String message;
    @SerializedName("cate_name") private String cate_name;
    @SerializedName("cat_icon") private String cat_icon;
    @SerializedName("sl_images") private String sl_images;
    @SerializedName("sl_type") private String sl_type;
    @SerializedName("cate_sort_by") private String cate_sort_by;
    @SerializedName("cate_is_visible") private int cate_is_visible;

    /**
     * Unlike the other fields, ads carries no SerializedName annotation and is set only through setAds.
     */
    private String ads;

    /**
     * Gson can create instances through this no-argument constructor, so every field starts at its
     * default and only the keys present in the JSON overwrite it.
     */
    public Category() {
    }

    /**
     * Sets the id, sl_id, sl_images, sl_type and name; cat_icon, cate_sort_by, cate_is_visible,
     * status, message and ads stay 0, false or null.
     */
    public Category(int cat_id, int sl_id, String sl_images, String sl_type, String cate_name) {
        this.cat_id = cat_id;
        this.sl_id = sl_id;
        this.sl_images = sl_images;
        this.sl_type = sl_type;
        this.cate_name = cate_name;
    }

    /**
     * Sets the id, name, icon, sort value and visibility; sl_id, sl_images and sl_type stay 0 or
     * null. The two constructors take their parameters in different type orders, so Java picks
     * between them by argument types.
     */
    public Category(int cat_id, String cate_name, String cat_icon, String cate_sort_by, int cate_is_visible) {
        this.cat_id = cat_id;
        this.cate_name = cate_name;
        this.cat_icon = cat_icon;
        this.cate_sort_by = cate_sort_by;
        this.cate_is_visible = cate_is_visible;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getCat_icon() {
        return cat_icon;
    }

    public String getCate_name() {
        return cate_name;
    }

    public int getCate_is_visible() {
        return cate_is_visible;
    }

    public String getCate_sort_by() {
        return cate_sort_by;
    }

    public String getSl_images() {
        return sl_images;
    }

    public int getSl_id() {
        return sl_id;
    }

    public String getSl_type() {
        return sl_type;
    }

    /**
     * Returns the same message field as getMessage.
     */
    public String isMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public String getAds() {
        return ads;
    }

    /**
     * Returns the same int field as getCate_is_visible.
     */
    public int isCate_is_visible() {
        return cate_is_visible;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_icon(String cat_icon) {
        this.cat_icon = cat_icon;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public void setCate_is_visible(int cate_is_visible) {
        this.cate_is_visible = cate_is_visible;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCate_sort_by(String cate_sort_by) {
        this.cate_sort_by = cate_sort_by;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSl_id(int sl_id) {
        this.sl_id = sl_id;
    }

    public void setSl_images(String sl_images) {
        this.sl_images = sl_images;
    }

    public void setSl_type(String sl_type) {
        this.sl_type = sl_type;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prints every field except ads, so two records that differ only in ads print the same text.
     */
    @Override
    public String toString() {
        return "Category{" +
                "cat_id=" + cat_id +
                ", sl_id=" + sl_id +
                ", cate_name='" + cate_name + '\'' +
                ", cat_icon='" + cat_icon + '\'' +
                ", sl_images='" + sl_images + '\'' +
                ", sl_type='" + sl_type + '\'' +
                ", cate_sort_by='" + cate_sort_by + '\'' +
                ", cate_is_visible=" + cate_is_visible +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
