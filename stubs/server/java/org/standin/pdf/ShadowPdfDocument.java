// Stand-in for the host's PDF writer behind android.graphics.pdf.PdfDocument (Skia PDF natives Robolectric lacks), handing on to PDFBox.
package org.standin.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Each page is drawn into a bitmap through a raster canvas; writeTo puts each page's bitmap on a PDF page of the same size in points. */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, ShadowPdfDocument> OPEN = new ConcurrentHashMap<>();
    private final List<Bitmap> pages = new ArrayList<>();
    private Bitmap current;

    @Implementation
    protected long nativeCreateDocument() {
        long id = NEXT.getAndIncrement();
        OPEN.put(id, this);
        return id;
    }

    /**
     * The content rect (left, top, right, bottom) is ignored in this stub, so drawing starts at
     * the page's top-left corner. Android's writer instead moves and clips the page canvas to that
     * rect.
     */
    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        OPEN.get(document).current = page;
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ClassParameter.from(long.class, page.getNativeInstance()));
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        pages.add(current);
        current = null;
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            // Each page goes into the PDF as one lossless image, so the file holds no vector
            // shapes or selectable text, unlike the files Android's writer produces.
            for (Bitmap page : pages) {
                int w = page.getWidth();
                int h = page.getHeight();
                int[] argb = new int[w * h];
                page.getPixels(argb, 0, w, 0, 0, w, h);
                BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, w, h, argb, 0, w);
                PDPage pdPage = new PDPage(new PDRectangle(w, h));
                pdf.addPage(pdPage);
                try (PDPageContentStream content = new PDPageContentStream(pdf, pdPage)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, w, h);
                }
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected void nativeClose(long document) {
        OPEN.remove(document);
        pages.clear();
    }
}
