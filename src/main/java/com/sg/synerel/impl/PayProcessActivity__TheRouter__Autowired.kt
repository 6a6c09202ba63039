/*
 * Fills a PayProcessActivity's fields from routing values. autowiredInject checks the object's
 * type, then asks each parser in TheRouter.parserList to supply five fields in turn. A parser that
 * returns null leaves the field as it is. Because the parser loop is outermost, the last parser in
 * the list that returns a non-null value for a field wins. Each field is tried in its own try
 * block, so an exception or failed cast skips only that field for that parser.
 */
package com.sg.synerel.impl

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

@Keep
@StabilityInferred(parameters = 1)
object PayProcessActivity__TheRouter__Autowired {
    /**
     * Constant label exposed as a JVM static; nothing in this object reads it.
     */
    @JvmStatic
    val TAG = "Created by exampledev, and KSP Version is 1.3.0."

    /**
     * Constant version marker, also a JVM static, not read here.
     */
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    /**
     * Any object that is not a PayProcessActivity is ignored without error, so passing the wrong
     * type does nothing.
     */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is PayProcessActivity) {
            // Read once per call; an empty parser list means no field is changed.
            val typeParsers = TheRouter.parserList
            for (typeParser in typeParsers) {
            // name 'pay_way' type 'com.sg.synerel.api.bean.PaymentMethod'
                try {
                    // The parser gets the declared type name, the target object and an item naming
                    // pay_way. The cast to PaymentMethod? sits inside the try, so a parser
                    // returning another type throws ClassCastException, which is caught below.
                    val value = typeParser.parse(
                        "com.sg.synerel.api.bean.PaymentMethod",
                        obj,
                        AutowiredItem(
                            "com.sg.synerel.api.bean.PaymentMethod",
                            "pay_way",
                            0,
                            "",
                            "com.sg.synerel.impl.PayProcessActivity",
                            "pay_way",
                            false,
                            "No desc."
                        )
                    ) as PaymentMethod?
                    if(value != null) {
                        // Only a non-null result overwrites the field. For example, if parser one
                        // yields a value and parser two yields null, parser one's value stays.
                        obj.pay_way = value
                    }
                } catch (ignore: Exception) {
                    // Failures are swallowed so the remaining fields and parsers still run; the
                    // stack trace is printed only when TheRouter.isDebug is true.
                    if (TheRouter.isDebug) {
                        ignore.printStackTrace()
                    }
                }
            // name 'goodsBean' type 'com.sg.synerel.api.bean.VipGoodsBean'
                try {
                    val value = typeParser.parse(
                        "com.sg.synerel.api.bean.VipGoodsBean",
                        obj,
                        AutowiredItem(
                            "com.sg.synerel.api.bean.VipGoodsBean",
                            "goodsBean",
                            0,
                            "",
                            "com.sg.synerel.impl.PayProcessActivity",
                            "goodsBean",
                            false,
                            "No desc."
                        )
                    ) as VipGoodsBean?
                    if(value != null) {
                        obj.goodsBean = value
                    }
                } catch (ignore: Exception) {
                    if (TheRouter.isDebug) {
                        ignore.printStackTrace()
                    }
                }
            // name 'intoType' type 'kotlin.Int'
                try {
                    // The result is cast to Int?, so a null from the parser leaves intoType
                    // unchanged instead of assigning any number.
                    val value = typeParser.parse(
                        "kotlin.Int",
                        obj,
                        AutowiredItem(
                            "kotlin.Int",
                            "intoType",
                            0,
                            "",
                            "com.sg.synerel.impl.PayProcessActivity",
                            "intoType",
                            false,
                            "No desc."
                        )
                    ) as Int?
                    if(value != null) {
                        obj.intoType = value
                    }
                } catch (ignore: Exception) {
                    if (TheRouter.isDebug) {
                        ignore.printStackTrace()
                    }
                }
            // name 'prev_pay_out_trade_no' type 'kotlin.String'
                try {
                    // The two String fields follow the same pattern; the name string in each item
                    // matches the field name exactly, including underscores.
                    val value = typeParser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "prev_pay_out_trade_no",
                            0,
                            "",
                            "com.sg.synerel.impl.PayProcessActivity",
                            "prev_pay_out_trade_no",
                            false,
                            "No desc."
                        )
                    ) as String?
                    if(value != null) {
                        obj.prev_pay_out_trade_no = value
                    }
                } catch (ignore: Exception) {
                    if (TheRouter.isDebug) {
                        ignore.printStackTrace()
                    }
                }
            // name 'prev_product_id' type 'kotlin.String'
                try {
                    val value = typeParser.parse(
                        "kotlin.String",
                        obj,
                        AutowiredItem(
                            "kotlin.String",
                            "prev_product_id",
                            0,
                            "",
                            "com.sg.synerel.impl.PayProcessActivity",
                            "prev_product_id",
                            false,
                            "No desc."
                        )
                    ) as String?
                    if(value != null) {
                        obj.prev_product_id = value
                    }
                } catch (ignore: Exception) {
                    if (TheRouter.isDebug) {
                        ignore.printStackTrace()
                    }
                }
            }
        }
    }
}
