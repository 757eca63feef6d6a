#!/usr/bin/env python3
# -*- coding: utf-8 -*-
"""Stand-in for the community backend the app calls (the /community/Home/<Ctrl>/<action> API
under every host name the models use), the weather service (apis.baidu.com/heweather) and its
icon host (files.heweather.com), the image URLs the backend hands out, and the OSS bucket host
(xbullcommunity.oss-cn-shenzhen.aliyuncs.com). The real backend commands door devices, so this
is a plain stand-in: state lives in memory, seeded at start, and every call reads or changes it.

Run: python3 server.py [port]   (default 18765, on 127.0.0.1). The app reaches it as an HTTP
proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so request lines carry absolute URIs.

Codings chosen (the app code defines none of them):
  envelope {"code","message","result"}, success "000000"; times are epoch seconds as strings
  sex "1" 男 "2" 女; user type "1" 户主 "2" 家属 "3" 朋友 "4" 租客 "5" 其他; relationship is free text
  operateCard type "1" add card, "2" delete, "3" report lost, "4" remove lost; card status "1" normal, "2" lost
  requestOperateFingerprintFromApp type "1" add (enrol), "2" delete; device_id = device id or serial_number
  sendTroubleReportOrComplaint type "1" trouble report, "2" complaint
  trouble report status "1" pending, "2" done ("0" deletes); notice status "1" unread, "2" read
  switches "0" off, "1" on; generateSecretKey expire = hours valid; open_type "7" app, "1" card, "2" key
  verify code type "1" sign-up, "2" password reset, "3" phone change
"""
import hashlib
import itertools
import json
import random
import re
import struct
import sys
import threading
import time
import zlib
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, parse_qsl, unquote, urlsplit

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 18765
OK = "000000"
IMG = "http://www.community.example/img/"
API_KEY = "YOUR_API_KEY"
CODE_TTL = 600
REGIONS = {"110100": "北京", "310100": "上海", "440100": "广州", "440300": "深圳", "330100": "杭州",
           "320100": "南京", "510100": "成都", "420100": "武汉", "610100": "西安", "500100": "重庆",
           "120100": "天津", "320500": "苏州"}
SEED_PHONE, SEED_PASSWORD = "13800000000", "123456"

class Err(Exception):
    def __init__(self, message, code="100001"):
        Exception.__init__(self, message)
        self.message, self.code = message, code

def fail_if(condition, message, code="100001"):
    if condition:
        raise Err(message, code)

def now():
    return int(time.time())

def md5(text):
    return hashlib.md5(text.encode("utf-8")).hexdigest()

def token(n=16):
    return "".join(random.choice("abcdefghijklmnopqrstuvwxyz0123456789") for _ in range(n))

def six_digits():
    return str(random.randint(100000, 999999))

def pick(d, keys):
    return {k: d[k] for k in keys.split()}

# ---------------------------------------------------------------- images, OSS checksum
def png(rgb, size=16):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    rows = (b"\x00" + bytes(rgb) * size) * size
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))

def png_for(name):
    return png(hashlib.md5(name.encode("utf-8")).digest()[:3])

def crc64_entry(c):
    for _ in range(8):
        c = (c >> 1) ^ 0xC96C5795D7870F42 if c & 1 else c >> 1
    return c

CRC64_TABLE = [crc64_entry(i) for i in range(256)]

def crc64(data):  # CRC-64/ECMA-182, as OSS reports it in x-oss-hash-crc64ecma
    crc = 0xFFFFFFFFFFFFFFFF
    for b in data:
        crc = CRC64_TABLE[(crc ^ b) & 0xFF] ^ (crc >> 8)
    return crc ^ 0xFFFFFFFFFFFFFFFF

# ---------------------------------------------------------------- state
LOCK = threading.Lock()
SEQ = itertools.count(1001)
USERS, SESSIONS, CODES = {}, {}, {}  # id -> user; sid -> user id (None: verify session); (phone, type) -> (code, t)
COMMUNITIES, DEVICES, ROOMS = {}, {}, {}
MEMBERS, KEYS, CARDS = {}, {}, {}  # room_user_id -> member; (user_id, device_id) -> key; card_room_user_id -> card
FINGERS, CONTACTS = [], []
NOTICES, READ = {}, set()  # READ holds (user_id, notice_id)
REPORTS, COMPLAINTS, RECORDS, FEEDBACK, SECRETS = {}, {}, {}, {}, {}
OBJECTS = {}  # OSS host + key -> (bytes, content type)

def new_id():
    return str(next(SEQ))

def add_user(phone, password_md5, name="", nickname="", sex="", region_id=""):
    uid = new_id()
    USERS[uid] = dict(id=uid, phone=phone, password=password_md5, name=name, nickname=nickname, avatar="",
                      sex=sex, called_switch="1", called_forward_switch="0", send_message_switch="1",
                      mask_send_message_switch="0", called_forward_user_id="", region_id=region_id,
                      region_name=REGIONS.get(region_id, ""), last_logined_time="0", create_time=str(now()),
                      gesture_password="", gesture_switch="0", fingerprint_status="0",
                      video_user="v" + phone, video_pass=token(8))
    return USERS[uid]

