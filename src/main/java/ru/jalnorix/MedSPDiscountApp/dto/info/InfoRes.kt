package ru.jalnorix.MedSPDiscountApp.dto.info

/**
 * Never fails on partial data. A null title becomes "" and a null paragraph list becomes empty.
 */
fun InfoItemRemote.toInfoItem(): InfoItem {
    // Gson may put null entries into the list, so they are skipped
    val paragraphs = (this.paragraph ?: emptyList()).mapNotNull {
                it?.toParagraph()
    }
    return InfoItem(
        title = this.title ?: "",
        paragraphs = paragraphs
    )
}

private fun ParagraphRemote.toParagraph(): Paragraph {
    return Paragraph(
        title = this.title ?: "",
        text = this.text ?: ""
    )
}
