/*
 * Lets the user pick a new profile picture from the gallery or the camera, previews it, and offers
 * it for upload. onActivityResult turns either source into a bitmap and writes it as JPEG to
 * header_temp.jpg on external storage. Only after that does it reveal the hidden toolbar button.
 * When the presenter reports a successful upload, the temp file is renamed over header.jpg, the
 * file MyInfoActivity reads, and the screen returns RESULT_OK.
 */
package com.obtario.xbullcommunity.ui.myinfo.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.myinfo.IMyInfoView;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.view.CustomToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 设置头像：从相册或相机取图，存入tempFile，上传成功后成为header.jpg（MeFragment显示的文件）
 */
public class SetHeaderActivity extends BaseActivity implements IMyInfoView {

    /**
     * Request codes that tell the two picture sources apart in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 1, REQUEST_CAMERA = 2;

    @Bind(R.id.ctb_toolbar)
    public CustomToolbar toolbar;
    @Bind(R.id.civ_set_header)
    public CircleImageView civSetHeader;

    /**
     * Set only after a bitmap has been written successfully.
     */
    File tempFile;
    MyInfoPresenter mPresenter;
    private final File header = new File(Environment.getExternalStorageDirectory(), "header.jpg");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_header);
        ButterKnife.bind(this);
        mPresenter = new MyInfoPresenter(this);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        // 选好图片后才能上传
        toolbar.getCustomButton().setVisibility(View.GONE);
        toolbar.getCustomButton().setOnClickListener(new UploadClickListener(this));
        // Shows the current header, if there is one, before anything new is picked.
        if (header.exists()) {
            civSetHeader.setImageBitmap(BitmapFactory.decodeFile(header.getPath()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @OnClick(R.id.fl_setheader_choose)
    public void turnToAlbum(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @OnClick(R.id.fl_setheader_camera)
    public void turnToCamera(View view) {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the preview and the upload button as they
        // were.
        if (resultCode != RESULT_OK || data == null) return;
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // A capture intent without an output location returns a small thumbnail in the "data"
            // extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 2 halves width and height. For example, a 4000x3000 photo
                // decodes as 2000x1500, a quarter of the pixels.
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Decode failures and unknown request codes end here with no change.
        if (bitmap == null) return;
        File file = new File(Environment.getExternalStorageDirectory(), "header_temp.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG quality 80 on a scale of 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
            // If writing fails, tempFile keeps its previous value and the button stays as it was.
            return;
        }
        tempFile = file;
        civSetHeader.setImageBitmap(bitmap);
        toolbar.getCustomButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpLoadResult(boolean success, String message) {
        InterActionManager.shortT(message);
        if (success) {
            // Moves the uploaded picture to header.jpg so MyInfoActivity finds it on return.
            tempFile.renameTo(header);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSetMyInfoResult(boolean success, String message) {
    }

    @Override
    public void onGetVerifyResult(boolean success, String message, String code) {
    }
}