def add_member(room_id, user, type_, relationship, name="", nickname=""):
    rid = new_id()
    MEMBERS[rid] = dict(room_user_id=rid, room_id=room_id, user_id=user["id"], type=type_,
                        relationship=relationship, name=name, nickname=nickname)

def add_card(room_id, user, serial):
    cid = new_id()
    CARDS[cid] = dict(card_room_user_id=cid, card_id="C" + serial[-6:], room_id=room_id, user_id=user["id"],
                      serial_number=serial, status="1", time_last_report_lost="")
    return cid

def add_record(device, user, open_type, t, secret_key=""):
    rid = new_id()
    RECORDS[rid] = dict(id=rid, community_id=device["community_id"], device_id=device["id"], open_type=open_type,
                        device_name=device["device_name"], user_id=user["id"], user_name=display_name(user),
                        time=str(t), photo=IMG + "open_%s.png" % rid, secret_key=secret_key)

def add_item(table, **fields):
    fields["id"] = new_id()
    table[fields["id"]] = fields
    return fields

def seed():
    t = now()
    COMMUNITIES["1"] = dict(id="1", admin_property_company_id="1", name="阳光花园", province_id="440000",
                            city_id="440300", district_id="440305", property_name="阳光物业服务中心")
    for did, bid, bname, loc in (("1", "0", "小区", "东门"), ("2", "0", "小区", "南门"),
                                 ("3", "1", "1栋", "1单元"), ("4", "2", "2栋", "1单元")):
        DEVICES[did] = dict(id=did, community_id="1", building_id=bid, building_name=bname, location=loc,
                            device_name=bname + loc, serial_number="SN%08d" % int(did))
    ROOMS["101"] = dict(id="101", community_id="1", building_id="1", building_name="1栋", room_name="1单元1201")
    ROOMS["201"] = dict(id="201", community_id="1", building_id="2", building_name="2栋", room_name="1单元0302")
    me = add_user(SEED_PHONE, md5(SEED_PASSWORD), "张伟", "阿伟", "1", "440300")
    me["avatar"] = IMG + "avatar_%s.png" % me["id"]
    wife = add_user("13800000001", "", "李娜", "娜娜", "2")  # a member who has not signed up yet
    add_member("101", me, "1", "本人")
    add_member("101", wife, "2", "配偶")
    add_card("101", me, "0012345678")
    FINGERS.append(dict(room_id="101", device_id="3", user_id=me["id"]))
    user_keys(me, "1")
    NOTICES["1"] = dict(id="1", community_id="1", type="1", title="停水通知", imgs="", time=str(t - 3600),
                        content="因管道检修，本周六9:00-17:00小区停水，请提前储水。")
    NOTICES["2"] = dict(id="2", community_id="1", type="2", title="中秋游园活动", time=str(t - 86400 * 3),
                        content="中秋节晚上7点在中心花园举办游园活动，欢迎业主参加。",
                        imgs=IMG + "notice_2a.png," + IMG + "notice_2b.png")
    READ.add((me["id"], "2"))
    mine = dict(community_id="1", user_id=me["id"])
    add_item(REPORTS, content="1栋电梯按钮失灵", imgs=IMG + "report_1.png", status="1", time=str(t - 7200), **mine)
    add_item(REPORTS, content="楼道灯不亮", imgs="", status="2", time=str(t - 86400 * 5), **mine)
    add_item(COMPLAINTS, content="晚上广场舞音响声音太大", imgs="", time=str(t - 86400 * 2), **mine)
    for name, position, phone in (("王经理", "物业经理", "0755-86000001"), ("刘师傅", "维修师傅", "13900000002"),
                                  ("保安室", "门岗", "0755-86000003")):
        CONTACTS.append(dict(id=str(len(CONTACTS) + 1), community_id="1", name=name, position=position, phone=phone))
    add_record(DEVICES["1"], me, "7", t - 1800)
    add_record(DEVICES["3"], me, "1", t - 5400)
    key = add_item(SECRETS, value=six_digits(), times_used="1", times_available="5", expire_in="24",
                   expire_at=str(t + 20 * 3600), device_ids=["1", "3"], used={"1": 1}, time=str(t - 4 * 3600), **mine)
    add_record(DEVICES["1"], me, "2", t - 3 * 3600, key["value"])
    add_item(FEEDBACK, time=str(t - 86400), content="希望小区增加快递柜", sendTo="阳光物业服务中心",
             name=display_name(me), **mine)
    add_item(FEEDBACK, time=str(t - 3600), content="已联系快递柜厂家，下月安装", sendTo=display_name(me),
             name="物业客服", **mine)

# ---------------------------------------------------------------- views of the state
def display_name(u):
    return u["nickname"] or u["name"] or u["phone"]

def in_room(uid, room_id):
    return any(m["user_id"] == uid and m["room_id"] == room_id for m in MEMBERS.values())

def rooms_of(uid, community_id=None):
    return [m for m in MEMBERS.values() if m["user_id"] == uid
            and (community_id is None or ROOMS[m["room_id"]]["community_id"] == community_id)]

