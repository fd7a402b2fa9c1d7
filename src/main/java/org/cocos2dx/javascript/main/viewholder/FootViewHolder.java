/*
 * Wraps a row view with no binding logic, so the row shows only what its layout defines.
 */
package org.cocos2dx.javascript.main.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FootViewHolder extends RecyclerView.ViewHolder {

    public FootViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
