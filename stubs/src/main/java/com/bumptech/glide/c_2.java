// Stand-in for the library's int helpers: a list of Integers to an int array.
package com.bumptech.glide;

import java.util.List;

public final class c_2 {

    public static int[] S(List<Integer> list) {
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }
}
