/*
 * Defines a fixed catalogue of transition styles, where each constant supplies a list of
 * EffectType values, a flag saying whether the style is random, and an int title taken from
 * TransitionRes. getEffects builds a new ArrayList on every call, so one caller changing its list
 * does not affect lists returned to other calls. The label passed to the constructor is what
 * toString returns, followed by a suffix when the application's suffix provider is present, while
 * name() and valueOf keep using the constant identifier. Each constant keeps its own random field,
 * which is set by its initializer and never reassigned in this enum.
 */
package app.transition;

import java.util.ArrayList;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import effect.TransitionEffect.EffectType;
import res.TransitionRes;

/**
 * Every constant must override the three abstract methods at the bottom, which is why each one
 * carries a body. Declaration order fixes ordinal() and the order of values(), so inserting or
 * moving a constant shifts those indices for every constant after it.
 */
public enum TransitionStyle {
    /**
     * Holds all eighteen directional effects: the four directions of Whole3D, SepartConbine,
     * RollInTurn and Roll2D, plus the two Jalousie variants. Shuffle3 returns the same eighteen in
     * a different order but reports random as true, while this style reports false.
     */
    Shine("Shine") {
        // Only assigned here, so isRandom returns false for this constant on every call.
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            // The list is a raw ArrayList, so get returns Object and readers must cast each
            // element to EffectType.
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Whole3D_BT);
            arrayList.add(EffectType.Whole3D_TB);
            arrayList.add(EffectType.Whole3D_LR);
            arrayList.add(EffectType.Whole3D_RL);
            arrayList.add(EffectType.SepartConbine_BT);
            arrayList.add(EffectType.SepartConbine_TB);
            arrayList.add(EffectType.SepartConbine_LR);
            arrayList.add(EffectType.SepartConbine_RL);
            arrayList.add(EffectType.RollInTurn_BT);
            arrayList.add(EffectType.RollInTurn_TB);
            arrayList.add(EffectType.RollInTurn_LR);
            arrayList.add(EffectType.RollInTurn_RL);
            arrayList.add(EffectType.Jalousie_BT);
            arrayList.add(EffectType.Jalousie_LR);
            arrayList.add(EffectType.Roll2D_BT);
            arrayList.add(EffectType.Roll2D_TB);
            arrayList.add(EffectType.Roll2D_LR);
            arrayList.add(EffectType.Roll2D_RL);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.shine;
        }
    },

    /**
     * Returns a one-element list holding Pixel_effect, and its random flag is false.
     */
    Pixel_effect("Pixel_effect") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Pixel_effect);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.pixelEffect;
        }
    },

    /**
     * The list pairs Erase_Slide with Erase, in that order.
     */
    Erase_Slide("Erase_Slide") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Erase_Slide);
            arrayList.add(EffectType.Erase);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.eraseSlide;
        }
    },

    /**
     * The label differs from the constant name. toString yields "Shuffle8" plus any suffix, while
     * name() yields "Shuffle7", so code matching on toString and code calling valueOf see
     * different strings.
     */
    Shuffle7("Shuffle8") {
        // True here, as in every ShuffleN constant. The single-family and direction styles set it
        // to false.
        private boolean random = true;

        @Override
        public ArrayList getEffects() {
            // Twelve effects mixing Pixel_effect, both erase variants, Crossfade, the Dip_to_Rani
            // group, both splits, Cross_Merge, Cross_Shutter_1 and Curved_down. Curved_down
            // appears in no other constant's list.
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Pixel_effect);
            arrayList.add(EffectType.Erase_Slide);
            arrayList.add(EffectType.Erase);
            arrayList.add(EffectType.Crossfade);
            arrayList.add(EffectType.Dip_to_Rani);
            arrayList.add(EffectType.filter_color);
            arrayList.add(EffectType.Rect_Zoom_Out);
            arrayList.add(EffectType.Row_Split);
            arrayList.add(EffectType.Col_Split);
            arrayList.add(EffectType.Cross_Merge);
            arrayList.add(EffectType.Cross_Shutter_1);
            arrayList.add(EffectType.Curved_down);
            return arrayList;
        }

        @Override
        public boolean isRandom() {
            return this.random;
        }

        @Override
        public int getTitleRes() {
            return TransitionRes.shuffle7;
        }
    },
    /**
     * Random style with the shortest shuffle list: three effects, Pixel_effect, Cross_Shutter_1
     * and Crossfade.
     */
    Shuffle1("Shuffle1") {
        private boolean random = true;

        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();

            arrayList.add(EffectType.Pixel_effect);
            arrayList.add(EffectType.Cross_Shutter_1);
            arrayList.add(EffectType.Crossfade);
            return arrayList;
        }

        @Override
        public boolean isRandom() {
            return this.random;
        }

        @Override
        public int getTitleRes() {
            return TransitionRes.shuffle1;
        }
    },
    /**
     * Single-entry list holding Crossfade, with random set to false.
     */
    Crossfade("Crossfade") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList res = new ArrayList();
            res.add(EffectType.Crossfade);
            return res;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.crossfade;
        }
    },
    /**
     * Three entries in order: Dip_to_Rani, filter_color and Rect_Zoom_Out. Besides this list,
     * filter_color appears only in Shuffle7's list.
     */
    Dip_to_Rani("Dip_to_Rani") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Dip_to_Rani);
            arrayList.add(EffectType.filter_color);
            arrayList.add(EffectType.Rect_Zoom_Out);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.dipToRani;
        }
    },

    /**
     * Single-entry list holding Rect_Zoom_Out.
     */
    Rect_Zoom_Out("Rect_Zoom_Out") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Rect_Zoom_Out);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.rectZoomOut;
        }
    },

    /**
     * Six effects: both erase variants, Cross_Merge, Crossfade and both split types.
     */
    Shuffle2("Shuffle2") {
        private boolean random = true;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Erase_Slide);
            arrayList.add(EffectType.Erase);
            arrayList.add(EffectType.Cross_Merge);
            arrayList.add(EffectType.Crossfade);
            arrayList.add(EffectType.Row_Split);
            arrayList.add(EffectType.Col_Split);

            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.shuffle2;
        }
    },

    /**
     * Same eighteen directional effects as Shine, but grouped with Roll2D first and Whole3D last,
     * and flagged random.
     */
    Shuffle3("Shuffle3") {
        private boolean random = true;
        @Override
        public ArrayList getEffects() {
            ArrayList res = new ArrayList();

            res.add(EffectType.Roll2D_BT);
            res.add(EffectType.Roll2D_TB);
            res.add(EffectType.Roll2D_LR);
            res.add(EffectType.Roll2D_RL);

            res.add(EffectType.SepartConbine_BT);
            res.add(EffectType.SepartConbine_TB);
            res.add(EffectType.SepartConbine_LR);
            res.add(EffectType.SepartConbine_RL);

            res.add(EffectType.RollInTurn_BT);
            res.add(EffectType.RollInTurn_TB);
            res.add(EffectType.RollInTurn_LR);
            res.add(EffectType.RollInTurn_RL);

            res.add(EffectType.Jalousie_BT);
            res.add(EffectType.Jalousie_LR);

            res.add(EffectType.Whole3D_BT);
            res.add(EffectType.Whole3D_TB);
            res.add(EffectType.Whole3D_LR);
            res.add(EffectType.Whole3D_RL);
            return res;
        }
        @Override
        public boolean isRandom() { return random; }
        @Override
        public int getTitleRes() {
            return TransitionRes.shuffle3;
        }
    },

    /**
     * Single-entry list holding Cross_Shutter_1.
     */
    Cross_Shutter_1("Cross_Shutter_1") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Cross_Shutter_1);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.crossShutter1;
        }
    },

    /**
     * Named after the BT direction, yet the list covers all four SepartConbine directions, with BT
     * first.
     */
    SepartConbine_BT("SepartConbine_BT") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.SepartConbine_BT);
            arrayList.add(EffectType.SepartConbine_TB);
            arrayList.add(EffectType.SepartConbine_LR);
            arrayList.add(EffectType.SepartConbine_RL);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.separtConbineBt;
        }
    },

    /**
     * Like SepartConbine_BT, this returns all four RollInTurn directions in BT, TB, LR, RL order,
     * not only BT.
     */
    RollInTurn_BT("RollInTurn_BT") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.RollInTurn_BT);
            arrayList.add(EffectType.RollInTurn_TB);
            arrayList.add(EffectType.RollInTurn_LR);
            arrayList.add(EffectType.RollInTurn_RL);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.rollInTurnBt;
        }
    },

    /**
     * Returns Row_Split followed by Col_Split, so this constant's list holds both split effects.
     */
    Row_Split("Row_Split") {
        private boolean random = false;

        @Override
        public ArrayList getEffects() {
            ArrayList res = new ArrayList();
            res.add(EffectType.Row_Split);
            res.add(EffectType.Col_Split);
            return res;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.rowSplit;
        }
    },

    /**
     * Six effects: both splits, both erase variants, Crossfade and Rect_Zoom_Out.
     */
    Shuffle4("Shuffle4") {
        private boolean random = true;
        @Override
        public ArrayList getEffects() {
            ArrayList res = new ArrayList();
            res.add(EffectType.Row_Split);
            res.add(EffectType.Col_Split);
            res.add(EffectType.Erase_Slide);
            res.add(EffectType.Erase);
            res.add(EffectType.Crossfade);
            res.add(EffectType.Rect_Zoom_Out);
            return res;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.shuffle4;
        }
    },

    /**
     * Fourteen effects, in which Rect_Zoom_Out sits between RollInTurn_TB and RollInTurn_LR. The
     * list keeps exactly this insertion order, so anything indexing into it sees that
     * interleaving.
     */
    Shuffle5("Shuffle5") {
        private boolean random = true;
        @Override
        public ArrayList getEffects() {
            ArrayList res = new ArrayList();
            res.add(EffectType.RollInTurn_BT);
            res.add(EffectType.RollInTurn_TB);
            res.add(EffectType.Rect_Zoom_Out);
            res.add(EffectType.RollInTurn_LR);
            res.add(EffectType.RollInTurn_RL);
            res.add(EffectType.Erase);
            res.add(EffectType.Row_Split);
            res.add(EffectType.Col_Split);
            res.add(EffectType.Crossfade);
            res.add(EffectType.Erase_Slide);
            res.add(EffectType.Whole3D_BT);
            res.add(EffectType.Whole3D_TB);
            res.add(EffectType.Whole3D_LR);
            res.add(EffectType.Whole3D_RL);
            return res;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.shuffle5;
        }
    },

    /**
     * Eleven effects: Rect_Zoom_Out, Pixel_effect, both erase variants, Cross_Merge, the four
     * SepartConbine directions and both splits. Crossfade is not among them.
     */
    Shuffle6("Shuffle6") {
        private boolean random = true;
        @Override
        public ArrayList getEffects() {
            ArrayList res = new ArrayList();
            res.add(EffectType.Rect_Zoom_Out);
            res.add(EffectType.Pixel_effect);
            res.add(EffectType.Erase_Slide);
            res.add(EffectType.Erase);
            res.add(EffectType.Cross_Merge);
            res.add(EffectType.SepartConbine_BT);
            res.add(EffectType.SepartConbine_TB);
            res.add(EffectType.SepartConbine_LR);
            res.add(EffectType.SepartConbine_RL);
            res.add(EffectType.Row_Split);
            res.add(EffectType.Col_Split);
            return res;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.shuffle6;
        }
    },

    /**
     * The list holds only Cross_Merge, with no Col_Split entry, while the title comes from
     * TransitionRes.colSplit. Col_Split as an effect is reachable through Row_Split and several
     * shuffle lists instead.
     */
    Col_Split("Col_Split") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Cross_Merge);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.colSplit;
        }
    },

    /**
     * Returns the two Jalousie variants, BT and LR. No TB or RL Jalousie effect appears in any
     * list in this enum.
     */
    Jalousie_BT("Jalousie_BT") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Jalousie_BT);
            arrayList.add(EffectType.Jalousie_LR);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.jalousieBt;
        }
    },

    /**
     * Returns all four Whole3D directions, starting with BT, despite the single-direction name.
     */
    Whole3D_BT("Whole3D_BT") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Whole3D_BT);
            arrayList.add(EffectType.Whole3D_TB);
            arrayList.add(EffectType.Whole3D_LR);
            arrayList.add(EffectType.Whole3D_RL);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.whole3dBt;
        }
    },

    /**
     * Returns all four Roll2D directions, starting with BT, despite the single-direction name.
     */
    Roll2D_BT("Roll2D_BT") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Roll2D_BT);
            arrayList.add(EffectType.Roll2D_TB);
            arrayList.add(EffectType.Roll2D_LR);
            arrayList.add(EffectType.Roll2D_RL);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.roll2dBt;
        }
    },

    /**
     * Collects the LR variant of each of the five directional families, Jalousie included.
     */
    LeftAnim("LeftAnim") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.SepartConbine_LR);
            arrayList.add(EffectType.Whole3D_LR);
            arrayList.add(EffectType.RollInTurn_LR);
            arrayList.add(EffectType.Jalousie_LR);
            arrayList.add(EffectType.Roll2D_LR);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.leftAnim;
        }
    },

    /**
     * Collects the RL variant of four families. Jalousie is absent because no RL Jalousie effect
     * is used anywhere here, so this list has four entries against LeftAnim's five.
     */
    RightAnim("RightAnim") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Whole3D_RL);
            arrayList.add(EffectType.SepartConbine_RL);
            arrayList.add(EffectType.RollInTurn_RL);
            arrayList.add(EffectType.Roll2D_RL);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.rightAnim;
        }
    },

    /**
     * Collects the TB variant of four families. Jalousie is left out, matching RightAnim's
     * four-entry shape.
     */
    BottomAnim("BottomAnim") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Whole3D_TB);
            arrayList.add(EffectType.SepartConbine_TB);
            arrayList.add(EffectType.RollInTurn_TB);
            arrayList.add(EffectType.Roll2D_TB);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.bottomAnim;
        }
    },

    /**
     * Collects the BT variant of all five families, Jalousie_BT included, so it mirrors LeftAnim's
     * five entries.
     */
    TopAnim("TopAnim") {
        private boolean random = false;
        @Override
        public ArrayList getEffects() {
            ArrayList arrayList = new ArrayList();
            arrayList.add(EffectType.Whole3D_BT);
            arrayList.add(EffectType.SepartConbine_BT);
            arrayList.add(EffectType.RollInTurn_BT);
            arrayList.add(EffectType.Jalousie_BT);
            arrayList.add(EffectType.Roll2D_BT);
            return arrayList;
        }
        @Override
        public boolean isRandom() { return random; }

        @Override
        public int getTitleRes() {
            return TransitionRes.topAnim;
        }
    },
    /**
     * The semicolon ends the constant list. Java requires it because fields, methods and a
     * constructor follow.
     */
    ;

    /**
     * Display text given to the constructor. It can differ from name(), as Shuffle7 shows, and
     * only toString reads it.
     */
    private final String label;

    // The label gets the application's current suffix appended when one is available.
    @Override
    public String toString() {
        // The instance's provider is looked up twice, once for the null test and once for the
        // suffix. When the provider is present, the suffix is concatenated after the label, so
        // Shuffle7 with suffix "X" gives "Shuffle8X". If getSuffix itself returned null, string
        // concatenation would append the text "null".
        if(BirthMyApplication.getInstance().getSuffixProvider() != null) {
            return label + BirthMyApplication.getInstance().getSuffixProvider().getSuffix();
        }
        return label;
    }

    /**
     * Stores only the label. Each constant's random flag comes from the field initializer in its
     * own body, not from this constructor.
     */
    private TransitionStyle(String str) {

        this.label = str;
    }

    /**
     * Each override allocates and fills a new list on every call, so repeated calls return equal
     * but separate lists.
     */
    public abstract ArrayList getEffects();

    /**
     * Each constant answers from its own private random field rather than from shared state.
     */
    public abstract boolean isRandom();

    /**
     * Returns the int held in the TransitionRes field for this style. Each constant reads a
     * different field.
     */
    public abstract int getTitleRes();
}