def devices_for(uid, community_id):
    buildings = {ROOMS[m["room_id"]]["building_id"] for m in rooms_of(uid, community_id)}
    return [d for d in DEVICES.values() if buildings and d["community_id"] == community_id
            and (d["building_id"] == "0" or d["building_id"] in buildings)]

def user_keys(u, community_id):
    keys = []
    for d in devices_for(u["id"], community_id):
        k = KEYS.get((u["id"], d["id"]))
        if k is None:
            k = KEYS[(u["id"], d["id"])] = dict(id=new_id(), user_id=u["id"], device_id=d["id"],
                                                device_key=d["device_name"], key_comment="")
        keys.append(dict(k, **pick(d, "location building_id building_name")))
    return keys

def member_out(m):
    u = USERS[m["user_id"]]
    return dict(pick(m, "room_user_id room_id user_id type relationship"), name=m["name"] or u["name"],
                nickname=m["nickname"] or u["nickname"],
                **pick(u, "phone avatar sex last_logined_time create_time"))

def card_out(c):
    return dict(pick(c, "card_room_user_id card_id room_id serial_number status time_last_report_lost"),
                name=display_name(USERS[c["user_id"]]))

def login_result(u, sid):
    communities = []
    for cid, c in sorted(COMMUNITIES.items()):
        info = pick(c, "id admin_property_company_id name province_id city_id district_id")
        info["userKeys"] = [pick(k, "id device_id device_key key_comment location building_id building_name")
                            for k in user_keys(u, cid)]
        info["accessDevices"] = [pick(d, "id device_name building_id building_name location serial_number")
                                 for d in devices_for(u["id"], cid)]
        types = []
        for m in rooms_of(u["id"], cid):
            r = ROOMS[m["room_id"]]
            cards = [card_out(x) for x in CARDS.values() if x["room_id"] == r["id"]]
            types.append(dict(room_id=r["id"], type=m["type"], relationship=m["relationship"],
                              cards=dict(days_remove_lost="7", cards=cards),
                              room_members=[member_out(x) for x in MEMBERS.values() if x["room_id"] == r["id"]],
                              **pick(r, "room_name building_id building_name")))
        if types:
            communities.append(dict(community_info=info, user_type=types))
    user = pick(u, "id phone name nickname avatar sex called_switch called_forward_switch send_message_switch "
                   "mask_send_message_switch called_forward_user_id region_id region_name last_logined_time "
                   "create_time gesture_password gesture_switch fingerprint_status")
    user["communitysWithAccessDevicesAndUserType"] = communities
    user["videoConfig"] = dict(username=u["video_user"], password=u["video_pass"])
    return dict(sid=sid, user=user)

def page(items, p, keys):
    try:
        start, count = max(int(p.get("limit_start") or 0), 0), max(int(p.get("limit_count") or 20), 0)
    except ValueError:
        raise Err("分页参数错误")
    return dict(total=str(len(items)), list=[pick(x, keys) for x in items[start:start + count]])

def newest(table, u, cid):
    return sorted((x for x in table.values() if x["user_id"] == u["id"] and x["community_id"] == cid),
                  key=lambda x: (-int(x["time"]), -int(x["id"])))

# ---------------------------------------------------------------- request checks
def need(p, *names):
    for n in names:
        fail_if(n not in p, "缺少参数：" + n, "100002")
    return [p[n] for n in names] if len(names) > 1 else p[names[0]]

def filled(p, name, label):
    v = need(p, name).strip()
    fail_if(not v, label + "不能为空", "100002")
    return v

def switch(p, name):
    v = need(p, name)
    fail_if(v not in ("0", "1"), "开关参数错误：" + name)
    return v

def phone_of(p):
    phone = need(p, "phone").strip()
    fail_if(not re.fullmatch(r"1\d{10}", phone), "手机号格式不正确")
    return phone

def login_user(p):
    sid = p.get("sid", "")
    fail_if(not sid, "未登录，请先登录", "100003")
    fail_if(sid not in SESSIONS, "登录已失效，请重新登录", "100003")
    fail_if(SESSIONS[sid] is None, "请先登录", "100003")
    return USERS[SESSIONS[sid]]

def user_by_phone(phone):
    return next((u for u in USERS.values() if u["phone"] == phone), None)

def registered(phone):
    u = user_by_phone(phone)
    return u if u and u["password"] else None

def check_code(phone, kind, code):
    got = CODES.get((phone, kind))
    fail_if(got is None, "请先获取验证码", "100004")
    fail_if(now() - got[1] > CODE_TTL, "验证码已过期，请重新获取", "100004")
    fail_if(code != got[0], "验证码错误", "100004")
    del CODES[(phone, kind)]

def community_of(u, p, allow_zero=False):
    cid = need(p, "community_id")
    if allow_zero and cid == "0":
        return cid
    fail_if(cid not in COMMUNITIES, "小区不存在", "100005")
    fail_if(not rooms_of(u["id"], cid), "您不是该小区的住户", "100006")
    return cid

def my_room(u, room_id, head=False):
    fail_if(room_id not in ROOMS, "房间不存在", "100005")
    m = next((m for m in rooms_of(u["id"]) if m["room_id"] == room_id), None)
    fail_if(m is None, "您不是该房间的住户", "100006")
    fail_if(head and m["type"] != "1", "只有户主可以进行此操作", "100006")
    return m

