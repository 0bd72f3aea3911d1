/*
 * Wraps an EGL window surface built on either a Surface or a SurfaceTexture, using the creation
 * and release methods of EglSurfaceBase. A Surface-based instance keeps the Surface so it can be
 * rebound to a new EglCore, and it releases that Surface on teardown only if it was created with
 * releaseSurface true. A SurfaceTexture-based instance keeps no Surface, so it cannot be rebound.
 */
package cn.alsafen.liveplus.live;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * EGL window surface backed by a Surface or a SurfaceTexture.
 */
@SuppressLint("NewApi")
public class WindowSurface extends EglSurfaceBase {
    public Surface mSurface;
    /**
     * True when this object owns mSurface and must release it; TextureMovieEncoder passes true for
     * the codec's input surface.
     */
    public boolean mReleaseSurface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        createWindowSurface(surfaceTexture);
    }

    /**
     * Creates a new EGL surface on the given core for the same Surface; it throws for
     * SurfaceTexture-based instances.
     */
    public void updateEglCore(EglCore eglCore) {
        if (mSurface == null) {
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
        this.eglCore = eglCore;
        createWindowSurface(mSurface);
    }

    /**
     * The EGL surface is destroyed before the Surface it draws into; mSurface is cleared even when
     * it is not owned.
     */
    public void releaseSurfaceResources() {
        releaseEglSurface();
        if (mSurface != null) {
            if (mReleaseSurface) {
                mSurface.release();
            }
            mSurface = null;
        }
    }
}
