/*
 * Callbacks a reset screen receives, one after the code request and one after the password upload.
 */
package com.obtario.xbullcommunity.ui.reset;

import com.obtario.xbullcommunity.base.IBaseView;

public interface IResetView extends IBaseView {

	// 获取验证码 result
	void onGetVerifyResult(boolean success, String info, String token);


	// 修改密码 result
	void onUploadPasswordResult(boolean success, String info);

}
