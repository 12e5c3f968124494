/*
 * Converts between PDFs and images: each page of a PDF is rendered to a PNG file, and a list of
 * image files can be packed into a new PDF with one page per image. Page rendering can be stopped
 * from another thread through cancel(), which sets a volatile flag checked before each page.
 * continiu() clears the flag; nothing resets it automatically, so it must be called before
 * converting again after a cancel.
 */
package com.renrovan.bobobrowser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.viterbi.common.lu4e28Li1LL.lIiu4e28I;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDFToImage {

    private volatile boolean isCancelled = false; // 用于跟踪是否取消了转换操作
    private void saveBitmapToFile(Context context, Bitmap bitmap, String fileName,int pageIndex) throws IOException {

        // The target path comes from lIiu4e28I.ILil, given the bitmap, the "PdfImages" folder name
        // and the page file name; the PNG is then written there, and the quality value 100 has no
        // effect because PNG is lossless.
        String imagePath = lIiu4e28I.ILil(context, bitmap,"PdfImages",fileName+"page_" + pageIndex +".png",true);
        // 在指定位置创建文件
        File imageFile = new File(imagePath);
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        Log.d("TAG","保存图片成功: " + imageFile.getAbsolutePath());
    }

    public void cancel(){
        isCancelled=true;
    }
    public void continiu(){
        isCancelled=false;
    }
    public void convertImagesToPdf(String[] imagePaths, String pdfPath) throws IOException {
        PdfDocument pdfDocument = new PdfDocument();

        // Paths BitmapFactory cannot decode yield null and are skipped; each decoded image gets a
        // page sized to its pixel width and height, drawn at the top-left.
        for (String imagePath : imagePaths) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, 1).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                pdfDocument.finishPage(page);
            }
        }

        // The document is closed in finally, so it is released even when the output file cannot be
        // opened or written.
        try (FileOutputStream fos = new FileOutputStream(pdfPath)) {
            pdfDocument.writeTo(fos);
        } finally {
            pdfDocument.close();
        }
    }

    public void convertPdfToImages(Context context, File pdfFile ) throws Exception {
        ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer pdfRenderer = new PdfRenderer(parcelFileDescriptor);
        int pageCount = pdfRenderer.getPageCount();
        Log.d("TAG","PDF 页面总数: " + pageCount);
        // 获取PDF文件名，用于给保存的图片命名
        String pdfName=pdfFile.getName();
        int index=pdfFile.getName().lastIndexOf(".");
        // The file name without its extension becomes the image prefix, e.g. page 2 of
        // "report.pdf" is saved as "reportpage_2.png"; a name with no dot is used whole. Page
        // numbers are zero-based.
        String pdfBaseName = index < 0 ? pdfName : pdfName.substring(0,index);
        try {
            for (int i = 0; i < pageCount; i++) {
                // The flag is checked before opening each page, so a cancel takes effect between
                // pages and leaves the images of earlier pages saved.
                if (isCancelled) {
                    Log.d("TAG","PDF 转换操作被取消");
                    break;
                }
                PdfRenderer.Page page = pdfRenderer.openPage(i);
                // PdfRenderer allows only one open page at a time, so each page is closed in
                // finally before the next is opened, even if rendering or saving throws.
                try {
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                    saveBitmapToFile(context,bitmap, pdfBaseName,i);
                } finally {
                    page.close();
                }

            }
        } finally {
            // Closing the renderer also closes the file descriptor it was given.
            pdfRenderer.close();
        }

    }

    public interface PdfConversionCallback {

        void onCancel();
    }
}
