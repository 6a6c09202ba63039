/*
 * Holds the int ids, prefixed 0x7f15, of seven XML resources; Resources.getXml turns any of them
 * into an XmlResourceParser over the compiled file.
 */
package com.sg.zalroren;

public final class R$xml {

    public static int accessibility_service_config = 0x7f150000;
    public static int backup_rules = 0x7f150001;
    public static int data_extraction_rules = 0x7f150002;
    public static int file_paths = 0x7f150003;
    public static int gdt_file_path = 0x7f150004;
    public static int network_security_config = 0x7f15000a;
    public static int pangle_file_paths = 0x7f15000b;

    private R$xml() {}
}
