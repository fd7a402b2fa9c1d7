/*
 * Binds one collapsible section of the demo list: a header with icon, name and fold arrow above a
 * container of sub-entry rows that is rebuilt on every bind. Each row shows its name, optionally
 * followed by a colored tip. Five function codes turn the row into an EditText whose text is saved
 * on the FunctionSubTitle and sent to ObserverProxy. Tapping a row hands its FunctionSubTitle to
 * FunctionCall. Tapping the header toggles the container and writes the fold state back to the
 * FunctionTitle, so a later bind restores it.
 */
package org.cocos2dx.javascript.main.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.desertroad.R;

import java.util.List;

import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.bean.FunctionTitle;
import org.cocos2dx.javascript.main.func.FunctionCall;
import org.cocos2dx.javascript.main.func.IFunctionClick;
import org.cocos2dx.javascript.main.func.ObserverProxy;
import org.cocos2dx.javascript.utils.LGDemoUtils;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    //子标题的容器，折叠时隐藏
    private LinearLayout ll_func_container;
    private View mFoldView;
    private TextView mTitle;
    private View mDivideLine;
    private ImageView mIvLogo;
    private ImageView mIvFold;
    
    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
        mFoldView = itemView.findViewById(R.id.rl_function_show_more);
        ll_func_container = itemView.findViewById(R.id.function_container);
        mDivideLine = itemView.findViewById(R.id.divide_line_header);
        mTitle = itemView.findViewById(R.id.tv_function_title);
        mIvLogo = itemView.findViewById(R.id.iv_function_logo);
        mIvFold = itemView.findViewById(R.id.iv_fold);
    }

    /**
     * Adds the tip only when enTip is non-empty and either the locale is Chinese or the row is the
     * smart-editing entry; otherwise the plain name set by the caller stays. Example: name Pay and
     * tip Buy give Pay Buy, with the first color on 0 to 3, SpacingSpan on the space at 3 to 4,
     * and the second color from 3 to 7.
     */
    private void bindEntips(TextView textView, FunctionSubTitle subTitle) {
        String detail = subTitle.getName();
        String enTip = subTitle.getEnTips();
        if (TextUtils.isEmpty(enTip)) {
            return;
        }
        if (IFunctionClick.CODE_SMART_EDITING_AUTO != subTitle.getFuncCode() && !LGDemoUtils.isChinaLocal()) {
            return;
        }
        String title = detail + " " + enTip;
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffffff")),
                0, detail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //内容与英文间的空格被替换成一个8dp的空格
        spannableString.setSpan(new SpacingSpan(textView.getContext()),
                detail.length(), detail.length() + 1 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8f8f93")),
                detail.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public void bind(final FunctionTitle data) {
        // Rows are rebuilt from scratch because a recycled holder still contains the rows of the
        // title it showed before.
        ll_func_container.removeAllViews();
        final List<FunctionSubTitle> subTitles = data.getFunctionSubTitles();
        for (final FunctionSubTitle subTitle : subTitles) {
            View root = LayoutInflater.from(ll_func_container.getContext()).inflate(R.layout.demo_main_item_sub_title, null);
            TextView tv_function_detail = root.findViewById(R.id.tv_function_detail);
            tv_function_detail.setText(subTitle.getName());
            bindEntips(tv_function_detail, subTitle);
            //需要输入的项改为输入控件
            if (subTitle.getFuncCode() == IFunctionClick.CODE_INPUT_PAY_AMOUNT
                    || subTitle.getFuncCode() == IFunctionClick.CODE_CROSS_PROMOTION_SET_X_AXIS_COORDINATES
                    || subTitle.getFuncCode() == IFunctionClick.CODE_CROSS_PROMOTION_SET_Y_AXIS_COORDINATES
                    || subTitle.getFuncCode() == IFunctionClick.CODE_REDEEM_CODE_INPUT //兑换码
                    || subTitle.getFuncCode() == IFunctionClick.CODE_GP_INPUT_SENSITIVE_WORDS
            ) {
                root.findViewById(R.id.tv_function_detail).setVisibility(View.GONE);
                EditText editText = root.findViewById(R.id.et_function_detail);
                editText.setVisibility(View.VISIBLE);
                editText.setHint(subTitle.getName());
                // Restores the text saved on the subtitle, so a rebound row keeps what was typed.
                // This runs before the watcher is added, so restoring the text does not trigger a
                // dispatch.
                if (!TextUtils.isEmpty(subTitle.getInput())) {
                    editText.setText(subTitle.getInput());
                }
                //改为文本类型
                if (subTitle.getFuncCode() == IFunctionClick.CODE_REDEEM_CODE_INPUT ||
                        subTitle.getFuncCode() == IFunctionClick.CODE_GP_INPUT_SENSITIVE_WORDS) {
                    // Only these two rows get plain text input; the other three input rows keep
                    // the input type their layout defines.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //更新输入的值
                        subTitle.setInput(s.toString());
                        //通知相关监听，做相关处理
                        ObserverProxy.getInstance().dispatchResult(s.toString(), subTitle.getFuncCode());
                    }
                });
            }
            ll_func_container.addView(root);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the row's context to Activity, so the list must be inflated with an
                    // activity context or the cast throws.
                    FunctionCall.getInstance((Activity) v.getContext()).handleClick(subTitle);
                }
            });
        }
        //去除最后一个分割线
        ll_func_container.getChildAt(ll_func_container.getChildCount() - 1).findViewById(R.id.divide_line).setVisibility(View.GONE);
        //初始化是否折叠
        if (data.isFolded()) {
            // Folded means the container is gone, the arrow sits at 0 degrees and the header
            // divider shows; expanded uses 180 degrees and hides the divider, the same pairs the
            // header click applies.
            ll_func_container.setVisibility(View.GONE);
            mIvFold.setRotation(0);
            mDivideLine.setVisibility(View.VISIBLE);
        } else {
            ll_func_container.setVisibility(View.VISIBLE);
            mIvFold.setRotation(180);
            mDivideLine.setVisibility(View.GONE);
        }
        mTitle.setText(data.getName());
        mIvLogo.setImageResource(data.getIconResId());
        mFoldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换折叠状态及分割线
                if (ll_func_container.getVisibility() != View.VISIBLE) {
                    // The branch is chosen by the container's current visibility, not by
                    // data.isFolded(), so the toggle follows what is on screen.
                    ll_func_container.setVisibility(View.VISIBLE);
                    mDivideLine.setVisibility(View.GONE);
                    data.setFolded(false);
                    mIvFold.setRotation(180);
                } else {
                    ll_func_container.setVisibility(View.GONE);
                    // When folding, the divider reappears only for titles with showDivideLine set.
                    if (data.showDivideLine) {
                        mDivideLine.setVisibility(View.VISIBLE);
                    }
                    data.setFolded(true);
                    mIvFold.setRotation(0);
                }
            }
        });
        //不需要分割线时隐藏
        if (!data.showDivideLine) {
            // Runs after the fold branch above, so a title without showDivideLine never shows the
            // divider, even when it starts folded.
            mDivideLine.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the spanned character with empty space: getSize reports a width of 8 dp converted
     * to pixels and draw paints nothing, so the text after it is pushed right by that gap.
     */
    static class SpacingSpan extends ReplacementSpan {

        private Context context;

        SpacingSpan(Context context) {
            this.context = context;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            return LGDemoUtils.dp2px(context, 8.0F);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        }
    }
}
