package org.cocos2dx.javascript.base;

import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.utils.LGDemoUtils;

/**
 * Fragment of a demo panel that follows the screen's orientation.
 */
public class BaseFragment extends Fragment {
    public enum LayoutState {
        PORTRAIT, LANDSCAPE
    }

    /**
     * The orientation the panel's layout is drawn for; the layouts are drawn for portrait.
     */
    protected LayoutState mLayoutState = LayoutState.PORTRAIT;

    /**
     * Back to the previous fragment, or closes the activity when there is none.
     */
    public void finishUI() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutState layoutState = isPortrait() ? LayoutState.PORTRAIT : LayoutState.LANDSCAPE;
        if (mLayoutState != layoutState) {
            onOrientationChanged(isPortrait());
            mLayoutState = layoutState;
        }
    }

    protected void onOrientationChanged(boolean isPortrait) {
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public void adjustWidth(View view, int dp) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = LGDemoUtils.dp2px(view.getContext(), dp);
        view.setLayoutParams(layoutParams);
    }
}
