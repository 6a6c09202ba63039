/*
 * Holds fixed option catalogues as lists of drawable resource IDs paired with Chinese labels, a
 * plain list of city names, and two persona lists read from launcher configuration. The catalogues
 * live in one Kotlin object, so they are created once per process and every caller shares the same
 * mutable instances. The persona path runs from keyboardPersonaMan or keyboardPersonaWoman to the
 * launcher provider's config lookup. Only when that lookup yields null does control pass to
 * defaultPersona, which parses a built-in JSON array with Gson. No call order is required, and
 * each function can be called on its own.
 */
package com.sg.obnerio.impl

import com.sg.welrovan.api.bean.PersonaBean
import com.sg.welrovan.api.getLauncherProvider
import com.sg.zalroren.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Singleton holder whose properties are initialised when the object is first accessed; nothing
 * here resets them afterwards.
 */
object DataUtils {

    /**
     * Each Pair puts the drawable resource ID first and its display label second, so callers read
     * icon and text from the same index. The list holds nine entries, and because it is a
     * MutableList, an add or remove made by one caller changes what every later reader sees.
     */
    val allPersonality: MutableList<Pair<Int, String>> = mutableListOf(
        R.drawable.ic_gqs_icon to "高情商",
        R.drawable.ic_lns_icon to "聊女生",
        R.drawable.ic_ym_icon to "幽默",
        R.drawable.ic_nn_icon to "暖男",
        R.drawable.ic_nmlc_icon to "暧昧拉扯",
        R.drawable.ic_qcgs_icon to "情场高手",
        R.drawable.ic_wrds_icon to "温柔大叔",
        R.drawable.ic_fllz_icon to "风流浪子",
        R.drawable.ic_vdzc_icon to "霸道总裁",
    )

    /**
     * Same icon-then-label layout as allPersonality, with ten entries; the final one, 其他, is the
     * catch-all "other" choice for careers not listed.
     */
    val allCareer: MutableList<Pair<Int, String>> = mutableListOf(
        R.drawable.ic_js_icon to "教师",
        R.drawable.ic_yh_icon to "医护",
        R.drawable.ic_gwy_icon to "公务员",
        R.drawable.ic_jr_icon to "金融",
        R.drawable.ic_rlxz_icon to "人力/行政",
        R.drawable.ic_xs_icon to "销售",
        R.drawable.ic_dxs_icon to "大学生",
        R.drawable.ic_zyzy_icon to "自由职业",
        R.drawable.ic_hlw_icon to "互联网",
        R.drawable.ic_qt_icon to "其他",

        )

    /**
     * Twenty-four hobby options in the same resource-ID-first, label-second form; callers get them
     * in this declaration order when they iterate.
     */
    val allHobby: MutableList<Pair<Int, String>> = mutableListOf(
        R.drawable.ic_ecy_icon to "二次元",
        R.drawable.ic_cg_icon to "唱歌",
        R.drawable.ic_jt_icon to "吉他",
        R.drawable.ic_gq_icon to "钢琴",
        R.drawable.ic_yx_icon to "游戏",
        R.drawable.ic_dying_icon to "电影",
        R.drawable.ic_zj_icon to "追剧",
        R.drawable.ic_sy_icon to "摄影",
        R.drawable.ic_ks_icon to "看书",
        R.drawable.ic_hh_icon to "画画",
        R.drawable.ic_tw_icon to "跳舞",
        R.drawable.ic_yy_icon to "园艺",
        R.drawable.ic_lx_icon to "旅行",
        R.drawable.ic_mz_icon to "美妆",
        R.drawable.ic_ms_icon to "美食",
        R.drawable.ic_lm_icon to "撸猫",
        R.drawable.ic_lg_icon to "撸狗",
        R.drawable.ic_hb_icon to "滑板",
        R.drawable.ic_qj_icon to "拳击",
        R.drawable.ic_qx_icon to "骑行",
        R.drawable.ic_ps_icon to "爬山",
        R.drawable.ic_ymq_icon to "羽毛球",
        R.drawable.ic_ppq_icon to "乒乓球",
        R.drawable.ic_dy_icon to "钓鱼",
    )

