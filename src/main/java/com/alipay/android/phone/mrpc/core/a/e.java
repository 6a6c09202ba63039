/*
 * Builds a form-urlencoded request body for an RPC call. a(Object) stores optional extra
 * parameters. a() then assembles name-value pairs for extParam (only when set), operationType, id
 * and requestData, serializing objects with JsonCodec, and encodes them as UTF-8 form text turned
 * into bytes. Any failure while building surfaces as RpcException code 9, with the request and the
 * cause attached.
 */
package com.alipay.android.phone.mrpc.core.a;

import com.alipay.android.phone.mrpc.core.RpcException;

import java.util.ArrayList;
import java.util.Objects;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.sg.support.JsonCodec;

public class e extends b {
    /**
     * Extra parameters set through a(Object); while this is null, the extParam pair is left out of
     * the body.
     */
    private Object d;
    /**
     * Numeric request id from the constructor, sent as the decimal string of the id parameter, for
     * example 7 becomes "7".
     */
    private int c;

    @Override // com.alipay.android.phone.mrpc.core.a.b
    public void a(Object obj) {
        this.d = obj;
    }

    @Override // com.alipay.android.phone.mrpc.core.a.b
    public byte[] a() {
        String data;
        try {
            ArrayList params = new ArrayList();
            if (this.d != null) {
                params.add(new BasicNameValuePair("extParam", JsonCodec.toJson(this.d)));
            }
            params.add(new BasicNameValuePair("operationType", this.a));
            StringBuilder sb = new StringBuilder();
            sb.append("" + this.c);
            params.add(new BasicNameValuePair("id", sb.toString()));
            Objects.toString(this.b);
            String key = "requestData";
            Object requestData = this.b;
            // Null request data is sent as the empty JSON array "[]" rather than being omitted, so
            // the requestData key is always present.
            if (requestData == null) {
                data = "[]";
            } else {
                data = JsonCodec.toJson(requestData);
            }
            params.add(new BasicNameValuePair(key, data));
            return URLEncodedUtils.format(params, "utf-8").getBytes();
        } catch (Exception ex) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("request  =" + this.b);
            sb2.append(":");
            sb2.append(ex != null ? ex.getMessage() : "");
            throw new RpcException(Integer.valueOf(9), sb2.toString(), ex);
        }
    }

    /**
     * The id is kept in this class, while str and obj are handed to the parent constructor.
     */
    public e(int i, String str, Object obj) {
        super(str, obj);
        this.c = i;
    }
}
