/*
 * Message class whose single default instance is created and registered with mh0 when the class
 * loads. dispatch answers mh0's numbered requests with the schema info, a new instance, a
 * ConfigMessageLite built on the default, the default itself, or one shared parser.
 */
package org.sg.support;

public final class ConfigMessage3 extends mh0 implements vi0 {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private static volatile bj0 PARSER;
    private int flags_;
    private int version_;
    private yb0 settings_;

    static {
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        DEFAULT_INSTANCE = configMessage3;
        mh0.registerDefaultInstance(ConfigMessage3.class, configMessage3);
    }

    @Override
    public final Object dispatch(int method, mh0 message) {
        // Request codes are one-based, so code 1 lands on case 0 and code 7 on case 6; code 2 and
        // any code outside 1 to 7 go to default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema info is built from DEFAULT_INSTANCE, with l30.INSTANCE passed among
                // its field objects.
                return new fj0(DEFAULT_INSTANCE, "", new Object[]{"", "", l30.INSTANCE, ""});
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigMessageLite(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field means at most one hh0 parser
                // is created even when threads race here.
                bj0 parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hh0(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