    /**
     * Unlike the other catalogues, this list has no icons, only names, so code written for Pair
     * entries cannot handle it the same way. Entries mix short city names with full
     * autonomous-prefecture names, so label lengths vary widely.
     */
    val allCity: MutableList<String> = mutableListOf(
        "北京",
        "上海",
        "天津",
        "重庆",
        "广州",
        "深圳",
        "东莞",
        "惠州",
        "珠海",
        "佛山",
        "中山",
        "潮州",
        "揭阳",
        "汕头",
        "汕尾",
        "清远",
        "云浮",
        "韶关",
        "江门",
        "湛江",
        "茂名",
        "肇庆",
        "河源",
        "梅州",
        "阳江",
        "南京",
        "无锡",
        "苏州",
        "常州",
        "镇江",
        "南通",
        "泰州",
        "扬州",
        "盐城",
        "连云港",
        "徐州",
        "淮安",
        "宿迁",
        "济南",
        "青岛",
        "淄博",
        "枣庄",
        "东营",
        "烟台",
        "潍坊",
        "济宁",
        "泰安",
        "威海",
        "日照",
        "临沂",
        "德州",
        "聊城",
        "滨州",
        "菏泽",
        "杭州",
        "宁波",
        "温州",
        "嘉兴",
        "湖州",
        "绍兴",
        "金华",
        "衢州",
        "舟山",
        "台州",
        "丽水",
        "郑州",
        "开封",
        "洛阳",
        "平顶山",
        "安阳",
        "鹤壁",
        "新乡",
        "焦作",
        "濮阳",
        "许昌",
        "漯河",
        "三门峡",
        "南阳",
        "商丘",
        "信阳",
        "周口",
        "驻马店",
        "济源",
        "成都",
        "自贡",
        "攀枝花",
        "泸州",
        "德阳",
        "绵阳",
        "广元",
        "遂宁",
        "内江",
        "乐山",
        "南充",
        "眉山",
        "宜宾",
        "广安",
        "达州",
        "雅安",
        "巴中",
        "资阳",
        "阿坝藏族羌族自治州",
        "甘孜藏族自治州",
        "凉山彝族自治州",
        "武汉",
        "黄石",
        "十堰",
        "宜昌",
        "襄阳",
        "鄂州",
        "荆门",
        "孝感",
        "荆州",
        "黄冈",
        "咸宁",
        "随州",
        "恩施土家族苗族自治州",
        "仙桃",
        "潜江",
        "天门",
        "神农架林区",
        "长沙",
        "株洲",
        "湘潭",
        "衡阳",
        "邵阳",
        "岳阳",
        "常德",
        "张家界",
        "益阳",
        "郴州",
        "永州",
        "怀化",
        "娄底",
        "湘西土家族苗族自治州",
        "福州",
        "厦门",
        "莆田",
        "三明",
        "泉州",
        "漳州",
        "南平",
        "龙岩",
        "宁德",
        "南昌",
        "景德镇",
        "萍乡",
        "九江",
        "新余",
        "鹰潭",
        "赣州",
        "吉安",
        "宜春",
        "抚州",
        "上饶",
        "合肥",
        "芜湖",
        "蚌埠",
        "淮南",
        "马鞍山",
        "淮北",
        "铜陵",
        "安庆",
        "黄山",
        "滁州",
        "阜阳",
        "宿州",
        "六安",
        "亳州",
        "池州",
        "宣城",
        "昆明",
        "曲靖",
        "玉溪",
        "保山",
        "昭通",
        "丽江",
        "普洱",
        "临沧",
        "楚雄彝族自治州",
        "红河哈尼族彝族自治州",
        "文山壮族苗族自治州",
        "西双版纳傣族自治州",
        "大理白族自治州",
        "德宏傣族景颇族自治州",
        "怒江傈僳族自治州",
        "迪庆藏族自治州",
        "贵阳",
        "六盘水",
        "遵义",
        "安顺",
        "毕节",
        "铜仁",
        "黔西南布依族苗族自治州",
        "黔东南苗族侗族自治州",
        "黔南布依族苗族自治州",
        "拉萨",
        "日喀则",
        "昌都",
        "林芝",
        "山南",
        "那曲",
        "阿里",
        "西安",
        "铜川",
        "宝鸡",
        "咸阳",
        "渭南",
        "延安",
        "汉中",
        "榆林",
        "安康",
        "商洛",
        "兰州",
        "嘉峪关",
        "金昌",
        "白银",
        "天水",
        "武威",
        "张掖",
        "平凉",
        "酒泉",
        "庆阳",
        "定西",
        "陇南",
        "临夏回族自治州",
        "甘南藏族自治州",
        "西宁",
        "海东",
        "海北藏族自治州",
        "黄南藏族自治州",
        "海南藏族自治州",
        "果洛藏族自治州",
        "玉树藏族自治州",
        "海西蒙古族藏族自治州",
        "银川",
        "石嘴山",
        "吴忠",
        "固原",
        "中卫",
        "乌鲁木齐",
        "克拉玛依",
        "吐鲁番",
        "哈密",
        "昌吉回族自治州",
        "博尔塔拉蒙古自治州",
        "巴音郭楞蒙古自治州",
        "阿克苏",
        "克孜勒苏柯尔克孜自治州",
        "喀什",
        "和田",
        "伊犁哈萨克自治州",
        "塔城",
        "阿勒泰",
        "沈阳",
        "大连",
        "鞍山",
        "抚顺",
        "本溪",
        "丹东",
        "锦州",
        "营口",
        "阜新",
        "辽阳",
        "盘锦",
        "铁岭",
        "朝阳",
        "葫芦岛",
        "长春",
        "吉林",
        "四平",
        "辽源",
        "通化",
        "白山",
        "松原",
        "白城",
        "延边朝鲜族自治州",
        "哈尔滨",
        "齐齐哈尔",
        "鸡西",
        "鹤岗",
        "双鸭山",
        "大庆",
        "伊春",
        "佳木斯",
        "七台河",
        "牡丹江",
        "黑河",
        "绥化",
        "大兴安岭",
        "呼和浩特",
        "包头",
        "乌海",
        "赤峰",
        "通辽",
        "鄂尔多斯",
        "呼伦贝尔",
        "巴彦淖尔",
        "乌兰察布",
        "兴安盟",
        "锡林郭勒盟",
        "阿拉善盟",
        "南宁",
        "柳州",
        "桂林",
        "梧州",
        "北海",
        "防城港",
        "钦州",
        "贵港",
        "玉林",
        "百色",
        "贺州",
        "河池",
        "来宾",
        "崇左",
    )

