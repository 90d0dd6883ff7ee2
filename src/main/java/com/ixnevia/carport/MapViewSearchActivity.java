/*
 * Shows a map where the user picks a place, with the integer "type" extra (0, or any other value)
 * choosing the title and hint. The picked place is returned as an "address" string extra with
 * RESULT_OK. A one-shot location fix centres the map and sets city. After that, each finished
 * camera move (unless isSearch is set) and each chosen input tip that has a point runs a POI
 * search around the shared latlng, and the results fill mapList. Typing requests input tips
 * limited to city, shown in listViewEdt. The MapView needs every lifecycle call forwarded to it.
 */
package com.ixnevia.carport;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixnevia.R;
import com.ixnevia.activity.BaseActivity;
import com.ixnevia.adapter.InputTipsAdapter;
import com.ixnevia.adapter.PoiSearchAdater;
import com.ixnevia.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class MapViewSearchActivity extends BaseActivity implements LocationSource,
        TextWatcher,AMapLocationListener,
        AMap.OnCameraChangeListener,PoiSearch.OnPoiSearchListener,Inputtips.InputtipsListener,
        AMap.CancelableCallback,AdapterView.OnItemClickListener{

    @BindView(R.id.map_local)
    MapView mapView;
    @BindView(R.id.map_list)
    ListView mapList;
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.edt_map_view)
    EditText edtMapView;
    @BindView(R.id.listview_mapview_edt)
    ListView listViewEdt; //输入提示

    /**
     * Obtained once in init; every marker, camera move and location-source call goes through it.
     */
    private AMap aMap;

    //搜索相关
    private String city = "北京市";
    /**
     * Rebuilt for each successful non-empty POI result; onItemClick reads the chosen item back
     * from it by list position.
     */
    private PoiSearchAdater adapter;
    private PoiResult poiResult; // poi返回的结果

    /**
     * True from a tip pick until its camera animation reports onFinish; while set,
     * onCameraChangeFinish neither moves the marker nor searches.
     */
    private boolean isSearch; // 判断是输入搜索，还是地图拖动搜索

    /**
     * Read from the intent in initUtils, defaulting to 0; it only selects the title and the hint
     * in initView.
     */
    private int type;//0 取车地点 1，还车地点

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs onCreate forwarded before its map is used, so this must come before
        // init.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_map_view_search;
    }

    @Override
    protected void initUtils() {
        type = getIntent().getIntExtra("type",0);
        // The request code 1005 ties this request to the check in permissionFail.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION},1005);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        if (requestCode == 1005) {
            alertToast("请开启定位权限");
        }
    }

    @Override
    protected void initView() {
        if (type == 0) {
            tvAppTitle.setText("取车地点");
            edtMapView.setHint("您想在哪取车");
        } else {
            tvAppTitle.setText("还车地点");
            edtMapView.setHint("您想在哪还车");
        }
        inputTipsAdapter = new InputTipsAdapter(this);
    }

    @Override
    protected void initListener() {
        edtMapView.addTextChangedListener(this);

    }

    /**
     * Method to initialize AMap object
     */
    private void init() {
        // The null check makes the setup run only once, even if init is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
            setLocationMap();
        }
    }

    /**
     * Initialize mylocation mlocationButton and default mlocationClient
     */
    private void setLocationMap() {
        if (mLocationClient == null) {
            //Initialize the AMapLocationClient
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //Initialize the AMapLocationClientOption object
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //Set the AMapLocationListener
            mLocationClient.setLocationListener(this);
            // In one-shot mode each startLocation yields a single fix, so onResume and activate
            // start it again to get a fresh one.
            mLocationOption.setOnceLocation(true);//Locate only once
            //Set the locate mode
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //Pass the user defined location option
            mLocationClient.setLocationOption(mLocationOption);
            //execute the locate
            mLocationClient.startLocation();
        }

        // Registering this activity as the location source lets the map call activate and
        // deactivate, which start and stop the client.
        aMap.setLocationSource(this);
        UiSettings mUiSettings = aMap.getUiSettings();//Initialize Ui manager
        mUiSettings.setMyLocationButtonEnabled(true);
        //Set the my location view to visiable
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Searches POIs around latlng for the given keyword
     */
    protected void doSearchQuery(String key) {
        aMap.setOnMapClickListener(null);// 进行poi搜索时清除掉地图点击事件
        // The query is kept in a field so onPoiSearched can discard results belonging to any
        // earlier query.
        query = new PoiSearch.Query(key, "", city);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第Num页，第一页从0开始
        // latlng must already be set by a location fix, a finished camera move or a picked tip, or
        // building the search point here throws.
        LatLonPoint lp = new LatLonPoint(latlng.latitude, latlng.longitude);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // 设置搜索区域为以lp点为圆心，其周围5000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    //地图定位配置相关
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;

    /**
     * Callback when the onLocationChanged has been triggered.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored until the map has called activate, since mListener is only set there.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统蓝色小圆点
                // 定位点，移动镜头到这个位置
                latlng = new LatLng(amapLocation.getLatitude(), amapLocation
                        .getLongitude());
                // Zoom level 14 with zero tilt and zero bearing.
                aMap.moveCamera(CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(latlng, 14, 0, 0)));
                // The province of the fix replaces the default city, and from then on it limits
                // both POI queries and input tips.
                city = amapLocation.getProvince();
                doSearchQuery("");
            } else {
                // A failed fix only shows the error code and text; latlng and city keep their
                // earlier values.
                alertToast("定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Starting the client here produces a fix that reaches onLocationChanged, now that
        // mListener is set.
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    //地图拖动回调相关
    private LatLng latlng;

    @Override
    public void onCameraChange(CameraPosition arg0) {
    }

    /**
     * 屏幕中心点标记
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (isSearch) {
            return;
        }
        // position.target is the map's centre point, so the single marker sits where the camera
        // stopped.
        latlng = position.target; //取屏幕中心点经纬度坐标
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(latlng));
        doSearchQuery("");
    }

    //地图POI搜索回调相关
    private PoiSearch poiSearch;
    private PoiSearch.Query query;// Poi查询条件类
    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    private List<PoiItem> poiItems;// poi数据
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Each doSearchQuery call replaces query, so a result for an older query fails
                // this equality check and is dropped. For example, after two quick camera moves,
                // the first search's late reply cannot overwrite the second search's list.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    // A null or empty page keeps the previous list on screen and only shows a
                    // no-results toast.
                    if (poiItems!=null && poiItems.size()>0) {
                        //搜索结果适配器 兼列表展示
                        adapter  = new PoiSearchAdater(this);
                        mapList.setAdapter(adapter);
                        adapter.setDataList(poiItems);
                        mapList.setOnItemClickListener(this);
                    } else {
                        alertToast("无结果");
                    }
                }
            }
        } else {
            // Any code other than 1000 is logged and shown as a toast, and the list is left
            // unchanged.
            LogHelper.e("------rCode = " + rCode);
            alertToast("error_"+ rCode);
        }
    }

    //用来保存地图状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state and must receive this call too.
        mapView.onSaveInstanceState(outState);
    }

    @OnClick({R.id.iv_app_retuen})
    public void onViewClicked(View view) {
        // Only the back button is routed here; it closes the screen without setting a result.
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
        }
    }




    //输入提示
    private String editWord = "";
    private List<Tip> tipList;
    private InputTipsAdapter inputTipsAdapter;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {
            // Tips that arrive after the field was cleared or a tip was chosen stay hidden.
            if (TextUtils.isEmpty(editWord)) {
                listViewEdt.setVisibility(View.GONE);
            } else if (tipList != null && tipList.size() > 0) {
                listViewEdt.setVisibility(View.VISIBLE);
                this.tipList = tipList;
                // Tip names are copied in tipList order, so a row's position in listViewEdt is
                // also its index in tipList for onItemClick.
                List<String> listString = new ArrayList<String>();
                for (int i = 0; i < tipList.size(); i++) {
                    listString.add(tipList.get(i).getName());
                }
                String[] strings = new String[listString.size()];
                listString.toArray(strings);
                ArrayAdapter aa = new ArrayAdapter<String>(this, R.layout.adater_mapview_auto_search_item, R.id.tv_mapview_auto_search_item_content ,strings);
                // Bind to our new adapter.
                listViewEdt.setAdapter(aa);
                listViewEdt.setOnItemClickListener(this);
            } else {
                listViewEdt.setVisibility(View.GONE);
            }
        } else {
            LogHelper.e("------rCode = " + rCode);
            alertToast("错误码 :"+ rCode);
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed, so input of only spaces counts as empty: the tips list is hidden
        // and no request is sent.
        editWord = s.toString().trim();
        if (!TextUtils.isEmpty(editWord)) {
            InputtipsQuery inputquery = new InputtipsQuery(editWord, city);
            // The city limit keeps tips inside the current city value, either the default or the
            // province from the last fix.
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(MapViewSearchActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();

        } else {
            listViewEdt.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }



    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {
        // Fires when the camera animation started by a tip pick completes, so later camera moves
        // again recentre the marker and search.
        isSearch = false;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One handler serves both lists, told apart by the id of the list that was clicked.
        if (parent.getId() == R.id.map_list) {
            Intent intent = new Intent();
            // For example, a POI titled T in province P and district D with snippet S yields
            // "T-PDS"; only the title is followed by a separator.
            intent.putExtra("address",adapter.getdatas().get(position).getTitle() + "-"
                    + adapter.getdatas().get(position).getProvinceName()+
                    adapter.getdatas().get(position).getAdName() + adapter.getdatas().get(position).getSnippet());
            setResult(RESULT_OK,intent);
            finish();
        } else if (parent.getId() == R.id.listview_mapview_edt) {
            // position indexes the tipList saved by the last successful onGetInputtips, which
            // matches the row order built there.
            if ((tipList != null) && (tipList.size() > 0)) {
                Tip tip = tipList.get(position);
                if (tip.getPoint() != null) {
                    // Set before animateCamera so the camera-finish callback during the animation
                    // does not replace this point with the screen centre and run its own search.
                    isSearch = true;
                    latlng = new LatLng(tip.getPoint().getLatitude(),
                            tip.getPoint().getLongitude());
                    aMap.clear();
                    aMap.addMarker(new MarkerOptions().position(latlng));
                    // Passing this as the callback makes onFinish clear isSearch when the
                    // animation ends.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16), this);
                    listViewEdt.setVisibility(View.GONE);
                    // Clearing the text empties editWord through onTextChanged, which hides the
                    // tips and keeps any late reply hidden. The chosen tip's name and address are
                    // shown as the hint instead.
                    edtMapView.setText("");
                    edtMapView.setHint(String.format("%s(%s)", tip.getName(), tip.getAddress()));
                    // Searches by the tip's name within 5000 m of its point, rather than with an
                    // empty key.
                    doSearchQuery(tip.getName());
                }
                else {
                    // A tip without a coordinate cannot place the marker, so the user is asked for
                    // a more detailed address.
                    alertToast("请输入详细地址");
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location client follows the activity's visibility: location restarts on resume and
        // stops on pause.
        mLocationClient.startLocation();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        mLocationClient.onDestroy();
        mapView.onDestroy();
        super.onDestroy();
    }
}
