/*
 * Wraps Alibaba Cloud OSS as a lazily created singleton that holds the application context set by
 * init. getOss builds a client from temporary STS credentials against the Shenzhen endpoint.
 * postFile uploads a list of local files with that client and returns their public URLs. init must
 * run before getOss, because the client is built with the stored context.
 */
package com.obtario.xbullcommunity.thirdparty.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.obtario.xbullcommunity.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阿里云对象储存封装类
 */

public class ALiYunOSS {

    private static ALiYunOSS mInstance;
    /**
     * Set by init and null until then; it is passed into every OSSClient built by getOss.
     */
    private Context mContext;

    public static ALiYunOSS getInstance() {
        if (mInstance == null) {
            mInstance = new ALiYunOSS();
        }
        return mInstance;
    }

    /**
     * 初始化
     *
     * @param appContext ApplicationContext实例
     */
    public void init(Context appContext) {
        mContext = appContext;
    }

    /**
     * 获取OSS实例
     *
     * @param accessKeyId     accessKeyId
     * @param accessKeySecret accessKeySecret
     * @param SecurityToken   SecurityToken
     * @return OSS实例
     */
    public OSS getOss(String accessKeyId, String accessKeySecret, String SecurityToken) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, SecurityToken);
        return new OSSClient(
                mContext,
                "http://oss-cn-shenzhen.aliyuncs.com",
                credentialProvider
        );
    }

    /**
     * 基于列表上传的设计
     *
     * @param oss        OSS实例
     * @param bucketName 储存空间名称
     * @param userId     用户ID（用于防止文件名重复，生成不同的key）
     * @param path       文件储存路径
     * @param filesPath  要上传的文件路径
     * @return 被储存文件的链接(列表), 任一文件上传失败时返回空列表
     */
    public List<String> postFile(OSS oss, String bucketName, String userId, String path, List<String> filesPath) {
        List<String> imagesUrl = new ArrayList<>();
        if (filesPath == null || filesPath.size() <= 0)
            return imagesUrl;
        //文件名
        List<String> imagesName = new ArrayList<>();
        //储存路径和用户ID
        String absolutePath = "";
        // A folder prefix is added only for a non-empty path. With path "avatar", userId "42" and
        // a clock reading of 1000, the keys become avatar/42_1000_0, avatar/42_1000_1 and so on,
        // one per file index.
        if (path != null && !path.equals(""))
            absolutePath += path + "/";
        //增加毫秒数和索引防止服务器生成同名图片，生成不同的key
        absolutePath += userId + "_" + System.currentTimeMillis() + "_";
        try {
            // Files are uploaded one after another in list order, and each key's index matches its
            // position in filesPath.
            for (int i = 0; i < filesPath.size(); i++) {
                imagesName.add(absolutePath + i);
                PutObjectRequest put = new PutObjectRequest(bucketName, imagesName.get(i), filesPath.get(i));
                LogUtils.i("文件名：" + imagesName.get(i) + " 文件路径：" + filesPath.get(i));
                oss.putObject(put);
            }
        } catch (Exception ignored) {
            // Any failure discards the whole batch and returns an empty list, even if earlier
            // files were already uploaded. Those objects are left in the bucket.
            return imagesUrl;
        }

        // URLs are built only after every upload has succeeded, in the same order as filesPath.
        for (String name : imagesName) {
            String url = oss.presignPublicObjectURL(bucketName, name);
            imagesUrl.add(url);
        }
        return imagesUrl;
    }


}