def owned(table, id_, u, label):
    item = table.get(id_)
    fail_if(item is None or item["user_id"] != u["id"], label + "不存在", "100005")
    return item

def check_sign(p):
    sign = p.get("verification[sign]")
    if sign is not None:
        raw = "name=%s&nonce_str=%s&time=%s&api_key=%s" % (
            p.get("verification[name]", ""), p.get("verification[nonce_str]", ""), p.get("verification[time]", ""),
            API_KEY)
        fail_if(hashlib.sha1(raw.encode("utf-8")).hexdigest() != sign.lower(), "签名校验失败", "100009")

# ---------------------------------------------------------------- API actions
ACTIONS = {}

def api(name):
    def reg(fn):
        ACTIONS[name.lower()] = fn
        return fn
    return reg

def start_session(u):
    for sid in [s for s, uid in SESSIONS.items() if uid == u["id"]]:
        del SESSIONS[sid]  # one device at a time: an older login stops working
    sid = token(32)
    SESSIONS[sid] = u["id"]
    u["last_logined_time"] = str(now())
    return sid

@api("User/login")
def login(p):
    phone, password = need(p, "phone", "password")
    u = registered(phone.strip())
    fail_if(u is None, "该手机号未注册", "100005")
    fail_if(password.lower() != u["password"], "密码错误", "100007")
    return "登录成功", login_result(u, start_session(u))

@api("User/logout")
def logout(p):
    login_user(p)
    del SESSIONS[p["sid"]]
    return "已退出登录", None

@api("User/sendPhoneVerifyCodeNew")
def send_code(p):
    phone, kind = phone_of(p), need(p, "type")
    fail_if(kind not in ("1", "2"), "验证码类型错误")
    fail_if(kind == "1" and registered(phone), "该手机号已注册，请直接登录", "100008")
    fail_if(kind == "2" and not registered(phone), "该手机号未注册", "100005")
    CODES[(phone, kind)] = (six_digits(), now())
    sid = token(32)
    SESSIONS[sid] = None
    return "验证码已发送", dict(verify_code=CODES[(phone, kind)][0], sid=sid)

@api("User/register_temp")
def register(p):
    phone, password, code = phone_of(p), filled(p, "password", "密码"), filled(p, "verify_code", "验证码")
    fail_if(registered(phone), "该手机号已注册，请直接登录", "100008")
    check_code(phone, "1", code)
    u = user_by_phone(phone) or add_user(phone, "")  # a member added by a head of household keeps the room
    u["password"] = password.lower()
    return "注册成功", login_result(u, start_session(u))

@api("User/setUserPassword")
def set_password(p):
    kind = need(p, "type")
    new, new2 = filled(p, "new_password", "新密码"), filled(p, "new_password2", "确认密码")
    fail_if(new != new2, "两次输入的密码不一致")
    if kind == "2":
        phone, code = phone_of(p), filled(p, "verify_code", "验证码")
        u = registered(phone)
        fail_if(u is None, "该手机号未注册", "100005")
        check_code(phone, "2", code)
    else:
        fail_if(kind != "1", "修改类型错误")
        u = login_user(p)
        fail_if(need(p, "old_password").lower() != u["password"], "原密码错误", "100007")
    u["password"] = new.lower()
    return "密码修改成功", None

@api("User/operateCard")
def operate_card(p):
    u = login_user(p)
    kind, room_id = need(p, "type", "room_id")
    if kind == "1":
        my_room(u, room_id, head=True)
        serial, owner = filled(p, "serial_number", "卡号"), filled(p, "user_id", "持卡人")
        fail_if(any(c["serial_number"] == serial for c in CARDS.values()), "该门卡已被登记", "100008")
        fail_if(not in_room(owner, room_id), "持卡人不是本房间成员", "100005")
        return "门卡添加成功", dict(card_room_user_id=add_card(room_id, USERS[owner], serial))
    fail_if(kind not in ("2", "3", "4"), "门卡操作类型错误")
    card = CARDS.get(need(p, "card_room_user_id"))
    fail_if(card is None or card["room_id"] != room_id, "门卡不存在", "100005")
    me = my_room(u, room_id)
    fail_if(me["type"] != "1" and (kind == "2" or card["user_id"] != u["id"]), "只有户主或持卡人可以操作", "100006")
    if kind == "2":
        del CARDS[card["card_room_user_id"]]
        return "门卡已删除", None
    if kind == "3":
        fail_if(card["status"] == "2", "该门卡已挂失")
        card["status"], card["time_last_report_lost"] = "2", str(now())
        return "挂失成功", dict(time_last_report_lost=card["time_last_report_lost"])
    fail_if(card["status"] != "2", "该门卡未挂失")
    card["status"], card["time_last_report_lost"] = "1", ""
    return "已解除挂失", None

@api("User/setUserRegion")
def set_region(p):
    u, rid = login_user(p), need(p, "region_id")
    fail_if(rid not in REGIONS, "未知地区", "100005")
    u["region_id"], u["region_name"] = rid, REGIONS[rid]
    return "地区设置成功", None

