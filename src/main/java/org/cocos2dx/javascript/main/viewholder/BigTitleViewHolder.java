/*
 * Holds one heading row of the list; bind looks up the big_func_title text view in the row and
 * shows the heading's name field in it.
 */
package org.cocos2dx.javascript.main.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qh.desertroad.R;

import org.cocos2dx.javascript.main.bean.FunctionBigTitle;

public class BigTitleViewHolder extends RecyclerView.ViewHolder {
    private View mRoot;

    public BigTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        mRoot = itemView;
    }

    public void bind(FunctionBigTitle title) {
        TextView textView = mRoot.findViewById(R.id.big_func_title);
        textView.setText(title.name);
    }
}
