/*
 * Builds the launcher screen in code rather than from a layout. It is a RecyclerView with a
 * vertical LinearLayoutManager, and its FuncAdapter rows come from DemoFunctionUtils.build.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.qh.desertroad.R;

import org.cocos2dx.javascript.main.adapter.FuncAdapter;
import org.cocos2dx.javascript.utils.DemoFunctionUtils;
import org.cocos2dx.javascript.view.DemoTips;

/**
 * The launcher: the list of the SDK's functions. The SDK is initialised from its row (14008).
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the list is built, so a row can show a tip from its first click.
        DemoTips.init(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.demo_bg));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FuncAdapter(this, DemoFunctionUtils.build(this)));
        setContentView(recyclerView);
    }
}
