package pdf

import java.io.Serializable

/** What the PDF viewer opens: the file and its view mode. */
class PDFConfig : Serializable {
    @JvmField var filePath: String? = null
    @JvmField var viewMode: Int = 0
}
