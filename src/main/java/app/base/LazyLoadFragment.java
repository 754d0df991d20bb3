/*
 * Defers loading until the fragment is both visible to the user and has its activity created, then
 * calls loadData once. setUserVisibleHint and onActivityCreated each record their flag and call
 * tryLoadData, so the load fires on whichever of the two arrives second.
 */
package app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class LazyLoadFragment extends BaseFragment {
    // 标志视图是否已经创建完毕的 Flag
    public boolean isCreated = false;
    // 标记当前 Fragment 是否对用户可见
    public boolean isVisibleToUser = false;
    // 标记是否已经加载过数据了
    public boolean isDataLoaded = false;

    public LazyLoadFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // 使用 tryLoadData 带判断的加载方式，最终只会 loadData 一次
        tryLoadData();
    }

    // 在 Fragment 下，就是懒加载的核心这句
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isCreated = true;
        tryLoadData();
    }

    public boolean tryLoadData() {
        // Example: setUserVisibleHint(true) before onActivityCreated returns false, and
        // onActivityCreated then loads. Later visibility changes return false, since nothing here
        // resets isDataLoaded. The flag is set only after loadData returns, so if loadData throws,
        // a later call tries again.
        if (isVisibleToUser && isCreated && !isDataLoaded) {
            // 只有当前可见、视图已创建完毕、 没有被加载过三大条件，才可以执行数据加载工作！
            loadData();
            isDataLoaded = true;  // 并且设置标志位为 True，避免多次加载
            return true;
        }
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public abstract void loadData();


}
