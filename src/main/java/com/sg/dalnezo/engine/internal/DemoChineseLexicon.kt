/*
 * Supplies a fixed, in-memory set of Chinese lexicon rows and follow-up word associations through
 * the ChineseLexicon interface. Callers read every lexicon row through entries(). They ask
 * associations() for the rows keyed by the text that came just before. Both tables are built once,
 * when the object is first accessed, and are never changed afterwards. Nothing here ranks or
 * sorts, so rows come back in the order they are declared.
 */
package com.sg.dalnezo.engine.internal

/**
 * As an object this has a single shared instance, and its tables are read-only lists built at
 * initialisation.
 */
internal object DemoChineseLexicon : ChineseLexicon {
    /**
     * Each row pairs a text with its pinyin, spelled as plain lowercase letters. Multi-character
     * words join their syllables with no separator, as in "nihao" for 你好. Rows that leave out the
     * third string or the frequency, including every multi-character word, take the constructor's
     * defaults. The row for 能 builds its string at initialisation by turning every 'n' into 's',
     * giving "zspzpz". Several characters share one pinyin, such as 是, 时, 事 and 十 for "shi". The
     * "ni" rows are listed from frequency 10000 down to 2800.
     */
    private val ENTRIES = listOf(
        ChineseLexiconEntry("你", "ni", "pspzspd", 10000),
        ChineseLexiconEntry("尼", "ni", frequency = 7800),
        ChineseLexiconEntry("拟", "ni", frequency = 7200),
        ChineseLexiconEntry("泥", "ni", frequency = 6800),
        ChineseLexiconEntry("妮", "ni", frequency = 5800),
        ChineseLexiconEntry("倪", "ni", frequency = 5200),
        ChineseLexiconEntry("逆", "ni", frequency = 4800),
        ChineseLexiconEntry("腻", "ni", frequency = 4200),
        ChineseLexiconEntry("匿", "ni", frequency = 3600),
        ChineseLexiconEntry("溺", "ni", frequency = 3200),
        ChineseLexiconEntry("霓", "ni", frequency = 2800),
        ChineseLexiconEntry("好", "hao", "zphzsh"),
        ChineseLexiconEntry("我", "wo", "phshzpd"),
        ChineseLexiconEntry("是", "shi", "szhhhshpd"),
        ChineseLexiconEntry("的", "de", "pszhhpzd"),
        ChineseLexiconEntry("了", "le", "zs"),
        ChineseLexiconEntry("在", "zai", "hpsh"),
        ChineseLexiconEntry("人", "ren", "pd"),
        ChineseLexiconEntry("有", "you", "hpszhs"),
        ChineseLexiconEntry("中", "zhong", "szhs"),
        ChineseLexiconEntry("国", "guo", "szhshdh"),
        ChineseLexiconEntry("不", "bu", "hspd"),
        ChineseLexiconEntry("要", "yao", "hszsszph"),
        ChineseLexiconEntry("和", "he", "phspdszh"),
        ChineseLexiconEntry("这", "zhe", "dhpsdpz"),
        ChineseLexiconEntry("个", "ge", "pds"),
        ChineseLexiconEntry("来", "lai", "hddhspd"),
        ChineseLexiconEntry("大", "da", "hpd"),
        ChineseLexiconEntry("上", "shang", "shh"),
        ChineseLexiconEntry("们", "men", "psdsz"),
        ChineseLexiconEntry("到", "dao", "hzshss"),
        ChineseLexiconEntry("说", "shuo", "dzdpz"),
        ChineseLexiconEntry("时", "shi", "szhhhshd"),
        ChineseLexiconEntry("地", "di", "hshzsz"),
        ChineseLexiconEntry("就", "jiu", "dhszhspdz"),
        ChineseLexiconEntry("出", "chu", "zsszs"),
        ChineseLexiconEntry("会", "hui", "pdhhz"),
        ChineseLexiconEntry("可", "ke", "hszhz"),
        ChineseLexiconEntry("也", "ye", "zsz"),
        ChineseLexiconEntry("看", "kan", "phhpszhhh"),
        ChineseLexiconEntry("对", "dui", "zhshd"),
        ChineseLexiconEntry("生", "sheng", "phhsh"),
        ChineseLexiconEntry("能", "neng", "znpzpz".replace('n', 's')),
        ChineseLexiconEntry("而", "er", "hpszss"),
        ChineseLexiconEntry("子", "zi", "zsh"),
        ChineseLexiconEntry("那", "na", "zhhpzs"),
        ChineseLexiconEntry("得", "de", "ppsszhhhshd"),
        ChineseLexiconEntry("于", "yu", "hhs"),
        ChineseLexiconEntry("着", "zhe", "ddphhszhhh"),
        ChineseLexiconEntry("下", "xia", "hsd"),
        ChineseLexiconEntry("自", "zi", "pszhhh"),
        ChineseLexiconEntry("之", "zhi", "dp"),
        ChineseLexiconEntry("年", "nian", "phhss"),
        ChineseLexiconEntry("过", "guo", "hsdpz"),
        ChineseLexiconEntry("发", "fa", "zpzpd"),
        ChineseLexiconEntry("后", "hou", "pphszh"),
        ChineseLexiconEntry("作", "zuo", "psphshh"),
        ChineseLexiconEntry("里", "li", "szhhshh"),
        ChineseLexiconEntry("用", "yong", "pzhhs"),
        ChineseLexiconEntry("道", "dao", "ddphpszhhhpz"),
        ChineseLexiconEntry("行", "xing", "ppshhs"),
        ChineseLexiconEntry("所", "suo", "pzhppphs"),
        ChineseLexiconEntry("然", "ran", "pzdppddd"),
        ChineseLexiconEntry("家", "jia", "ddzhspppd"),
        ChineseLexiconEntry("种", "zhong", "phspdszhs"),
        ChineseLexiconEntry("事", "shi", "hszhhshz"),
        ChineseLexiconEntry("成", "cheng", "hpzzpd"),
        ChineseLexiconEntry("方", "fang", "dhzp"),
        ChineseLexiconEntry("多", "duo", "pzdpzd"),
        ChineseLexiconEntry("经", "jing", "zzhzhsh"),
        ChineseLexiconEntry("么", "me", "pzd"),
        ChineseLexiconEntry("去", "qu", "hshzd"),
        ChineseLexiconEntry("法", "fa", "ddhhshzd"),
        ChineseLexiconEntry("学", "xue", "ddpdpzzsh"),
        ChineseLexiconEntry("如", "ru", "zphszh"),
        ChineseLexiconEntry("都", "dou", "hshpszhhzs"),
        ChineseLexiconEntry("同", "tong", "szhsh"),
        ChineseLexiconEntry("现", "xian", "hhshszpd"),
        ChineseLexiconEntry("当", "dang", "sddzhh"),
        ChineseLexiconEntry("没", "mei", "ddhpzzd"),
        ChineseLexiconEntry("动", "dong", "hhzzp"),
        ChineseLexiconEntry("面", "mian", "hpszsshhh"),
        ChineseLexiconEntry("起", "qi", "hshshz"),
        ChineseLexiconEntry("小", "xiao", "spd"),
        ChineseLexiconEntry("天", "tian", "hhpd"),
        ChineseLexiconEntry("一", "yi", "h"),
        ChineseLexiconEntry("二", "er", "hh"),
        ChineseLexiconEntry("三", "san", "hhh"),
        ChineseLexiconEntry("十", "shi", "hs"),
        ChineseLexiconEntry("口", "kou", "szh"),
        ChineseLexiconEntry("日", "ri", "szhh"),
        ChineseLexiconEntry("田", "tian", "szhsh"),
        ChineseLexiconEntry("山", "shan", "szs"),
        ChineseLexiconEntry("川", "chuan", "pss"),
        ChineseLexiconEntry("火", "huo", "dppd"),
        ChineseLexiconEntry("木", "mu", "hspd"),
        ChineseLexiconEntry("水", "shui", "szpd"),
        ChineseLexiconEntry("女", "nv", "zph"),
        ChineseLexiconEntry("吗", "ma", "szhzhh"),
        ChineseLexiconEntry("呢", "ne", "szhzpsh"),
        ChineseLexiconEntry("爱", "ai", "pddppzzd"),
        ChineseLexiconEntry("再", "zai", "hszsh"),
        ChineseLexiconEntry("见", "jian", "szpz"),
        ChineseLexiconEntry("明", "ming", "szhhpzhh"),
        ChineseLexiconEntry("谢", "xie", "dpszhhhshd"),
        ChineseLexiconEntry("你好", "nihao", frequency = 9500),
        ChineseLexiconEntry("中国", "zhongguo"),
        ChineseLexiconEntry("我们", "women"),
        ChineseLexiconEntry("你们", "nimen"),
        ChineseLexiconEntry("可以", "keyi"),
        ChineseLexiconEntry("没有", "meiyou"),
        ChineseLexiconEntry("谢谢", "xiexie"),
        ChineseLexiconEntry("再见", "zaijian"),
        ChineseLexiconEntry("今天", "jintian"),
        ChineseLexiconEntry("明天", "mingtian"),
    )

