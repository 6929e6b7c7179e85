/*
 * Holds three process-wide mutable lists. The references never change, so callers fill or clear
 * them in place, and every screen holding a reference sees the update.
 */
package data;

import com.draterel.maker.icon.creator.template.design.models.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists loaded from the server and shared by the screens: every logo and shape, the categories,
 * and the categories shown as tab headers.
 */
public class DataStore {
    public static final List<Category> allCategories = new ArrayList<>();
    public static final List<Category> categories = new ArrayList<>();
    public static final List<Category> headers = new ArrayList<>();
}
