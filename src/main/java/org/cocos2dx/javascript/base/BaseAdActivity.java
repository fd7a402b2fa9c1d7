package org.cocos2dx.javascript.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.desertroad.R;

/**
 * A demo page: its title, a column of buttons in ll that initContent fills, and the hidden
 * ad_custom_container for pages that show an ad inside the page.
 */
public abstract class BaseAdActivity extends Activity {
    protected LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_ad_page);
        DemoPageTitle pageTitle = getPageTitle();
        String title = getString(pageTitle.titleRes);
        if (pageTitle.enTitleRes != 0) {
            title += " " + getString(pageTitle.enTitleRes);
        }
        ((TextView) findViewById(R.id.demo_page_title)).setText(title);
        ll = findViewById(R.id.demo_page_buttons);
        initContent();
    }

    protected void initContent() {
    }

    protected abstract DemoPageTitle getPageTitle();

    /**
     * A button row in the list's style; the caller adds it to ll.
     */
    protected View createButton(int textRes) {
        View button = LayoutInflater.from(this).inflate(R.layout.demo_main_item_sub_title, ll, false);
        ((TextView) button.findViewById(R.id.tv_function_detail)).setText(textRes);
        return button;
    }

    protected String concat(int code, String msg) {
        return "code=" + code + " || msg =" + msg;
    }

    protected void hideNavigation() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static class DemoPageTitle {
        final int titleRes;
        final int enTitleRes;

        /**
         * enTitleRes 0 shows the title alone.
         */
        public DemoPageTitle(int titleRes, int enTitleRes) {
            this.titleRes = titleRes;
            this.enTitleRes = enTitleRes;
        }
    }
}
