/*
 * Loads the user's keys from the local database and sends remark changes to the server for the
 * key-management screen. getKeyData reads on a new thread and flattens the per-community map into
 * title and key rows. It then hands the list to the view through postHandler. changeKeyRemark
 * shows loading and calls KeyManageModel. On success it updates the local database before
 * reporting back. After the background work or request, both paths touch the view only inside
 * postHandler runnables.
 */
package com.obtario.xbullcommunity.ui.keymanage.impl;

import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.KeyManageModel;
import com.obtario.xbullcommunity.ui.keymanage.IKeyManagePresenter;
import com.obtario.xbullcommunity.ui.keymanage.IKeyManageView;
import com.obtario.xbullcommunity.ui.keymanage.bean.KeyManagerBean;
import com.obtario.xbullcommunity.utils.DbUtil;
import com.obtario.xbullcommunity.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeyManagePresenter extends IKeyManagePresenter<IKeyManageView> {
    public KeyManagePresenter(IKeyManageView iKeyManageView) {
        super(iKeyManageView);
    }

    @Override
    public void getKeyData() {
        ThreadUtil.getInstance().executeNewThread(new Runnable() {
            @Override
            public void run() {
                // Final so the posted Runnable can capture it; it is filled completely before
                // being posted, so the view receives a finished list.
                final List<KeyManagerBean> beanList = new ArrayList<>();
                Map<String, List<String[]>> map = DbUtil.getUserKeyInfo();
                // Row order follows the map's key iteration, so community groups appear in
                // whatever order the map returned by DbUtil yields.
                for (String communityName : map.keySet()) {
                    List<String[]> list = map.get(communityName);
                    // A community with no keys gets no title row, so the list never holds an empty
                    // heading.
                    if (list.size() != 0) {
                        beanList.add(new KeyManagerBean(communityName));
                        for (String[] key : list) {
                            // Each array is read as id, name, nick in that order. For example,
                            // {"7", "Gate A", "home"} becomes a key row with id 7.
                            beanList.add(new KeyManagerBean(key[0], key[1], key[2]));
                        }
                    }
                }

                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().onGetKeyData(beanList);
                    }
                });
            }
        });
    }

    @Override
    public void changeKeyRemark(final String id, final String remark) {
        // Loading is shown here and hidden in both callback branches, so every outcome clears it.
        getView().showLoading();
        KeyManageModel.getInstance().changeKeyRemark(id, remark, new ICallBack() {
            @Override
            public void onSuccess(final String message, Object result) {
                //修改数据库
                DbUtil.changeRemark(id, remark);

                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        getView().onChangeRemarkResult(true, message, remark);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {

                postHandler(new Runnable() {
                    @Override
                    public void run() {
                        getView().hideLoading();
                        // No new remark is passed on failure, so the view receives null.
                        getView().onChangeRemarkResult(false, error, null);
                    }
                });
            }
        });
    }
}
