package ru.jalnorix.MedSPDiscountApp.utils.link.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a link from the shop's site opens in the app, as LinkParser tells it.
 */
sealed class LinkParserResult : Parcelable {

    /** The catalogue root. */
    @Parcelize
    data object OpenScreenCatalog : LinkParserResult()

    /** A top-level category, by its link name. */
    @Parcelize
    data class OpenScreenSubCatalog(val category: String) : LinkParserResult()

    /** The showcase of a subcategory, both by link name. */
    @Parcelize
    data class OpenShowcaseScreenWithCatalog(val category: String, val subcategory: String) : LinkParserResult()

    /** The item card of an article in one cloth and colour; both are empty for the plain article. */
    @Parcelize
    data class OpenItemScreen(val art: String, val cloth: String, val color: String) : LinkParserResult()

    /** The showcase of a search. */
    @Parcelize
    data class OpenShowcaseScreenWithSearch(val search: String) : LinkParserResult()

    /** Any other link: shown on the web. */
    @Parcelize
    data class OpenWebScreen(val link: String) : LinkParserResult()
}
