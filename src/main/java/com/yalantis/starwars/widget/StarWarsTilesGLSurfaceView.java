/*
 * A GLSurfaceView that holds on to its StarWarsRenderer so that pausing the view also pauses the
 * renderer.
 */
package com.yalantis.starwars.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.yalantis.starwars.render.StarWarsRenderer;

public class StarWarsTilesGLSurfaceView extends GLSurfaceView {

    private StarWarsRenderer renderer;

    public StarWarsTilesGLSurfaceView(Context context) {
        super(context);
    }

    public StarWarsTilesGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onPause() {
        super.onPause();
        // renderer is assigned only in setRenderer, so that must be called before onPause.
        renderer.onPause();
    }

    public void setRenderer(StarWarsRenderer renderer) {
        // The GLSurfaceView version starts rendering; the reference is kept afterwards for
        // onPause.
        super.setRenderer(renderer);
        this.renderer = renderer;
    }
}
