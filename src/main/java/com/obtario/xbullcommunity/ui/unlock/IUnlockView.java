package com.obtario.xbullcommunity.ui.unlock;

import com.obtario.xbullcommunity.base.IBaseView;

import java.util.Map;

/**
 * 开锁界面View
 */
public interface IUnlockView extends IBaseView{

    // 小区结果
    void onCommunityResult(Map<String, String> result);
    // 大门结果
    void onGateResult(Map<String, String> result);
    // 单元门结果
    void onDoorResult(Map<String, String> result);

    // 开门结果
    void onOpenGatewayResult(boolean isSuccess, String result);

}
