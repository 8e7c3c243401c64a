// Stand-in for SVGAPlayer (not served): a parsed animation, reduced to its frame count, frame
// rate, size and the one solid shape the stand-in's placeholder files describe (see SVGAParser).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    final int frames;
    final int fps;
    final int width;
    final int height;
    final int color;

    SVGAVideoEntity(int frames, int fps, int width, int height, int color) {
        this.frames = frames;
        this.fps = fps;
        this.width = width;
        this.height = height;
        this.color = color;
    }
}
