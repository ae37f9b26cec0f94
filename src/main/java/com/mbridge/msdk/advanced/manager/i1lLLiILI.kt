/*
 * Static helpers that each do one small step for a caller: building and sending log or error text,
 * reporting failures to a list, flow collector or callback, reading from lists, parsing contexts
 * and layout params, filling maps, and turning integer codes into names. No state is kept between
 * calls, so they can be called in any order. Several methods take parameters they do not read, and
 * the code-to-name tables return the string "null" for unknown codes rather than a null reference.
 */
package com.mbridge.msdk.advanced.manager

import android.widget.RelativeLayout
import com.mbridge.msdk.foundation.same.report.l
import com.mbridge.msdk.foundation.tools.p0
import com.mbridge.msdk.foundation.tools.u0
import com.mbridge.msdk.setting.g
import com.mbridge.msdk.setting.h
import com.mbridge.msdk.video.bt.component.a
import com.mobilefuse.sdk.exception.ErrorResult
import com.mobilefuse.sdk.rx.FlowCollector
import com.my.target.gb
import com.smaato.sdk.video.vast.parser.ParseError
import com.yandex.div.data.EntityTemplate
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.Assert
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import value.ConstantValue
import value.ExpressionHolder
import kotlin.collections.CollectionsKt
import org.json.JSONObject

object i1lLLiILI {
    @JvmStatic
    fun Iililli1lI(e: Throwable, builder: StringBuilder, tag: String?) {
        builder.append(e.message)
        p0.a(tag, builder.toString())
    }

    @JvmStatic
    fun ILIi1L11I1l(tag: String, e: Throwable?, message: String?) {
        p0.b(message, "$tag$e")
    }

    @JvmStatic
    fun I11iLlLIiIi1l(prefix: String, message: String?) {
        gb.a("$prefix$message")
    }

    @JvmStatic
    fun IliiL1LliI1i(first: String, second: String?, tag: String?) {
        p0.a(tag, "$first$second")
    }

    @JvmStatic
    fun IiiiiI1li(message: String?, errors: MutableList<Any?>, source: String, e: Exception?) {
        errors.add(ParseError.buildFrom(source, Exception(message, e)))
    }

    @JvmStatic
    fun Ill1L1lILi1(value: Long, prefix: String, suffix: String?) {
        Assert.fail("$prefix$value$suffix")
    }

    @JvmStatic
    fun ilLLiIilIIl(collector: FlowCollector, e: Throwable) {
        collector.emit(ErrorResult(e))
    }

    @JvmStatic
    fun II1IlLi1iL(evaluable: Evaluable, evaluableName: String, list: List<*>, listName: String, index: Int): Any? {
        return list[index]
    }

    @JvmStatic
    fun iilLiILi(index: Int, list: List<*>): Any? {
        return list[list.size - index]
    }

    @JvmStatic
    fun ILill1111LIIi(evaluable: Evaluable, evaluableName: String, list: List<*>, listName: String, items: List<*>): Any? {
        return CollectionsKt.iilIilLll(items)
    }

    @JvmStatic
    fun ILIlLiLl1I(context: ParsingContext, contextName: String, json: JSONObject, jsonName: String): Boolean {
        return context.allowPropertyOverride
    }

    @JvmStatic
    fun IIiLLLI1IIi11(e: Throwable, callback: a, o: Any?, s: String): StringBuilder {
        callback.a(o, e.message)
        return StringBuilder(s)
    }

    @JvmStatic
    fun IlLL11iiiIlLL(templateId: String, templateIdName: String, context: ParsingContext, templateKey: String): EntityTemplate? {
        return context.templates.get(templateKey)
    }

    @JvmStatic
    fun IlLL1ILilL(companion: Expression.Companion, constant: ConstantValue, expression: Expression, expressionName: String) {
        companion.constant(constant)
        ExpressionHolder(expression)
    }

    @JvmStatic
    fun i1lLLiILI(dp: Float): Int {
        return u0.a(com.mbridge.msdk.foundation.controller.c.m().d(), dp)
    }

    @JvmStatic
    fun IILiiIiLIi1i(text: String, start: Int, params: RelativeLayout.LayoutParams, rule: Int) {
        params.addRule(rule, text.substring(start).hashCode())
    }

    @JvmStatic
    fun iLlll1lIIL(ch: Char, prefix: String, suffix: String?): String {
        return "$prefix$suffix$ch"
    }

    @JvmStatic
    fun iLIIL1IiL1i(first: String?, second: String?): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    @JvmStatic
    fun IiLlLiL(map: HashMap<String, Any?>, firstKey: String, firstValue: Int?, secondValue: Int, secondKey: String) {
        map.put(firstKey, firstValue)
        map.put(secondKey, secondValue)
    }

    @JvmStatic
    fun iILLIILii(firstValue: Int, map: HashMap<String, Any?>, firstKey: String, secondValue: Int, secondKey: String) {
        map.put(firstKey, firstValue)
        map.put(secondKey, secondValue)
    }

    @JvmStatic
    fun iLIIIIilI1ilI(text: String, flag: Boolean): String {
        return "$text$flag"
    }

    @JvmStatic
    fun i1iL1ILlll1lL(content: String): l {
        return l.b(content).a()
    }

    @JvmStatic
    fun IIILLlIi1IilI(provider: h): g {
        return provider.d(com.mbridge.msdk.foundation.controller.c.m().b())
    }

    @JvmStatic
    fun iIlIi1LIli(type: Int): String {
        when (type) {
            1 -> return "PHOTO"
            2 -> return "VIDEO"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun I1IIilIii1l(code: Int): String {
        return when (code) {
            1 -> "AZTEC"
            2 -> "CODABAR"
            3 -> "CODE_39"
            4 -> "CODE_93"
            5 -> "CODE_128"
            6 -> "DATA_MATRIX"
            7 -> "EAN_8"
            8 -> "EAN_13"
            9 -> "ITF"
            10 -> "MAXICODE"
            11 -> "PDF_417"
            12 -> "QR_CODE"
            13 -> "RSS_14"
            14 -> "RSS_EXPANDED"
            15 -> "UPC_A"
            16 -> "UPC_E"
            17 -> "UPC_EAN_EXTENSION"
            else -> "null"
        }
    }

    @JvmStatic
    fun I1iIIilLII1ii(token: Int): String {
        return when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }
}