@api("Index/getComplaintsAndInfo")
def complaints(p):
    u = login_user(p)
    items = [dict(c, img_oss_ids="") for c in newest(COMPLAINTS, u, community_of(u, p))]
    return "获取成功", page(items, p, "id time content imgs img_oss_ids")

@api("Index/deleteComplaint")
def delete_complaint(p):
    del COMPLAINTS[owned(COMPLAINTS, need(p, "id"), login_user(p), "投诉")["id"]]
    return "投诉已删除", None

@api("Index/getPropertyManagers")
def managers(p):
    cid = community_of(login_user(p), p)
    return "获取成功", page([c for c in CONTACTS if c["community_id"] == cid], p, "id name position phone")

@api("Index/getUserFingerprints")
def fingerprints(p):
    u = login_user(p)
    community_of(u, p)
    room_id = need(p, "room_id")
    my_room(u, room_id)
    return "获取成功", [dict(serial_number=DEVICES[f["device_id"]]["serial_number"], name=display_name(owner),
                             phone=owner["phone"], user_id=owner["id"])
                        for f in FINGERS if f["room_id"] == room_id for owner in [USERS[f["user_id"]]]]

@api("Index/requestOperateFingerprintFromApp")
def operate_finger(p):
    u = login_user(p)
    kind, ref, uid, room_id = need(p, "type", "device_id", "user_id", "room_id")
    fail_if(kind not in ("1", "2"), "指纹操作类型错误")
    me = my_room(u, room_id)
    fail_if(me["type"] != "1" and uid != u["id"], "只有户主可以管理他人的指纹", "100006")
    fail_if(not in_room(uid, room_id), "该用户不是本房间成员", "100005")
    d = DEVICES.get(ref) or next((d for d in DEVICES.values() if d["serial_number"] == ref), None)
    fail_if(d is None or d not in devices_for(uid, ROOMS[room_id]["community_id"]), "该用户没有此设备的权限", "100006")
    found = [f for f in FINGERS if f == dict(room_id=room_id, device_id=d["id"], user_id=uid)]
    if kind == "1":
        fail_if(found, "该设备已录入此用户的指纹", "100008")
        FINGERS.append(dict(room_id=room_id, device_id=d["id"], user_id=uid))
        return "指纹录入请求已发送，请在%s按压手指" % d["device_name"], None
    fail_if(not found, "指纹不存在", "100005")
    FINGERS.remove(found[0])
    return "指纹已删除", None

@api("User/getFeadbacks")
def feedbacks(p):
    u = login_user(p)
    items = [dict(f, feadback_id=f["id"]) for f in newest(FEEDBACK, u, community_of(u, p, allow_zero=True))]
    return "获取成功", page(items, p, "feadback_id time content sendTo name")

@api("User/sendFeadback")
def send_feedback(p):
    u = login_user(p)
    cid = community_of(u, p, allow_zero=True)
    add_item(FEEDBACK, community_id=cid, user_id=u["id"], time=str(now()), content=filled(p, "content", "反馈内容"),
             name=display_name(u), sendTo=COMMUNITIES[cid]["property_name"] if cid != "0" else "平台客服")
    return "反馈已提交", None

@api("User/setKeyComment")
def key_comment(p):
    u, kid, text = login_user(p), need(p, "id"), need(p, "key_comment").strip()
    key = next((k for k in KEYS.values() if k["id"] == kid and k["user_id"] == u["id"]), None)
    fail_if(key is None, "钥匙不存在", "100005")
    fail_if(len(text) > 20, "备注不能超过20个字")
    key["key_comment"] = text
    return "备注修改成功", None

@api("Index/getHeadImgsAtUserPropertyPage")
def head_images(p):
    rid = need(p, "region_id")
    fail_if(rid not in REGIONS, "该地区暂无图片", "100005")
    return "获取成功", dict(imgs=[IMG + "header_%s.png" % rid])

@api("Base/getStsAccount")
def sts(p):
    login_user(p)
    return "获取成功", dict(AccessKeyId="STS." + token(16), AccessKeySecret=token(30), SecurityToken=token(64))

@api("User/setUserAvatar")
def set_avatar(p):
    u, url = login_user(p), need(p, "avatar").strip()
    fail_if(url and not re.match(r"https?://", url), "头像地址不正确")
    u["avatar"] = url
    return "头像修改成功", None

def field_setter(action, field, label, allowed=None):
    def set_field(p):
        u, value = login_user(p), filled(p, field, label)
        fail_if(allowed and value not in allowed, label + "参数错误")
        u[field] = value
        return label + "设置成功", None
    api(action)(set_field)

field_setter("User/setUserName", "name", "姓名")
field_setter("User/setUserNickname", "nickname", "昵称")
field_setter("User/setUserSex", "sex", "性别", ("1", "2"))
field_setter("User/setUserCalled", "called_switch", "呼叫开关", ("0", "1"))
field_setter("User/setUserMastSendMessage", "mask_send_message_switch", "推送屏蔽开关", ("0", "1"))

