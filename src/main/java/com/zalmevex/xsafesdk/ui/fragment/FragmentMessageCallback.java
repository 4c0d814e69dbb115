/*
 * Acts as a Handler.Callback for CameraAddedFragment or DeviceDetailsFragment and returns that
 * handler's boolean, which tells the Handler whether the message was consumed.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.os.Handler;
import android.os.Message;

public final class FragmentMessageCallback implements Handler.Callback {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentMessageCallback(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Kind 0 is CameraAddedFragment; every other kind is DeviceDetailsFragment.
        switch (this.kind) {
            case 0:
                return CameraAddedFragment.handlePlayerMessage((CameraAddedFragment) this.fragment, message);
            default:
                return DeviceDetailsFragment.handlerCallback((DeviceDetailsFragment) this.fragment, message);
        }
    }
}
