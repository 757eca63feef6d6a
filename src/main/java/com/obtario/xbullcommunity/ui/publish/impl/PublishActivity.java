/*
 * Lets the user write a repair report or a complaint, attach images from the system picker, and
 * hand the type, current community, text and image paths to PublishPresenter.commit. Picked
 * content URIs are copied into cache files and condensed on a background thread, and the resulting
 * paths are appended to mPaths and shown in ImageLayout. The presenter answers in onCommitResult:
 * on success the condensed temp files are deleted, RESULT_OK is set and the screen closes, while
 * on failure the text and images stay for another try.
 */
package com.obtario.xbullcommunity.ui.publish.impl;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.ui.publish.IPublishView;
import com.obtario.xbullcommunity.utils.ImageCondenseUtil;
import com.obtario.xbullcommunity.utils.InterActionManager;
import com.obtario.xbullcommunity.utils.SpUtil;
import com.obtario.xbullcommunity.utils.ThreadUtil;
import com.obtario.xbullcommunity.view.CustomToolbar;
import com.obtario.xbullcommunity.view.ImageLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布报修或投诉：文字加图片，图片压缩后经阿里云OSS上传
 */
public class PublishActivity extends BaseActivity implements IPublishView {

    public static final String EXTRA_TYPE = "type";
    //发布类型，与服务端约定：1 报修，2 投诉
    public static final int TYPE_WARNING = 1;
    public static final int TYPE_COMPLAIN = 2;
    /**
     * Request code for the picker; onActivityResult ignores results with any other code.
     */
    public static final int REQUEST_PICK_IMAGE = 1;

    @Bind(R.id.et_publish_content)
    public EditText etContent;
    @Bind(R.id.il_publish_container)
    public ImageLayout mContainer;
    @Bind(R.id.ctb_toolbar)
    public CustomToolbar mToolbar;

    private PublishPresenter mPresenter;
    private int mType;
    /**
     * Grows with each pick and is not cleared here, so paths from several picks are all sent
     * together.
     */
    private List<String> mPaths = new ArrayList<>();//已选图片的文件路径

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        mPresenter = new PublishPresenter(this);
        // A missing extra defaults to repair; any value other than 2 gets the repair title but is
        // still sent to the presenter as given.
        mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_WARNING);
        mToolbar.getCustomTitle().setText(mType == TYPE_COMPLAIN ? R.string.publish_complain : R.string.publish_warning);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.getCustomButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.commit(mType, SpUtil.getCurrentCommunity(), etContent.getText().toString(), mPaths);
            }
        });
        findViewById(R.id.btn_publish_add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EXTRA_ALLOW_MULTIPLE lets the picker return several images, which then arrive in
                // ClipData rather than in getData.
                startActivityForResult(
                        new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true),
                        REQUEST_PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        // Multiple picks come in ClipData, while a single pick may come only through getData; if
        // neither is set, uris stays empty and the background task has nothing to copy.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        showLoading();
        // 复制成本地文件并压缩，在后台线程进行
        ThreadUtil.getInstance().executeNewThread(new Runnable() {
            @Override
            public void run() {
                List<String> files = copyToFiles(uris);
                List<String> condensed = ImageCondenseUtil.condenseList(files);
                // A null result from condensing falls back to the uncompressed copies, so the
                // picked images are still attached.
                final List<String> paths = condensed == null ? files : condensed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Runs on the UI thread, so mPaths and the image view are only changed
                        // from there.
                        mPaths.addAll(paths);
                        mContainer.setList(mPaths);
                    }
                });
            }
        });
    }

    /** 选到的图片是content://地址，上传和压缩需要文件路径 */
    private List<String> copyToFiles(List<Uri> uris) {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            // The time and index keep names distinct within one batch. Example: three images
            // copied in the same millisecond t become publish_t_0, publish_t_1 and publish_t_2.
            File file = new File(getCacheDir(), "publish_" + System.currentTimeMillis() + "_" + i);
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read stops returning a positive count.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                files.add(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return files;
    }

    @Override
    public void onCommitResult(boolean success, String msg) {
        InterActionManager.shortT(msg);
        if (success) {
            // Temporary condensed files are removed only after a successful commit, since a failed
            // one may be retried with the same paths.
            ImageCondenseUtil.deleteTempFile();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
