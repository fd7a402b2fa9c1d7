package org.cocos2dx.javascript.main.func;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;

/**
 * <p>
 * 接口点击
 * </p>
 */
public interface IFunctionClick {
    String TAG = "IFunctionClick";

    /**
     * Each TYPE_ value must equal funcCode / 1000 for the codes of its group, because
     * BaseFunctionClick matches on that. Type 11 has no constant.
     */
    int TYPE_LOGIN = 1;
    int TYPE_PAY = 2;
    int TYPE_REAL_NAME = 3;
    int TYPE_AD = 4;
    int TYPE_SCREEN_RECORD = 5;
    int TYPE_MV = 6;
    int TYPE_SHARE = 7;
    int TYPE_CROSS_PROMOTION = 8;
    int TYPE_SMART_EDITING = 9;
    int TYPE_GAME_REPORT = 10;
    int TYPE_APPRECIATION = 12;
    int TYPE_FEEDBACK_SYSTEM = 13;
    int TYPE_SETTINGS = 14;
    int TYPE_FLOAT_BALL = 15;
    int TYPE_EMAIL = 16;
    int TYPE_REDEEM = 17;

    /**
     * BaseFunctionClick divides a code by this to get its type.
     */
    int CODE_INTERVAL = 1000;
    /**
     * Gives 1001 to 1010, all type 1.
     */
    int CODE_LOGIN = CODE_INTERVAL + 1; //登录
    int CODE_SWITCH_ACCOUNT = CODE_INTERVAL + 2; //切换账号
    int CODE_BIND_ACCOUNT = CODE_INTERVAL + 3; //绑定账号
    int CODE_QUERY_IF_VISITOR_LOGIN = CODE_INTERVAL + 4; //查询是否游客登录
    int CODE_QUERY_ACCOUNT_INFO = CODE_INTERVAL + 5; //查询当前账号信息
    int CODE_UNBIND_ACCOUNT = CODE_INTERVAL + 6; //解绑账号
    int CODE_CLOSE_ACCOUNT = CODE_INTERVAL + 7; //注销账号
    int CODE_QUERY_DEVICE_INFO = CODE_INTERVAL + 8; //查询设备信息（用于上报角色信息）
    int CODE_CLOSE_DEVICE_INFO = CODE_INTERVAL + 9; //关闭设备信息（用于关闭当前设备上报角色信息接口,只有再次重启游戏才能恢复上报）
    int CODE_UPDATE_NICK_NAME = CODE_INTERVAL + 10; //修改昵称

    /**
     * Each group starts at type * 1000 + 1 and can hold at most 999 codes before running into the
     * next type.
     */
    int CODE_INPUT_PAY_AMOUNT = 2001; //输入支付金额
    int CODE_PAY = 2002; //支付
    int CODE_QUERY_SUPPORT_PAY = 2003; //查询当前支持支付列表

    int CODE_REAL_NAME_CERTIFICATION = 3001; //实名认证
    int CODE_QUERY_IF_REAL_NAME_CERTIFICATION = 3002; //查询当前是否实名认证

    int CODE_AD_FULLSCREEN = 4001; //全屏广告
    int CODE_AD_REWARD = 4002; //激励广告
    int CODE_AD_EXPRESS_FULLSCREEN = 4003; //模板全屏广告
    int CODE_AD_EXPRESS_REWARD = 4004; //模板激励广告
    int CODE_AD_SPLASH = 4005; //开屏广告
    int CODE_AD_NATIVE_EXPRESS = 4006; //model2.0信息流广告（模板信息流广告）
    int CODE_AD_BANNER = 4007; //banner广告

    int CODE_SCREEN_RECORD_START = 5001; //开始录制游戏视频
    int CODE_SCREEN_RECORD_PAUSE = 5002; //暂停录制游戏视频
    int CODE_SCREEN_RECORD_RESUME = 5003; //继续录制游戏视频
    int CODE_SCREEN_RECORD_STOP = 5004; //结束录制游戏视频
    int CODE_SCREEN_RECORD_ONECLICK_SHARE_TO_DOUYIN = 5005; //一键分享到抖音

