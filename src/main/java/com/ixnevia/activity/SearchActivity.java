/*
 * Keeps a search history of at most 10 keywords in shared preferences, stored as a JSON string
 * list. It shows the history as tappable labels in a flow layout. setStorage moves the current
 * query to the front, trims the list to 10, saves it, and then rebuilds the labels through
 * setFLabelData. setFLabelData always reloads the history from preferences. Searching by the
 * button or by tapping a label stores the query first, then opens SearchResultActivity with the
 * text, passed through Utils.replaceBlank, under the extra "data".
 */
package com.ixnevia.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevia.R;
import com.ixnevia.myview.FlowLayout;
import com.ixnevia.utils.SharePreferenceUtils;
import com.ixnevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.fl_search_label)
    FlowLayout flSearchLabel;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.img_clear_history)
    ImageView imgClearHistory;
    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * In-memory copy of the stored history, newest first. setFLabelData replaces it each time it
     * reads preferences.
     */
    private List<String> labelData;

    @Override
    protected void initUtils() {
        sharePreferenceUtils = new SharePreferenceUtils();
        labelData = new ArrayList<>();
    }

    @Override
    protected void initView() {
        setFLabelData();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_search;
    }

    private void setFLabelData() {
        String historyStr = sharePreferenceUtils.getString("search_history_new", "");
        if (labelData == null) {
            labelData = new ArrayList<>();
        }
        if (!labelData.isEmpty()) {
            labelData.clear();
        }
        // Replaces the list with a newly parsed one. Parsing can yield null, which the check below
        // and setStorage both handle.
        labelData = new Gson().fromJson(historyStr, new TypeToken<List<String>>() {
        }.getType());
        flSearchLabel.removeAllViews();
        if (labelData != null && !labelData.isEmpty()) {
            // Since the list is capped at 10, the clear icon shows only when the history is full.
            if (labelData.size() >= 10) {
                imgClearHistory.setVisibility(View.VISIBLE);
            } else {
                imgClearHistory.setVisibility(View.GONE);
            }
            for (int i = 0; i < labelData.size(); i++) {
                ViewGroup.MarginLayoutParams mAuto = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // Margins are raw pixels, 10 on each side of every label.
                mAuto.setMargins(10, 10, 10, 10);
                View view = getLayoutInflater().inflate(R.layout.item_serach_label, null);
                TextView txtLabel = view.findViewById(R.id.txt_label_content);
                txtLabel.setText(labelData.get(i));
                flSearchLabel.addView(view, mAuto);
                // A label tap copies its text into the search box, so setStorage moves that entry
                // to the front before the results screen opens.
                txtLabel.setOnClickListener((view1) -> {
                    edtSearch.setText(txtLabel.getText().toString());
                    setStorage();
                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("data", Utils.replaceBlank(edtSearch.getText().toString()));
                    startActivity(intent);
                });
            }
        }
    }

    //搜索之后存储关键词
    private void setStorage() {
        String storageStr = Utils.replaceBlank(edtSearch.getText().toString());
        if (labelData == null) {
            labelData = new ArrayList<>();
        }
        if (!labelData.isEmpty()) {
            // Removes any existing copy so the query appears only once, then reinserts it at index
            // 0. For example, [a, b, c] with the query b becomes [b, a, c].
            for (int i = 0; i < labelData.size(); i++) {
                if (labelData.get(i).equals(storageStr)) {
                    labelData.remove(i);
                    break;
                }
            }
            labelData.add(0, storageStr);
        } else {
            labelData.add(storageStr);
        }
        // Each call adds at most one entry, so dropping one keeps the cap. For example, 10 entries
        // plus a new query make 11, and the oldest is removed.
        if (labelData.size() > 10) {
            labelData.remove(labelData.size() - 1);
        }
        sharePreferenceUtils.put("search_history_new", new Gson().toJson(labelData));
        // Rebuilds the labels from the history just saved.
        setFLabelData();
    }

    //清空历史
    private void clearStorage() {
        // The labels are rebuilt only when the removal commit reports success.
        if (sharePreferenceUtils.remove("search_history_new").commit()) {
            setFLabelData();
        }
    }

    @OnClick({R.id.txt_search, R.id.img_clear_history, R.id.txt_search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_search_back:
                finish();
                break;
            case R.id.img_clear_history:
                clearStorage();
                imgClearHistory.setVisibility(View.GONE);
                break;
            case R.id.txt_search:
                // History is saved and the labels redrawn before the results screen opens.
                setStorage();
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("data", Utils.replaceBlank(edtSearch.getText().toString()));
                startActivity(intent);
                break;
        }
    }
}
