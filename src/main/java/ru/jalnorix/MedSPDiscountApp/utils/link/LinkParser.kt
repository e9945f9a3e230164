/*
 * Maps a shop link to the app screen it should open. A search query parameter takes precedence
 * over every other shape. Otherwise, links under the base URL are split into path segments, and
 * the segment count selects the catalog, subcatalog, showcase or item screen. Any other shape, or
 * any link outside the base URL, falls back to the web screen.
 */
package ru.jalnorix.MedSPDiscountApp.utils.link

import android.net.Uri
import ru.jalnorix.MedSPDiscountApp.utils.link.model.LinkParserResult

object LinkParser {

    private const val BASE_URL = "https://www.store.example/shop/"

    private const val SEARCH_PARAM = "search"

    fun parseLink(link: String): LinkParserResult {
        // This is null when the parameter is absent; an empty value still counts as a search.
        val queryParameter = Uri.parse(link).getQueryParameter(SEARCH_PARAM)
        return if (queryParameter != null) {
            LinkParserResult.OpenShowcaseScreenWithSearch(queryParameter)
        } else {
            // The base URL may appear anywhere in the link, since this uses contains rather than
            // startsWith.
            if (link.contains(BASE_URL)) {
                // For example, base + "a//b/" gives ["a", "b"]. Any query string stays inside the
                // last segment.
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

                    // E.g. "a/b/c.html?m.s" gives article "c", cloth "m" and colour "s". The
                    // first two segments are ignored.
                    val list = segmentedLink.last().split(".html?")
                    // Exactly one ".html?" occurrence is needed. Text before it is the article,
                    // and text after it must hold exactly one dot.
                    if (list.size == 2) {
                        val art = list[0]

                        val list1 = list[1].split(".")
                        // For example, "m.s.t" splits into three parts and falls back to the web
                        // screen.
                        if (list1.size == 2) {
                            val clothId = list1[0]
                            val colorId = list1[1]
                            LinkParserResult.OpenItemScreen(
                                art = art,
                                cloth = clothId,
                                color = colorId,
                            )
                        } else LinkParserResult.OpenWebScreen(link)

                    } else {
                        // E.g. "c.html" gives article "c" with empty ids. "c.m.s.html" gives "c",
                        // "m" and "s".
                        val list1 = segmentedLink.last().split(".")
                        // Two parts mean an article plus an extension. Any extension is accepted,
                        // so "c.htm" works too.
                        if (list1.size == 2) {
                            val art = list1[0]
                            val clothId = ""
                            val colorId = ""
                            LinkParserResult.OpenItemScreen(
                                art = art,
                                cloth = clothId,
                                color = colorId,
                            )
                        } else if (list1.size == 4) {
                            // The fourth part, the extension, is not checked.
                            val art = list1[0]
                            val clothId = list1[1]
                            val colorId = list1[2]
                            LinkParserResult.OpenItemScreen(
                                art = art,
                                cloth = clothId,
                                color = colorId,
                            )
                        } else LinkParserResult.OpenWebScreen(link)
                    }


                } else {
                    // Four or more path segments.
                    LinkParserResult.OpenWebScreen(link)
                }
            } else {
                // Links outside the shop base URL.
                LinkParserResult.OpenWebScreen(link)
            }
        }
    }

}
