/*
 * Orders Chromo objects by their getSorszam value: larger first, and desc true swaps the arguments
 * so smaller sorts first.
 */
package com.example.hello3.comparators;

import com.example.hello3.Chromo;

public class ComparatorNumber extends ComparatorSpec {

    public ComparatorNumber(boolean desc){
        this.desc = desc;
    }

    @Override
    public int compare(Chromo o1, Chromo o2) {

        if(desc){
            Chromo temp = o1;
            o1 = o2;
            o2 = temp;
        }

        // Equal values return 0.
        return o1.getSorszam()>o2.getSorszam()?-1:
                o1.getSorszam()<o2.getSorszam()?1:0;
    }
}
