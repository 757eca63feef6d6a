/*
 * Plain holder for one row of the key list. Every value is kept as the string copied from
 * JSecretListBean.ListBean. The STATE constants hold the three state codes 1, 2 and 3.
 */
package com.obtario.xbullcommunity.ui.secret.bean;

public class ListBean {
    public static final int STATE_USED = 1;//已使用
    public static final int STATE_UNUSED = 2;//未使用
    public static final int STATE_OVER = 3;//已过期

    public String id;//密钥id
    public String value;//密码
    public String expire_at;//失效时间
    public String times_used;//使用次数

    public ListBean(String id, String value, String expire_at, String times_used) {
        this.id = id;
        this.value = value;
        this.expire_at = expire_at;
        this.times_used = times_used;
    }
}
