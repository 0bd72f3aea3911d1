/*
 * Reads one JSON number as a float, scales it and rounds to the nearest integer: 1.25 at scale 2
 * gives 3.
 */
package com.fenlero.immo;

import android.util.JsonReader;

import java.io.IOException;

public class IntegerParser implements JsonValueParser<Integer> {

    public static final IntegerParser INSTANCE = new IntegerParser();

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return Math.round(JsonReaderUtils.readFloat(reader) * scale);
    }
}
