/*
 * Lets the user type a city name and pick one of the matches, saving the choice to preferences and
 * finishing with result code 10. Each text change asks WeatherDataUtil for matching cities, then
 * shows one of three views: the result list, a not-found message, or the hint shown while the box
 * is empty. The keyboard search action runs the same lookup on the trimmed text. updateState
 * always hides the list and only chooses which message shows, so callers that want results visible
 * show the list themselves. The keyboard opens 200 ms after the listeners are attached and is
 * hidden before the activity closes.
 */
package com.raldator.weather.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.wallpapers.core.R;
import com.raldator.weather.core.bean.CityInfo;
import com.raldator.weather.core.utils.WeatherDataUtil;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class  SearchActivity extends BFYBaseActivity {
    public EditText searchEditText;
    public TextView notFoundView;
    public TextView hintView;
    public RecyclerView resultList;
    public SearchCityAdapter adapter;
    /**
     * Time in ms of the last accepted city tap; taps within 1000 ms of it are ignored.
     */
    public long lastClickTime = 0;
    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_weather_search;
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        WeatherDataUtil.setStatusHeight(this, findViewById(R.id.iv_screen));
        searchEditText = findViewById(R.id.et_text);
        notFoundView = findViewById(R.id.tv_error);
        hintView = findViewById(R.id.tv_error1);
        resultList = findViewById(R.id.rv_list);

        // Starts in the empty state, with the hint shown and both the list and the not-found
        // message hidden.
        updateState(STATE_NO_SEARCH);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchCityAdapter();
        resultList.setAdapter(adapter);
        setupListeners();

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            closeSearch(view);
        });
    }
    /**
     * Hides the soft keyboard, then finishes. When nothing has focus, a zero-size EditText tagged
     * keyboardTagView is added to the decor view once, reused on later calls and given focus, so
     * there is a window token to pass to the input method manager.
     */
    private void closeSearch(@NonNull View view) {
        Window window = this.getWindow();
        if (window == null) {
            throw new NullPointerException("Argument 'window' of type Window (#0 out of 1, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
        } else {
            View currentFocus = window.getCurrentFocus();
            if (currentFocus == null) {
                View decorView = window.getDecorView();
                currentFocus = decorView.findViewWithTag("keyboardTagView");
                if (currentFocus == null) {
                    currentFocus = new EditText(window.getContext());
                    currentFocus.setTag("keyboardTagView");
                    ((ViewGroup) decorView).addView(currentFocus, 0, 0);
                }

                currentFocus.requestFocus();
            }

            InputMethodManager inputMethodManager = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

            // No result is set here, so the calling list screen never receives code 10 and stays
            // open.
            finish();
        }
    }
    /**
     * Any value other than STATE_CITY_NOT_FOUND takes the hint branch in updateState.
     */
    private static final int STATE_NO_SEARCH = 6; // 未搜索状态
    private static final int STATE_CITY_NOT_FOUND = 5; // 搜索城市/地区错误状态

    public final void updateState(int state) {
        // Once the activity is finishing, no views are touched.
        if (isFinishing())
            return;
        if (state == STATE_CITY_NOT_FOUND) {
            notFoundView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.GONE);
        } else {
            notFoundView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
        }
        // The list is hidden in both branches, and showing results is left to the text and editor
        // handlers.
        resultList.setVisibility(View.GONE);

    }

    public final void setupListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not trimmed, unlike the search action, so a single space still runs a lookup.
                String keyword = s.toString();
                if (isFinishing())
                    return;

                if (keyword.length() > 0) {
                    List<CityInfo> matches = WeatherDataUtil.getCurrentCityInfoDataList(SearchActivity.this, keyword);
                    // The list is shown and both messages are hidden before the count is checked;
                    // an empty result then reverses this through updateState, showing the
                    // not-found text.
                    resultList.setVisibility(View.VISIBLE);
                    notFoundView.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);

                    if (matches.size() > 0) {
                        // The adapter's list is replaced rather than merged, so the rows always
                        // match the current keyword.
                        adapter.cities = matches;
                        adapter.notifyDataSetChanged();
                    } else {
                        updateState(STATE_CITY_NOT_FOUND);
                    }
                } else {
                    updateStateFor(SearchActivity.this, STATE_NO_SEARCH);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // Opens the keyboard on the search box 200 ms later; new Handler() binds to the calling
        // thread's looper, which is the UI thread because this runs from initBaseView.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(searchEditText, 0);
            }
        }, 200);

    }

    public static void updateStateFor(SearchActivity activity, int newState) {
        activity.updateState(newState);
    }

    /**
     * Returns true to consume the action for delete on an empty box and for the search action; any
     * other action returns false, so default handling runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


        if (searchEditText.getText().length() == 0
                && actionId == KeyEvent.KEYCODE_DEL) {
            // If text of searchEditText is empty, clicking on delete key should
            // not perform any actions.
            return true;
        } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimmed, so a keyword made only of spaces counts as empty and shows the toast
            // instead of searching.
            String keyword = searchEditText.getText().toString().trim();

            if (keyword.length() > 0) {
                hideKeyboard();
                // Unlike the text watcher, this leaves the hint view as it is.
                resultList.setVisibility(View.VISIBLE);
                notFoundView.setVisibility(View.GONE);
                List<CityInfo> matches = WeatherDataUtil.getCurrentCityInfoDataList(this, keyword);
                if (matches.size() > 0) {
                    adapter.cities = matches;
                    adapter.notifyDataSetChanged();
                } else {
                    updateState(STATE_CITY_NOT_FOUND);
                }
            } else {
                Toast.makeText(this, "您还未输入文字！", Toast.LENGTH_SHORT).show();
            }

            return true;
        }
        return false;
    }
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(this.getCurrentFocus()).getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Non-static, so it can reach the activity's lastClickTime, hideKeyboard, setResult and
     * finish.
     */
    public class SearchCityAdapter extends RecyclerView.Adapter<SearchActivity.SearchCityAdapter.CityViewHolder> {

        public List<CityInfo> cities = new ArrayList<>();

        @NonNull
        @Override
        public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CityViewHolder(getLayoutInflater().inflate(R.layout.item_weather_search, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CityViewHolder holder, final int position) {
            holder.titleView.setText(cities.get(position).getName());
            // The listener goes on the title view, not the whole row, and captures the position
            // given at bind time.
            holder.titleView.setOnClickListener(view -> onCityClick(position, view));
        }
        /**
         * 城市点击
         */

        private void onCityClick(int position, final View view) {
            // Example: with an accepted tap at 5000 ms, a tap at 5600 ms is only 600 ms later, not
            // over 1000, so it does nothing.
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > 1000) {
                // select_city holds the chosen name, and isSelectBack set to true marks that the
                // screen closed with a choice.
                PreferenceUtil.put("select_city", cities.get(position).getName());
                PreferenceUtil.put("isSelectBack", true);

                // Result code 10 makes SearchListActivity's onActivityResult finish that screen
                // too, so both close.
                setResult(10);
                hideKeyboard();
                finish();
                // Recorded after finish, so it only blocks further taps while the activity is
                // closing.
                lastClickTime = currentTime;
            }
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        public class CityViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public CityViewHolder(@NonNull View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
