/*
 * Defines a filter preset as a name plus four boxed float values (red, green and blue gains and a
 * fade), and builds a fixed catalogue of these presets grouped into labelled categories. Each
 * private builder method returns a new raw ArrayList of presets hard-coded for one group.
 * getCategories calls every builder once, pairs each list with a label read from Android string
 * resources, and wraps the pair in a FilterCategory. The builders are instance methods, so a
 * caller needs some FilterPreset instance before it can ask for the catalogue, for example one
 * made by the no-argument constructor.
 */
package app.imagefilter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import filters.FilterCategory;
import resources.StringRes;

public class FilterPreset {
    /**
     * The name is a plain string such as "Retro1". Unlike the category labels in getCategories, it
     * is not looked up from resources.
     */
    private String name;
    /**
     * The gains and fade are boxed Float. On an instance made by the no-argument constructor they
     * stay null and the getters return null, so unboxing one into a float would throw
     * NullPointerException.
     */
    private Float redGain;
    private Float greenGain;
    private Float blueGain;
    private Float fade;
    public Float getBlueGain() {
        return this.blueGain;
    }

    public Float getGreenGain() {
        return this.greenGain;
    }

    public Float getRedGain() {
        return this.redGain;
    }

    public Float getFade() {
        return this.fade;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Stores the arguments as given, with no range or null check. Across the catalogue, gains run
     * from 0.0 (colorPresets' Color1 green) to 2.04 (Retro3 green and blue), and fade runs from
     * 0.0 to 1.2 (Movie5).
     */
    public FilterPreset(String name, Float redGain, Float greenGain, Float blueGain, Float fade) {
        this.name = name;
        this.redGain = redGain;
        this.greenGain = greenGain;
        this.blueGain = blueGain;
        this.fade = fade;
    }

    /**
     * Every builder makes a fresh list and fresh presets on each call, so a caller can change the
     * returned list without affecting later calls. The list is raw, so its elements must be cast
     * to FilterPreset. In this group the three gains sit close together (BW2 is 1.55/1.53/1.53)
     * and fade is 0.0.
     */
    private ArrayList blackWhitePresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("BW1", Float.valueOf(1.2F), Float.valueOf(1.02F), Float.valueOf(1.02F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("BW2", Float.valueOf(1.55F), Float.valueOf(1.53F), Float.valueOf(1.53F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("BW3", Float.valueOf(1.85F), Float.valueOf(1.8F), Float.valueOf(1.85F), Float.valueOf(0.0F)));
      return presets;
    }

    /**
     * Color1 sets green to 0.0, the only zero gain in the catalogue. Color4 is the only preset
     * here with a nonzero fade (0.1).
     */
    private ArrayList colorPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Color1", Float.valueOf(0.9F), Float.valueOf(0.0F), Float.valueOf(0.3F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Color2", Float.valueOf(0.3F), Float.valueOf(0.8F), Float.valueOf(1.2F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Color3", Float.valueOf(1.2F), Float.valueOf(0.8F), Float.valueOf(0.3F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Color4", Float.valueOf(0.5F), Float.valueOf(1.5F), Float.valueOf(1.0F), Float.valueOf(0.1F)));
      return presets;
    }

    /**
     * Reuses the names Color1 to Color4 from colorPresets with different values, except Color3,
     * which matches colorPresets' Color3 exactly (1.2/0.8/0.3, fade 0.0). A name alone therefore
     * does not identify one preset across categories.
     */
    private ArrayList tonePresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Color1", Float.valueOf(0.7F), Float.valueOf(1.2F), Float.valueOf(1.6F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Color2", Float.valueOf(1.4F), Float.valueOf(1.1F), Float.valueOf(0.7F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Color3", Float.valueOf(1.2F), Float.valueOf(0.8F), Float.valueOf(0.3F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Color4", Float.valueOf(1.2F), Float.valueOf(0.84F), Float.valueOf(0.8F), Float.valueOf(0.1F)));
      return presets;
    }

    /**
     * Each Dark preset applies one gain to all three channels: 1.5, 0.5 and 1.0. Fade is 0.0 in
     * all three.
     */
    private ArrayList darkPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Dark1", Float.valueOf(1.5F), Float.valueOf(1.5F), Float.valueOf(1.5F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Dark2", Float.valueOf(0.5F), Float.valueOf(0.5F), Float.valueOf(0.5F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Dark3", Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(1.0F), Float.valueOf(0.0F)));
      return presets;
    }

