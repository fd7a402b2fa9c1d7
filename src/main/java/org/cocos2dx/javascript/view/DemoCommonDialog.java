/*
 * Shows a two-button dialog with a title and message text, built from a fixed layout. Callers
 * configure it through chained setters, each of which returns the dialog itself. Each button
 * either runs the listener set for it or, when none is set, dismisses the dialog.
 */
package org.cocos2dx.javascript.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qh.desertroad.R;

public class DemoCommonDialog extends Dialog {
    private TextView tvTitle, tvContent;
    private Button btnLeft, btnRight;
    private View.OnClickListener leftOnClickListener, rightOnClickListener;

    public DemoCommonDialog(Context context) {
        super(context);
        setContentView(R.layout.demo_common_dialog_layout);
        // Makes the window background transparent so only the layout's own drawing shows around
        // the content.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.demo_common_dialog_title);
        tvContent = findViewById(R.id.demo_common_dialog_content);
        btnLeft = findViewById(R.id.lg_sdk_common_weakness_btn);
        btnRight = findViewById(R.id.lg_sdk_common_enhance_btn);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so it can be set after
                // construction. A set listener replaces the default dismissal, so it must call
                // dismiss itself if the dialog should close.
                if (leftOnClickListener != null) {
                    leftOnClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightOnClickListener != null) {
                    rightOnClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Title and content only update existing TextViews; both may be set before or after the dialog
     * is shown.
     */
    public DemoCommonDialog setDialogTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public DemoCommonDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public DemoCommonDialog setLeftOnclickListener(View.OnClickListener l) {
        this.leftOnClickListener = l;
        return this;
    }

    public DemoCommonDialog setRightOnclickListener(View.OnClickListener l) {
        this.rightOnClickListener = l;
        return this;
    }
}
