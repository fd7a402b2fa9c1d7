/*
 * Assembles the flat list of items for the demo's function menu. The list starts with a "head"
 * marker string and ends with a "foot" marker string. Between them are section headers built as
 * FunctionBigTitle and groups built through FunctionTitle.Builder, each group holding
 * FunctionSubTitle entries that pair a label with an IFunctionClick code. All labels are read from
 * string resources through the given Context at build time. A settings group gains extra test
 * entries only when LGDemoUtils reports both debug mode and the China locale, so those flags must
 * be set before build is called to take effect.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;

import com.qh.desertroad.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.main.bean.FunctionBigTitle;
import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.bean.FunctionTitle;
import org.cocos2dx.javascript.main.func.IFunctionClick;

public class DemoFunctionUtils {
    /**
     * Returns a new list on each call, with items in the order they are added below. The element
     * type is Object because String markers, FunctionBigTitle and FunctionTitle instances share
     * one list. The context must be non-null, since every label and group name is read through it.
     */
    public static List<Object> build(Context context) {
        // Both conditions are required. With debug on but a locale other than Locale.CHINA, for
        // example Locale.US, isTest is false and all four test entries are left out.
        boolean isTest = LGDemoUtils.isDebug() && LGDemoUtils.isChinaLocal();
        List<Object> list = new ArrayList<>();
        // Plain string marker at the start of the list, paired with the "foot" marker appended
        // last.
        list.add("head");

        list.add(new FunctionBigTitle(context.getString(R.string.demo_base_function)));

        // Each func call appends one entry to the group in call order; the two-argument form of
        // FunctionSubTitle.get takes a label and a click code.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_login).name(context.getString(R.string.demo_login_function))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_login), IFunctionClick.CODE_LOGIN))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_switch_account), IFunctionClick.CODE_SWITCH_ACCOUNT))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_guest_account_binding), IFunctionClick.CODE_BIND_ACCOUNT))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_visitor_is_login), IFunctionClick.CODE_QUERY_IF_VISITOR_LOGIN))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_account_info), IFunctionClick.CODE_QUERY_ACCOUNT_INFO))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_unbind_account), IFunctionClick.CODE_UNBIND_ACCOUNT))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_close_account), IFunctionClick.CODE_CLOSE_ACCOUNT))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_device_info), IFunctionClick.CODE_QUERY_DEVICE_INFO))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_close_device_info), IFunctionClick.CODE_CLOSE_DEVICE_INFO))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_update_nick_name), IFunctionClick.CODE_UPDATE_NICK_NAME))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_pay).name(context.getString(R.string.demo_payment_function))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pay_input_amount_tips), IFunctionClick.CODE_INPUT_PAY_AMOUNT))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pay), IFunctionClick.CODE_PAY))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_if_pay_is_supported), IFunctionClick.CODE_QUERY_SUPPORT_PAY))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_real_name).name(context.getString(R.string.demo_real_name_system))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_real_name_authentication), IFunctionClick.CODE_REAL_NAME_CERTIFICATION))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_real_name_check_if_authentication), IFunctionClick.CODE_QUERY_IF_REAL_NAME_CERTIFICATION))
                .build());

        // Ad entries use the three-argument form of FunctionSubTitle.get, passing a second string
        // from the matching _en resource alongside the label.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_ad).name(context.getString(R.string.demo_ad))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_fullscreen_ad), context.getString(R.string.demo_fullscreen_ad_en), IFunctionClick.CODE_AD_FULLSCREEN))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_reward_ad), context.getString(R.string.demo_reward_ad_en), IFunctionClick.CODE_AD_REWARD))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_express_fullscreen_ad), context.getString(R.string.demo_express_fullscreen_ad_en), IFunctionClick.CODE_AD_EXPRESS_FULLSCREEN))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_express_reward_ad), context.getString(R.string.demo_express_reward_ad_en), IFunctionClick.CODE_AD_EXPRESS_REWARD))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_splash_ad), context.getString(R.string.demo_splash_ad_en), IFunctionClick.CODE_AD_SPLASH))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_banner_ad), context.getString(R.string.demo_banner_ad_en), IFunctionClick.CODE_AD_BANNER))
                .build());

        // divideLine(false) is set on this group, the redemption-code group and the float-ball
        // group. These are exactly the groups that close a section, placed right before a
        // FunctionBigTitle or the "foot" marker.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_h5_browser).name(context.getString(R.string.demo_appreciation)).divideLine(false)
                .func(FunctionSubTitle.get(context.getString(R.string.demo_h5_browser), IFunctionClick.CODE_H5_BROWSER))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_gp_sensitive_words_input), IFunctionClick.CODE_GP_INPUT_SENSITIVE_WORDS))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_gp_sensitive_words_verify), IFunctionClick.CODE_GP_VERIFY_SENSITIVE_WORDS))
                .build());

        list.add(new FunctionBigTitle(context.getString(R.string.demo_operational_function)));

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_feedback_system).name(context.getString(R.string.demo_feedback_system))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_user_feedback), IFunctionClick.CODE_USER_FEEDBACK))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_customer_system), IFunctionClick.CODE_CUSTOMER_SYSTEM))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_mail).name(context.getString(R.string.demo_mail_user_reach))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_mail_email_system), IFunctionClick.CODE_EMAIL_SYSTEM))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_redemptioncode).name(context.getString(R.string.demo_redemption_code)).divideLine(false)
                .func(FunctionSubTitle.get(context.getString(R.string.demo_redemption_code_input), IFunctionClick.CODE_REDEEM_CODE_INPUT))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_redemption_code_consume), IFunctionClick.CODE_REDEEM_CODE_CONSUME))
                .build());

        list.add(new FunctionBigTitle(context.getString(R.string.demo_other)));

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_game_event_report).name(context.getString(R.string.demo_game_event_verification))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_game_custom_event_sending), IFunctionClick.CODE_GAME_CUSTOM_EVENT_SEND))
                .build());

        // The settings group is held in a local builder rather than one chained expression because
        // some of its entries are added conditionally before build is called.
        FunctionTitle.Builder builder = new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_setting).name(context.getString(R.string.demo_settings))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_block_personalized_ads), IFunctionClick.CODE_BLOCK_PERSONALIZED_ADS))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_unblock_personalized_ads), IFunctionClick.CODE_UNBLOCK_PERSONALIZED_ADS));
        // When isTest holds, four test entries go between the personalized-ads entries and the
        // protocol entries, so the group has ten entries instead of six.
        if (isTest) {
            // Test entries pass the demo_test_tips string as their second text, the same way every
            // test entry in this group is built.
            builder.func(FunctionSubTitle.get(context.getString(R.string.demo_trigger_crash), context.getString(R.string.demo_test_tips), IFunctionClick.CODE_TRIGGER_CRASH));
            builder.func(FunctionSubTitle.get(context.getString(R.string.demo_show_sdk_version), context.getString(R.string.demo_test_tips), IFunctionClick.CODE_SHOW_SDK_VERSION));
            addMusicTestFunc(builder, context);
        }
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_show_user_protocol), IFunctionClick.CODE_SHOW_USER_PROTOCOL));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_show_privacy_protocol), IFunctionClick.CODE_SHOW_PRIVACY_PROTOCOL));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_show_identify_protocol), IFunctionClick.CODE_SHOW_IDENTIFY_PROTOCOL));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_sdk_init), IFunctionClick.CODE_SDK_INIT));
        // build runs only after every conditional and unconditional entry has been appended, so
        // the group holds all of them in the order added.
        list.add(builder.build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_float_ball).divideLine(false).name(context.getString(R.string.demo_float_ball))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_show_float_ball), IFunctionClick.CODE_FLOAT_BALL_SHOW))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_float_ball_enter_the_reward_ad_page), IFunctionClick.CODE_FLOAT_BALL_ENTER_REWARD_AD_PAGE))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_float_ball_exit_the_reward_ad_page), IFunctionClick.CODE_FLOAT_BALL_EXIT_REWARD_AD_PAGE))
                .build());

        list.add("foot");
        return list;
    }

    /**
     * Appends the music play and stop test entries to the given builder. build calls it only
     * inside the isTest branch, so these entries always follow the crash and SDK-version entries.
     */
    private static void addMusicTestFunc(FunctionTitle.Builder builder, Context context) {
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_test_music_play), context.getString(R.string.demo_test_tips), IFunctionClick.CODE_TEST_MUSIC_PLAY));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_test_music_stop), context.getString(R.string.demo_test_tips), IFunctionClick.CODE_TEST_MUSIC_STOP));
    }
}
