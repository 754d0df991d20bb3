// Stand-in for the maker SDK's request callbacks (com.raldator.zh.bafenyilib.request.BFYRequestListener).
package com.raldator.zh.bafenyilib.request;

public interface BFYRequestListener {

    interface TimeStampResult {
        void onResult(boolean success, String timestamp);
    }

    interface GetParamsResult {
        void onResult(boolean success);
    }
}
