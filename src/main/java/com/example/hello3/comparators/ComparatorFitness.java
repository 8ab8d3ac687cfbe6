/*
 * Orders Chromo objects by fitness: larger fitness sorts first, and desc true swaps the arguments
 * so smaller fitness sorts first.
 */
package com.example.hello3.comparators;

import com.example.hello3.Chromo;

public class ComparatorFitness extends ComparatorSpec {

    public ComparatorFitness(boolean desc){
        this.desc = desc;
    }

    @Override
    public int compare(Chromo o1, Chromo o2) {

        if(desc){
            Chromo temp = o1;
            o1 = o2;
            o2 = temp;
        }

        // Equal fitness values return 0.
        return o1.getFitness()>o2.getFitness()?-1:
                o1.getFitness()<o2.getFitness()?1:0;
    }
}
