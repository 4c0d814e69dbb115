/*
 * Routes clicks on a SharingMembersItemLayout to the member handler for type 0, or the member
 * action handler for any other type.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;

public final class SharingMembersClickListener implements View.OnClickListener {
    public final int type;
    public final SharingMembersItemLayout layout;

    public SharingMembersClickListener(SharingMembersItemLayout sharingMembersItemLayout, int type) {
        this.type = type;
        this.layout = sharingMembersItemLayout;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the member click. Every other value, not just 1, goes to the action
        // handler.
        switch (this.type) {
            case 0:
                SharingMembersItemLayout.onMemberClick(this.layout, view);
                return;
            default:
                SharingMembersItemLayout.onMemberActionClick(this.layout, view);
                return;
        }
    }
}
