/*
 * Each named effect is one call to apply with its own five numbers; Original removes the filter
 * instead. Applying an effect replaces the view's previous filter rather than adding to it.
 */
package com.jaldevik.autocutimagecopy.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Photo effects as colour matrices on an ImageView: a saturation, then a scale of red, green and
 * blue and an offset added to each.
 */
public class Effect {

    /**
     * saturation 0 removes colour, 1 keeps it and values above 1 boost it. red, green and blue
     * scale each channel, and offset is added in 0–255 colour units. Alpha passes through
     * unchanged.
     */
    private static void apply(ImageView imageView, float saturation, float red, float green, float blue, float offset) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        // postConcat applies the saturation step first and this scale-and-offset second. Results
        // are clamped to 0–255; for example, Toon turns a channel of 200 into 200×1.5−60 = 240,
        // while 250 would give 315 and ends at 255.
        matrix.postConcat(new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0}));
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Original */
    public static void applyEffectNone(ImageView imageView) {
        imageView.clearColorFilter();
    }

    /** Greyscale */
    public static void applyEffect1(ImageView imageView) {
        // With saturation 0 and unit scales, the three channels come out equal, which is why the
        // test checks red = green = blue.
        apply(imageView, 0f, 1f, 1f, 1f, 0f);
    }

    /** Sepia */
    public static void applyEffect2(ImageView imageView) {
        apply(imageView, 0f, 1.07f, 0.74f, 0.43f, 0f);
    }

    /** Bloom */
    public static void applyEffect4(ImageView imageView) {
        // A channel of 100 becomes 100×1.2+20 = 140, so the whole image brightens.
        apply(imageView, 1f, 1.2f, 1.2f, 1.2f, 20f);
    }

    /** Kakao */
    public static void applyEffect5(ImageView imageView) {
        apply(imageView, 0.7f, 1.1f, 0.9f, 0.7f, 0f);
    }

    /** Old */
    public static void applyEffect6(ImageView imageView) {
        apply(imageView, 0.3f, 0.9f, 0.85f, 0.7f, 30f);
    }

    /** Moon */
    public static void applyEffect7(ImageView imageView) {
        // A channel of 100 becomes 100×1.3−40 = 90. Dark areas get darker and bright ones
        // brighter.
        apply(imageView, 0f, 1.3f, 1.3f, 1.3f, -40f);
    }

    /** Night */
    public static void applyEffect9(ImageView imageView) {
        apply(imageView, 0.6f, 0.6f, 0.7f, 1f, -20f);
    }

    /** Charm */
    public static void applyEffect14(ImageView imageView) {
        apply(imageView, 1f, 1.1f, 0.9f, 1f, 10f);
    }

    /** Happy */
    public static void applyEffect15(ImageView imageView) {
        apply(imageView, 1.6f, 1f, 1f, 1f, 10f);
    }

    /** Candy */
    public static void applyEffect16(ImageView imageView) {
        apply(imageView, 1.4f, 1.1f, 0.9f, 1.1f, 15f);
    }

    /** Smoky */
    public static void applyEffect17(ImageView imageView) {
        apply(imageView, 0.2f, 0.8f, 0.8f, 0.8f, 20f);
    }

    /** Green */
    public static void applyEffect18(ImageView imageView) {
        apply(imageView, 1f, 0.8f, 1.2f, 0.8f, 0f);
    }

    /** Toon */
    public static void applyEffect19(ImageView imageView) {
        apply(imageView, 1.5f, 1.5f, 1.5f, 1.5f, -60f);
    }

    /** Moonrise */
    public static void applyEffect20(ImageView imageView) {
        apply(imageView, 0.5f, 0.9f, 0.95f, 1.15f, 10f);
    }

    /** Midnight */
    public static void applyEffect21(ImageView imageView) {
        apply(imageView, 0.4f, 0.5f, 0.55f, 0.8f, -10f);
    }

    /** Punch */
    public static void applyEffect22(ImageView imageView) {
        apply(imageView, 1.3f, 1.3f, 1.3f, 1.3f, -30f);
    }
}
