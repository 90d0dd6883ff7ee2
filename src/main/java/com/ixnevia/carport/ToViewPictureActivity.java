/*
 * Shows a vertical list of a car's photos, titled by the "title" intent extra, for the record
 * whose id arrives as the "detailId" extra. Every load posts one request with tag 4010 for that
 * id, and the reply carries two photo lists. The radio group only sets cate and re-sends the same
 * request. The success handler then reads cate to pass either the isOut list ("1") or the isIn
 * list (any other value) to the adapter, together with entity.data.imgurl.
 */
package com.ixnevia.carport;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.adapter.ToViewPictureAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.PickBean;
import com.ixnevia.network.Param;

public class ToViewPictureActivity extends BaseActivity {

    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.rg_to_view_picture)
    RadioGroup rgToViewPicture;
    @BindView(R.id.rv_to_view)
    RecyclerView rvToView;

    private ToViewPictureAdapter toViewPictureAdapter;

    private String detailId;

    /**
     * Selects the list to display: "1" picks isOut and any other value picks isIn. It starts at
     * "1", so the first load shows isOut.
     */
    private String cate = "1";

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_to_view_picture;
    }

    @Override
    protected void initUtils() {

        tvAppTitle.setText(getIntent().getStringExtra("title"));

        toViewPictureAdapter = new ToViewPictureAdapter(this);

        rvToView.setLayoutManager(new LinearLayoutManager(this));
        rvToView.setAdapter(toViewPictureAdapter);

        // getListData sends this field, so a request made before this line would carry a null id.
        detailId = getIntent().getStringExtra("detailId");

    }

    @Override
    protected void initView() {
        getListData();
    }

    @Override
    protected void initListener() {
        // cate is set before the reload, so the reply is sorted into the newly chosen list.
        // rb_to_view_1 maps to "1" and rb_to_view_2 to "2"; any other checked id does nothing.
        rgToViewPicture.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_to_view_1:
                    cate = "1";
                    getListData();
                    break;
                case R.id.rb_to_view_2:
                    cate = "2";
                    getListData();
                    break;
            }
        });
    }

    private void getListData() {
        // cate is not sent and mult_number is fixed at "1,2", so both lists come back on every
        // load.
        postRequest(4010, ApiUrl.MY_BASE_URL + "getCarPhoto",
                new Param("id", detailId), new Param("mult_number", "1,2"));
    }

    @Override
    protected void onHttpSuccess(int tag, String response) {

        super.onHttpSuccess(tag, response);

        if (tag == 4010) {
            // A malformed body, or a reply without data or list, throws inside this block and ends
            // in the JSON error toast.
            try {
                PickBean entity = new Gson().fromJson(response, PickBean.class);

                if (entity.code == 0) {

                    if (cate.equals("1")) {
                        toViewPictureAdapter.setDataList(entity.data.list.isOut,entity.data.imgurl);
                    } else {
                        toViewPictureAdapter.setDataList(entity.data.list.isIn,entity.data.imgurl);
                    }

                    toViewPictureAdapter.notifyDataSetChanged();

                } else {
                    alertToast(entity.msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertToast(getResources().getString(R.string.error_json));
            }
        }

    }

    @Override
    protected void onHttpFailure(int tag) {
        super.onHttpFailure(tag);
        alertToast(getResources().getString(R.string.error_nonet));
    }

    @OnClick(R.id.iv_app_retuen)
    public void onViewClicked() {
        finish();
    }
}
