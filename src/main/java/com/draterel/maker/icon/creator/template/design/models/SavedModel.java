/*
 * Pairs a path string with a checked flag; the path cannot change after construction, while the
 * flag can be switched through setIsPathChecked.
 */
package com.draterel.maker.icon.creator.template.design.models;

public class SavedModel {
    private String pathString;
    private boolean isPathChecked;

    public SavedModel(String pathString, boolean isPathChecked) {
        this.pathString = pathString;
        this.isPathChecked = isPathChecked;
    }

    public String getPathString() {
        return pathString;
    }

    public boolean isPathChecked() {
        return isPathChecked;
    }

    public void setIsPathChecked(boolean isPathChecked) {
        this.isPathChecked = isPathChecked;
    }
}
