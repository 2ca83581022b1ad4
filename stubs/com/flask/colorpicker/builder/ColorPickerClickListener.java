// Stand-in for the colour picker library com.github.QuadFlask:colorpicker (no registry here
// serves it): only the members the app calls.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
