/*
 * Lets the user gather up to five vehicle photos and hands them back to the screen that opened
 * this one. initUtils takes any list passed in the sendSelect extra; the add tile opens
 * UpHeadDialog, whose gallery or camera choice launches PictureSelector, and onActivityResult then
 * replaces or extends selectList and refreshes the grid. Tapping a grid item previews selectList
 * from that position. The title-bar button returns the list under carPicture with RESULT_OK. All
 * of these paths share selectList.
 */
package com.ixnevia.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixnevia.R;
import com.ixnevia.adapter.CreateAddPhotoAdapter;
import com.ixnevia.myview.UpHeadDialog;
import com.ixnevia.utils.GlideEngine;
import com.ixnevia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.ixnevia.activity
 * @Description: 上传车辆照片
 */
public class CreateAddPhotoActivity extends BaseActivity {
    @BindView(R.id.iv_app_retuen)
    ImageView ivAppRetuen;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_app_right)
    TextView tvAppRight;
    @BindView(R.id.rl_add_photo)
    RelativeLayout rlAddPhoto;
    @BindView(R.id.rv_add_photo)
    RecyclerView rvAddPhoto;

    private UpHeadDialog upHeadDialog;

    private CreateAddPhotoAdapter createAddPhotoAdapter;

    private List<LocalMedia> selectList;

    @Override
    protected void initUtils() {
        upHeadDialog = new UpHeadDialog(this);
        // Reopening the screen with an earlier selection shows those photos again; otherwise the
        // list starts empty.
        if (getIntent().getParcelableArrayListExtra("sendSelect") != null){
            selectList = getIntent().getParcelableArrayListExtra("sendSelect");
        }else {
            selectList = new ArrayList<>();
        }
        createAddPhotoAdapter = new CreateAddPhotoAdapter(this);
    }

    @Override
    protected void initView() {
        tvAppTitle.setText("上传车辆照片");
        tvAppRight.setVisibility(View.VISIBLE);
        tvAppRight.setText("完成");
        rvAddPhoto.setLayoutManager(new GridLayoutManager(this,3));
        rvAddPhoto.setAdapter(createAddPhotoAdapter);
        // The adapter is only filled when photos were passed in; an empty start leaves the grid
        // bare.
        if (selectList !=null && selectList.size()>0){
            createAddPhotoAdapter.setDataList(selectList);
            createAddPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        upHeadDialog.setUpHeadListener(new UpHeadDialog.UpHeadListener() {
            @Override
            public void photo() {
                // The current selection is passed in so it appears already checked; the gallery
                // allows 1 to 5 images and no cropping.
                PictureSelector.create(CreateAddPhotoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionData(selectList)
                        .isCamera(false)
                        .maxSelectNum(5)
                        .minSelectNum(1)
                        .isEnableCrop(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void camera() {
                // A camera shot returns as a single new photo, which onActivityResult adds to the
                // list.
                PictureSelector.create(CreateAddPhotoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        });
        // The preview opens at the tapped position over the same list the grid shows.
        createAddPhotoAdapter.setMyItemClickListener(position -> PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                    if (selectList != null) {
                        selectList.clear();
                    }
                    // The gallery result replaces the whole list; this is sound because the
                    // gallery opened with the old selection already checked.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    createAddPhotoAdapter.setDataList(selectList);
                    createAddPhotoAdapter.notifyDataSetChanged();
                    break;
                case PictureConfig.REQUEST_CAMERA:

                    // The limit is checked on the count before adding: with 4 held, the new shot
                    // makes 5; with 5 held, the toast appears instead.
                    if (selectList != null && selectList.size() < 5) {
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        createAddPhotoAdapter.setDataList(selectList);
                        createAddPhotoAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.show("数量超出");
                    }


                    break;
            }
        }
    }
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_create_add_photo;
    }
    @OnClick({R.id.iv_app_retuen, R.id.tv_app_right, R.id.rl_add_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_app_retuen:
                finish();
                break;
            case R.id.tv_app_right:
                // Finishing needs at least one photo; otherwise a toast asks for one and the
                // screen stays open.
                if (selectList != null && !selectList.isEmpty()){
                    Intent intent = new Intent();
                    // The LocalMedia list goes back as a parcelable list under carPicture, the key
                    // the calling screen reads.
                    intent.putParcelableArrayListExtra("carPicture", (ArrayList<? extends Parcelable>) selectList);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    alertToast("*请添加车辆图片");
                }

                break;
            case R.id.rl_add_photo:
                // The picker dialog opens only below 5 photos, which matches the gallery's
                // maxSelectNum of 5.
                if (selectList != null && selectList.size() < 5){
                    upHeadDialog.show();
                }else {
                    ToastUtils.show("最多5张图片");
                }
                break;
            default:
                break;
        }
    }
}
