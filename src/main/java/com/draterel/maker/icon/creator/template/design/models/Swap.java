/*
 * Pairs a tab position with a tab name; the single constructor always overwrites the field
 * initialisers "" and 0 with its arguments.
 */
package com.draterel.maker.icon.creator.template.design.models;

public class Swap {
    private String tabName = "";
    private int tabPos = 0;

    public Swap(int tabPos, String tabName) {
        this.tabPos = tabPos;
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabPos() {
        return tabPos;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabPos(int tabPos) {
        this.tabPos = tabPos;
    }
}
