/*
 * Renders every page of the PDF named by the "PDFConfig" extra into a screen-wide bitmap and
 * stacks them as image views in pdf_pages. The file descriptor, the renderer and each page are
 * closed by use blocks. Any failure is logged, and pages added before it stay on screen.
 */
package com.example.fileexplorer.pdfviewer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.fileexplorer.R
import pdf.PDFConfig
import java.io.File

/** Shows every page of the "PDFConfig" file, drawn by Android's PdfRenderer, one under another. */
class PDFViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_view)
        findViewById<ImageView>(R.id.pdf_back).setOnClickListener { onBackPressed() }
        // With no extra the screen shows its empty layout, and the back button still works.
        val config = intent.getSerializableExtra("PDFConfig") as PDFConfig? ?: return
        val pages = findViewById<LinearLayout>(R.id.pdf_pages)
        try {
            ParcelFileDescriptor.open(File(config.filePath!!), ParcelFileDescriptor.MODE_READ_ONLY).use { fd -> PdfRenderer(fd).use { renderer ->
                val width = resources.displayMetrics.widthPixels
                // Pages are opened one at a time because PdfRenderer allows only one open page,
                // and the use block closes it before the next is opened.
                for (i in 0 until renderer.pageCount) {
                    renderer.openPage(i).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // A new ARGB bitmap starts transparent, so it is filled white before the
                        // page is drawn onto it.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pages.addView(ImageView(this).also { it.setImageBitmap(bitmap); it.adjustViewBounds = true })
                    }
                }
            } }
        } catch (e: Exception) {
            Log.e("PDFViewActivity", "cannot open " + config.filePath, e)
        }
    }
}
