// Stand-in for Play Core in-app updates: the state of an update install.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
