/*
 * Reports one model call as success with message and result, or failure.
 */
package com.obtario.xbullcommunity.model;

public interface ICallBack {
    void onSuccess(String message, Object result);
    void onFailed(String message);
}
