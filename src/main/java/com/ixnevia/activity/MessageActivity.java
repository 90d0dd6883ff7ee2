/*
 * Shows the signed-in member's messages in a paged, pull-to-refresh list and lets the user delete
 * one message or clear them all. initUtils builds the adapter, delete popup and backing list.
 * initView attaches them and sends the first page request. initListener wires the long-press,
 * delete and refresh/load-more callbacks. Every server call goes through postRequest with a
 * numeric code, and onHttpSuccess routes each reply by that code: 3018 for a page of messages,
 * 3019 for delete or clear. dataList is handed to the adapter after each change and also sets the
 * paging offset.
 */
package com.ixnevia.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnevia.R;
import com.ixnevia.adapter.MessageAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AuthenticationBean;
import com.ixnevia.bean.MessageBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.myview.DeleteMessagePop;
import com.ixnevia.network.Param;
import com.ixnevia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.txt_message_no_data)
    TextView txtMessageNoData;
    @BindView(R.id.srl_message)
    SmartRefreshLayout srlMessage;
    @BindView(R.id.txt_clear_title)
    TextView txtClearTitle;
    private MessageAdapter messageAdapter;
    private DeleteMessagePop deleteMessagePop;
    //页码值
    private int mCurrent = 0;
    /**
     * Holds every page loaded since the last refresh. Its size is the page_index sent by
     * load-more.
     */
    private List<MessageBean.MessageData> dataList;
    /**
     * True while the current request starts a new list. Only then does an empty reply show the
     * no-data label.
     */
    private boolean isRefresh = true;
    /**
     * Adapter position of the last long-pressed item. The delete listener reads it, so a
     * long-press must set it before the popup's delete can fire.
     */
    private int position;

    @Override
    protected void initUtils() {
        messageAdapter = new MessageAdapter(this,this);
        deleteMessagePop = new DeleteMessagePop(this);
        dataList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("消息");
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
        // Load-more starts enabled and is switched off only when a page comes back empty.
        srlMessage.setNoMoreData(false);
        getDataList();
    }

    @Override
    protected void initListener() {
        messageAdapter.setRecyclerOnLongClick(((itemView, event, position) -> {
            // Opens the popup near the raw touch point, offset left by 30dp and up by 40dp.
            // Utils.dip2px converts both offsets to pixels.
            deleteMessagePop.showAtLocation(itemView, Gravity.TOP | Gravity.START, (int) event.getRawX() - Utils.dip2px(MessageActivity.this, 30.0F), (int) event.getRawY() - Utils.dip2px(MessageActivity.this, 40.0F));
            // A long-press also reveals the clear-all button.
            txtClearTitle.setVisibility(View.VISIBLE);
            this.position = position;
        }));

        deleteMessagePop.setDeleteListener(() -> {
            // The id is read before the item is removed, while position still points at it. The
            // local list changes at once, without waiting for the server's reply.
            deleteMessage(dataList.get(position).id);
            dataList.remove(position);
            messageAdapter.setDataList(dataList);
            messageAdapter.notifyDataSetChanged();
        });

        srlMessage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page_index is the number of items already held. For example, after two full
                // pages of 10 it sends 20.
                mCurrent = dataList.size();
                isRefresh = false;
                getDataList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the offset resets, so the new first page is not
                // appended after stale items.
                if (dataList != null) {
                    dataList.clear();
                }
                mCurrent = 0;
                isRefresh = true;
                // Re-enables load-more after an earlier empty page switched it off.
                srlMessage.setNoMoreData(false);
                getDataList();
            }
        });
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_message;
    }

    /**
     * Requests 10 messages starting at mCurrent for the current session. The reply arrives in
     * onHttpSuccess under code 3018.
     */
    private void getDataList() {
        postRequest(3018, ApiUrl.MY_BASE_URL + "memberMailList", new Param("session", UserInfo.getInstance().getSession()), new Param("page_index", String.valueOf(mCurrent)), new Param("num", "10"));
    }

    /**
     * Shares code 3019 with clearMessage, so both replies are handled by the same branch.
     */
    private void deleteMessage(String id) {
        postRequest(3019, ApiUrl.MY_BASE_URL + "memberMailClear", new Param("session", UserInfo.getInstance().getSession()), new Param("mail_id", id));
    }

    /**
     * Same endpoint as deleteMessage, but sent without a mail_id.
     */
    private void clearMessage() {
        postRequest(3019, ApiUrl.MY_BASE_URL + "memberMailClear", new Param("session", UserInfo.getInstance().getSession()));
    }

    @Override
    protected void onHttpSuccess(int requestCode, String data) {
        super.onHttpSuccess(requestCode, data);
        // Both spinners stop on every reply, whichever request it answers.
        srlMessage.finishRefresh().finishLoadMore();
        switch (requestCode) {
            case 3018:
                try {
                    MessageBean messageBean = new Gson().fromJson(data, MessageBean.class);
                    // A code of 0 counts as success. Any other code shows the server's msg
                    // instead.
                    if (messageBean.code == 0) {
                        if (messageBean.data != null && messageBean.data.size() > 0) {
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                            txtMessageNoData.setVisibility(View.GONE);
                            // Appends rather than replaces, so load-more pages build up. A refresh
                            // depends on onRefresh having cleared the list first.
                            dataList.addAll(messageBean.data);
                            messageAdapter.setDataList(dataList);
                            messageAdapter.notifyDataSetChanged();
                        } else {
                            // After a load-more, an empty page only stops further loading. The
                            // no-data label appears only on a refresh or the first load.
                            if (isRefresh) {
                                txtMessageNoData.setVisibility(View.VISIBLE);
                            }
                            srlMessage.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        alertToast(messageBean.msg);
                    }
                } catch (Exception e) {
                    // A JSON parse error, or a null bean when its fields are read, ends up here.
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
            case 3019:
                try {
                    AuthenticationBean authenticationBean = new Gson().fromJson(data, AuthenticationBean.class);
                    // For both delete and clear, this shows the server message and hides the
                    // popup. The list is not reloaded here.
                    if (authenticationBean != null) {
                        alertToast(authenticationBean.msg);
                        deleteMessagePop.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    alertToast(getResources().getString(R.string.error_json));
                }
                break;
        }
    }


    @Override
    protected void onHttpFailure(int requestCode) {
        super.onHttpFailure(requestCode);
        // Stops both spinners so a failed request does not leave the layout stuck refreshing.
        srlMessage.finishRefresh().finishLoadMore();
        alertToast(R.string.error_nonet);
    }

    @OnClick({R.id.iv_app_retuen, R.id.txt_clear_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.txt_clear_title:
                // The local list is emptied and redrawn before the clear request is sent, without
                // waiting for its result.
                dataList.clear();
                messageAdapter.notifyDataSetChanged();
                clearMessage();
                break;
        }
    }
}