    /**
     * Each row links a previous text to a follow-up text with a weight. Rows that share a previous
     * text are declared from highest weight to lowest: 你好 leads to 世界 at 10000, down to 朋友 at
     * 8400. A follow-up can itself be a key, so chains form, such as 你好 → 世界 → 和平 → 共处, and 世界
     * also points back to 你好. Here "*" is stored as an ordinary key string.
     */
    private val ASSOCIATIONS = listOf(
        ChineseAssociationEntry("你好", "世界", 10000),
        ChineseAssociationEntry("你好", "啊", 9600),
        ChineseAssociationEntry("你好", "吗", 9200),
        ChineseAssociationEntry("你好", "呀", 8800),
        ChineseAssociationEntry("你好", "朋友", 8400),
        ChineseAssociationEntry("你", "好", 10000),
        ChineseAssociationEntry("你", "们", 9000),
        ChineseAssociationEntry("你", "的", 8000),
        ChineseAssociationEntry("世界", "和平", 10000),
        ChineseAssociationEntry("世界", "各地", 8000),
        ChineseAssociationEntry("世界", "你好", 7000),
        ChineseAssociationEntry("和平", "共处", 10000),
        ChineseAssociationEntry("和平", "发展", 9000),
        ChineseAssociationEntry("和平", "共赢", 8000),
        ChineseAssociationEntry("*", "的", 1000),
        ChineseAssociationEntry("*", "了", 900),
        ChineseAssociationEntry("*", "是", 800),
        ChineseAssociationEntry("*", "在", 700),
    )

    /**
     * Hands back the shared list itself, not a copy, so each call sees the same rows in
     * declaration order.
     */
    override fun entries(): List<ChineseLexiconEntry> = ENTRIES
    /**
     * Matches previousText by exact string equality and keeps declaration order. So
     * associations("你好") yields 世界, 啊, 吗, 呀, 朋友 in falling weight, while "你" returns only its own
     * three rows and none of those for 你好. A text with no rows gives an empty list, and the "*"
     * rows come back only when previousText is exactly "*". A new filtered list is built on each
     * call.
     */
    override fun associations(previousText: String): List<ChineseAssociationEntry> =
        ASSOCIATIONS.filter { it.previousText == previousText }
}
