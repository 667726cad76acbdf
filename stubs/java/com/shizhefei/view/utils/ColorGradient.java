// Stand-in for ViewPagerIndicator ColorGradient: colours stepped evenly from one colour to another.
package com.shizhefei.view.utils;

public class ColorGradient {
    private final int startColor;
    private final int endColor;
    private final int steps;

    public ColorGradient(int startColor, int endColor, int steps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = steps;
    }

    public int getColor(int step) {
        float f = steps <= 0 ? 1f : Math.max(0, Math.min(step, steps)) / (float) steps;
        int color = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (startColor >>> shift) & 0xFF;
            int b = (endColor >>> shift) & 0xFF;
            color |= (Math.round(a + (b - a) * f) & 0xFF) << shift;
        }
        return color;
    }
}
