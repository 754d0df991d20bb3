// Stand-in for the maker SDK's callbacks (com.raldator.zh.bafenyilib.BFYMethodListener).
package com.raldator.zh.bafenyilib;

import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;

public interface BFYMethodListener {

    interface ITenseCityCallback {
        void onShowResult(boolean isTenseCity, boolean isAdvanceTracking, String message, String detail);
    }

    interface IUpdateTypeCallback {
        void onResult(ShowUpdateType type);
    }
}
