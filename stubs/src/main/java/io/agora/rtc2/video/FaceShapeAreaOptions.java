// Stand-in for Agora RTC SDK v4 (not in the served 4.2.6 jar): intensity of one face shape area.
package io.agora.rtc2.video;

public class FaceShapeAreaOptions {
    public int shapeArea;
    public int shapeIntensity;

    public FaceShapeAreaOptions(int shapeArea, int shapeIntensity) {
        this.shapeArea = shapeArea;
        this.shapeIntensity = shapeIntensity;
    }
}
