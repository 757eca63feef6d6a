/*
 * Fragment counterpart of BaseActivity's loading dialog: showLoading and hideLoading add and
 * remove a BaseActivity.ProgressFragment under the same class-name tag, in the fragment manager
 * that holds this fragment, guarded by this fragment's own isAdd flag. isAuthenticated checks
 * SpUtil for a current community.
 */
package com.obtario.xbullcommunity.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.utils.SpUtil;

@NBSInstrumented
public class BaseFragment extends Fragment implements IBaseView {

    private boolean isAdd = false;
    private BaseActivity.ProgressFragment mProgress = new BaseActivity.ProgressFragment();

    @Override
    public void showLoading() {
        if (!isAdd) {
            try {
                isAdd = true;
                FragmentManager fm = getFragmentManager();
                // Because the tag is shared with BaseActivity, a dialog the host already added to
                // this same manager is found here and is not added twice.
                Fragment progress = fm.findFragmentByTag(BaseActivity.ProgressFragment.class.getName());
                if (null == progress)
                    fm.beginTransaction()
                            .add(mProgress, BaseActivity.ProgressFragment.class.getName())
                            .commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoading() {
        try {
            FragmentManager fm = getFragmentManager();
            Fragment progress = fm.findFragmentByTag(BaseActivity.ProgressFragment.class.getName());
            if (null != progress)
                fm.beginTransaction().remove(progress).commitAllowingStateLoss();
            // isAdd is reset even when no dialog was found, so the next showLoading tries again.
            isAdd = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows the not_yet_certified toast when SpUtil's current community equals
     * the empty string; otherwise it returns true.
     */
    public boolean isAuthenticated() {
        boolean community = true;
        if(SpUtil.getCurrentCommunity().equals("")) {
            community = false;
            Toast.makeText(getActivity(), getResources().getString(R.string.not_yet_certified), Toast.LENGTH_SHORT).show();
        }
        return community;
    }
}
