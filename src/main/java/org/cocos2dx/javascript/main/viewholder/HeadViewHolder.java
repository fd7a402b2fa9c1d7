/*
 * Builds the list's top row, which shows the SDK version, a language switch and the SDK logo.
 * Clicking the switch flips mCurLocale between Chinese and English, swaps the switch icon and
 * applies the locale through LGDemoUtils. When mChangeListener is set, it is notified and the
 * description is re-read in the new language. A multiple-click on the logo turns on debug mode,
 * notifies the listener with the Chinese locale and disables the logo. On each bind, bind decides
 * again whether the logo is clickable.
 */
package org.cocos2dx.javascript.main.viewholder;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.desertroad.R;
import com.ss.union.game.sdk.core.LGSDKCore;

import java.util.Locale;

import org.cocos2dx.javascript.listener.OnMultipleClickListener;
import org.cocos2dx.javascript.main.ILanguageChangeListener;
import org.cocos2dx.javascript.utils.LGDemoUtils;
import org.cocos2dx.javascript.view.DemoTips;

public class HeadViewHolder extends RecyclerView.ViewHolder {

    private ImageView mIvSdkLogo;
    private TextView mTvSdkVersion;
    /**
     * Starts as Locale.CHINA whatever the device language is. The switch compares by reference,
     * which works because only the two Locale constants are ever assigned here.
     */
    private Locale mCurLocale = Locale.CHINA;

    private TextView mTvSdkDesc;

    public ILanguageChangeListener mChangeListener;

    public HeadViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    /**
     * Reads one string in the given locale by deriving a context from the current configuration
     * with that locale set, so the text follows the switch rather than the active resources.
     */
    private static String getLocaleStr(Context context, Locale l, int id) {
        Configuration conf = context.getResources().getConfiguration();
        conf.setLocale(l);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getString(id);
    }

    private void initView(View root) {
        mIvSdkLogo = root.findViewById(R.id.iv_logo);
        mTvSdkVersion = root.findViewById(R.id.tv_sdk_version);
        mTvSdkVersion.setText(root.getContext().getString(R.string.demo_sdk_version, convertVersion(LGSDKCore.getDebugService().getSdkVersion())));
        mTvSdkDesc = root.findViewById(R.id.tv_sdk_desc);
        final ImageView ivLanSwitch = root.findViewById(R.id.iv_lan_switch);
        ivLanSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mCurLocale = (mCurLocale == Locale.CHINA) ? Locale.ENGLISH : Locale.CHINA;
                ivLanSwitch.setImageResource((mCurLocale == Locale.CHINA) ? R.drawable.demo_ic_lan_ch : R.drawable.demo_ic_lan_en);
                LGDemoUtils.setLocale(mCurLocale);
                if (mChangeListener != null) {
                    mChangeListener.onChange(v.getContext(), mCurLocale);
                    mTvSdkDesc.setText(getLocaleStr(v.getContext(), mCurLocale, R.string.demo_sdk_desc));
                }
            }
        });

        mIvSdkLogo.setOnClickListener(new OnMultipleClickListener(6 ,3000L) {
            @Override
            public void multipleClick(View originalView) {
                DemoTips.getInstance().show("开启debug环境");
                LGDemoUtils.setDebug(true);
                if (mChangeListener != null) {
                    mChangeListener.onChange(originalView.getContext(), Locale.CHINA);
                }
                originalView.setEnabled(false);
            }
        });
    }

    public void bind() {
        // The logo is enabled only when isChinaLocal() is true and isDebug() is false; in every
        // other case it stays disabled.
        if (LGDemoUtils.isChinaLocal() && !LGDemoUtils.isDebug()) { //国内包打开开关
            mIvSdkLogo.setEnabled(true);
        } else {
            mIvSdkLogo.setEnabled(false);
        }
    }

    /**
     * Keeps the text before the first hyphen and strips its spaces. Input without a hyphen is
     * returned unchanged, spaces included, and null or empty input gives an empty string.
     */
    private String convertVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        if (version.contains("-")) {
            return version.split("-")[0].replace(" ", "");
        }
        return version;
    }
}
