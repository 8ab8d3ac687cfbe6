/*
 * Orders Pairh pairs in ascending order of their Double second element, ignoring the Integer first
 * element.
 */
package com.example.hello3.comparators;

import com.example.hello3.Pairh;

import java.util.Comparator;

public class ComparatorPair implements Comparator<Pairh<Integer, Double>> {

    public ComparatorPair() {
    }

    @Override
    public int compare(Pairh<Integer, Double> o1, Pairh<Integer, Double> o2) {
        // Second values 0.2 and 0.7 give -1, so 0.2 sorts first.
        return o1.getSecond() > o2.getSecond() ? 1 :
                o1.getSecond() < o2.getSecond() ? -1 :
                        0;
    }
}
