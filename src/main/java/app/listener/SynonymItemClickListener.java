/*
 * Opens the idiom detail page for a tapped synonym and ignores rapid repeat taps.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.belnorex.dictionaries.activity.IdiomDetailActivity;
import com.belnorex.dictionaries.fragment.idiom.SynonymFragment;

import app.base.BaseFragment;

/**
 * 近义词列表点击监听器。
 * 忽略快速重复点击，去掉花括号和前 4 个字符后跳转到成语详情页。
 */
public class SynonymItemClickListener implements AdapterView.OnItemClickListener {
    public final SynonymFragment fragment;

    public SynonymItemClickListener(SynonymFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (BaseFragment.isFastClick()) return;
        // Removes every { and } and then drops the first four characters. For example "{abcdWORD}"
        // becomes "abcdWORD", then "WORD". Text shorter than four characters after stripping
        // throws StringIndexOutOfBoundsException.
        String word = parent.getItemAtPosition(position).toString()
                .replaceAll("[\\{\\}]", "")
                .substring(4);
        IdiomDetailActivity.startWithAd(fragment.getContext(), word);
    }
}
