// Stand-in for the maker SDK's constants (com.raldator.zh.bafenyilib.util.Enum), which are not served.
package com.raldator.zh.bafenyilib.util;

public class Enum {

    /** What BFYMethod.getUpdateType reports: no newer version, or a newer one to install. */
    public enum ShowUpdateType {
        ShowUpdateTypeNone,
        ShowUpdateTypeNormal
    }

    /** The pages BFYMethod.openUrl opens; each address is the BFYConfig value under the name. */
    public enum UrlType {
        UrlTypePrivacy,
        UrlTypeUserAgreement,
        UrlTypeFeedBack
    }
}