@api("User/sendPhoneVerifyCodeAddFmaily")
def send_code_phone(p):
    login_user(p)
    phone = phone_of(p)
    CODES[(phone, "3")] = (six_digits(), now())
    return "验证码已发送", dict(verify_code=CODES[(phone, "3")][0])

@api("User/setUserPhone")
def set_phone(p):
    u, phone, code = login_user(p), phone_of(p), filled(p, "verify_code", "验证码")
    other = user_by_phone(phone)
    fail_if(other is u, "新手机号与原手机号相同")
    fail_if(other is not None, "该手机号已被其他账号使用", "100008")
    check_code(phone, "3", code)
    u["phone"] = phone
    return "手机号修改成功", None

def notices_for(u, p):
    cid = community_of(u, p)
    items = sorted((n for n in NOTICES.values() if n["community_id"] == cid), key=lambda n: -int(n["time"]))
    return [dict(n, img_oss_ids="", property_name=COMMUNITIES[cid]["property_name"],
                 status="2" if (u["id"], n["id"]) in READ else "1") for n in items]

@api("Index/getNoticesHasNotRead")
def unread(p):
    return "获取成功", dict(count=str(sum(n["status"] == "1" for n in notices_for(login_user(p), p))))

@api("Index/getNoticesAndInfo")
def notices(p):
    items = notices_for(login_user(p), p)
    return "获取成功", page(items, p, "id type status title content imgs img_oss_ids property_name time")

@api("Index/setNoticeStatus")
def notice_status(p):
    u, nid, status = login_user(p), need(p, "id"), need(p, "status")
    n = NOTICES.get(nid)
    fail_if(n is None or not rooms_of(u["id"], n["community_id"]), "通知不存在", "100005")
    fail_if(status not in ("1", "2"), "通知状态错误")
    (READ.add if status == "2" else READ.discard)((u["id"], nid))
    return "状态已更新", None

@api("Index/sendTroubleReportOrComplaint")
def publish(p):
    u = login_user(p)
    kind, cid = need(p, "type"), community_of(u, p)
    fail_if(kind not in ("1", "2"), "类型错误，应为1（报修）或2（投诉）")
    content = filled(p, "content", "内容")
    files = sorted((int(k[5:-1]), v.strip()) for k, v in p.items() if re.fullmatch(r"file\[\d+\]", k) and v.strip())
    item = dict(community_id=cid, user_id=u["id"], content=content, imgs=",".join(v for _, v in files),
                time=str(now()))
    if kind == "1":
        add_item(REPORTS, status="1", **item)
        return "报修已提交", None
    add_item(COMPLAINTS, **item)
    return "投诉已提交", None

@api("Index/getDeviceOpenLogsByCommunity_id")
def records(p):
    u = login_user(p)
    items = [dict(r, device_open_log_id=r["id"]) for r in newest(RECORDS, u, community_of(u, p))]
    return "获取成功", page(items, p, "device_open_log_id device_id device_name open_type user_id user_name time")

@api("Index/getDeviceOpenLogInfoById")
def record_detail(p):
    r = owned(RECORDS, need(p, "device_open_log_id"), login_user(p), "开门记录")
    return "获取成功", pick(r, "id device_id device_name open_type photo secret_key time user_id user_name")

@api("User/getRoomUsersAndInfo")
def room_users(p):
    u, room_id = login_user(p), need(p, "room_id")
    my_room(u, room_id)
    items = [member_out(m) for m in MEMBERS.values() if m["room_id"] == room_id]
    return "获取成功", page(items, p, "room_id room_user_id name nickname phone relationship type avatar user_id")

@api("User/addOrEditRoomUser")
def add_or_edit_member(p):
    u = login_user(p)
    ruid, room_id, kind, relationship = need(p, "room_user_id", "room_id", "type", "relationship")
    name, nickname = need(p, "name").strip(), need(p, "nickname").strip()
    my_room(u, room_id, head=True)
    fail_if(kind not in ("2", "3", "4", "5"), "成员类型错误（2家属 3朋友 4租客 5其他）")
    if ruid == "":
        phone = phone_of(p)
        fail_if(not name, "姓名不能为空", "100002")
        other = user_by_phone(phone) or add_user(phone, "", name)
        fail_if(in_room(other["id"], room_id), "该手机号已是本房间成员", "100008")
        add_member(room_id, other, kind, relationship.strip(), name, nickname)
        return "成员添加成功", None
    m = MEMBERS.get(ruid)
    fail_if(m is None or m["room_id"] != room_id, "成员不存在", "100005")
    fail_if(m["type"] == "1", "不能修改户主信息", "100006")
    m.update(type=kind, relationship=relationship.strip(), name=name or m["name"], nickname=nickname or m["nickname"])
    return "成员信息已修改", None

@api("User/delRoomUser")
def delete_member(p):
    u = login_user(p)
    m = MEMBERS.get(need(p, "room_user_id"))
    fail_if(m is None, "成员不存在", "100005")
    my_room(u, m["room_id"], head=True)
    fail_if(m["type"] == "1", "不能删除户主", "100006")
    del MEMBERS[m["room_user_id"]]
    gone = dict(room_id=m["room_id"], user_id=m["user_id"])
    for cid in [c for c, x in CARDS.items() if pick(x, "room_id user_id") == gone]:
        del CARDS[cid]
    FINGERS[:] = [f for f in FINGERS if pick(f, "room_id user_id") != gone]
    return "成员已删除", None

