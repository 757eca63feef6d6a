/*
 * Shrinks large photos before upload or display. Each path over 100 KB is decoded at reduced
 * resolution and re-encoded as JPEG at quality 40 into a shared temp folder, and the new path
 * replaces it in the result; smaller or undecodable files keep their own path. getSmallBitmap and
 * calculateInSampleSize choose the decode scale, and deleteTempFile empties the folder afterwards.
 */
package com.obtario.xbullcommunity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 压缩图片
 */
public class ImageCondenseUtil {
    /**
     * Computed once when the class loads; condenseList writes into this folder and deleteTempFile
     * empties it.
     */
    public static final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/temp";

    /**
     * 输入一个存放图片路径的list,将其中大于100k的图片压缩
     * @param imageList
     * @return 压缩后的图片路径
     */
    @Nullable
    public static List<String> condenseList(List<String> imageList){
        // Returns null, not an empty list, for empty input and also when the temp folder cannot be
        // created.
        if(imageList == null||imageList.size()==0) return null;
        File fileParent = new File(path);
        if (!fileParent.exists()) {
            if (!fileParent.mkdirs())
                return null;
        }
        List<String> resultList = new ArrayList<>();
        for (String url:imageList){
            try {
                File cFile = new File(url);
                // Files of 102400 bytes or less keep their path. A missing file has length 0, so
                // it is passed through too.
                if (cFile.length() <= 100 * 1024) {
                    resultList.add(cFile.getAbsolutePath());
                } else {
                    // The copy keeps the source file name, so inputs with the same name from
                    // different folders write to the same temp file.
                    File file = new File(path,cFile.getName());
                    FileOutputStream fos = new FileOutputStream(file);
                    Bitmap bm = getSmallBitmap(url);
                    // A file that does not decode as an image is passed through unchanged.
                    boolean condensed = bm != null && bm.compress(Bitmap.CompressFormat.JPEG, 40, fos);
                    fos.close();
                    resultList.add(condensed ? file.getAbsolutePath() : cFile.getAbsolutePath());
                }
            }catch (IOException e) {
                e.printStackTrace();
                // The copy could not be written, so the original is kept.
                resultList.add(new File(url).getAbsolutePath());
            }
        }
        return resultList;
    }

    public static Bitmap getSmallBitmap(String filePath){
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        NBSBitmapFactoryInstrumentation.decodeFile(filePath,options);
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. The second
        // pass then decodes with the sample size chosen from them.
        options.inSampleSize=calculateInSampleSize(options,480,800);
        options.inJustDecodeBounds=false;
        return NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
    }
    /**
     * Takes the smaller of the rounded height and width ratios, the gentler reduction. For a
     * 3000×4000 image against 480×800, heightRatio = round(5.0) = 5 and widthRatio = round(6.25) =
     * 6, giving 5. An image within both limits keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth,int reqHeight){
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize=1;
        if(height>reqHeight||width>reqWidth){
            final int heightRatio=Math.round((float)height/reqHeight);
            final int widthRatio=Math.round((float)width/reqWidth);
            inSampleSize= heightRatio<widthRatio?heightRatio:widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 清除文件夹下面的所有
     * @return 删除完否
     */
    public static boolean deleteTempFile(){
        // Returns false if the folder is missing or any delete fails, stopping at the first
        // failure. The folder itself is kept.
        File file = new File(path);
        if (!file.exists())return false;
        for (File tempFile:file.listFiles()) {
            if (!tempFile.delete())return false;
        }
 
       return true;
    }
}