    int CODE_MV_COMPILE = 6001; //视频选择与编辑

    int CODE_SHARE_PIC = 7001; //分享图片
    int CODE_SHARE_VIDEO = 7002; //分享视频
    int CODE_SHARE_QUALITY_VIDEO_ONE_CLICK = 7003; //一键分享高品质视频

    int CODE_CROSS_PROMOTION_SHOW = 8001; //展示交叉推广图标
    int CODE_CROSS_PROMOTION_DISMISS = 8002; //隐藏交叉推广图标
    int CODE_CROSS_PROMOTION_SET_X_AXIS_COORDINATES = 8003; //设置交叉推广图标的Ｘ轴坐标
    int CODE_CROSS_PROMOTION_SET_Y_AXIS_COORDINATES = 8004; //设置交叉推广图标的Ｙ轴坐标

    int CODE_SMART_EDITING_AUTO = 9001; //智能触屏编辑

    /**
     * 10001 / 1000 = 10, the same as TYPE_GAME_REPORT.
     */
    int CODE_GAME_CUSTOM_EVENT_SEND = 10001; // 自定义事件报送

    /**
     * Type 11 codes are caught by isCommonFunction in every BaseFunctionClick, not by a single
     * type.
     */
    int CODE_TEST_MUSIC_PLAY = 11001;//测试音乐：测试开发时开启
    int CODE_TEST_MUSIC_STOP = 11002; //测试音乐：测试开发时关闭

    /**
     * 12001 to 12003 give 12, the same as TYPE_APPRECIATION.
     */
    int CODE_H5_BROWSER = 12001;  //H5页面浏览
    int CODE_GP_INPUT_SENSITIVE_WORDS = 12002; //【GP】输入敏感词
    int CODE_GP_VERIFY_SENSITIVE_WORDS = 12003; //【GP】 检测是否敏感词

    int CODE_USER_FEEDBACK = 13001; //用户反馈
    int CODE_CUSTOMER_SYSTEM = 13002; //客服系统

    /**
     * This group is declared out of numeric order. Only the values matter: 14001 to 14008 all give
     * 14.
     */
    int CODE_TRIGGER_CRASH = 14003; //触发Native崩溃
    int CODE_SHOW_SDK_VERSION = 14004;  //展示SDK版本号
    int CODE_SHOW_USER_PROTOCOL = 14005; //用户协议
    int CODE_SHOW_PRIVACY_PROTOCOL = 14006; //隐私协议
    int CODE_SHOW_IDENTIFY_PROTOCOL = 14007;  //身份识别公示
    int CODE_SDK_INIT = 14008; //SDK初始化
    int CODE_BLOCK_PERSONALIZED_ADS = 14001; //屏蔽个性化广告
    int CODE_UNBLOCK_PERSONALIZED_ADS = 14002; //取消屏蔽个性化广告

    int CODE_FLOAT_BALL_SHOW = 15001; //悬浮球展示
    int CODE_FLOAT_BALL_ENTER_REWARD_AD_PAGE = 15002;  //悬浮球进入激励页
    int CODE_FLOAT_BALL_EXIT_REWARD_AD_PAGE = 15003;  //悬浮球退出激励页

    int CODE_EMAIL_SYSTEM = 16001;

    int CODE_REDEEM_CODE_INPUT = 17001;  //兑换码输入
    int CODE_REDEEM_CODE_CONSUME = 17002;  //兑换码消费

    /**
     * 是否处理该function
     *
     * @param function
     * @return true 需要Handle所传入的Function; false则不需处理
     */
    boolean handleClick(FunctionSubTitle function);

    /**
     * 处理该function
     *
     * @param function
     */
    void onClick(FunctionSubTitle function);
}
