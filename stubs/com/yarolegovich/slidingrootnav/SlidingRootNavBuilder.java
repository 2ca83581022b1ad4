// Stand-in for sliding-root-nav (com.yarolegovich:sliding-root-nav, served by no registry here):
// a small working replacement. The menu layout sits under the activity's content view; opening
// shifts and shrinks the content to uncover it.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

public class SlidingRootNavBuilder {
    private static final String KEY_OPENED = "sliding_root_nav_opened";
    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private boolean contentClickable = true;
    private Bundle savedState;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        contentClickable = clickable;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle state) {
        savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    /**
     * Unlike the library, this stub has no swipe gesture and no animation: the menu opens or
     * closes at once, only through the toolbar button, closeMenu, or a tap on the content.
     */
    public SlidingRootNav inject() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View content = root.getChildAt(0);
        root.removeView(content);
        RootLayout layout = new RootLayout(activity, content, contentClickable);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menu);
        layout.addView(content);
        root.addView(layout);
        if (toolbar != null) {
            // This stub never moves the icon's progress, so it stays a plain hamburger, unlike the
            // library, which turns it toward an arrow as the menu opens.
            toolbar.setNavigationIcon(new DrawerArrowDrawable(activity));
            toolbar.setNavigationOnClickListener(v -> layout.toggle());
        }
        layout.setOpened(savedState != null ? savedState.getBoolean(KEY_OPENED, menuOpened) : menuOpened);
        keepStateOnRecreate(layout);
        return layout;
    }

    // Saves the open state into the activity's saved state, which withSavedState reads back.
    private void keepStateOnRecreate(RootLayout layout) {
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivitySaveInstanceState(Activity a, Bundle out) {
                if (a == activity) out.putBoolean(KEY_OPENED, layout.isMenuOpened());
            }
            @Override public void onActivityDestroyed(Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
        });
    }

    static class RootLayout extends FrameLayout implements SlidingRootNav {
        private final View content;
        private final boolean contentClickable;
        private boolean opened;

        RootLayout(Context context, View content, boolean contentClickable) {
            super(context);
            this.content = content;
            this.contentClickable = contentClickable;
        }

        void setOpened(boolean open) {
            opened = open;
            getChildAt(0).setVisibility(open ? VISIBLE : INVISIBLE);
            float scale = open ? 0.65f : 1f;
            content.setPivotX(0);
            content.setTranslationX(open ? 180 * getResources().getDisplayMetrics().density : 0);
            content.setScaleX(scale);
            content.setScaleY(scale);
        }

        void toggle() {
            setOpened(!opened);
        }

        @Override
        public boolean isMenuOpened() {
            return opened;
        }

        @Override
        public void closeMenu() {
            setOpened(false);
        }

        // With the menu open and the content not clickable, a tap on the content closes the menu.
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!opened || contentClickable) return false;
            Rect hit = new Rect();
            content.getHitRect(hit);
            return hit.contains((int) ev.getX(), (int) ev.getY());
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_UP && opened) closeMenu();
            return opened;
        }
    }
}
