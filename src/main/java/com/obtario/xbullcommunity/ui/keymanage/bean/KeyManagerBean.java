/*
 * One row of the key list, either a community title row or a key row with id, name and nick, told
 * apart by type.
 */
package com.obtario.xbullcommunity.ui.keymanage.bean;

public class KeyManagerBean {
    public static final int TYPE_TITLE = 0;//小区名称标题
    public static final int TYPE_NORMAL = 1;//钥匙内容项

    public String name;
    public int type;
    public String id;
    public String nick;

    public KeyManagerBean(String id, String name, String nick) {
        this.type = TYPE_NORMAL;
        this.id = id;
        this.name = name;
        this.nick = nick;
    }

    /**
     * Title rows set only name, so id and nick stay null.
     */
    public KeyManagerBean(String name) {
        this.type = TYPE_TITLE;
        this.name = name;
    }
}
