/*
 * Holds an ad slot's width, height and size label, offers two preset sizes, and treats two sizes
 * as equal only when all three values match.
 */
package com.valriria;

public final class ValririaAdSize {

    public static final ValririaAdSize BANNER = new ValririaAdSize(320, 50, "320x50");

    public static final ValririaAdSize LARGE_BANNER = new ValririaAdSize(320, 100, "320x100");

    private String sizeText;

    private int width;

    private int height;

    /**
     * Package-private, so code outside this package can only use the presets; zero is accepted and
     * only a negative width or height throws IllegalArgumentException.
     */
    ValririaAdSize(int width, int height, String sizeText) {
        if (width < 0) {
            throw new IllegalArgumentException("Invalid width for AdSize: " + width);
        }

        if (height < 0) {
            throw new IllegalArgumentException("Invalid height for AdSize: " + height);
        }

        this.width = width;
        this.height = height;
        this.sizeText = sizeText;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ValririaAdSize)) return false;
        ValririaAdSize adSize = (ValririaAdSize) obj;
        // A 320 by 50 size whose label differs from "320x50" is not equal to BANNER, because the
        // label is compared too.
        return (this.height == adSize.height && this.width == adSize.width && this.sizeText
                .equals(adSize.sizeText));
    }
}
