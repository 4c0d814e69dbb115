/*
 * Holds a string and a TilLayout so an edit can run later. Type 0 sets the text, and any other
 * type appends it.
 */
package com.zalmevex.xsafesdk.utils.customViews;

public final class TilTextRunnable implements Runnable {
    public final int type;
    public final String text;
    public final TilLayout layout;

    public TilTextRunnable(String str, TilLayout tilLayout, int type) {
        this.type = type;
        this.text = str;
        this.layout = tilLayout;
    }

    @Override
    public final void run() {
        // The choice is made when run is called, not at construction. Only 0 replaces the text,
        // and every other value appends it.
        switch (this.type) {
            case 0:
                TilLayout.setTieText(this.text, this.layout);
                return;
            default:
                TilLayout.appendTieText(this.text, this.layout);
                return;
        }
    }
}
