#!/usr/bin/env python3
"""Stand-in for the app's backend server (Constants.BASE_URL), which can't be had.

It listens on this machine's loopback and answers every endpoint the app calls with the
envelope {code, message, data}, where only code 0 is success. It keeps users, tokens, personas,
orders, feedback and free tries in memory while it runs and computes each answer from the
request; the settings it serves (remote config, products, courses) are in config.json beside it.
Orders are created but nothing ever pays them, so the pay info always answers unpaid. A login
reply carries the token in its authorization header; no reply carries X-Hlmci, so bodies stay
plain. OCR hands the uploaded image to Debian's tesseract (chi_sim). Skin zips, pictures, course
videos and the privacy pages are served from here too.

usage: server.py [PORT] [CONFIG]   (0 or none: any free port; the first line printed is the port;
CONFIG: a JSON file of remote-config keys that replace those of config.json)
"""
import email
import email.policy
import json
import os
import random
import struct
import subprocess
import sys
import tempfile
import threading
import time
import uuid
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from io import BytesIO
from xml.etree import ElementTree

HERE = os.path.dirname(os.path.abspath(__file__))
RES = os.path.join(HERE, "..", "..", "src", "main", "res")
with open(os.path.join(HERE, "config.json"), encoding="utf-8") as f:
    DATA = json.load(f)

SKIN_COLORS = {  # key colour, keyboard background, candidate text
    "default": ("#FFFAFAFC", "#FFD1D3DA", "#FF333333"),
    "blue": ("#FFD0E5FE", "#FF4D9FFF", "#FF0D48CC"),
    "pink": ("#FFF6C4FC", "#FFF694B5", "#FF9D1B9E"),
    "dark": ("#FF393B3F", "#FF1E1E22", "#FFFFFFFF"),
}

lock = threading.Lock()
users = {}      # account_id -> user
tokens = {}     # token -> account_id
devices = {}    # device id -> account_id
captchas = {}   # phone -> captcha
orders = {}     # out_trade_no -> order
feedback = []
free_ad_times = {}  # account_id -> rewarded videos collected


