/*
 * Shows the detail page for one lease-purchase car item whose id arrives in the "detailId" intent
 * extra. initUtils reads that id and the screen width and builds the photo list adapter and two
 * info dialogs. initView then sizes and starts the banner and posts the detail request.
 * onHttpSuccess routes each response by request code: 3004 fills the texts, banner, photo list and
 * VR row, 4007 reports the order result, and 3008 feeds the consultation dialog. onViewClicked
 * opens dialogs, confirms an order, or starts the picture and VR screens with the same id.
 */
package com.ixnevia.rentbuy;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.adapter.RentBuyDetailAdapter;
import com.ixnevia.api.ApiUrl;
import com.ixnevia.bean.AboutMeBean;
import com.ixnevia.bean.AddAddressBean;
import com.ixnevia.bean.RentBuyDetailBean;
import com.ixnevia.bean.UserInfo;
import com.ixnevia.carport.ToViewPictureActivity;
import com.ixnevia.myview.AllocationDialog;
import com.ixnevia.myview.AskServiceDialog;
import com.ixnevia.myview.CommonDialog;
import com.ixnevia.myview.MyToastDialog;
import com.ixnevia.myview.RightsDialog;
import com.ixnevia.network.Param;
import com.ixnevia.utils.GlideImageLoader;
import com.ixnevia.utils.Utils;
import com.ixnevia.vr.VrHtmlActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RentBuyDetailActivity extends BaseActivity implements AskServiceDialog.ServiceData {
	@BindView(R.id.rv_rent_buy_detail)
	RecyclerView rvRentBuyDetail;
	@BindView(R.id.rl_title_bg)
	RelativeLayout rlTitleBg;
	@BindView(R.id.tv_app_title)
	TextView tvAppTitle;
	@BindView(R.id.banner_rent_buy)
	Banner bannerRentBuy;
	@BindView(R.id.txt_rent_detail_name)
	TextView txtRentDetailName;
	@BindView(R.id.txt_rent_detail_type)
	TextView txtRentDetailType;
	@BindView(R.id.txt_rent_detail_money)
	TextView txtRentDetailMoney;
	@BindView(R.id.txt_rent_detail_installment)
	TextView txtRentDetailInstallment;
	@BindView(R.id.txt_rent_detail_introduction)
	TextView txtRentDetailIntroduction;
	@BindView(R.id.txt_rent_detail_service)
	TextView txtRentDetailService;
	@BindView(R.id.linear_rent_detail_service)
	LinearLayout linearRentDetailService;
	@BindView(R.id.txt_rent_detail_config)
	TextView txtRentDetailConfig;
	@BindView(R.id.linear_rent_detail_config)
	LinearLayout linearRentDetailConfig;
	@BindView(R.id.linear_rent_buy_detail_left)
	LinearLayout linearRentBuyDetailLeft;
	@BindView(R.id.linear_rent_buy_detail_right)
	LinearLayout linearRentBuyDetailRight;
	@BindView(R.id.linear_car_detail_picture)
	LinearLayout linearCarDetailPicture;
	@BindView(R.id.linear_car_detail_vr)
	LinearLayout linearCarDetailVr;
	private RentBuyDetailAdapter rentBuyDetailAdapter;
	/**
	 * Stays null until the first tap on the left bottom row creates it; the 3008 response writes
	 * its data into it.
	 */
	private AskServiceDialog askServiceDialog;
	private AllocationDialog allocationDialog;
	private RightsDialog rightsDialog;
	/**
	 * Stays null when the intent has no such extra; it is sent with the detail and order requests
	 * and passed to the picture and VR screens.
	 */
	private String detailId;
	/**
	 * Screen width in pixels, read in initUtils and used by initView to size the banner.
	 */
	private int pixelWidth;
	/**
	 * Full image addresses for the banner, built and appended by setBannerData.
	 */
	private List<String> bannerList = new ArrayList<>();

	@Override
	protected int getContentViewResourceId() {
		return R.layout.activity_rent_buy_detail;
	}

	@Override
	protected void initUtils() {
		rlTitleBg.setBackgroundColor(Color.WHITE);
		rentBuyDetailAdapter = new RentBuyDetailAdapter(this);
		rvRentBuyDetail.setLayoutManager(new LinearLayoutManager(this));
		rvRentBuyDetail.setAdapter(rentBuyDetailAdapter);
		allocationDialog = new AllocationDialog(this);
		rightsDialog = new RightsDialog(this);
		detailId = getIntent().getStringExtra("detailId");
		pixelWidth = Utils.getWidthPixels(this);
	}

	@Override
	protected void initView() {
		// Keeps the banner at a 375:198 width-to-height ratio; for a width of 1080 the height is
		// 1080*198/375 = 570 after integer division. The multiplication runs first, so the ratio
		// is not lost to truncation. pixelWidth must already be set by initUtils, or the banner
		// gets zero size.
		ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(pixelWidth, pixelWidth * 198 / 375);
		bannerRentBuy.setLayoutParams(params);
		// Switches slides every 7000 ms; images go through Glide, and the list stays empty until
		// setBannerData calls update.
		bannerRentBuy.setDelayTime(7000);
		bannerRentBuy.setImageLoader(new GlideImageLoader()).start();
		getRentBuyDetail();
	}

	@Override
	protected void initListener() {
	}

	/**
	 * Request code 3004 routes the reply to the detail branch of onHttpSuccess.
	 */
	private void getRentBuyDetail() {
		postRequest(3004, ApiUrl.MY_BASE_URL + "leasePurchaseDetail",
				new Param("id", detailId));
	}

	/* 发送租购订单 */
	private void sendOrderSub() {
		// Sends the user's session with the item id; the reply returns as code 4007. Called only
		// from the confirm listener of the dialog in onViewClicked.
		postRequest(4007, ApiUrl.MY_BASE_URL + "leasePurchaseOrder",
				new Param("session", UserInfo.getInstance().getSession()),
				new Param("id", detailId));
	}

	@Override
	protected void onHttpSuccess(int requestCode, String responseData) {
		super.onHttpSuccess(requestCode, responseData);
		// Each branch parses the response into its own bean type; codes with no branch are ignored
		// here.
		switch (requestCode) {
			case 3004:
				/*租购详情*/
				try {
					// Any exception while parsing or applying the response falls to the catch
					// below, which shows the JSON error string.
					RentBuyDetailBean detailBean = new Gson().fromJson(responseData, RentBuyDetailBean.class);
					if (detailBean.code == 0) {
						// Only the first car in the list is shown; an absent or empty list leaves
						// the header texts unchanged.
						if (null != detailBean.data.car && !detailBean.data.car.isEmpty()) {
							setDetailData(detailBean.data.car.get(0));
						}
						if (null != detailBean.data.slides &&
								!detailBean.data.slides.isEmpty()) {
							// imgurl is the base prefix that setBannerData joins to each slide
							// name.
							setBannerData(detailBean.data.slides, detailBean.data.imgurl);
						}
						if (null != detailBean.data.photos && !detailBean.data.photos.isEmpty()) {
							linearCarDetailPicture.setVisibility(View.VISIBLE);
							rentBuyDetailAdapter.setDataList(detailBean.data.photos, detailBean.data.imgurl);
							rentBuyDetailAdapter.notifyDataSetChanged();
						} else {
							linearCarDetailPicture.setVisibility(View.GONE);
						}
						// The VR row appears only for the exact string "1"; any other value hides
						// it.
						if (detailBean.data.has_vr.equals("1")) {
							linearCarDetailVr.setVisibility(View.VISIBLE);
						} else {
							linearCarDetailVr.setVisibility(View.GONE);
						}
					} else {
						alertToast(detailBean.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast(getResources().getString(R.string.error_json));
				}
				break;
			case 4007:
				try {
					AddAddressBean addressBean = new Gson().fromJson(responseData, AddAddressBean.class);
					// On code 0 the server's data string is shown in a toast dialog; otherwise its
					// msg is shown.
					if (addressBean.code == 0) {
						new MyToastDialog(this, addressBean.data).show();
					} else {
						alertToast(addressBean.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast(getResources().getString(R.string.error_json));
				}
				break;
			case 3008:
				/*关于我们*/
				try {
					AboutMeBean aboutMeBean = new Gson().fromJson(responseData, AboutMeBean.class);
					// Code 0 without data is handled like an error and shows msg.
					if (aboutMeBean.code == 0 && aboutMeBean.data != null) {
						askServiceDialog.setData(aboutMeBean.data);
					} else {
						alertToast(aboutMeBean.msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					alertToast(R.string.error_json);
				}
				break;
		}

	}

	/*弹出咨询电话*/
	private void showAskServiceDialog() {
		// An existing dialog that is not showing is reused; when the field is null or the dialog
		// is showing, a new one is built and given this activity as its ServiceData callback.
		if (askServiceDialog != null && !askServiceDialog.isShowing()) {
			askServiceDialog.show();
		} else {
			askServiceDialog = new AskServiceDialog(this);
			askServiceDialog.setServiceData(this);
			askServiceDialog.show();
		}
	}

	/**
	 * Fills the header texts from one car record and hands data to both info dialogs, which stay
	 * hidden until their rows are tapped.
	 */
	private void setDetailData(RentBuyDetailBean.CarData detailData) {
		txtRentDetailName.setText(detailData.name);
		txtRentDetailType.setText(detailData.brand);
		// The monthly rental is formatted by Utils.delPoint and prefixed with the yuan sign.
		txtRentDetailMoney.setText("¥" + Utils.delPoint(detailData.month_rental));
		txtRentDetailInstallment.setText(detailData.min_day + "期");
		txtRentDetailIntroduction.setText(detailData.brief);
		// Splits remark by the line-break separator and each row by the full-width colon; the
		// whole table goes to the rights dialog, while the summary text keeps only the first part
		// of each row.
		List<List<String>> serviceList = Utils.breakString(detailData.remark, "\\r\\n", "：");
		String service = "";
		// For rows [["A","x"],["B","y"]] the summary becomes "A B ", with a trailing space.
		for (int i = 0; i < serviceList.size(); i++) {
			service = service + serviceList.get(i).get(0) + " ";
		}
		rightsDialog.setData(serviceList);
		// Price gets the ten-thousand unit suffix and acceleration its suffix before going to the
		// configuration dialog.
		allocationDialog.setData(detailData.market_price + "万", detailData.door_number, detailData.auto_gears, detailData.emission,
				detailData.acceleration + "加速", detailData.ceiling);
		txtRentDetailService.setText(service);
	}

	/*设置banner数据*/
	private void setBannerData(List<String> bannerData, String url) {
		for (int i = 0; i < bannerData.size(); i++) {
			// Joins with a slash, e.g. base "X" and slide "a.jpg" give "X/a.jpg".
			bannerList.add(url + "/" + bannerData.get(i));
		}
		bannerRentBuy.update(bannerList);
	}

	/**
	 * One handler serves all seven clickable views; the binding class forwards each of their
	 * clicks here.
	 */
	@OnClick({R.id.iv_app_retuen, R.id.linear_rent_buy_detail_left,
			R.id.linear_rent_buy_detail_right, R.id.linear_rent_detail_service,
			R.id.linear_rent_detail_config, R.id.linear_car_detail_picture,
			R.id.linear_car_detail_vr})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_app_retuen:
				finish();
				break;
			case R.id.linear_rent_buy_detail_left:
				showAskServiceDialog();
				break;
			case R.id.linear_rent_buy_detail_right:
				// Only the confirm button's listener posts the order.
				new CommonDialog(this, "确认租购", "取消", "确定"
						, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						sendOrderSub();
					}
				}).show();
				break;
			case R.id.linear_rent_detail_service:
				// Both info dialogs are built in initUtils; the isShowing check keeps a second tap
				// from reopening an open dialog.
				if (rightsDialog != null && !rightsDialog.isShowing()) {
					rightsDialog.show();
				}
				break;
			case R.id.linear_rent_detail_config:
				if (allocationDialog != null && !allocationDialog.isShowing()) {
					allocationDialog.show();
				}
				break;
			case R.id.linear_car_detail_picture:
				// Forwards the current title text and the item id to the picture screen.
				Intent intent = new Intent(this, ToViewPictureActivity.class);
				intent.putExtra("title",tvAppTitle.getText().toString());
				intent.putExtra("detailId",detailId);
				startActivity(intent);
				break;
			case R.id.linear_car_detail_vr:
				Intent vrIntent = new Intent(this, VrHtmlActivity.class);
				vrIntent.putExtra("detailId",detailId);
				startActivity(vrIntent);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialogs so no window outlives the activity. Nulling the field drops the
		// reference.
		Utils.dismissAllDialog(askServiceDialog, rightsDialog, allocationDialog);
		askServiceDialog=null;
	}

	/*请求关于我们数据*/
	@Override
	public void getServiceData() {
		// ServiceData callback: posts the about-us request, whose 3008 reply is passed to
		// askServiceDialog.
		postRequest(3008, ApiUrl.MY_BASE_URL + "getAbout");
	}
}
