// Stand-in for Play In-App Review: the token a review flow is launched with.
package com.google.android.play.core.review;

public class ReviewInfo {
}
