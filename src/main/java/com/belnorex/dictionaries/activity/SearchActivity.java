/*
 * Runs the dictionary search screen, which takes input typed into the edit box, returned by
 * CameraActivity, or tapped in the history tags. Typed input reaches SearchMethod.getSearch, which
 * reports back through succeed or error. succeed keeps only entries whose first type is "term" or
 * "idiom", fills SearchAdapter, and calls showResultState to choose between the result list and
 * the empty panel. With no query, loadHistory shows saved titles from DBUtils in a TagFlowLayout,
 * and opening a title goes to DetailsActivity. The launch extra "DDDD" sets type; a type of 2
 * starts the camera at once and closes the screen if the camera returns without a result.
 */
package com.belnorex.dictionaries.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.adapter.SearchAdapter;
import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.bean.DBUtils;
import com.belnorex.dictionaries.bean.HistorySql;
import com.belnorex.dictionaries.bean.SearchBen;
import com.belnorex.dictionaries.http.SearchMethod;
import com.belnorex.dictionaries.textutils.MyTextView;
import com.belnorex.dictionaries.textutils.MyTextViewBold;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.ad.VipManager;
import app.base.BaseActivity2;
import app.idiom.callbacks.CameraPermissionDeniedClick;
import app.idiom.callbacks.CameraPermissionRequestClick;
import app.idiom.callbacks.SearchAnyLayerAnimator;
import app.idiom.callbacks.SearchTextWatcher;
import common.util.AnimationUtils;
import layer.dialog.core.LayerDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SearchActivity extends BaseActivity2 implements SearchMethod.RequestResultListener {

    /**
     * Launch mode, read from the "DDDD" extra with 1 as the default. It is read again in
     * onActivityResult to decide whether a cancelled camera closes the screen.
     */
    public int type;
    /**
     * Built lazily by the first network error and reused on every later one.
     */
    public LayerDialog noNetworkDialog;
    @BindView(R.id.fl_empty)
    public FrameLayout empty;
    @BindView(R.id.tv_error)
    public TextView error;

    @BindView(R.id.et_text)
    public EditText etText;
    @BindView(R.id.id_flowlayout)
    public TagFlowLayout gvLishi;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.ll_lishi)
    public LinearLayout llLishi;
    @BindView(R.id.fl_bt_layout)
    public FrameLayout flBtLayout;
    @BindView(R.id.ll_search_title)
    public ConstraintLayout llSearchTitle;
    @BindView(R.id.iv_clear_et)
    public ImageView ivClearEt;
    public SearchAdapter searchAdapter;


    @BindView(R.id.tv_count)
    public MyTextViewBold tv_count;

    /**
     * A network state of 1 brings up the no-network dialog, whose retry button checks the state
     * again. Any other state skips the dialog and falls back to the history panel. The code
     * argument is not consulted.
     */
    @Override
    public void error(int code) {
        if (AnimationUtils.getNetworkState(this) == 1) {
            // A dialog still showing from an earlier failure is dismissed before show() below
            // opens it again.
            if (noNetworkDialog != null && noNetworkDialog.isShowing())
                noNetworkDialog.controller.dismiss();
            if (noNetworkDialog == null) {
                noNetworkDialog = new LayerDialog(this);
                noNetworkDialog.setContentView(R.layout.dialog_no_network);
                noNetworkDialog.setBackgroundColor(ContextCompat.getColor(this, R.color.b_30));
                // Once the network is back, retry reruns the search with the current text, or
                // shows history when the box is empty. The dialog is closed on both network
                // branches.
                noNetworkDialog.setClickListener(R.id.tv_shuaxin, ((dialogView, view_) -> {
                    if (AnimationUtils.getNetworkState(this) != 1) {
                        dialogView.controller.dismiss();
                        String word = etText.getText().toString();
                        if (word.length() > 0) {
                            etText.setTypeface(App.boldTypeface);
                            ivClearEt.setVisibility(View.VISIBLE);
                            SearchMethod.getSearch(this, word, SearchActivity.this);
                        } else {
                            etText.setTypeface(App.regularTypeface);
                            ivClearEt.setVisibility(View.GONE);
                            loadHistory();
                        }
                    } else {
                        dialogView.controller.dismiss();
                    }
                }));
            }
            noNetworkDialog.show();
        } else {
            loadHistory();
        }
    }

    /**
     * Besides returning the layout, it installs a 100 ms ChangeBounds shared-element enter
     * transition and a transparent window background. The window transition calls need API 21.
     */
    @Override
    @RequiresApi(api = 21)
    public int getLayoutId() {
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(100);
        getWindow().setSharedElementEnterTransition(changeBounds);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        return R.layout.activity_search_dictionary;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Releases the postponed enter transition, then fades the button bar to full opacity over
        // 200 ms, starting 300 ms later.
        supportStartPostponedEnterTransition();
        new Handler().postDelayed(() -> {
            flBtLayout.animate().alpha(1).setDuration(200).start();
        }, 300);

        etText.setTypeface(App.regularTypeface);
        etText.setHint(" " + getResources().getString(R.string.tv_search));
        // Any launch without the extra behaves as type 1, meaning no camera on start.
        type = getIntent().getIntExtra("DDDD", 1);

        // type 2 opens the camera right away
        if (type == 2) {
            openCamera();
        }
        // Every id registered here is dispatched to onNoDoubleClick.
        setOnClick(R.id.iv_search);
        setOnClick(R.id.iv_clear_et);
        setOnClick(R.id.iv_camera);
        setOnClick(R.id.iv_cloce);
        setOnClick(R.id.iv_clear);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(this);
        rvList.setAdapter(searchAdapter);
        loadHistory();

        etText.addTextChangedListener(new SearchTextWatcher(this));
        // On the keyboard's search action, only the first row of the current results is used. Its
        // type list is printed and stripped of brackets, so ["idiom"] becomes "idiom" and matches,
        // while a two-element list becomes "term, idiom" and matches nothing. A match opens the
        // detail page and saves the title to history. Returning false lets the default editor
        // handling continue.
        etText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (etText.getText().toString().trim().length() > 0) {
                    if (searchAdapter.dataList.size() > 0) {
                        SearchBen.DataBean.RetArrayBean retArrayBean = searchAdapter.dataList.get(0);
                        List<String> type = retArrayBean.getType();
                        if (type != null && type.size() > 0) {
                            String t = type.toString().replace("[", "").replace("]", "");
                            if (t.equals("term") || t.equals("idiom")) {
                                String title = retArrayBean.getTitle();
                                hideKeyboard();
                                DetailsActivity.startWordDetail(this, title);
                                DBUtils.saveHistorySQL(retArrayBean.getTitle(), t);
                            }
                        }
                    }
                } else
                    showToast("您还未输入文字！");
            }
            return false;
        });

        // The keyboard is requested once immediately and again 100 ms later after focusing the
        // field. The delayed request covers the case where the view was not ready to take input
        // yet.
        openKeyBoard(etText);

        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                etText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) etText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etText, 0);
            }
        }, 100);


        // VIP users and the review state hide the counter, but its text is still set from
        // "lookCount", which defaults to 0.
        if (VipManager.getInstance().isVip() || BFYMethod.isReviewState()) {
            tv_count.setVisibility(View.GONE);
        }
        tv_count.setText("剩余查询次数："+PreferenceUtil.getInt("lookCount",0));


    }

    /**
     * Uses request code 0 so the result goes back to the calling MainActivity.
     */
    public static void startSearch(MainActivity activity, int type) {
        Log.d("dbg3", "onViewClicked:2 ");
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("DDDD", type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Trimmed text is sent only if non-empty. Blank input just hides the keyboard.
                String search = etText.getText().toString().trim();
                if (search.length() > 0)
                    SearchMethod.getSearch(this, search, this);
                hideKeyboard();
                break;

            case R.id.iv_camera:
                hideKeyboard();
                // Without camera permission, the explanation dialog appears only once, because the
                // preference flag is cleared before it is shown. Later taps get a toast pointing
                // to the system settings instead. The dialog's agree and refuse buttons both
                // dismiss it before running their click handlers.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (PreferenceUtil.getBoolean("canShowPermissionDialogForSearch", true)) {
                        PreferenceUtil.put("canShowPermissionDialogForSearch", false);
                        LayerDialog dialog = new LayerDialog(this);
                        dialog.setContentView(R.layout.dialog_need_camera_permission);
                        dialog.setBackCancelable(false);
                        dialog.setOutsideCancelable(false);
                        dialog.setBackgroundColor(getResources().getColor(R.color.bg_90000));
                        dialog.setGravity(Gravity.CENTER);
                        dialog.setAnimDuration(200L);
                        dialog.setAnimator(new SearchAnyLayerAnimator(this));
                        dialog.setDismissClickListener(R.id.rl_agree, new CameraPermissionRequestClick(this));
                        dialog.setDismissClickListener(R.id.rl_refuse, new CameraPermissionDeniedClick(this));
                        dialog.show();
                    } else {
                        ToastUtils.showLong("请到设置-应用-权限管理中开启相机权限");
                    }
                } else {
                    // With permission already granted, an analytics event is logged before the
                    // camera opens.
                    AnimationUtils.onEvent(this, "017_2.0.0_function10");
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CAMERA},
                                1);
                    } else {
                        openCamera();
                    }
                }


                break;

            case R.id.iv_cloce:
                hideKeyboard();
                finish();
                break;

            case R.id.iv_clear:
                // Deletes every saved history row, then hides the panel without rebuilding the tag
                // adapter.
                DBUtils.delAllHistorySQL();
                llLishi.setVisibility(View.GONE);
                break;

            case R.id.iv_clear_et:
                // Clears the box and hides the clear icon itself (v), then shows history and
                // reopens the keyboard.
                etText.setText("");
                v.setVisibility(View.GONE);
                loadHistory();
                openKeyBoard(etText);
                break;
        }
    }

    /**
     * The camera opens only for request code 1121 with the permission granted. Any other code or a
     * denial disables the explanation dialog for the future and shows the settings toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (requestCode == 1121 && result == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            PreferenceUtil.put("canShowPermissionDialogForSearch", false);
            ToastUtils.showLong("请到设置-应用-权限管理中开启相机权限");
        }
    }

    /**
     * Request code 1. The recognised text comes back through onActivityResult under the "DATA"
     * extra.
     */
    public final void openCamera() {
        hideKeyboard();
        Intent intent = new Intent(this, CameraActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public boolean keyboardEnable() {
        return true;
    }

    /**
     * The request code is not checked, so any RESULT_OK result reads "DATA", puts it in the box
     * and places the cursor at the end. A non-OK result in type 2 closes the screen, since it was
     * opened only for the camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String s = data.getStringExtra("DATA");
            etText.setText(s);
            etText.setSelection(s.length());
        } else if (type == 2) {
            supportFinishAfterTransition();
            if (llSearchTitle != null) {
                llSearchTitle.setVisibility(View.GONE);
            }
            finish();
        }
    }

    /**
     * Results whose cast gives null are ignored. Example: ret_array with types ["idiom"] and
     * ["character"] keeps only the first entry and shows state 1. If every entry is filtered out,
     * state 2 is shown and the adapter is not updated. A missing or empty ret_array clears the
     * adapter and shows state 3.
     */
    @Override
    public void succeed(Object data, String s) {

        SearchBen searchBen = (SearchBen) data;
        if (searchBen != null) {
            llLishi.setVisibility(View.GONE);
            SearchBen.DataBean data1 = searchBen.getData();
            if (data1 != null && data1.getRet_array() != null && data1.getRet_array().size() > 0) {
                ArrayList<SearchBen.DataBean.RetArrayBean> dataBeans = new ArrayList<>();
                for (SearchBen.DataBean.RetArrayBean ret : data1.getRet_array()) {
                    List<String> type = ret.getType();
                    if (type != null && type.size() > 0) {
                        String t = type.get(0);
                        if (t.equals("term") || t.equals("idiom")) {
                            dataBeans.add(ret);
                        }
                    }
                }
                if (dataBeans.size() != 0) {
                    searchAdapter.setData(dataBeans, s);
                    showResultState(1);
                } else {
                    showResultState(2);
                }
            } else {
                showResultState(3);
                searchAdapter.setData(new ArrayList<>(), s);
                empty.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The error text is reset to the search hint first, so state 2 after state 3 does not keep the
     * "unrecognised" text. State 3 also hides history. Any other value only resets the text.
     */
    public void showResultState(int state) {
        error.setText(getResources().getString(R.string.tv_search_hint));
        if (state == 1) {
            rvList.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else if (state == 2) {
            empty.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else if (state == 3) {
            error.setText(R.string.tv_search_weishibie);
            empty.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            llLishi.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling finishes the activity.
        hideKeyboard();
        super.onBackPressed();
    }

    /**
     * The history panel is shown only when there is at least one saved row. The result list and
     * empty panel are hidden either way. A new TagAdapter is built on every call. The tag click
     * looks up the title by position in the same list captured here, so it matches the tags on
     * screen.
     */
    public final void loadHistory() {

        List<HistorySql> historySQL = DBUtils.getHistorySQL();
        llLishi.setVisibility(historySQL.size() > 0 ? View.VISIBLE : View.GONE);
        empty.setVisibility(View.GONE);
        rvList.setVisibility(View.GONE);
        gvLishi.setAdapter(new TagAdapter<HistorySql>(historySQL) {
            @Override
            public View getView(FlowLayout parent, int position, HistorySql o) {
                View gridview = getLayoutInflater().inflate(R.layout.item_gridview_lishi,
                        gvLishi, false);
                MyTextView textView = gridview.findViewById(R.id.tv_item);
                textView.setText(o.getTitle());
                return gridview;
            }
        });

        gvLishi.setOnTagClickListener((view, position, parent) -> {
            String title = historySQL.get(position).getTitle();
            hideKeyboard();
            DetailsActivity.startWordDetail(SearchActivity.this, title);
            return true;
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the remaining-query count from "lookCount" each time the screen returns to the
        // foreground.
        tv_count.setText("剩余查询次数："+PreferenceUtil.getInt("lookCount",0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("dbg3", "onCreate: ");

    }

}
