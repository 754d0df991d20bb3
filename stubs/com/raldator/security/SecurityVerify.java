// Stand-in for the maker's licence check (com.raldator.security.SecurityVerify), which is not
// served. It always refuses.
package com.raldator.security;

public final class SecurityVerify {

    public static boolean securityPackageName(String packageName, String appId) {
        return false;
    }
}
