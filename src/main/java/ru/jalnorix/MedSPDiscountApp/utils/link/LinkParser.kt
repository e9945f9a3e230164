package ru.jalnorix.MedSPDiscountApp.utils.link

import android.net.Uri
import ru.jalnorix.MedSPDiscountApp.utils.link.model.LinkParserResult

object LinkParser {

    private const val BASE_URL = "https://www.store.example/shop/"

    private const val SEARCH_PARAM = "search"

    fun parseLink(link: String): LinkParserResult {
        // A search parameter wins over any path, even one outside the base URL.
        val queryParameter = Uri.parse(link).getQueryParameter(SEARCH_PARAM)
        return if (queryParameter != null) {
            LinkParserResult.OpenShowcaseScreenWithSearch(queryParameter)
        } else {
            // Matches the base URL anywhere in the link, not only as a prefix.
            if (link.contains(BASE_URL)) {
                // Blank pieces are dropped, so a trailing or doubled slash adds no segment.
                val segmentedLink = link.replace(BASE_URL, "").split("/").filter { it.isNotBlank() }
                if (segmentedLink.isEmpty()) {
                    LinkParserResult.OpenScreenCatalog
                } else if (segmentedLink.size == 1) {
                    LinkParserResult.OpenScreenSubCatalog(segmentedLink[0])
                } else if (segmentedLink.size == 2) {
                    LinkParserResult.OpenShowcaseScreenWithCatalog(
                        category = segmentedLink[0],
                        subcategory = segmentedLink[1]
                    )
                } else if (segmentedLink.size == 3) {

                    // E.g. "a/b/c.html?m.s" gives catalog "c", material "m" and size "s". The
                    // first two segments are ignored.
                    val list = segmentedLink.last().split(".html?")
                    if (list.size == 2) {
                        val catalogId = list[0]

                        val list1 = list[1].split(".")
                        if (list1.size == 2) {
                            val materialId = list1[0]
                            val sizeId = list1[1]
                            LinkParserResult.OpenItemScreen(
                                art = catalogId,
                                cloth = materialId,
                                color = sizeId,
                            )
                        } else LinkParserResult.OpenWebScreen(link)

                    } else {
                        // E.g. "c.html" gives catalog "c" with empty ids. "c.m.s.html" gives "c",
                        // "m" and "s".
                        val list1 = segmentedLink.last().split(".")
                        if (list1.size == 2) {
                            val catalogId = list1[0]
                            val materialId = ""
                            val sizeId = ""
                            LinkParserResult.OpenItemScreen(
                                art = catalogId,
                                cloth = materialId,
                                color = sizeId,
                            )
                        } else if (list1.size == 4) {
                            val catalogId = list1[0]
                            val materialId = list1[1]
                            val sizeId = list1[2]
                            LinkParserResult.OpenItemScreen(
                                art = catalogId,
                                cloth = materialId,
                                color = sizeId,
                            )
                        } else LinkParserResult.OpenWebScreen(link)
                    }


                } else {
                    // Paths of four or more segments open in the web screen.
                    LinkParserResult.OpenWebScreen(link)
                }
            } else {
                LinkParserResult.OpenWebScreen(link)
            }
        }
    }

}
