/*
 * Backs a RecyclerView of one heterogeneous list whose items are mapped to four row kinds: big
 * titles, foldable titles, a head row and a trailing foot spacer. The list can be replaced with
 * update, which keeps each title's folded flag by list index and typed sub-title input by function
 * code. The head row is wired back to this adapter as its language listener, so a locale change
 * rebuilds the list for the new locale and goes through the same update path.
 */
package org.cocos2dx.javascript.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qh.desertroad.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.main.ILanguageChangeListener;
import org.cocos2dx.javascript.main.bean.FunctionBigTitle;
import org.cocos2dx.javascript.main.bean.FunctionSubTitle;
import org.cocos2dx.javascript.main.bean.FunctionTitle;
import org.cocos2dx.javascript.main.func.FunctionCall;
import org.cocos2dx.javascript.main.viewholder.BigTitleViewHolder;
import org.cocos2dx.javascript.main.viewholder.FootViewHolder;
import org.cocos2dx.javascript.main.viewholder.HeadViewHolder;
import org.cocos2dx.javascript.main.viewholder.TitleViewHolder;
import org.cocos2dx.javascript.utils.DemoFunctionUtils;
import org.cocos2dx.javascript.utils.LGDemoUtils;

public class FuncAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ILanguageChangeListener {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_SUB_TITLE = 2;
    public static final int TYPE_HEAD = 3;
    public static final int TYPE_FOOT = 4;
    /**
     * Holds FunctionBigTitle, FunctionTitle and plain objects mixed; getItemViewType decides the
     * row kind from each element.
     */
    private List<Object> list;
    public static final String KEY_FOLDED_STATE = "key_folded_state";
    public static final String KEY_INPUT_STATE = "key_input_state";

    public FuncAdapter(Activity context, List<Object> list) {
        this.list = list;

        FunctionCall.getInstance(context);
    }

    /**
     * 更新列表数据，传入的list将替换内部的list，并保留title折叠状态和sub_title输入内容
     */
    public void update(List<Object> newList) {
        // The state is read from the old list before it is replaced and then applied to the new
        // one; reversing the order would lose folds and inputs.
        SavedState savedState = saveInstance();
        this.list = newList;
        restoreInstance(savedState);
        notifyDataSetChanged();
    }

    static class SavedState {
        public Map<Integer, Boolean> foldedStates; // 保存 title折叠
        public Map<Integer, String> inputStates; // 保存 sub_title输入

        public SavedState(Map<Integer, Boolean> foldedStates, Map<Integer, String> inputStates) {
            this.foldedStates = foldedStates;
            this.inputStates = inputStates;
        }
    }

    /**
     * Folded flags are keyed by position in the list, while inputs are keyed by function code, and
     * empty inputs are not saved.
     */
    private SavedState saveInstance() {
        Map<Integer, Boolean> foldedStates = new HashMap<>();
        Map<Integer, String> inputStates = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            if (o instanceof FunctionTitle) {
                FunctionTitle title = (FunctionTitle) o;
                foldedStates.put(i, title.isFolded());
                for (FunctionSubTitle sub : title.getFunctionSubTitles()) {
                    if (!TextUtils.isEmpty(sub.getInput())) {
                        inputStates.put(sub.getFuncCode(), sub.getInput());
                    }
                }
            }
        }
        return new SavedState(foldedStates, inputStates);
    }

    private void restoreInstance(SavedState savedState) {
        List<FunctionSubTitle> subs = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : savedState.foldedStates.entrySet()) {
            // Assumes the new list is at least as long as the old one at every saved title index;
            // an item there that is not a FunctionTitle is skipped. Inputs come back only on
            // sub-titles of titles found at these indices, matched by function code, so an input
            // follows its function even if it has moved to another title.
            Object o = list.get(entry.getKey());
            if (o instanceof FunctionTitle) {
                FunctionTitle title = (FunctionTitle) o;
                title.setFolded(entry.getValue());
                subs.addAll(title.getFunctionSubTitles()); // 缓存sub_title方便还原sub_title输入框内容
            }
        }
        for (FunctionSubTitle sub : subs) {
            if (savedState.inputStates.containsKey(sub.getFuncCode())) {
                sub.setInput(savedState.inputStates.get(sub.getFuncCode()));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_main_item_big_title,
                    parent, false);
            return new BigTitleViewHolder(view);
        } else if (viewType == TYPE_SUB_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_main_item_title,
                    parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_main_item_head,
                    parent, false);
            HeadViewHolder holder = new HeadViewHolder(view);
            // The head row reports language changes to onChange below.
            holder.mChangeListener = this;
            return holder;
        } else {
            // The foot is an empty spacer as wide as the list and 39dp tall.
            View view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(parent.getWidth(), LGDemoUtils.dp2px(parent.getContext(), 39.0F)));
            return new FootViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }
        // A FootViewHolder matches no branch, so the foot is never bound.
        if (holder instanceof BigTitleViewHolder) {
            BigTitleViewHolder viewHolder = (BigTitleViewHolder) holder;
            viewHolder.bind((FunctionBigTitle) list.get(position));
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.bind((FunctionTitle) list.get(position));
        } else if (holder instanceof HeadViewHolder) {
            HeadViewHolder viewHolder = (HeadViewHolder) holder;
            viewHolder.bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: a FunctionBigTitle or FunctionTitle row keeps its title
        // type even at the end of the list. Any other item becomes the foot if it is last and the
        // head otherwise. For [X, big, title, Y], the types are 3, 1, 2, 4.
        Object o = list.get(position);
        if (o instanceof FunctionBigTitle) {
            return TYPE_TITLE;
        } else if (o instanceof FunctionTitle) {
            return TYPE_SUB_TITLE;
        } else if(position == list.size() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_HEAD;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onChange(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        update(DemoFunctionUtils.build(context.createConfigurationContext(configuration)));
    }
}