    /**
     * Parses a JSON array of persona objects into a list, giving one element per array object, and
     * never throws or returns null. A parse failure is caught, and a null parse result is replaced
     * by a new empty list. For example, each fallback string below holds seventeen objects with
     * drawablePath and name, so it yields a seventeen-item list.
     */
    fun defaultPersona(defaultPersonaManJson:String):MutableList<PersonaBean>{
        // Stays null if fromJson throws, which lets the single elvis on the return line cover both
        // the exception and a null parse result.
        var exceptionPersona: MutableList<PersonaBean>? = null
        try {
            // An anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds PersonaBean objects rather than untyped maps.
            val type = object : TypeToken<MutableList<PersonaBean>>() {}.type
            exceptionPersona = Gson().fromJson(defaultPersonaManJson, type)
        } catch (_: Exception) {
            // Unparsable JSON falls back to an empty list below
        }
        return exceptionPersona ?: mutableListOf()
    }

    /**
     * Returns the persona list stored under key_persona_man. It falls back to the built-in JSON
     * when there is no provider or when the provider returns null for that key.
     */
    fun keyboardPersonaMan():MutableList<PersonaBean>{
        // getLauncherProvider may return null, and the safe call below then skips the config
        // lookup entirely.
        val launcherProvider = getLauncherProvider()
        // Unlike defaultPersona, this hands getConfigValues the TypeToken itself rather than its
        // .type.
        val type = object : TypeToken<MutableList<PersonaBean>>() {}
        // Only null triggers the fallback, so a provider value that parses to an empty list is
        // returned as is. The fallback string is parsed afresh on every call that reaches it, so
        // each such call gets a new list, and edits to one result do not carry over to the next.
        val personaMan = launcherProvider?.getConfigValues("key_persona_man", type) ?: defaultPersona(
            "[{\"drawablePath\":\"lang/gaoqingshang.png\",\"name\":\"高情商\"},{\"drawablePath\":\"lang/kuakuata.png\",\"name\":\"夸夸他\"},{\"drawablePath\":\"lang/wenroutitie.png\",\"name\":\"温柔体贴\"},{\"drawablePath\":\"lang/liaolanren.png\",\"name\":\"撩男人\"},{\"drawablePath\":\"lang/aimeilache.png\",\"name\":\"暧昧拉扯\"},{\"drawablePath\":\"lang/zhannanlvcha.png\",\"name\":\"斩男绿茶\"},{\"drawablePath\":\"lang/youmo.png\",\"name\":\"幽默\"},{\"drawablePath\":\"lang/shajiao.png\",\"name\":\"撒娇\"},{\"drawablePath\":\"lang/gaolengnvwang.png\",\"name\":\"高冷女王\"},{\"drawablePath\":\"lang/zhixinyujie.png\",\"name\":\"知心御姐\"},{\"drawablePath\":\"lang/yuanqishaonv.png\",\"name\":\"元气少女\"},{\"drawablePath\":\"lang/huashidaoqian.png\",\"name\":\"花式道歉\"},{\"drawablePath\":\"lang/duiyixia.png\",\"name\":\"怼一下\"},{\"drawablePath\":\"lang/gaoqingshangjujue.png\",\"name\":\"高情商拒绝\"},{\"drawablePath\":\"lang/fafengwenxue.png\",\"name\":\"发疯文学\"},{\"drawablePath\":\"lang/zhenjiwenxue.png\",\"name\":\"甄姬文学\"},{\"drawablePath\":\"lang/tuweiqinghua.png\",\"name\":\"土味情话\"}]"
        )
        return personaMan
    }