@api("Index/generateSecretKey")
def generate_secret(p):
    u = login_user(p)
    cid = community_of(u, p)
    try:
        hours, times = int(need(p, "expire")), int(need(p, "times_available"))
    except ValueError:
        raise Err("有效期或次数格式错误")
    fail_if(hours <= 0 or times <= 0, "有效期和次数必须大于0")
    ids = [i for i in need(p, "device_ids").split(",") if i]
    allowed = {d["id"] for d in devices_for(u["id"], cid)}
    fail_if(not ids or any(i not in allowed for i in ids), "请选择有权限的门禁设备", "100006")
    active = {s["value"] for s in SECRETS.values() if int(s["expire_at"]) > now()}
    value = six_digits()
    while value in active:
        value = six_digits()
    key = add_item(SECRETS, community_id=cid, user_id=u["id"], value=value, times_used="0", time=str(now()),
                   times_available=str(times), expire_in=str(hours), expire_at=str(now() + hours * 3600),
                   device_ids=ids, used={})
    return "密钥生成成功", dict(secret_key=int(value), sid=p["sid"], secret_key_id=int(key["id"]))

@api("Index/getSecretKeyInfoById")
def secret_detail(p):
    s = owned(SECRETS, need(p, "id"), login_user(p), "密钥")
    out = pick(s, "id community_id value times_used times_available expire_at expire_in")
    out["location_info"] = [dict(community_name=COMMUNITIES[s["community_id"]]["name"],
                                 times_used=str(s["used"].get(d, 0)),
                                 **pick(DEVICES[d], "building_id building_name location")) for d in s["device_ids"]]
    return "获取成功", out

@api("Index/getSecretKeysByCommunity_id")
def secrets(p):
    u = login_user(p)
    return "获取成功", page(newest(SECRETS, u, community_of(u, p)), p, "id community_id value times_used expire_at")

@api("User/setUserGesturePassword")
def set_gesture(p):
    u, on = login_user(p), switch(p, "gesture_switch")
    if "password" in p:  # forgotten pattern: proven by the login password (MD5, or plain text MD5'd here)
        fail_if(u["password"] not in (p["password"].lower(), md5(p["password"])), "登录密码错误", "100007")
        gesture = ""
    else:
        gesture = need(p, "gesture_password") if on == "1" else ""
        fail_if(on == "1" and not gesture, "手势密码不能为空", "100002")
    u["gesture_switch"], u["gesture_password"] = on, gesture
    return "手势密码已重置" if "password" in p else "手势密码已开启" if on == "1" else "手势密码已关闭", None

@api("User/setUserCalledForward")
def set_forward(p):
    u, on, target = login_user(p), switch(p, "called_forward_switch"), need(p, "called_forward_user_id")
    if on == "1":
        fail_if(target == u["id"] or not any(in_room(target, m["room_id"]) for m in rooms_of(u["id"])),
                "转接对象不是您的家庭成员", "100005")
    u["called_forward_switch"], u["called_forward_user_id"] = on, target if on == "1" else ""
    return "呼叫转接设置成功", None

@api("Index/requestOpenFromApp")
def open_door(p):
    u = login_user(p)
    did, open_type = need(p, "device_id", "open_type")
    d = DEVICES.get(did)
    fail_if(d is None, "设备不存在", "100005")
    fail_if(d not in devices_for(u["id"], d["community_id"]), "您没有该门的开门权限", "100006")
    add_record(d, u, open_type, now())
    return "%s已开门" % d["device_name"], None

@api("Index/getTroubleReportsAndInfo")
def reports(p):
    u = login_user(p)
    items = [dict(r, img_oss_ids="") for r in newest(REPORTS, u, community_of(u, p))]
    return "获取成功", page(items, p, "id time content imgs img_oss_ids status")

@api("Index/remindTroubleReport")
def remind(p):
    r = owned(REPORTS, need(p, "id"), login_user(p), "报修")
    fail_if(r["status"] != "1", "该报修已处理完成，无需提醒")
    r["reminded"] = r.get("reminded", 0) + 1
    return "已提醒物业尽快处理", None

@api("Index/setTroubleReportStatus")
def report_status(p):
    r, status = owned(REPORTS, need(p, "id"), login_user(p), "报修"), need(p, "status")
    fail_if(status not in ("0", "2"), "报修状态错误")
    if status == "0":
        del REPORTS[r["id"]]
        return "报修已删除", None
    fail_if(r["status"] == "2", "该报修已完成")
    r["status"] = "2"
    return "报修已完成", None

# ---------------------------------------------------------------- weather, per city name
CONDITIONS = (("100", "晴"), ("101", "多云"), ("104", "阴"), ("300", "阵雨"), ("305", "小雨"), ("502", "霾"))

