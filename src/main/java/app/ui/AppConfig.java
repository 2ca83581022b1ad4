/*
 * Global mutable settings shared across screens: sticker asset folder names, request codes for
 * activity results, flags for ads and the photo picker, and request keys. It also has two helpers:
 * one turns a stored night-mode choice of 0, 1 or 2 into an AppCompat mode and applies it, and one
 * checks whether a context can still host UI. Every field is public static and non-final, so any
 * class can change it at runtime.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public abstract class AppConfig  {

    public static String stickerBirthday = "stickers_birthday";
    public static String stickerAnimal="stickers_animal";
    public static String stickerLove="stickers_love";
    public static String stickerSocial="stickers_social";
    public static String stickerGlasses="stickers_glasses";
    public static String stickerHats="stickers_hats";
    public static String stickerEmoji="stickers_emoji";
    public static String stickerWishes="stickers_wishes";
    /**
     * Holds the same value as stickerBirthday, so both names point at the same asset folder.
     */
    public static String stickerBirthdaySecond="stickers_birthday";
    public static String stickerQuotes="qutoessticker";

    public static boolean adsShown;

    public static int requestCodeCamera =777;
    public static int requestCodeGallery =700;
    public static int requestCodeCrop =888;
    public static String extraFromKey="isFrome";
    public static int REQUEST_STICKER = 99;
    public static int REQUEST_TEMPLATE = 106;
    public static int FRAME_PURCHASE_REQUEST = 103;
    public static int TRANSITION_PURCHASE_REQUEST = 104;
    public static int REMOVE_ADS_REQUEST_CODE = 105;
    /**
     * What the photo picker is opened for: counter -1 collage, 0 frame, 1 photo on cake;
     * multiSelect is true for the collage.
     */
    public static int counter;
    public static boolean multiSelect;
    /**
     * 43,200,000 ms is 12 hours (43200000 / 3,600,000).
     */
    public static long REFRESH_INTERVAL_MS = 43200000L;

    public static String nameOnCakeReq="name_on_cake_req";
    public static String stickersReq="stickers_req";
    public static String musicReq="music_req";
    public static String gifsReq="gifs_req";
    public static String photoOnCakeReq="photo_on_cake_req";

    /**
     * 0 forces light, 1 forces dark and 2 follows the system. Any other value leaves the current
     * mode unchanged and skips applyDayNight.
     */
    public  static void applyNightMode(AppCompatDelegate appCompatDelegate, int nightMode){
        switch (nightMode){

            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                appCompatDelegate.applyDayNight();
                break;

            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                appCompatDelegate.applyDayNight();
                break;

            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                appCompatDelegate.applyDayNight();
                break;
        }
    }

    /**
     * Returns false for null and for an Activity that is destroyed or finishing. Any other
     * non-null context, such as an application context, counts as alive.
     */
    public static boolean isContextAlive(Context context) {
        if(context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    /**
     * Request codes of the sticker/GIF preview and of unlocking one of its items.
     */
    public static int REQUEST_PREVIEW = 601;
    public static int REQUEST_UNLOCK = 602;

}