def png(rgb, size=48):
    raw = b"".join(b"\x00" + bytes(rgb) * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def rgb(argb):
    return tuple(int(argb[i:i + 2], 16) for i in (3, 5, 7))


def key_backgrounds():
    """The keyboard's key images, by the names the app's resource table pins."""
    names = [e.get("name") for e in ElementTree.parse(os.path.join(RES, "values", "public.xml")).getroot()
             if e.get("type") == "mipmap"]
    return [n for n in names if "key_bg" in n or n.startswith("half_hand")]


def skin_zip(name):
    key, board, text = SKIN_COLORS[name]
    out = BytesIO()
    with zipfile.ZipFile(out, "w") as z:
        z.writestr("values/colors.xml", "<resources>\n"
                   f'<color name="color_kb_bg">{board}</color>\n'
                   f'<color name="color_candidate_unselect_text">{text}</color>\n'
                   f'<color name="color_list_text_color">{text}</color>\n</resources>\n')
        for bg in key_backgrounds():
            z.writestr(f"mipmap-xxhdpi/{bg}.png", png(rgb(key)))
    return out.getvalue()


def new_token(account_id):
    token = uuid.uuid4().hex
    tokens[token] = account_id
    return token


def new_user(body):
    account_id = uuid.uuid4().hex
    user = {
        "account_id": account_id, "account_auto_id": len(users) + 10001, "gender": 2,
        "phone_number": None, "create_time": int(time.time()), "ad_channel": body.get("ad_channel"),
        "is_attributed": False, "token_expire": int(time.time()) + 30 * 86400, "is_new": True,
        "account_type": 1, "myself": None, "honey": None, "intimacy": "25", "purpose": None,
        "strategy": {"is_need_one_click_login": True, "is_need_check_phone_login_privacy": True},
        "user_segment_id": 0, "free": dict(DATA["free_times"]),
    }
    users[account_id] = user
    return user


def public(user, is_new=False):
    info = {k: v for k, v in user.items() if k != "free"}
    info["is_new"] = is_new
    return info


def ok(data=None):
    return {"code": 0, "message": "success", "data": data}


def fail(code, message):
    return {"code": code, "message": message, "data": None}


def device_key(body):
    device = body.get("device_info") or {}
    return device.get("android_id") or device.get("gaid") or ""


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    # ---- plumbing ------------------------------------------------------------------------
    def base(self):
        return f"http://{self.headers.get('Host')}/"

    def token(self):
        auth = self.headers.get("Authorization", "")
        return auth[len("Bearer "):] if auth.startswith("Bearer ") else ""

    def current_user(self):
        account_id = tokens.get(self.token())
        return users.get(account_id) if account_id else None

    def body_bytes(self):
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def send(self, status, payload, content_type, headers=None):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(payload)

    def send_json(self, obj, headers=None):
        self.send(200, json.dumps(obj, ensure_ascii=False).encode(), "application/json; charset=utf-8", headers)

    def parts(self, raw):
        """multipart/form-data parts: name -> list of (filename, bytes)."""
        message = email.message_from_bytes(
            b"Content-Type: " + self.headers.get("Content-Type", "").encode() + b"\r\n\r\n" + raw,
            policy=email.policy.HTTP)
        result = {}
        for part in message.iter_parts():
            name = part.get_param("name", header="content-disposition")
            result.setdefault(name, []).append((part.get_filename(), part.get_payload(decode=True)))
        return result

    # ---- requests ------------------------------------------------------------------------
    def do_HEAD(self):
        self.do_GET()

    def do_GET(self):
        path = self.path.split("?")[0].lstrip("/")
        if path.startswith("skins/"):
            name, ext = os.path.splitext(path[len("skins/"):])
            if name in SKIN_COLORS and ext == ".zip":
                return self.send(200, skin_zip(name), "application/zip")
            if name in SKIN_COLORS and ext == ".png":
                return self.send(200, png(rgb(SKIN_COLORS[name][1]), 96), "image/png")
        if path.startswith("course/"):
            name, ext = os.path.splitext(path[len("course/"):])
            if ext == ".mp4":
                with open(os.path.join(RES, "raw", "all_course.mp4"), "rb") as f:
                    return self.send(200, f.read(), "video/mp4")
            if ext == ".png" and name.isdigit():
                return self.send(200, png((0x40 * int(name) % 256, 0x9F, 0xFF), 96), "image/png")
        pages = {"privacy.html": "隐私政策", "usert.html": "用户协议", "VIP.html": "会员服务协议",
                 "xufei.html": "自动续费服务协议", "kefu.html": "在线客服"}
        if path in pages:
            html = f"<html><head><meta charset='utf-8'><title>{pages[path]}</title></head><body><h1>{pages[path]}</h1></body></html>"
            return self.send(200, html.encode(), "text/html; charset=utf-8")
        if path == "applet/api/v1/config/query/ali/token":
            return self.send_json(ok({"Id": uuid.uuid4().hex, "ExpireTime": int(time.time()) + 86400}))
        if path.startswith("applet/api/v1/rarebook/tutorial/list/"):
            try:
                classic_id, offset, count = (int(p) for p in path.split("/")[-3:])
            except ValueError:
                return self.send_json(fail(100013, "无效的参数"))
            base = self.base()
            items = [dict(c, cover=f"{base}course/{c['id']}.png", url=f"{base}course/{c['id']}.mp4")
                     for c in DATA["courses"] if c["classic_id"] == classic_id]
            return self.send_json(ok({"tutorial": items[offset:offset + count]}))
        if path == "applet/api/v1/rarebook/tutorial/classic/list":
            return self.send_json(ok({"classic": DATA["classics"]}))
        self.send(404, b"not found", "text/plain")

    def do_POST(self):
        path = self.path.split("?")[0].lstrip("/")
        raw = self.body_bytes()
        if self.headers.get("Content-Type", "").startswith("multipart/"):
            return self.multipart(path, self.parts(raw))
        try:
            body = json.loads(raw) if raw else {}
        except ValueError:
            return self.send_json(fail(100013, "无效的参数"))
        if path == "aimodel/api/v1/capacity/chat_stream":
            return self.chat_stream(body)
        with lock:
            reply = self.answer(path, body if isinstance(body, dict) else {})
        if reply is None:
            return self.send(404, b"not found", "text/plain")
        payload, token = reply if isinstance(reply, tuple) else (reply, None)
        self.send_json(payload, {"authorization": f"Bearer {token}"} if token else None)

    def answer(self, path, body):
        user = self.current_user()
        # ---- account -------------------------------------------------------------------------
        if path == "account/api/v1/user/strategy":
            return ok({"strategy": {
                "attribution_info": {"ad_channel": body.get("ad_channel"), "is_attributed": False},
                "register_strategy_info": {"is_need_phone_register": False, "is_need_check_privacy": True},
                "recharge_strategy_info": {"is_need_check_privacy": True, "is_need_home_plan_strategy": False}}})
        if path == "account/api/v1/acc/captcha/obtain":
            phone = str(body.get("mobile_phone_number") or "")
            if not (len(phone) == 11 and phone.isdigit()):
                return fail(100013, "无效的参数")
            captchas[phone] = f"{random.randint(0, 999999):06d}"
            return ok({"captcha": captchas[phone], "ttl": 300})
        if path == "account/api/v1/acc/login/device":
            key = device_key(body)
            existing = users.get(devices.get(key)) if key else None
            target = existing or new_user(body)
            if key:
                devices[key] = target["account_id"]
            return ok(public(target, existing is None)), new_token(target["account_id"])
        if path == "account/api/v1/acc/login/token":
            if user is None:
                return fail(100010, "Token过期")
            return ok(public(user)), self.token()
        if path == "account/api/v1/acc/login/mobilephone":
            phone = str(body.get("phone_number") or "")
            if not phone or captchas.get(phone) != str(body.get("captcha")):
                return fail(100011, "验证失败")
            del captchas[phone]
            owner = next((u for u in users.values() if u["phone_number"] == phone), None)
            is_new = owner is None
            if owner is None:
                owner = user if user is not None and not user["phone_number"] else new_user(body)
                owner["phone_number"] = phone
                owner["account_type"] = 2
            return ok(public(owner, is_new)), new_token(owner["account_id"])
        if path == "account/api/v1/acc/login/oneclick":
            # The carrier's token can only be turned into a number by the carrier's service.
            return fail(100012, "请求三方服务失败")
        if user is None and (path.startswith("account/") or path.startswith("applet/api/v1/serve/")
                             or path.startswith("applet/api/v1/trade/") or path.startswith("aimodel/")):
            return fail(100010, "Token过期")
        if path == "account/api/v1/user/replace_phone_number":
            phone = str(body.get("phone_number") or "")
            if not phone or captchas.get(phone) != str(body.get("captcha")):
                return fail(100011, "验证失败")
            if any(u["phone_number"] == phone and u is not user for u in users.values()):
                return fail(100030, "手机号已被使用，请更换手机号重试")
            del captchas[phone]
            user["phone_number"] = phone
            return ok({})
        if path == "applet/api/v1/serve/account/abandon":
            users.pop(user["account_id"], None)
            for t in [t for t, a in tokens.items() if a == user["account_id"]]:
                del tokens[t]
            return ok({})
        if path == "account/api/v1/user/query":
            return ok(public(user))
        if path == "account/api/v1/user/update":
            for field in ("myself", "honey", "intimacy", "purpose"):
                if field in body:
                    user[field] = body[field]
            gender = (body.get("myself") or {}).get("gender")
            if gender is not None:
                user["gender"] = gender
            return ok({})
        # ---- config and customer service ---------------------------------------------------------
        if path == "applet/api/v1/config/query/common":
            base = self.base()
            return ok({k: json.dumps(v, ensure_ascii=False).replace("{base}", base)
                       for k, v in DATA["config"].items()})
        if path == "applet/api/v1/customer/query":
            return ok({"custom": json.loads(json.dumps(DATA["customer_service"]).replace("{base}", self.base()))})
        # ---- trade -----------------------------------------------------------------------------
        if path == "applet/api/v1/trade/query/production":
            goods = {str(i + 1): p for i, p in enumerate(DATA["products"])}
            return ok({"alipay_production_dict": goods if body.get("alipay_tool", 1) else {},
                       "wechatpay_production_dict": goods if body.get("wechatpay_tool", 1) else {},
                       "recharge_hold_back": {"show_time_sec": 600, "period_sec": 86400},
                       "upgrade_info": None})
        if path == "applet/api/v1/trade/query/user_agreement":
            return ok({"agreement_info": None, "payment_info": None, "expire_time": 0, "first_recharge_time": 0})
        if path in ("applet/api/v1/trade/place_an_order", "applet/api/v1/trade/upgrade_order"):
            product = next((p for p in DATA["products"] if p["product_id"] == body.get("product_id")), None)
            if product is None:
                return fail(100015, "签约产品未找到")
            if path.endswith("upgrade_order") and body.get("prev_pay_out_trade_no") not in orders:
                return fail(100021, "订单不存在")
            out_trade_no = uuid.uuid4().hex
            orders[out_trade_no] = {"account_id": user["account_id"], "product_id": product["product_id"],
                                    "merchant_type": body.get("merchant_type"), "paid": False}
            sign = bool(body.get("is_agreement_sign"))
            return ok({"app_id": "local-pay", "order_str": uuid.uuid4().hex, "out_trade_no": out_trade_no,
                       "trade_no": uuid.uuid4().hex, "scenarios": "app", "is_agreement_sign": sign,
                       "mch_id": "local-mch", "nonce": uuid.uuid4().hex[:16], "ts": str(int(time.time())),
                       "sign_str": uuid.uuid4().hex})
        if path == "applet/api/v1/trade/check_conversion":
            order = orders.get(body.get("out_trade_no"))
            if order is None:
                return fail(100021, "订单不存在")
            # Only a paid order converts, and none is ever paid.
            return ok({"event_time": int(time.time()), "report": 0})
        if path == "applet/api/v1/trade/agreement_unsign":
            if body.get("out_trade_no") not in orders:
                return fail(100021, "订单不存在")
            return ok({})
        if path == "applet/api/v1/trade/query/free_time_collected_info":
            return ok({"total_times": free_ad_times.get(user["account_id"], 0)})
        if path == "applet/api/v1/trade/collect/free_time_ad":
            free_ad_times[user["account_id"]] = free_ad_times.get(user["account_id"], 0) + 1
            return ok({})
        # ---- free tries ----------------------------------------------------------------------------
        if path in ("aimodel/api/v1/capacity/freespin", "aimodel/api/v1/capacity/membership"):
            category = str(body.get("category") or "ai_chat")
            free = user["free"]
            granted = 0
            if path.endswith("freespin") and free.get(category, 0) > 0:
                free[category] -= 1
                granted = 1
            return ok({"status": granted, "free_info": {"reserved_times": free.get(category, 0)},
                       "voice_free_info": {k: {"reserved_times": v} for k, v in free.items()}})
        return None

    def multipart(self, path, parts):
        if path == "aimodel/api/v1/capacity/image_to_text":
            files = [data for key in parts for _, data in parts[key] if data]
            if not files:
                return self.send_json(fail(100013, "无效的参数"))
            with tempfile.NamedTemporaryFile(suffix=".img") as image:
                image.write(files[0])
                image.flush()
                result = subprocess.run(["tesseract", image.name, "stdout", "-l", "chi_sim+eng"],
                                        capture_output=True, text=True)
            if result.returncode != 0:
                return self.send_json(fail(100012, "请求三方服务失败"))
            text = "".join(result.stdout.split()) if result.stdout else ""
            return self.send_json(ok({"content": json.dumps({"output": text}, ensure_ascii=False)}))
        if path == "applet/api/v1/customer/report/complaintsrichtext":
            def text(name):
                return parts.get(name, [(None, b"")])[0][1].decode("utf-8", "replace")
            images = [data for key in parts if key not in ("type", "content") for _, data in parts[key]]
            with lock:
                feedback.append({"type": text("type"), "content": text("content"), "images": len(images)})
            return self.send_json(ok({"custom": []}))
        self.send(404, b"not found", "text/plain")

    def chat_stream(self, body):
        """The AI reply, streamed as server-sent events whose data is an envelope each."""
        with lock:
            user = self.current_user()
            if user is None:
                return self.send_json(fail(100010, "Token过期"))
            free = user["free"]
            left = free.get("ai_chat", 0)
            if left > 0:
                free["ai_chat"] = left - 1
        keywords = str(body.get("keywords") or body.get("content") or "").strip()
        persona = str(body.get("persona") or "").strip()
        if left <= 0:
            chunks = []
        else:
            topic = keywords or "这件事"
            reply = f"说到{topic}，我懂你的意思。" + (f"用{persona}的方式回你：" if persona else "") + f"{topic}，我们慢慢聊吧。"
            chunks = [reply[i:i + 6] for i in range(0, len(reply), 6)]
        self.send_response(200)
        self.send_header("Content-Type", "text/event-stream")
        self.send_header("Cache-Control", "no-cache")
        self.send_header("Connection", "close")
        self.end_headers()
        # A served reply carries the free tries counted before it: 0 means none was left for it.
        events = [{"status": 1, "content": [c], "free_info": {"reserved_times": left}} for c in chunks]
        if not events:
            events = [{"status": 0, "content": [], "free_info": {"reserved_times": 0}}]
        for i, data in enumerate(events):
            payload = json.dumps(ok(data), ensure_ascii=False)
            self.wfile.write(f"id: {i}\nevent: message\ndata: {payload}\n\n".encode())
            self.wfile.flush()
        self.close_connection = True


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    if len(sys.argv) > 2:
        with open(sys.argv[2], encoding="utf-8") as f:
            DATA["config"].update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
