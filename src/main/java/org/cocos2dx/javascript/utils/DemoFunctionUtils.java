package org.cocos2dx.javascript.utils;

import android.content.Context;

import com.qh.desertroad.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.main.bean.FunctionBigTitle;
import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.bean.FunctionTitle;

/**
 * Builds the rows for the demo's function list. The list order is the display order.
 */
public class DemoFunctionUtils {
    /**
     * The result mixes three element types: the String markers "head" first and "foot" last,
     * FunctionBigTitle section headers, and FunctionTitle groups. Whatever renders it must handle
     * each type.
     */
    public static List<Object> build(Context context) {
        // Test-only entries appear only when debug is on and the locale is Locale.CHINA. Either
        // condition alone is not enough.
        boolean isTest = LGDemoUtils.isDebug() && LGDemoUtils.isChinaLocal();
        List<Object> list = new ArrayList<>();
        list.add("head");

        list.add(new FunctionBigTitle(context.getString(R.string.demo_base_function)));

        // Each group's ids share a prefix. Login uses 1001-1010, payment 2001-2003, real name
        // 3001-3002, ads 400x, and so on up to 17xxx. Put a new entry inside its group's range and
        // keep it distinct from every other id.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_login).name(context.getString(R.string.demo_login_function))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_login), 1001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_switch_account), 1002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_guest_account_binding), 1003))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_visitor_is_login), 1004))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_account_info), 1005))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_unbind_account), 1006))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_close_account), 1007))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_device_info), 1008))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_close_device_info), 1009))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_update_nick_name), 1010))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_pay).name(context.getString(R.string.demo_payment_function))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pay_input_amount_tips), 2001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_pay), 2002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_query_if_pay_is_supported), 2003))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_real_name).name(context.getString(R.string.demo_real_name_system))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_real_name_authentication), 3001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_real_name_check_if_authentication), 3002))
                .build());

        // Every ad entry passes a second string resource, the matching _en one, alongside its
        // label.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_ad).name(context.getString(R.string.demo_ad))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_fullscreen_ad), context.getString(R.string.demo_fullscreen_ad_en), 4001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_reward_ad), context.getString(R.string.demo_reward_ad_en), 4002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_express_fullscreen_ad), context.getString(R.string.demo_express_fullscreen_ad_en), 4003))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_express_reward_ad), context.getString(R.string.demo_express_reward_ad_en), 4004))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_splash_ad), context.getString(R.string.demo_splash_ad_en), 4005))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_banner_ad), context.getString(R.string.demo_banner_ad_en), 4007))
                .build());

        // divideLine(false) is set only on the last group of each section. That is here before the
        // operational header, at the redemption group before "other", and at the float ball group
        // at the end.
        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_h5_browser).name(context.getString(R.string.demo_appreciation)).divideLine(false)
                .func(FunctionSubTitle.get(context.getString(R.string.demo_h5_browser), 12001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_gp_sensitive_words_input), 12002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_gp_sensitive_words_verify), 12003))
                .build());

        list.add(new FunctionBigTitle(context.getString(R.string.demo_operational_function)));

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_feedback_system).name(context.getString(R.string.demo_feedback_system))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_user_feedback), 13001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_customer_system), 13002))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_mail).name(context.getString(R.string.demo_mail_user_reach))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_mail_email_system), 16001))
                .build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_redemptioncode).name(context.getString(R.string.demo_redemption_code)).divideLine(false)
                .func(FunctionSubTitle.get(context.getString(R.string.demo_redemption_code_input), 17001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_redemption_code_consume), 17002))
                .build());

        list.add(new FunctionBigTitle(context.getString(R.string.demo_other)));

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_game_event_report).name(context.getString(R.string.demo_game_event_verification))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_game_custom_event_sending), 10001))
                .build());

        // The settings group is built in steps so the debug-only entries 14003 and 14004 can be
        // inserted between 14002 and 14005, keeping ids ascending.
        FunctionTitle.Builder builder = new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_setting).name(context.getString(R.string.demo_settings))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_block_personalized_ads), 14001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_unblock_personalized_ads), 14002));
        if (isTest) {
            // These test entries pass demo_test_tips as their second string instead of an English
            // label.
            builder.func(FunctionSubTitle.get(context.getString(R.string.demo_trigger_crash), context.getString(R.string.demo_test_tips), 14003));
            builder.func(FunctionSubTitle.get(context.getString(R.string.demo_show_sdk_version), context.getString(R.string.demo_test_tips), 14004));
            addMusicTestFunc(builder, context);
        }
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_show_user_protocol), 14005));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_show_privacy_protocol), 14006));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_show_identify_protocol), 14007));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_sdk_init), 14008));
        list.add(builder.build());

        list.add(new FunctionTitle.Builder()
                .icon(R.drawable.demo_ic_float_ball).divideLine(false).name(context.getString(R.string.demo_float_ball))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_show_float_ball), 15001))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_float_ball_enter_the_reward_ad_page), 15002))
                .func(FunctionSubTitle.get(context.getString(R.string.demo_float_ball_exit_the_reward_ad_page), 15003))
                .build());

        list.add("foot");
        return list;
    }

    private static void addMusicTestFunc(FunctionTitle.Builder builder, Context context) {
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_test_music_play), context.getString(R.string.demo_test_tips), 11001));
        builder.func(FunctionSubTitle.get(context.getString(R.string.demo_test_music_stop), context.getString(R.string.demo_test_tips), 11002));
    }
}
