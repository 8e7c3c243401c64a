// Stand-in for SVGAPlayer (not served): a parsed animation, reduced to its frame count and frame
// rate (the shapes and images are what a renderer would draw).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    final int frames;
    final int fps;

    SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }
}
