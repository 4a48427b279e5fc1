/*
 * Keeps a fixed palette and returns one of its colours at random on each call. The constructor is
 * private, so MATERIAL is the only instance.
 */
package com.mivanix.Api.TextDrawer.util;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Picks avatar colours from a fixed palette.
 */
public class ColorGenerator {

    /**
     * Material design 500 shades, dark enough for white text.
     */
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xffe53935, 0xffd81b60, 0xff8e24aa, 0xff5e35b1, 0xff3949ab, 0xff1e88e5,
            0xff0288d1, 0xff00838f, 0xff00897b, 0xff43a047, 0xff558b2f, 0xffef6c00,
            0xfff4511e, 0xff6d4c41, 0xff546e7a
    ));

    private final List<Integer> colors;
    private final Random random = new Random();

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        // Each palette entry is equally likely, so the same text can get a different colour on
        // each call.
        return colors.get(random.nextInt(colors.size()));
    }
}
