/*
 * Orders Chromo objects by getErtek, larger first unless desc is true.
 */
package com.example.hello3.comparators;

import com.example.hello3.Chromo;

public class ComparatorValue extends ComparatorSpec {

    public ComparatorValue(boolean desc){
        this.desc = desc;
    }

    @Override
    public int compare(Chromo o1, Chromo o2) {

        // With desc true, comparing 4 with 9 becomes 9 with 4 and returns -1, so 4 sorts first.
        if(desc){
            Chromo temp = o1;
            o1 = o2;
            o2 = temp;
        }

        return o1.getErtek()>o2.getErtek()?-1:
                o1.getErtek()<o2.getErtek()?1:0;
    }
}
