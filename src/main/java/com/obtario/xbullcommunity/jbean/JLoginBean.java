/*
 * Holds a login reply as nested public fields, where result carries sid and a user object. The
 * user combines profile text, switch values, a list of communities and a video config. Each
 * community pairs its info, which lists its userKeys and accessDevices, with a list of room
 * entries that each hold cards and room members. Every leaf value is a String, so numbers and
 * times need parsing before use.
 */
package com.obtario.xbullcommunity.jbean;

import java.util.List;

public class JLoginBean {

    public String code;
    public String message;
    public ResultBean result;

    /**
     * Every nested class here is static, so each can be created without an enclosing JLoginBean
     * instance.
     */
    public static class ResultBean {

        /**
         * sid sits in result beside user, not inside the user object.
         */
        public String sid;
        public UserBean user;
    }

    public static class UserBean {

        public String id;
        public String phone;
        public String name;
        public String nickname;
        public String avatar;
        public String sex;
        /**
         * Switch values such as called_switch are Strings, not booleans, so they need parsing or
         * text comparison before use.
         */
        public String called_switch;
        public String called_forward_switch;
        public String send_message_switch;
        public String mask_send_message_switch;
        public String called_forward_user_id;
        public String region_id;
        public String region_name;
        public String last_logined_time;
        public String create_time;
        public String gesture_password;
        public String gesture_switch;
        public String fingerprint_status;
        /**
         * Walk result.user, then an entry here, then community_info to reach that community's
         * userKeys and accessDevices.
         */
        public List<CommunityBean> communitysWithAccessDevicesAndUserType;
        public VideoConfigBean videoConfig;
    }

    public static class CommunityBean {

        public CommunityInfoBean community_info;
        /**
         * A list, so one community can carry several UserTypeBean entries.
         */
        public List<UserTypeBean> user_type;
    }

    public static class CommunityInfoBean {

        public String id;
        public String admin_property_company_id;
        public String name;
        public String province_id;
        public String city_id;
        public String district_id;
        public List<UserKeysBean> userKeys;
        public List<AccessDevicesBean> accessDevices;
    }

    public static class UserKeysBean {

        public String id;
        public String device_id;
        public String device_key;
        public String key_comment;
        public String location;
        public String building_id;
        public String building_name;
    }

    public static class AccessDevicesBean {

        public String id;
        public String device_name;
        public String building_id;
        public String building_name;
        public String location;
        public String serial_number;
    }

    public static class UserTypeBean {

        public String room_id;
        public String room_name;
        public String building_id;
        public String building_name;
        public String type;
        public String relationship;
        /**
         * A single object, not a list: the card list itself is reached as cards.cards, beside
         * days_remove_lost.
         */
        public CardsBean cards;
        public List<RoomMembersBean> room_members;
    }

    public static class CardsBean {

        public String days_remove_lost;
        public List<CardBean> cards;
    }

    public static class CardBean {

        public String card_room_user_id;
        public String card_id;
        public String room_id;
        public String name;
        public String serial_number;
        public String status;
        public String time_last_report_lost;
    }

    public static class RoomMembersBean {

        public String room_user_id;
        public String name;
        public String nickname;
        public String phone;
        public String avatar;
        public String sex;
        public String last_logined_time;
        public String create_time;
        public String type;
        public String relationship;
        public String user_id;
    }

    public static class VideoConfigBean {

        public String username;
        public String password;
    }
}
