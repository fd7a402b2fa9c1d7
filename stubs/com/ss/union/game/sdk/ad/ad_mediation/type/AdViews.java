// Part of the SDK ad stand-in (outside code, not served): the plain view that a banner or splash ad
// shows, its label on a solid colour, with a control that closes it; and its removal.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

class AdViews {
    static FrameLayout create(Context context, String label, int color, String closeText,
            View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout adView = new FrameLayout(context);
        adView.setBackgroundColor(color);
        adView.setOnClickListener(onClick);
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextColor(Color.WHITE);
        adView.addView(labelView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (closeText != null) {
            TextView closeView = new TextView(context);
            closeView.setText(closeText);
            closeView.setTextColor(Color.WHITE);
            closeView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
            closeView.setPadding(16, 8, 16, 8);
            closeView.setOnClickListener(onClose);
            adView.addView(closeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return adView;
    }

    static void remove(View adView) {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
