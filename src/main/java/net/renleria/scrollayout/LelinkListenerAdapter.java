package net.renleria.scrollayout;

import com.hpplay.sdk.source.api.ILelinkPlayerListener;

/**
 * Casting play listener with empty callbacks, so a screen overrides only the events it shows.
 */
public class LelinkListenerAdapter implements ILelinkPlayerListener {

    @Override
    public void onLoading() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSeekComplete(int position) {
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onInfo(int what, String data) {
    }

    @Override
    public void onError(int what, int extra) {
    }

    @Override
    public void onVolumeChanged(float percent) {
    }

    @Override
    public void onPositionUpdate(long duration, long position) {
    }
}