    /**
     * Mirrors keyboardPersonaMan but uses the key_persona_woman key and its own fallback array.
     * The two fallbacks share nine entries at the same positions (indices 0, 4, 6 and 11 to 16)
     * and differ in the other eight.
     */
    fun keyboardPersonaWoman():MutableList<PersonaBean>{
        val launcherProvider = getLauncherProvider()
        val type = object : TypeToken<MutableList<PersonaBean>>() {}
        // Some drawablePath values in this fallback end in .webp rather than .png, so whatever
        // loads these paths must handle both formats.
        val personaWoman=launcherProvider?.getConfigValues("key_persona_woman", type)?: defaultPersona(
            "[{\"drawablePath\":\"lang/gaoqingshang.png\",\"name\":\"高情商\"},{\"drawablePath\":\"lang/nuannan.webp\",\"name\":\"暖男\"},{\"drawablePath\":\"lang/wenroudashu.png\",\"name\":\"温柔大叔\"},{\"drawablePath\":\"lang/liaonvsheng.png\",\"name\":\"撩女生\"},{\"drawablePath\":\"lang/aimeilache.png\",\"name\":\"暧昧拉扯\"},{\"drawablePath\":\"lang/fengliulangzi.png\",\"name\":\"风流浪子\"},{\"drawablePath\":\"lang/youmo.png\",\"name\":\"幽默\"},{\"drawablePath\":\"lang/qingchanggaoshou.webp\",\"name\":\"情场高手\"},{\"drawablePath\":\"lang/badaozongcai.png\",\"name\":\"霸道总裁\"},{\"drawablePath\":\"lang/doubi.png\",\"name\":\"逗比\"},{\"drawablePath\":\"lang/chengshuwenzhong.png\",\"name\":\"成熟稳重\"},{\"drawablePath\":\"lang/huashidaoqian.png\",\"name\":\"花式道歉\"},{\"drawablePath\":\"lang/duiyixia.png\",\"name\":\"怼一下\"},{\"drawablePath\":\"lang/gaoqingshangjujue.png\",\"name\":\"高情商拒绝\"},{\"drawablePath\":\"lang/fafengwenxue.png\",\"name\":\"发疯文学\"},{\"drawablePath\":\"lang/zhenjiwenxue.png\",\"name\":\"甄姬文学\"},{\"drawablePath\":\"lang/tuweiqinghua.png\",\"name\":\"土味情话\"}]"
        )
        return personaWoman
    }

    /**
     * Six goal options in the same resource-ID-first, label-second form. Although it is declared
     * after the functions, as an object property it is still initialised with the other catalogues
     * when the object is first used.
     */
    val allPurpose: MutableList<Pair<Int, String>> = mutableListOf(
        R.drawable.purpose_item1 to "想谈恋爱",
        R.drawable.purpose_item2 to "想复合",
        R.drawable.purpose_item3 to "婚姻挽救",
        R.drawable.purpose_item4 to "失恋疗愈",
        R.drawable.purpose_item5 to "提升恋商",
        R.drawable.purpose_item6 to "拓展社交",
    )


}