def weather(city):
    h = hashlib.md5(city.encode("utf-8")).digest()
    code, text = CONDITIONS[h[0] % len(CONDITIONS)]
    pm25 = 10 + h[1] % 140
    quality = "优" if pm25 <= 35 else "良" if pm25 <= 75 else "轻度污染" if pm25 <= 115 else "中度污染"
    return {"HeWeather data service 3.0": [dict(
        status="ok", basic=dict(city=city), now=dict(tmp=str(h[2] % 30 + 5), cond=dict(code=code, txt=text)),
        aqi=dict(city=dict(pm25=str(pm25), qlty=quality)))]}

# ---------------------------------------------------------------- HTTP
class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, *args):  # quiet: a test that starts this process need not drain its stderr
        pass

    def send(self, status, body=b"", ctype="application/json; charset=utf-8", headers=None):
        if isinstance(body, dict):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        for k, v in dict({"Content-Type": ctype, "Content-Length": str(len(body))}, **(headers or {})).items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def body(self):
        if "chunked" not in self.headers.get("Transfer-Encoding", "").lower():
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        data = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
            data += self.rfile.read(size)
            self.rfile.readline()
            if size == 0:
                return data

    def do_CONNECT(self):
        self.close_connection = True
        self.send(405, {"code": "100405", "message": "不支持HTTPS代理", "result": None})

    def do_GET(self):
        parts = urlsplit(self.path)
        host = (parts.hostname if parts.scheme else self.headers.get("Host", "").split(":")[0]).lower()
        path = re.sub(r"/{2,}", "/", unquote(parts.path) or "/")
        data = self.body()
        if host.endswith("aliyuncs.com"):
            return self.oss(host + path, data)
        if path.startswith("/heweather/weather/"):
            city = parse_qs(parts.query).get("city", [""])[0]
            unknown = {"HeWeather data service 3.0": [{"status": "unknown city"}]}
            return self.send(200, weather(city) if city else unknown)
        if path.startswith("/upload/") and self.command == "GET" and host + path in OBJECTS:
            return self.send(200, OBJECTS[host + path][0], OBJECTS[host + path][1])
        if self.command == "POST" and self.headers.get("Content-Type", "").startswith("multipart/form-data"):
            return self.upload(host, data)
        if path.endswith(".png") and (path.startswith("/cond_icon/") or path.startswith("/img/")):
            return self.send(200, png_for(path), "image/png")
        m = re.fullmatch(r"/community/Home/(\w+/\w+)/?", path)
        if m and m.group(1).lower() in ACTIONS:
            if self.command != "POST":
                return self.send(405, {"code": "100405", "message": "请使用POST请求", "result": None})
            return self.call(ACTIONS[m.group(1).lower()], data)
        self.send(404, {"code": "100404", "message": "接口不存在：" + path, "result": None})

    do_POST = do_PUT = do_HEAD = do_DELETE = do_GET

    def call(self, action, data):
        params = dict(parse_qsl(data.decode("utf-8", "replace"), keep_blank_values=True))
        try:
            with LOCK:
                check_sign(params)
                message, result = action(params)
            out = {"code": OK, "message": message, "result": result}
        except Err as e:
            out = {"code": e.code, "message": e.message, "result": None}
        self.send(200, out)

    def upload(self, host, data):
        """A multipart upload (the call SDK's HttpUtil2.uploadFiles): each file part is kept and served back."""
        msg = BytesParser().parsebytes(b"Content-Type: " + self.headers["Content-Type"].encode() + b"\r\n\r\n" + data)
        urls = []
        for part in msg.get_payload() if msg.is_multipart() else []:
            if part.get_filename():
                path = "/upload/%s_%s" % (token(8), part.get_filename())
                OBJECTS[host + path] = (part.get_payload(decode=True), part.get_content_type())
                urls.append("http://%s%s" % (self.headers.get("Host", host), path))
        if not urls:
            return self.send(200, {"code": "100001", "message": "没有上传文件", "result": None})
        self.send(200, {"code": OK, "message": "上传成功", "result": {"urls": urls}})

    def oss(self, key, data):
        headers = {"x-oss-request-id": token(24).upper()}
        if self.command == "PUT":
            OBJECTS[key] = (data, self.headers.get("Content-Type", "application/octet-stream"))
        if self.command in ("PUT", "GET", "HEAD"):
            if key not in OBJECTS:
                return self.send(404, b'<?xml version="1.0" encoding="UTF-8"?>\n<Error><Code>NoSuchKey</Code>'
                                      b'<Message>The specified key does not exist.</Message></Error>',
                                 "application/xml", headers)
            blob, ctype = OBJECTS[key]
            headers.update({"ETag": '"%s"' % hashlib.md5(blob).hexdigest().upper(),
                            "x-oss-hash-crc64ecma": str(crc64(blob))})
            return self.send(200, b"" if self.command == "PUT" else blob, ctype, headers)
        if self.command == "DELETE":
            OBJECTS.pop(key, None)
            return self.send(204, b"", "application/xml", headers)
        self.send(200, b"", "application/xml", headers)

def main():
    seed()
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print("community backend stand-in on 127.0.0.1:%d" % PORT)
    print("resident account: phone %s password %s (阳光花园 1栋1单元1201, head of household, region 深圳 440300)"
          % (SEED_PHONE, SEED_PASSWORD), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == "__main__":
    main()
