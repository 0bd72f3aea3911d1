// Working replacement for expandable-recycler-view (com.thoughtbot.expandablerecyclerview, not served):
// a tap on a group row.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    boolean onGroupClick(int flatPos);
}
