/*
 * Immutable event carrying a single tab index, fixed at construction and read back through
 * getIndex.
 */
package com.rensarix.ysyp.common.event;

public class ChangeTabEvent {

    private final int index;

    public ChangeTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
