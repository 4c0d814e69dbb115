/*
 * Parcelable.Creator for the delegate's SavedState. createFromParcel rebuilds one through its
 * Parcel constructor, and newArray makes the typed array that Parcel needs when reading several.
 */
package com.zalmevex.wheelpicker.picker;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<AbstractWheelPickerDelegate.SavedState> {

    @Override  public AbstractWheelPickerDelegate.SavedState createFromParcel(Parcel in) {
        return new AbstractWheelPickerDelegate.SavedState(in);
    }

    @Override  public AbstractWheelPickerDelegate.SavedState[] newArray(int size) {
        return new AbstractWheelPickerDelegate.SavedState[size];
    }
}
