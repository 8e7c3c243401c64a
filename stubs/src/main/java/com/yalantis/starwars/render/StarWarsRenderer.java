// Stand-in for StarWars.Android's tiles renderer (not served): the OpenGL renderer of
// StarWarsTilesGLSurfaceView. Drawing the breaking tiles is GPU work and is not rebuilt: each
// frame is cleared to transparent, and onPause stops asking for frames.
package com.yalantis.starwars.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class StarWarsRenderer implements GLSurfaceView.Renderer {

    private volatile boolean paused;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        paused = false;
        GLES20.glClearColor(0f, 0f, 0f, 0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!paused) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    public void onPause() {
        paused = true;
    }
}
