/*
 * Pairs a name string with a selected flag; both fields are public, so code can change them
 * directly as well as through the setters.
 */
package com.draterel.maker.icon.creator.template.design.models;

public class LangModel {
    public String userName;
    public boolean isSelected;

    public LangModel(boolean isSelected, String userName) {
        this.isSelected = isSelected;
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
