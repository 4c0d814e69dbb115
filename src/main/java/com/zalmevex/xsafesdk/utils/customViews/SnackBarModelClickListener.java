/*
 * Routes clicks on a CustomSnackBar together with the CustomSnackBarModel it was built from. Type
 * 0 runs the model's main action handler, and any other type runs its secondary action handler.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;

import com.zalmevex.xsafesdk.model.CustomSnackBarModel;

public final class SnackBarModelClickListener implements View.OnClickListener {
    public final int type;
    public final CustomSnackBar snackBar;
    public final CustomSnackBarModel model;

    public SnackBarModelClickListener(CustomSnackBar customSnackBar, CustomSnackBarModel customSnackBarModel, int type) {
        this.type = type;
        this.snackBar = customSnackBar;
        this.model = customSnackBarModel;
    }

    @Override
    public final void onClick(View view) {
        // The same snack bar and model pair is passed to both branches, so only type decides which
        // action runs.
        switch (this.type) {
            case 0:
                CustomSnackBar.onModelActionClick(this.snackBar, this.model, view);
                return;
            default:
                CustomSnackBar.onModelSecondaryActionClick(this.snackBar, this.model, view);
                return;
        }
    }
}
