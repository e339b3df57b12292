package com.fenvevo.base.network.serverdriven.cube.json;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Names JSON keys after model fields without their "m" prefix, in lower snake case: mShowScreen is
 * "show_screen", total stays "total".
 */
public class SumUpFieldNamingStrategy implements FieldNamingStrategy {
    @Override
    public String translateName(Field f) {
        String name = f.getName();
        // Only an "m" followed by an uppercase letter counts as the prefix, so a field named mode
        // keeps its m and maps to "mode".
        if (name.length() > 1 && name.charAt(0) == 'm' && Character.isUpperCase(name.charAt(1))) {
            name = name.substring(1);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Every capital starts a new word, and i > 0 keeps a leading capital from giving a
            // leading underscore: mURLPath becomes "u_r_l_path".
            if (Character.isUpperCase(c) && i > 0) {
                out.append('_');
            }
            out.append(c);
        }
        return out.toString().toLowerCase(Locale.US);
    }
}
