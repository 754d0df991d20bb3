/*
 * Groups four callback interfaces, one per InfoService fetch, each pairing onSuccess, which takes
 * that fetch's parsed result, with failure, which takes an Error.
 */
package com.belnorex.dictionaries.http;

import com.belnorex.dictionaries.bean.BasicDataBean;
import com.belnorex.dictionaries.bean.DetailDataBean;
import com.belnorex.dictionaries.bean.IdiomTypeBean;

import java.util.List;

public class OnInfoFetchCallback {

    /**
     * Gets the basic and detailed data of one idiom together; either argument can be null.
     */
    public interface getDataInfo {
        void onSuccess(BasicDataBean basicDataBean, DetailDataBean detailDataBean);

        void failure(Error error);
    }

    //(回调接口）返回String类型的数组
    public interface getCateInfo {
        void onSuccess(List<String> list);

        void failure(Error error);
    }

    //随机成语
    public interface getJsonIdiom {
        void onSuccess(String idiom);

        void failure(Error error);
    }

    //所有分类
    public interface getJsonTypeOne {
        void onSuccess(List<IdiomTypeBean.IdiomTotalBean> list);

        void failure(Error error);
    }
}
