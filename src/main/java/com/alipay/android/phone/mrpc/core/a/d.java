/*
 * Decodes a JSON RPC response held as bytes into the expected Type. A resultStatus of 1000 counts
 * as success. On success the result field comes back as a raw string when the target type is
 * String, and is otherwise decoded with JsonCodec. Any other status becomes an RpcException
 * carrying that code and the tips text.
 */
package com.alipay.android.phone.mrpc.core.a;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.sg.support.JsonCodec;

public class d extends a_2 {
    public d(Type type, byte[] data) {
        super(type, data);
    }

    @Override // com.alipay.android.phone.mrpc.core.a.a_2
    public Object a() {
        try {
            JSONObject json = new JSONObject(new String(this.b));
            Thread.currentThread().getId();
            // getInt throws if resultStatus is missing or not numeric, and that exception ends up
            // in the generic catch as code 10.
            int i = json.getInt("resultStatus");
            if (i == 1000) {
                if (this.a == String.class) {
                    // optString gives an empty string when result is absent, so a missing result
                    // yields "" rather than null.
                    return json.optString("result");
                }
                return JsonCodec.fromJson(json.optString("result"), this.a);
            }
            throw new RpcException(Integer.valueOf(i), json.optString("tips"));
        } catch (RpcException e) {
            throw e;
        } catch (Exception e) {
            // Any other exception from the block is rethrown as RpcException code 10, with the raw
            // response text in the message.
            String message;
            StringBuilder sb = new StringBuilder();
            sb.append("response  =" + new String(this.b));
            sb.append(":");
            if (e == null) {
                message = "";
            } else {
                message = e.getMessage();
            }
            sb.append(message);
            throw new RpcException(Integer.valueOf(10), sb.toString());
        }
    }
}
