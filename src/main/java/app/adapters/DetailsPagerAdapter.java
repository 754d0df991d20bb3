package app.adapters;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belnorex.dictionaries.bean.SpellModel;
import com.belnorex.dictionaries.fragment.DetailsFragment;
import com.belnorex.dictionaries.fragment.SentenceMakingFragment;
import com.belnorex.dictionaries.fragment.SynonymFragment;
import com.belnorex.dictionaries.fragment.WordsFragment;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The three pages of a detail screen, in CustomTab's order: type 1 (a character) 释义 / 组词 /
 * 成语, type 2 (a word) 释义 / 近反义词 / 造句. Pages get "data_key" (the word) and "data_key_1"
 * (100 组词, 200 成语). Fragments are told they are visible through setUserVisibleHint, which is
 * when a LazyLoadFragment loads.
 */
public class DetailsPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public DetailsFragment detailsFragment;
    public Elements basic;
    public Elements detail;
    public boolean loaded;
    public boolean failed;

    public DetailsPagerAdapter(FragmentManager fm, int type, String word) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        fragments.add(page(new DetailsFragment(), word, 0));
        if (type == 1) {
            fragments.add(page(new WordsFragment(), word, 100));
            fragments.add(page(new WordsFragment(), word, 200));
        } else {
            fragments.add(page(new SynonymFragment(), word, 0));
            fragments.add(page(new SentenceMakingFragment(), word, 0));
        }
        // The page may be parsed before the explanation page has its views, so what arrived is
        // shown again whenever that page's views are made.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f instanceof DetailsFragment) {
                    detailsFragment = (DetailsFragment) f;
                    show();
                }
            }
        }, false);
    }

    private static Fragment page(Fragment fragment, String word, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("data_key", word);
        bundle.putInt("data_key_1", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The basic and the detailed explanation of the parsed page; a null or empty one hides its
     * block. The pinyin and the readings are shown by the activity itself.
     */
    public void setData(Elements basic, Elements detail, String pinyin, List<SpellModel> pronunciations) {
        this.basic = basic;
        this.detail = detail;
        loaded = true;
        show();
    }

    /**
     * Called from the loading thread: the explanation page shows its empty label.
     */
    public void onLoadFailed() {
        new Handler(Looper.getMainLooper()).post(() -> {
            failed = true;
            show();
        });
    }

    private void show() {
        if (detailsFragment == null || detailsFragment.tvContent1 == null || !(loaded || failed)) {
            return;
        }
        String basicText = loaded ? text(basic) : "";
        String detailText = loaded ? text(detail) : "";
        detailsFragment.tvContent1.setText(basicText);
        detailsFragment.tvContent2.setText(detailText);
        detailsFragment.llJibenshiyi.setVisibility(basicText.isEmpty() ? View.GONE : View.VISIBLE);
        detailsFragment.llXiangxishiyi.setVisibility(detailText.isEmpty() ? View.GONE : View.VISIBLE);
        detailsFragment.tvEmpty.setVisibility(basicText.isEmpty() && detailText.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * One line per reading, sense or list entry; a block without those gives its whole text.
     */
    private static String text(Elements elements) {
        if (elements == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (Element line : elements.select("dt, p, li")) {
            text.append(line.text()).append('\n');
        }
        return text.length() > 0 ? text.toString().trim() : elements.text();
    }
}
