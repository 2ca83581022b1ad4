/*
 * Pairs a title with a list of filter presets; the list passed in is the same object getPresets
 * returns, so changes made to it through either side show in both.
 */
package filters;

import java.util.ArrayList;

import app.imagefilter.FilterPreset;

/**
 * A named group of colour filter presets.
 */
public class FilterCategory {

    private final String title;
    private final ArrayList<FilterPreset> presets;

    public FilterCategory(String title, ArrayList<FilterPreset> presets) {
        this.title = title;
        this.presets = presets;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<FilterPreset> getPresets() {
        return presets;
    }
}
