/*
 * Contract that SectionDecoration uses to group rows and size headers.
 */
package com.calsazo.calsazo.widget.grid;

public interface GroupItem {


    boolean isSection();

    String getGroupKey();

    int getHeight();

}
