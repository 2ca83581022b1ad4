/*
 * Holds a public, mutable base URL for birthday video requests.
 */
package app.ui;

public abstract class ApiConfig {

    public static String BDAY_VIDEO_URL = "https://videomaker.example/bday_video/";

}
