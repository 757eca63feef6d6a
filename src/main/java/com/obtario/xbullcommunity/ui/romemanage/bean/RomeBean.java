/*
 * Holds one room-member record as public mutable string fields. The constructor takes phone before
 * name, avatar and nickname, so callers must follow that argument order.
 */
package com.obtario.xbullcommunity.ui.romemanage.bean;

public class RomeBean {

	public String roomUserId;
	public String userId;
	public String roomId;
	public String type;
	public String relationship;
	public String phone;
	public String name;
	public String avatar;
	public String nickname;

	public RomeBean(String roomUserId, String userId, String roomId, String type, String relationship, String phone, String name, String avatar, String nickname) {
		this.roomUserId = roomUserId;
		this.userId = userId;
		this.roomId = roomId;
		this.type = type;
		this.relationship = relationship;
		this.phone = phone;
		this.name = name;
		this.avatar = avatar;
		this.nickname = nickname;
	}
}