    /**
     * Fade is 0.0 here except for Duo4, which uses 0.1.
     */
    private ArrayList duoPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Duo1", Float.valueOf(0.9F), Float.valueOf(0.5F), Float.valueOf(1.3F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Duo2", Float.valueOf(0.33F), Float.valueOf(0.51F), Float.valueOf(1.0F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Duo3", Float.valueOf(1.0F), Float.valueOf(0.5F), Float.valueOf(0.99F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Duo4", Float.valueOf(0.8F), Float.valueOf(0.44F), Float.valueOf(0.4F), Float.valueOf(0.1F)));
      return presets;
    }

    /**
     * All five presets have every gain above 1.0 and a fade between 0.5 and 1.1. Elegant4 and
     * Elegant5 share the gains 1.55/1.53/1.53 and differ only in fade, 1.0 against 0.7.
     */
    private ArrayList elegantPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Elegant1", Float.valueOf(1.35F), Float.valueOf(1.38F), Float.valueOf(1.33F), Float.valueOf(1.1F)));
      presets.add(new FilterPreset("Elegant2", Float.valueOf(1.45F), Float.valueOf(1.25F), Float.valueOf(1.15F), Float.valueOf(0.5F)));
      presets.add(new FilterPreset("Elegant3", Float.valueOf(1.35F), Float.valueOf(1.33F), Float.valueOf(1.33F), Float.valueOf(0.6F)));
      presets.add(new FilterPreset("Elegant4", Float.valueOf(1.55F), Float.valueOf(1.53F), Float.valueOf(1.53F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Elegant5", Float.valueOf(1.55F), Float.valueOf(1.53F), Float.valueOf(1.53F), Float.valueOf(0.7F)));
      return presets;
    }

    /**
     * Film1 has the same values as Retro1 (1.25/1.02/1.02, fade 1.0) under a different name. The
     * other Film presets use fades from 0.7 to 1.0.
     */
    private ArrayList filmPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Film1", Float.valueOf(1.25F), Float.valueOf(1.02F), Float.valueOf(1.02F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Film2", Float.valueOf(1.0F), Float.valueOf(0.8F), Float.valueOf(0.74F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Film3", Float.valueOf(0.84F), Float.valueOf(0.8F), Float.valueOf(0.78F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Film4", Float.valueOf(1.4F), Float.valueOf(1.34F), Float.valueOf(1.3F), Float.valueOf(0.8F)));
      presets.add(new FilterPreset("Film5", Float.valueOf(1.0F), Float.valueOf(0.75F), Float.valueOf(0.72F), Float.valueOf(0.7F)));
      return presets;
    }

    /**
     * Every Fresh preset has fade 1.0, so they differ only in gains. For example, Fresh3 raises
     * blue to 1.85 against red 1.55 and green 1.29.
     */
    private ArrayList freshPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Fresh1", Float.valueOf(1.45F), Float.valueOf(1.29F), Float.valueOf(1.55F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Fresh2", Float.valueOf(1.55F), Float.valueOf(1.35F), Float.valueOf(1.29F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Fresh3", Float.valueOf(1.55F), Float.valueOf(1.29F), Float.valueOf(1.85F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Fresh4", Float.valueOf(1.55F), Float.valueOf(1.29F), Float.valueOf(1.5F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Fresh5", Float.valueOf(1.65F), Float.valueOf(1.2F), Float.valueOf(1.25F), Float.valueOf(1.0F)));
      return presets;
    }

    /**
     * Fades here are 0.8 or 1.0. Golden2 gives red and blue the same gain, 0.87, with green lower
     * at 0.73.
     */
    private ArrayList goldenPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Golden1", Float.valueOf(1.15F), Float.valueOf(1.1F), Float.valueOf(1.0F), Float.valueOf(0.8F)));
      presets.add(new FilterPreset("Golden2", Float.valueOf(0.87F), Float.valueOf(0.73F), Float.valueOf(0.87F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Golden3", Float.valueOf(1.0F), Float.valueOf(0.9F), Float.valueOf(0.7F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Golden4", Float.valueOf(1.0F), Float.valueOf(0.8F), Float.valueOf(0.5F), Float.valueOf(0.8F)));
      return presets;
    }

    /**
     * Ins4 applies one gain, 1.58, to all channels with fade 0.5. The other Ins presets use fade
     * 1.0 or 0.8.
     */
    private ArrayList instantPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Ins1", Float.valueOf(1.15F), Float.valueOf(1.02F), Float.valueOf(1.15F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Ins2", Float.valueOf(1.2F), Float.valueOf(1.2F), Float.valueOf(1.02F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Ins3", Float.valueOf(1.0F), Float.valueOf(1.15F), Float.valueOf(1.15F), Float.valueOf(0.8F)));
      presets.add(new FilterPreset("Ins4", Float.valueOf(1.58F), Float.valueOf(1.58F), Float.valueOf(1.58F), Float.valueOf(0.5F)));
      return presets;
    }

    /**
     * This is the only group in which every fade lies strictly between 0 and 1 (0.3 to 0.85).
     * Lomo4's gains equal Tint4's, with fade 0.5 against 0.4.
     */
    private ArrayList lomoPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Lomo1", Float.valueOf(0.74F), Float.valueOf(0.67F), Float.valueOf(0.64F), Float.valueOf(0.65F)));
      presets.add(new FilterPreset("Lomo2", Float.valueOf(0.95F), Float.valueOf(1.14F), Float.valueOf(0.95F), Float.valueOf(0.85F)));
      presets.add(new FilterPreset("Lomo3", Float.valueOf(0.75F), Float.valueOf(0.4F), Float.valueOf(0.3F), Float.valueOf(0.3F)));
      presets.add(new FilterPreset("Lomo4", Float.valueOf(1.47F), Float.valueOf(1.23F), Float.valueOf(1.42F), Float.valueOf(0.5F)));
      return presets;
    }

    /**
     * Movie5's fade of 1.2 is the largest in the catalogue. Movie1 keeps all three gains at 1.02
     * with fade 0.5.
     */
    private ArrayList moviePresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Movie1", Float.valueOf(1.02F), Float.valueOf(1.02F), Float.valueOf(1.02F), Float.valueOf(0.5F)));
      presets.add(new FilterPreset("Movie2", Float.valueOf(1.35F), Float.valueOf(1.43F), Float.valueOf(1.33F), Float.valueOf(0.7F)));
      presets.add(new FilterPreset("Movie3", Float.valueOf(1.1F), Float.valueOf(1.04F), Float.valueOf(1.14F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Movie4", Float.valueOf(1.7F), Float.valueOf(1.3F), Float.valueOf(1.8F), Float.valueOf(0.6F)));
      presets.add(new FilterPreset("Movie5", Float.valueOf(1.2F), Float.valueOf(1.1F), Float.valueOf(0.95F), Float.valueOf(1.2F)));
      return presets;
    }

    /**
     * Every Pink preset has fade 0.0, and in each one red is the highest gain or tied for highest.
     */
    private ArrayList pinkPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Pink1", Float.valueOf(1.28F), Float.valueOf(0.84F), Float.valueOf(1.28F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Pink2", Float.valueOf(1.55F), Float.valueOf(1.04F), Float.valueOf(1.04F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Pink3", Float.valueOf(1.1F), Float.valueOf(0.5F), Float.valueOf(0.5F), Float.valueOf(0.0F)));
      presets.add(new FilterPreset("Pink4", Float.valueOf(1.5F), Float.valueOf(1.1F), Float.valueOf(1.5F), Float.valueOf(0.0F)));
      return presets;
    }

    /**
     * Every Retro preset has fade 1.0. Retro2 has the same gains as BW2 but a fade of 1.0 instead
     * of 0.0.
     */
    private ArrayList retroPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Retro1", Float.valueOf(1.25F), Float.valueOf(1.02F), Float.valueOf(1.02F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Retro2", Float.valueOf(1.55F), Float.valueOf(1.53F), Float.valueOf(1.53F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Retro3", Float.valueOf(1.55F), Float.valueOf(2.04F), Float.valueOf(2.04F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Retro4", Float.valueOf(1.25F), Float.valueOf(1.55F), Float.valueOf(1.55F), Float.valueOf(1.0F)));
      return presets;
    }

    /**
     * Tint4 shares its gains 1.47/1.23/1.42 with Lomo4 and differs only in fade, 0.4 against 0.5.
     */
    private ArrayList tintPresets() {
      ArrayList presets = new ArrayList();


      presets.add(new FilterPreset("Tint1", Float.valueOf(1.0F), Float.valueOf(0.85F), Float.valueOf(0.65F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Tint2", Float.valueOf(0.67F), Float.valueOf(1.0F), Float.valueOf(0.93F), Float.valueOf(1.0F)));
      presets.add(new FilterPreset("Tint3", Float.valueOf(0.61F), Float.valueOf(0.77F), Float.valueOf(1.3F), Float.valueOf(0.9F)));
      presets.add(new FilterPreset("Tint4", Float.valueOf(1.47F), Float.valueOf(1.23F), Float.valueOf(1.42F), Float.valueOf(0.4F)));
      return presets;
    }

    /**
     * Builds 16 categories in the order of the add calls below, which differs from the order the
     * builders are declared in. A category's index in the returned list is set by this order, so
     * inserting one shifts the index of every later category. Every label is read through
     * context.getResources(), so context must be non-null, and a new list is built on each call.
     */
    public List getCategories(Context context) {
      ArrayList categories = new ArrayList();

      // The first category, labelled from StringRes.noFilter, gets an empty list of presets.
      categories.add(new FilterCategory(context.getResources().getString(StringRes.noFilter), new ArrayList()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.retro), retroPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.tint), tintPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.instant), instantPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.blackWhite), blackWhitePresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.color), colorPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.dark), darkPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.fresh), freshPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.lomo), lomoPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.pink), pinkPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.golden), goldenPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.movie), moviePresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.film), filmPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.duo), duoPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.elegant), elegantPresets()));
      categories.add(new FilterCategory(context.getResources().getString(StringRes.tone), tonePresets()));
      return categories;
    }

    /**
     * Leaves every field null. getCategories and the builders read no instance fields, so such an
     * instance can still call them.
     */
    public FilterPreset() {}

}
