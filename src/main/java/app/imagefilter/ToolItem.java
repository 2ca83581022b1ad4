/*
 * Represents one tool entry as a label, an integer level and a selected flag, and supplies a
 * default list of nine entries. createDefaults reads each label from Android string resources,
 * sets every level to 0 and marks only the first entry as selected. After construction only the
 * selected flag can change, through setSelected.
 */
package app.imagefilter;

import android.content.Context;

import java.util.ArrayList;

import resources.StringRes;

public class ToolItem {

  private String label;
  private int level;
  private boolean selected;

  public ToolItem(String label, int level, boolean selected) {
    this.label = label;
    this.level = level;
    this.selected = selected;
  }

  /**
   * Returns a new raw ArrayList on each call, so callers must cast its elements to ToolItem.
   * context must be non-null.
   */
  public static ArrayList createDefaults(Context context) {
    ArrayList items = new ArrayList();
    items.add(new ToolItem(context.getResources().getString(StringRes.firstTool), 0, true));
    items.add(new ToolItem(context.getResources().getString(StringRes.secondTool), 0, false));
    items.add(new ToolItem(context.getResources().getString(StringRes.thirdTool), 0, false));
    items.add(new ToolItem(context.getResources().getString(StringRes.fourthTool), 0, false));
    items.add(new ToolItem(context.getResources().getString(StringRes.fifthTool), 0, false));
    items.add(new ToolItem(context.getResources().getString(StringRes.sixthTool), 0, false));
    items.add(new ToolItem(context.getResources().getString(StringRes.seventhTool), 0, false));
    items.add(new ToolItem(context.getResources().getString(StringRes.eighthTool), 0, false));
    items.add(new ToolItem(context.getResources().getString(StringRes.ninthTool), 0, false));

    return items;
  }

  /**
   * This two-argument form leaves selected at its default of false.
   */
  public ToolItem(String label, int level) {
    this.label = label;
    this.level = level;
  }

  public int getLevel() {
    return this.level;
  }

  public String getLabel() {
    return this.label;
  }

  public boolean isSelected() {
    return this.selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
