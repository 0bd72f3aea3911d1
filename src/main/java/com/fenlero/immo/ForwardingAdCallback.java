/*
 * Abstract wrapper that passes release, pause, resume, readiness checks, both launch calls and
 * permission checks to a wrapped AdCallback unchanged, so a subclass overrides only the calls it
 * needs to intercept.
 */
package com.fenlero.immo;

import android.content.Intent;

import java.util.List;

public abstract class ForwardingAdCallback implements AdCallback {

    /**
     * The constructor does not check this for null; a null delegate fails on the first forwarded
     * call.
     */
    public AdCallback delegate;

    public ForwardingAdCallback(AdCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public void resume() {
        delegate.resume();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void launch(Intent jumpIntent, LaunchCallback callback) {
        delegate.launch(jumpIntent, callback);
    }

    @Override
    public void launchWithClasses(Intent jumpIntent, List<Class> handleClicks, LaunchCallback callback) {
        delegate.launchWithClasses(jumpIntent, handleClicks, callback);
    }

    @Override
    public boolean isAllowed(String permission) {
        return delegate.isAllowed(permission);
    }

}
