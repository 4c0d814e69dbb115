/*
 * Accessibility command bound to one behaviour object and one action id. perform casts the
 * behaviour to SideSheetBehavior, so any other type throws ClassCastException. It returns
 * SideSheetBehavior.a's result for that action, view and arguments.
 */
package com.zalmevex.wheelpicker.picker;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import dispatch.CommandPerformer;

public final class SideSheetCommand implements CommandPerformer, AccessibilityViewCommand {

    public final Object behavior;
    public final int action;

    public SideSheetCommand(Object behavior, int action) {
        this.behavior = behavior;
        this.action = action;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        return SideSheetBehavior.a((SideSheetBehavior) behavior, action, view, arguments);
    }
}
