/*
 * Sets up the supplied surface view's EGL context and makes itself that view's renderer, then
 * hands queued work and redraw requests on to the view.
 */
package app.map.render;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.naver.maps.map.g;
import com.naver.maps.map.renderer.GLMapRenderer;

import egl.EglConfigChooser;

/** Map renderer that draws into a GLSurfaceView with OpenGL ES 2.0, rendering only on request. */
public class MapGlRenderer extends GLMapRenderer implements GLSurfaceView.Renderer {
    public final GLSurfaceView surfaceView;

    public MapGlRenderer(Context context,
                  g surfaceView,
                  Class glSurfaceClass,
                  boolean hybrid,
                  boolean trueColor,
                  boolean onTop,
                  boolean preserveEGLContextOnPause) {
        super(context, glSurfaceClass, hybrid);
        this.surfaceView = surfaceView;

        // The client version and config chooser must be set before setRenderer, which the view
        // rejects otherwise.
        surfaceView.setEGLContextClientVersion(2);

        surfaceView.setEGLConfigChooser(new EglConfigChooser(trueColor));
        surfaceView.setRenderer(this);
        // setRenderMode is only valid after setRenderer; with this mode a frame is drawn only
        // after requestRender.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        surfaceView.setZOrderMediaOverlay(onTop);
        surfaceView.setPreserveEGLContextOnPause(preserveEGLContextOnPause);
    }

    @Override
    public final void queueEvent(Runnable r) {
        // Runs r on the view's rendering thread.
        surfaceView.queueEvent(r);
    }

    @Override
    public final void requestRender() {
        surfaceView.requestRender();
    }
}
