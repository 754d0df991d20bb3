package app.ad;

import com.blankj.utilcode.util.SPUtils;

/**
 * The membership flag, kept in preferences so it survives restarts.
 */
public class VipManager {
    private static final VipManager instance = new VipManager();

    public static VipManager getInstance() {
        return instance;
    }

    public boolean isVip() {
        return SPUtils.getInstance().getBoolean("isVip", false);
    }

    public void setVip(boolean vip) {
        SPUtils.getInstance().put("isVip", vip);
    }
}
