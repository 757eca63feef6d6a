/*
 * Plain holder for one key's detail screen. It keeps the value, times and count as display
 * strings, plus one GateWay entry per location with its usage count.
 */
package com.obtario.xbullcommunity.ui.secret.bean;

import java.util.List;

public class DetailBean {
    public String code;//密码
    public String setTime;//设置时间
    public String timeout;//过期时间
    public String count;//可用次数
    public List<GateWay> gatewayList;

    public static class GateWay{
        public String name;//智能门锁位置
        public String timeUsed;//使用次数
        public GateWay(String name, String timeUsed) {
            this.name = name;
            this.timeUsed = timeUsed;
        }
    }
}
