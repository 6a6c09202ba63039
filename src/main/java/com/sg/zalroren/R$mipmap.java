/*
 * Holds the int ids, all prefixed 0x7f0f, of four mipmap resources, for use wherever a resource id
 * is expected.
 */
package com.sg.zalroren;

public final class R$mipmap {

    public static int ic_launcher = 0x7f0f005b;
    public static int ic_launcher_hongtao = 0x7f0f005c;
    public static int ic_launcher_hongtao_round = 0x7f0f005d;
    public static int ic_launcher_round = 0x7f0f005e;

    private R$mipmap() {}
}
