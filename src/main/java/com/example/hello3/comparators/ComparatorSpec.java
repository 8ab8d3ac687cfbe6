/*
 * Shared base for Chromo comparators, holding the desc flag their constructors set.
 */
package com.example.hello3.comparators;

import com.example.hello3.Chromo;

import java.util.Comparator;

public abstract class ComparatorSpec implements Comparator<Chromo> {

    boolean desc;
}
