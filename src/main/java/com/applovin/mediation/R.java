package com.applovin.mediation;

/** The app's R, under the name that two adapters use. */
public class R extends com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R {
}
