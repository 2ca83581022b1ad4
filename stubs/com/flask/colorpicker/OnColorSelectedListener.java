// Stand-in for the colour picker library com.github.QuadFlask:colorpicker (no registry here
// serves it): only the members the app calls.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
